/*
 * Binds a list screen layout with a close image, title and GameRecyclerView but no data variables;
 * it only maps the views and passes them to GameRecyclerBinding. The flags give one pending pass
 * after construction, and executeBindings completes it by clearing them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symero.ui.widget.GameRecyclerView;

import playgame.free.win.dolphin.R;

public class SimpleListBinding extends GameRecyclerBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1–4 come from ids and slot 0 is the root. The constructor passes iv_close,
     * recycler_view, ttt and tv_title to the base class in that order.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ttt, 1);
        viewsWithIds.put(R.id.iv_close, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(R.id.recycler_view, 4);
    }
    public final ConstraintLayout root;
    public long mDirtyFlags = -1L;

    public SimpleListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }
    public SimpleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (GameRecyclerView) bindings[4]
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
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so zeroing the flags is the whole pass. After it,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

}
