/*
 * Base binding for a rating dialog. It keeps the content frame, rating bar, submit and later
 * buttons, and the content and title texts as public fields. It also holds an unlocked flag whose
 * setter subclasses implement, as StorePriceBinding does.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RateDialogBinding extends ViewDataBinding {
    /**
     * Boxed, so it may be null; StorePriceBinding treats null the same as false when binding.
     */
    protected Boolean unlocked;

    public final FrameLayout contentFrame;
    public final RatingBar ratingBar;
    public final AppCompatTextView submitButton;
    public final AppCompatTextView contentView;
    public final AppCompatTextView laterButton;
    public final AppCompatTextView titleView;

    /**
     * Fields take the argument views as given: titleText becomes titleView and tvLater becomes
     * laterButton. containerContent is not stored.
     */
    public RateDialogBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout contentFrame, ConstraintLayout containerContent, RatingBar ratingBar, AppCompatTextView tvOk, AppCompatTextView contentText, AppCompatTextView tvLater, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.ratingBar = ratingBar;
        this.submitButton = tvOk;
        this.contentView = contentText;
        this.laterButton = tvLater;
        this.titleView = titleText;
    }

    /**
     * Returns the boxed value as stored, including null.
     */
    public Boolean getUnlocked() {
        return unlocked;
    }

    public abstract void setUnlocked(Boolean unlocked);
}
