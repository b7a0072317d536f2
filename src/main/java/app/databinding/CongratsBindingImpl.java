/*
 * Binds the congratulations layout, which has no bound variables. The constructor maps six slots,
 * passes the dialog views to CardTitleBinding and keeps the root ConstraintLayout as container.
 * Its only dirty bit is the full-rebind flag. executeBindings just clears that flag, so this class
 * writes no view content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import playgame.free.win.dolphin.R;

public class CongratsBindingImpl extends CardTitleBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout container;

    // bits: 0x1 full rebind
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 5 come from view ids; slot 0 is the root, the only view located by tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_congrats, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
        sViewsWithIds.put(R.id.bannerContainer, 5);
    }


    public CongratsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root
                , ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }


    public CongratsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the CardTitleBinding constructor; for example, bindings[5] is
        // the bannerContainer FrameLayout per sViewsWithIds.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, clearing the flag is what makes hasPendingBindings report false
        // after a pass.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
