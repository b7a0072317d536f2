/*
 * Shows or hides the empty-state root layout from a single boolean. setVisible stores the flag,
 * sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings clears
 * the bits and applies VISIBLE or GONE to rootLayout when either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import playgame.free.win.dolphin.R;

public class EmptyBinding extends EmptyBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the empty text is located by id, at slot 1 of the two-slot array; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.tv_empty, 1);
    }

    public long dirtyFlags = -1L;

    public EmptyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public EmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean visible = this.visible;

        int visibility = 0;
        if ((dirtyFlags & 0x3L) != 0L) {
            if ((dirtyFlags & 0x3L) != 0L) {
                // Sets a branch bit on the local copy only; the stored flags were already cleared
                // above.
                dirtyFlags |= visible ? 0x8L : 0x4L;
            }
            // false maps to GONE rather than INVISIBLE, so the hidden root takes no layout space.
            visibility = visible ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            this.rootLayout.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the invalidate bit here, since bit 1 belongs to visible.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
