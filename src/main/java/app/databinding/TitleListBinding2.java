/*
 * Binds a titled list page with no data variables. mapBindings finds the title bar, back image,
 * title text and RecyclerView by id, and the constructor hands them to RecyclerPageBinding, which
 * keeps only the back image and the list. The single dirty bit only marks the first pass, which
 * executeBindings completes by clearing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import playgame.free.win.dolphin.R;

public class TitleListBinding2 extends RecyclerPageBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1–4 come from ids and slot 0 is the root, matching the five-slot array built by
     * mapBindings.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_bar, 1);
        viewsWithIds.put(R.id.iv_back, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(R.id.recycler_view, 4);
    }
    public final ConstraintLayout root;


    public long mDirtyFlags = -1L;

    public TitleListBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }
    public TitleListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (RecyclerView) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (AppCompatTextView) bindings[3]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 here plays the full-rebind role that bit 1 plays in the other bindings,
                // since this class has no variables.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
