/*
 * Turns the unlocked flag into the look of the submit button. When unlocked is true, the button is
 * enabled with the bg_store_price_ad background; when it is false or null, the button is disabled
 * with bg_store_price_locked. setUnlocked marks bit 0 and requests a rebind, and invalidateAll
 * marks bit 1. executeBindings clears the flags and applies both properties together whenever
 * either bit is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import androidx.databinding.adapters.ViewBindingAdapter;
import playgame.free.win.dolphin.R;

/**
 * Binds unlocked to the background and enabled state of submitButton.
 */
public class StorePriceBinding extends RateDialogBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 2–7 come from ids; slot 0 is the root and slot 1 is the tagged view. submitButton
        // holds slot 1, while R.id.tv_title (slot 3) ends up as titleView.
        viewsWithIds.put(R.id.container_content, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(R.id.tv_content, 4);
        viewsWithIds.put(R.id.rating_bar, 5);
        viewsWithIds.put(R.id.tv_later, 6);
        viewsWithIds.put(R.id.bannerContainer, 7);
    }
    public final ConstraintLayout root;


    public long mDirtyFlags = -1L;

    public StorePriceBinding(DataBindingComponent bindingComponent, View view) {
        // Passing 8 gives room for the highest slot the id map uses, which is 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }
    public StorePriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (bannerContainer) becomes contentFrame, and slot 2 is passed as containerContent.
        // Slots 5, 4 and 6 become ratingBar, contentView and laterButton.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[7]
                , (ConstraintLayout) bindings[2]
                , (RatingBar) bindings[5]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[3]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Only submitButton carries a binding tag, so it is the only child whose tag is cleared.
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUnlocked(Boolean unlocked) {
        this.unlocked = unlocked;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // 13 is the property id reported for unlocked.
        notifyPropertyChanged(13);
        super.requestRebind();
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
                // Bit 1 alone passes the mask 3 test, so a full rebind reapplies the button state
                // from the current unlocked value.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, after the flags are cleared. A setUnlocked call during the pass
        // sets bit 0 again and causes another pass.
        Boolean unlocked = this.unlocked;

        boolean unlocked_1 = false;
        Drawable submitButtonBackgroundValue = null;

        boolean enabled = false;
        if ((dirtyFlags & 3) != 0) {
                // safeUnbox turns null into false, so an unset flag binds as locked.
                unlocked_1 = ViewDataBinding.safeUnbox(unlocked);


            if ((dirtyFlags & 3) != 0) {
                if(unlocked_1) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }


                // read ViewDataBinding.safeUnbox(unlocked)
                enabled = unlocked_1;
                // read not (ViewDataBinding.safeUnbox(unlocked))
                unlocked_1 = !enabled;
        // unlocked_1 has been reused: enabled keeps the unboxed flag and unlocked_1 now holds its
        // negation. That is why the true branch here picks the locked background.
        submitButtonBackgroundValue = unlocked_1
                ? AppCompatResources.getDrawable(submitButton.getContext(),  R.drawable.bg_store_price_locked)
                :AppCompatResources.getDrawable(submitButton.getContext(),  R.drawable.bg_store_price_ad)
        ;
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapter.setBackground(this.submitButton, submitButtonBackgroundValue);
            // The background and the enabled state are set in the same pass, so the two stay in
            // step after each pass.
            this.submitButton.setEnabled(enabled);
        }
    }

}
