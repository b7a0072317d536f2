/*
 * Abstract data-binding base for a congratulation-style layout. It keeps typed references to nine
 * of the views it receives and holds two bindable values, duration and progress. Subclasses must
 * implement both setters. The getters only read the protected fields, so a getter reports a new
 * value only after a subclass setter assigns that field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CongratsBaseBinding2 extends ViewDataBinding {

    public final FrameLayout containerFrame;
    public final View dividerTop;
    public final View dividerBottom;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView countText;
    public final AppCompatTextView footerText;
    protected long duration;
    protected int progress;

    /**
     * Takes twelve views in layout order after the standard ViewDataBinding arguments. Nine of
     * them become public final fields; callers reach the other three only through the view tree.
     */
    public CongratsBaseBinding2(Object bindingComponent, View root, int localFieldCount
        , FrameLayout containerFrame
        , View dividerTop
        , ConstraintLayout containerCongrats
        , View dividerBottom
        , AppCompatImageView ivBg
        , AppCompatImageView iconImage
        , Space spaceTop
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        , AppCompatTextView valueText
        , AppCompatTextView countText
        , AppCompatTextView footerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.containerFrame = containerFrame;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.countText = countText;
        this.footerText = footerText;
    }

    public long getDuration() {
        return duration;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Abstract so the concrete binding can mark its own dirty bit and request a rebind.
     * getProgress() returns whatever this setter leaves in progress.
     */
    public abstract void setProgress(int progress);

    public abstract void setDuration(long duration);

}
