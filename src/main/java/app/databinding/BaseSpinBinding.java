/*
 * Abstract data-binding base for a row built from a FrameLayout, a divider, an image and four text
 * views (title, subtitle, value and bottom text). The constructor runs ViewDataBinding setup and
 * then stores those views as public final fields. The spinIndex field is read through
 * getSpinIndex, while each concrete subclass decides how setSpinIndex stores a new index.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSpinBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView bottomText;
    /**
     * Left at 0 here. It is written only through setSpinIndex in subclasses.
     */
    protected int spinIndex;

    public BaseSpinBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, View divider, ConstraintLayout container, Guideline guideline, AppCompatImageView imageView, AppCompatImageView icon, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText, AppCompatTextView bottomText) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.divider = divider;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.bottomText = bottomText;
    }

    /**
     * No bounds are applied on read, so callers get whatever value the subclass last stored.
     */
    public int getSpinIndex() {
        return spinIndex;
    }

    public abstract void setSpinIndex(int SpinIndex);

}
