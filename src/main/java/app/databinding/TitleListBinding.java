/*
 * Maps the views of a title-and-list layout (top background, title, guideline and recycler view)
 * into the fields of BaseListBinding and keeps the dirty-flag bookkeeping, with no bound variables
 * or expressions. The constructor maps the views, then invalidateAll sets 0x1 and requests a
 * rebind, whose executeBindings pass only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import playgame.free.win.dolphin.R;

public class TitleListBinding extends BaseListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every child slot (1 to 4) is found by id, so the only tag cleared after mapping is the
     * root's.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(playgame.free.win.dolphin.R.id.bg_top, 1);
        sViewsWithIds.put(playgame.free.win.dolphin.R.id.tv_title, 2);
        sViewsWithIds.put(R.id.guideline_body, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public TitleListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TitleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones initial value. hasPendingBindings reports true until the
            // next executeBindings clears the field to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Check if all bindings have updated previous dirty state
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
