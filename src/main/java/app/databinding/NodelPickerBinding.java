/*
 * Abstract data-binding base for a layout built around a BlendScrollPicker, with up and down arrow
 * images, optional top and bottom dividers, and five text views. It carries four variables:
 * enabled, title, nodelInfo and selectedIndex. Each has a getter here and an abstract setter that
 * subclasses implement to reflect the value in the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.symero.spi.model.NodelInfo;
import com.symero.ui.widget.BlendScrollPicker;

public abstract class NodelPickerBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final FrameLayout containerFrame;
    /**
     * Both divider fields are nullable, unlike the other view fields, so callers must null-check
     * them.
     */
    @androidx.annotation.Nullable
    public final View topDivider;
    @androidx.annotation.NonNull
    public final AppCompatImageView arrowUp;
    @androidx.annotation.Nullable
    public final View bottomDivider;
    @androidx.annotation.NonNull
    public final AppCompatImageView arrowDown;
    @androidx.annotation.NonNull
    public final BlendScrollPicker picker;
    @androidx.annotation.NonNull
    public final AppCompatTextView titleText;
    @androidx.annotation.NonNull
    public final AppCompatTextView subtitleText;
    @androidx.annotation.NonNull
    public final AppCompatTextView confirmText;
    @androidx.annotation.NonNull
    public final AppCompatTextView cancelText;
    @androidx.annotation.NonNull
    public final AppCompatTextView hintText;
    // variables
    protected boolean enabled;
    protected String title;
    protected NodelInfo nodelInfo;
    /**
     * selectedIndex defaults to 0 and enabled to false until a subclass setter assigns them.
     */
    protected int selectedIndex;

    /**
     * Of the sixteen views passed in, eleven are stored, several under new names. dividerLine1 and
     * dividerLine2 become topDivider and bottomDivider, rightArrow becomes arrowUp and imageView2
     * becomes arrowDown. textView4, textView3, textView2 and textView6 become subtitleText,
     * confirmText, cancelText and hintText. imageView, iconView, imageView3, imageView5 and root2
     * are not kept.
     */
    public NodelPickerBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout containerFrame
        , View dividerLine1
        , AppCompatImageView imageView
        , AppCompatImageView rightArrow
        , View dividerLine2
        , AppCompatImageView imageView2
        , AppCompatImageView iconView
        , AppCompatImageView imageView3
        , AppCompatImageView imageView5
        , BlendScrollPicker picker
        , AppCompatTextView titleView
        , AppCompatTextView textView4
        , AppCompatTextView textView3
        , AppCompatTextView textView2
        , AppCompatTextView textView6
        , MaterialCardView root2
        ) {
        super(bindingComponent, root, localFieldCount);
        this.containerFrame = containerFrame;
        this.topDivider = dividerLine1;
        this.arrowUp = rightArrow;
        this.bottomDivider = dividerLine2;
        this.arrowDown = imageView2;
        this.picker = picker;
        this.titleText = titleView;
        this.subtitleText = textView4;
        this.confirmText = textView3;
        this.cancelText = textView2;
        this.hintText = textView6;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public String getTitle() {
        return title;
    }

    public NodelInfo getNodelInfo() {
        return nodelInfo;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    // Variable Setters
    public abstract void setEnabled(boolean enabled);
    public abstract void setTitle(@androidx.annotation.Nullable String title);
    public abstract void setNodelInfo(@androidx.annotation.Nullable NodelInfo nodelInfo);
    public abstract void setSelectedIndex(int selectedIndex);
}
