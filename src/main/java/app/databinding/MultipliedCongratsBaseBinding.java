/*
 * Holds the views of the multiplied congratulation layout for a subclass, which passes them by
 * position and implements the two setters. This base keeps nine views and the two values, and
 * computes nothing itself. Any text built from value and multiplier depends on the subclass's
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the multiplied congratulation layout: a base value, its multiplier and their product,
 * set through the abstract setters. containerCongrats, containerMultipliedValue, animalImage and
 * spaceTop are dropped after construction.
 */
public abstract class MultipliedCongratsBaseBinding extends ViewDataBinding {

    public final FrameLayout bannerContainer;
    public final View rewardedButton;
    public final AppCompatImageView interstitialButton;
    public final AppCompatTextView valueText;
    public final AppCompatTextView totalValueText;
    public final AppCompatTextView messageText;
    public final AppCompatTextView adsText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView multipleText;
    /**
     * Both start at 0, the Java default, and nothing in this class changes them; only subclass
     * code can, so getValue and getMultiplier return 0 until it does.
     */
    protected long value;
    protected int multiplier;

    /**
     * Thirteen views arrive in layout order and the kept fields share their parameters' names. A
     * caller that swaps two arguments of the same type, such as valueText and totalValueText,
     * still compiles but shows each text in the other view.
     */
    public MultipliedCongratsBaseBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout bannerContainer
        , View rewardedButton
        , ConstraintLayout containerCongrats
        , View containerMultipliedValue
        , AppCompatImageView animalImage
        , AppCompatImageView interstitialButton
        , Space spaceTop
        , AppCompatTextView valueText
        , AppCompatTextView totalValueText
        , AppCompatTextView messageText
        , AppCompatTextView adsText
        , AppCompatTextView titleText
        , AppCompatTextView multipleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bannerContainer = bannerContainer;
        this.rewardedButton = rewardedButton;
        this.interstitialButton = interstitialButton;
        this.valueText = valueText;
        this.totalValueText = totalValueText;
        this.messageText = messageText;
        this.adsText = adsText;
        this.titleText = titleText;
        this.multipleText = multipleText;
    }

    public long getValue() {
        return value;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public abstract void setMultiplier(int multiplier);

    public abstract void setValue(long value);

}
