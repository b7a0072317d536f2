/*
 * Abstract base for a generated reward binding: it keeps a text string and a NodelInfo for
 * subclasses to bind, and exposes a banner container, four text views and a top spacer view. The
 * constructor stores the title, count and both status views under the names congratsText,
 * amountText, subtitleText and footerText, and callers reach them by those names.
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

public abstract class RewardBaseBinding extends ViewDataBinding {

    /**
     * Read by getText; a subclass's setText can assign it because it is protected.
     */
    protected String text;

    /**
     * Read by getInfo and assigned through a subclass's setInfo.
     */
    protected NodelInfo info;

    public final FrameLayout bannerContainer;

    public final AppCompatTextView congratsText;

    public final AppCompatTextView amountText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView footerText;

    public final View spaceTop;

    public RewardBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            FrameLayout bannerContainer,
            View spaceTop,
            ConstraintLayout containerFinish,
            AppCompatImageView dolphinImage,
            Space spaceTop2,
            AppCompatTextView title,
            AppCompatTextView count,
            AppCompatTextView statusText,
            AppCompatTextView statusText2) {
        // localFieldCount sets how many observable fields ViewDataBinding tracks for this binding.
        super(bindingComponent, root, localFieldCount);

        this.bannerContainer = bannerContainer;
        this.spaceTop = spaceTop;
        this.congratsText = title;
        this.amountText = count;
        this.subtitleText = statusText;
        this.footerText = statusText2;
    }

    public String getText() {
        return text;
    }

    public NodelInfo getInfo() {
        return info;
    }

    /**
     * Subclasses decide how a new text or info is stored and when views refresh.
     */
    public abstract void setText(String text);

    public abstract void setInfo(NodelInfo info);
}
