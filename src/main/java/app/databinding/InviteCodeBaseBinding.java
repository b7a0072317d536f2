/*
 * Exposes the invite code dialog's views (banner container, unlock button, code field, close icon
 * and title) together with an unlocked flag. The subclass's setUnlocked stores the flag and
 * schedules the unlock button to be enabled or disabled and restyled to match.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class InviteCodeBaseBinding extends ViewDataBinding {
    public final FrameLayout bannerContainer;

    public final androidx.appcompat.widget.AppCompatTextView btnUnlock;

    public final androidx.appcompat.widget.AppCompatEditText etInviteCode;

    public final androidx.appcompat.widget.AppCompatImageView ivCross;

    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    // variables
    protected boolean mUnlocked;

    /**
     * Receives views that the subclass has already cast from its mapped bindings array, so the
     * arguments must follow the subclass's call order.
     */
    public InviteCodeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout bannerContainer
        , androidx.appcompat.widget.AppCompatTextView btnUnlock
        , androidx.constraintlayout.widget.ConstraintLayout containerContent
        , androidx.appcompat.widget.AppCompatEditText etInviteCode
        , androidx.appcompat.widget.AppCompatImageView ivCross
        , androidx.appcompat.widget.AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.btnUnlock = btnUnlock;
        this.etInviteCode = etInviteCode;
        this.ivCross = ivCross;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the last value given to setUnlocked. Until then it returns false, the default value
     * of a boolean field.
     */
    public boolean getUnlocked() {
        return mUnlocked;
    }

    //getters and setters
    public abstract void setUnlocked(boolean unlocked);

}
