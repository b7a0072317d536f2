/*
 * Abstract data-binding base for a progress dialog layout. It keeps the banner container, start
 * button, icon, close image and two texts as public fields, and holds progress, max and
 * indeterminate values for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * progress, max and indeterminate are set through the abstract setters, which decide how these
 * values reach the views.
 */
public abstract class ProgressDialogBinding extends ViewDataBinding {
/**
 * Written by subclass setters; the getters below return whatever was last stored, which is 0 or
 * false before any set.
 */
protected int progress;

protected int max;

protected boolean indeterminate;

@NonNull
public final FrameLayout bannerContainer;

@NonNull
public final AppCompatTextView btnStart;

@NonNull
public final AppCompatImageView iconImage;

@NonNull
public final AppCompatImageView closeImage;

@NonNull
public final AppCompatTextView messageText;

@NonNull
public final AppCompatTextView buttonText;

/**
 * Views are passed by position, so a subclass must supply them in this order.
 */
public ProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout bannerContainer, AppCompatTextView btnStart, AppCompatImageView iconImage,
        AppCompatImageView closeImage, AppCompatImageView ivBackground,
        AppCompatTextView messageText, AppCompatTextView buttonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.btnStart = btnStart;
    this.iconImage = iconImage;
    this.closeImage = closeImage;
    this.messageText = messageText;
    this.buttonText = buttonText;
}

/**
 * Plain reads of the protected fields, with no locking.
 */
public int getProgress(){
        return  progress;
    }

    public int getMax() {
        return max;
    }

    public boolean getIndeterminate() {
        return indeterminate;
    }

    public abstract void setMax(int max);

    public abstract void setProgress(int progress);

    public abstract void setIndeterminate(boolean indeterminate);

    }
