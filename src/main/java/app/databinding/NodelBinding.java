/*
 * Abstract data-binding base holding a frame container, an optional divider and four text views,
 * plus a NodelInfo variable whose setter subclasses implement to push that data into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symero.spi.model.NodelInfo;

public abstract class NodelBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final FrameLayout containerFrame;
    /**
     * dividerView is nullable, unlike the other views, so callers must null-check it.
     */
    @androidx.annotation.Nullable
    public final View dividerView;
    @androidx.annotation.NonNull
    public final AppCompatTextView firstText;
    @androidx.annotation.NonNull
    public final AppCompatTextView secondText;
    @androidx.annotation.NonNull
    public final AppCompatTextView thirdText;
    @androidx.annotation.NonNull
    public final AppCompatTextView fourthText;
    // variables
    protected NodelInfo nodelInfo;

    /**
     * content2, iconRight2 and space are accepted but not stored; the four texts arrive as txt1 to
     * txt4 and are exposed, in that order, as firstText to fourthText.
     */
    public NodelBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout containerFrame
        , View dividerView
        , ConstraintLayout content2
        , AppCompatImageView iconRight2
        , Space space
        , AppCompatTextView txt1
        , AppCompatTextView txt2
        , AppCompatTextView txt3
        , AppCompatTextView txt4
        ) {
        super(bindingComponent, root, localFieldCount);
        this.containerFrame = containerFrame;
        this.dividerView = dividerView;
        this.firstText = txt1;
        this.secondText = txt2;
        this.thirdText = txt3;
        this.fourthText = txt4;
    }

    // Variable Setters
    public abstract void setNodelInfo(@androidx.annotation.Nullable NodelInfo nodelInfo);
    // getters
    public NodelInfo getNodelInfo() { return nodelInfo; }
}
