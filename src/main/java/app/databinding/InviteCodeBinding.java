/*
 * Drives the invite code unlock button from a single boolean. setUnlocked stores the value, sets
 * dirty bit 0x1 and requests a rebind. The constructor instead sets the invalidate-all bit 0x2.
 * When executeBindings runs with either bit set, it enables the button only when unlocked is true
 * and switches its background between two drawables to match.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import playgame.free.win.dolphin.R;

public class InviteCodeBinding extends InviteCodeBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 6 are found by id. Slot 1, the unlock button, carries a bound expression and is
     * found by its binding tag. Slot 0 is the root, making 7 slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(playgame.free.win.dolphin.R.id.container_content, 2);
        sViewsWithIds.put(playgame.free.win.dolphin.R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_cross, 4);
        sViewsWithIds.put(R.id.edit_invitation_code, 5);
        sViewsWithIds.put(R.id.bannerContainer, 6);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public InviteCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public InviteCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.btnUnlock.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting exactly 0x2 makes the first pass bind the button even if setUnlocked was
            // never called. Because mUnlocked defaults to false, the button then starts disabled
            // with the locked background.
            mDirtyFlags = 0x2L;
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
    public void setUnlocked(boolean unlocked) {
        this.mUnlocked = unlocked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under the lock, so a setUnlocked call made during the
            // pass is kept for the next one.
            mDirtyFlags = 0;
        }
        boolean unlocked = mUnlocked;
        Drawable btnUnlockBackground = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (unlocked) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // unlocked ? @drawable/bg_store_price_ad : @drawable/bg_store_price_locked
            btnUnlockBackground = AppCompatResources.getDrawable(this.btnUnlock.getContext(), unlocked ? R.drawable.bg_store_price_ad : R.drawable.bg_store_price_locked);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, unlocked true selects bg_store_price_ad and enables the button, while
            // false selects bg_store_price_locked and disables it. The drawable is looked up again
            // on every pass that has a dirty bit set.
            this.btnUnlock.setEnabled(unlocked);
            ViewBindingAdapter.setBackground(this.btnUnlock, btnUnlockBackground);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unlocked
        flag 1 (0x2L): null
    flag mapping end*/
}
