package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * progress, max and indeterminate are plain public fields. The abstract setters decide how these
 * values reach the views.
 */
public abstract class ProgressDialogBinding extends ViewDataBinding {
public int progress;

public int max;

public boolean indeterminate;

@NonNull
public final FrameLayout container;

@NonNull
public final AppCompatTextView tvTitle;

@NonNull
public final AppCompatImageView ivIcon;

@NonNull
public final AppCompatImageView ivProgress;

@NonNull
public final AppCompatTextView tvMessage;

@NonNull
public final AppCompatTextView tvProgress;

public ProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, AppCompatTextView tvTitle, AppCompatImageView ivIcon,
        AppCompatImageView ivProgress, AppCompatImageView ivBackground,
        AppCompatTextView tvMessage, AppCompatTextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvTitle = tvTitle;
    this.ivIcon = ivIcon;
    this.ivProgress = ivProgress;
    this.tvMessage = tvMessage;
    this.tvProgress = tvProgress;
}

/**
 * Returns the field directly, so the result only reflects setProgress if the subclass stores the
 * value here.
 */
public int getProgress(){
        return  progress;
    }

    public abstract void setMax(int max);

    public abstract void setProgress(int progress);

    public abstract void setIndeterminate(boolean indeterminate);

    }
