/*
 * Defines the base type for the reward dialog binding. A subclass constructor hands over the
 * dialog's views and nested bindings once. Eight binding variables are held in protected fields.
 * The getters read those fields directly, so a value only shows up once a subclass setter has
 * written it; until then reference fields read null, rewardCount reads 0 and scale reads 0.0f.
 * Which views each variable drives is decided entirely by the implementing subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.symero.spi.model.AnimalModel;
import com.symero.spi.model.BubbleReward;
import com.symero.spi.model.DolphinNumModel;
import com.symero.spi.model.NodelInfo;
import com.symero.ui.widget.DragContainerView;

import java.util.List;

/**
 * Abstract holder for the reward dialog's views and variables. Subclasses supply the setters; the
 * fields below keep the latest variable values.
 */
public abstract class RewardDialogBinding extends ViewDataBinding {

    protected AnimalModel animalModel;

    /**
     * A second NodelInfo variable kept apart from nodelInfo; the two fields may hold different
     * objects and have separate setters.
     */
    protected NodelInfo bubbleNodelInfo;

    protected NodelInfo nodelInfo;

    /**
     * Null until a setter writes it, so readers of getRewardText must handle null.
     */
    protected String rewardText;

    /**
     * Starts at 0, a Java default, until setRewardCount's implementation stores a value.
     */
    protected int rewardCount;

    /**
     * Null until set; getBubbleRewards hands back this same reference.
     */
    protected List<BubbleReward> bubbleRewards;

    protected DolphinNumModel dolphinNumModel;

    /**
     * Starts at 0.0f until the subclass stores a value through setScale.
     */
    protected float scale;

    public final AppCompatTextView titleView;

    public final AppCompatTextView nameView;

    public final AppCompatTextView countView;

    public final AppCompatTextView okView;

    public final AppCompatTextView levelView;

    public final AppCompatTextView descView;

    public final AppCompatTextView hintView;

    public final ConstraintLayout containerAnim;

    /**
     * Typed as a binding rather than a view, so the views inside it are reached through this
     * object.
     */
    public final BubbleRewardBinding containerBubble;

    public final AppCompatImageView lightImage;

    public final AppCompatImageView iconImage;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView backRight;

    public final AppCompatImageView backCenter;

    public final AppCompatImageView icon3;

    public final AppCompatImageView icon1;

    public final AppCompatImageView icon2;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final AppCompatImageView leftImage;

    public final AppCompatImageView dolphinImage;

    public final AppCompatImageView rightImage;

    public final AppCompatImageView dolphinBadge;

    public final AppCompatImageView topImage;

    public final AppCompatImageView coinIcon;

    public final AppCompatImageView bottomImage;

    public final AppCompatImageView starIcon;

    public final AppCompatImageView glowIcon;

    /**
     * One of four Lottie animation views kept by this binding.
     */
    public final LottieAnimationView confettiAnim;

    public final LottieAnimationView bubbleAnim;

    public final LottieAnimationView glowAnim;

    public final LottieAnimationView fishAnim;

    /**
     * Also a nested binding, like containerBubble and footerBinding.
     */
    public final AnimalItemBaseBinding animalItem;

    public final View itemBg1;

    public final View itemBg2;

    public final View itemBg3;

    public final View itemBg4;

    public final View itemBg5;

    public final View itemBg6;

    public final View itemBg7;

    public final View itemBg8;

    public final View iconRight;

    public final View iconBottom;

    public final View backLeft;

    public final View backBottom2Main;

    /**
     * Another binding-typed field rather than a plain view.
     */
    public final TestMoneyBinding footerBinding;

    public final AppCompatTextView amountText;

    public final AppCompatTextView tvAppendCoin;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView buttonText;

    public final AppCompatTextView hintText;

    public final AppCompatTextView noteText;

    public final View viewAnchor;

    /**
     * A custom container from the widget package; its drag handling lives in that class, not here.
     */
    public final DragContainerView viewDragContainer;

    public final View viewMask;

    public final View viewOverlay;

    /**
     * The third argument is ViewDataBinding's count of locally observed fields. Every field set
     * here is final, so these references stay fixed for the life of the binding; only the variable
     * fields above change later.
     */
    public RewardDialogBinding(Object obj, View view, int i, AppCompatTextView titleView, AppCompatTextView nameView, AppCompatTextView countView, AppCompatTextView okView, AppCompatTextView levelView, AppCompatTextView descView, AppCompatTextView hintView, ConstraintLayout containerAnim, BubbleRewardBinding containerBubble, AppCompatImageView lightImage, AppCompatImageView lightBackView, AppCompatImageView iconImage, ConstraintLayout contentLayout, AppCompatImageView backRight, AppCompatImageView backCenter, AppCompatImageView icon3, AppCompatImageView icon1, AppCompatImageView icon2, Group group1, Group group2, Group group3, Group group4, Group group5, Group group6, Guideline startGuideline, Guideline endGuideline, AppCompatImageView leftImage, AppCompatImageView dolphinImage, AppCompatImageView rightImage, AppCompatImageView backRight2, AppCompatImageView dolphinBadge, AppCompatImageView topImage, AppCompatImageView coinIcon, AppCompatImageView bottomImage, AppCompatImageView backBottom, AppCompatImageView backBottom2, AppCompatImageView starIcon, AppCompatImageView trackIcon, AppCompatImageView iconTop, AppCompatImageView glowIcon, LottieAnimationView confettiAnim, LottieAnimationView bubbleAnim, LottieAnimationView glowAnim, LottieAnimationView fishAnim, AnimalItemBaseBinding animalItem, Space leftSpace, Space rightSpace, Space topSpace, ConstraintLayout itemLayout1, ConstraintLayout itemLayout2, ConstraintLayout itemLayout3, ConstraintLayout itemLayout4, ConstraintLayout itemLayout5, ConstraintLayout itemLayout6, ConstraintLayout itemLayout7, ConstraintLayout itemLayout8, ConstraintLayout itemLayout9, ConstraintLayout itemLayout10, ConstraintLayout itemLayout11, ConstraintLayout itemLayout12, View itemBg1, View itemBg2, View itemBg3, View itemBg4, View itemBg5, View itemBg6, View itemBg7, View itemBg8, View iconRight, View iconBottom, View backLeft, View backBottom2Main, TestMoneyBinding footerBinding, AppCompatTextView amountText, AppCompatTextView tvAppendCoin, AppCompatTextView subtitleText, AppCompatTextView buttonText, AppCompatTextView hintText, AppCompatTextView noteText, View viewAnchor, DragContainerView viewDragContainer, View viewMask, View viewOverlay) {
        super(obj, view, i);
        this.titleView = titleView;
        this.nameView = nameView;
        this.countView = countView;
        this.okView = okView;
        this.levelView = levelView;
        this.descView = descView;
        this.hintView = hintView;
        this.containerAnim = containerAnim;
        this.containerBubble = containerBubble;
        this.lightImage = lightImage;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.backRight = backRight;
        this.backCenter = backCenter;
        this.icon3 = icon3;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.leftImage = leftImage;
        this.dolphinImage = dolphinImage;
        this.rightImage = rightImage;
        this.dolphinBadge = dolphinBadge;
        this.topImage = topImage;
        this.coinIcon = coinIcon;
        this.bottomImage = bottomImage;
        this.starIcon = starIcon;
        this.glowIcon = glowIcon;
        this.confettiAnim = confettiAnim;
        this.bubbleAnim = bubbleAnim;
        this.glowAnim = glowAnim;
        this.fishAnim = fishAnim;
        this.animalItem = animalItem;
        this.itemBg1 = itemBg1;
        this.itemBg2 = itemBg2;
        this.itemBg3 = itemBg3;
        this.itemBg4 = itemBg4;
        this.itemBg5 = itemBg5;
        this.itemBg6 = itemBg6;
        this.itemBg7 = itemBg7;
        this.itemBg8 = itemBg8;
        this.iconRight = iconRight;
        this.iconBottom = iconBottom;
        this.backLeft = backLeft;
        this.backBottom2Main = backBottom2Main;
        this.footerBinding = footerBinding;
        this.amountText = amountText;
        this.tvAppendCoin = tvAppendCoin;
        this.subtitleText = subtitleText;
        this.buttonText = buttonText;
        this.hintText = hintText;
        this.noteText = noteText;
        this.viewAnchor = viewAnchor;
        this.viewDragContainer = viewDragContainer;
        this.viewMask = viewMask;
        this.viewOverlay = viewOverlay;
    }

    /**
     * Reads the field without locking, so it returns whatever reference was last written to it.
     */
    public List<BubbleReward> getBubbleRewards() {
        return this.bubbleRewards;
    }

    /**
     * Returns null if no reward text has been stored yet.
     */
    public String getRewardText() {
        return this.rewardText;
    }

    public AnimalModel getAnimalModel() {
        return this.animalModel;
    }

    public NodelInfo getBubbleNodelInfo() {
        return this.bubbleNodelInfo;
    }

    /**
     * Reads nodelInfo, not bubbleNodelInfo; the two getters are independent.
     */
    public NodelInfo getNodelInfo() {
        return this.nodelInfo;
    }

    /**
     * Returns 0 before any count has been stored.
     */
    public int getRewardCount() {
        return this.rewardCount;
    }

    public DolphinNumModel getDolphinNumModel() {
        return this.dolphinNumModel;
    }

    /**
     * Returns 0.0f before any scale has been stored.
     */
    public float getScale() {
        return this.scale;
    }

    /**
     * Implemented by the concrete binding; getAnimalModel only reflects the value if that
     * implementation writes the animalModel field.
     */
    public abstract void setAnimalModel(AnimalModel animalModel);

    public abstract void setBubbleRewards(List<BubbleReward> list);

    /**
     * Sets the bubble NodelInfo, separate from setNodelInfo below.
     */
    public abstract void setBubbleNodelInfo(NodelInfo nodelInfo);

    public abstract void setDolphinNumModel(DolphinNumModel dolphinNumModel);

    public abstract void setNodelInfo(NodelInfo nodelInfo);

    /**
     * The implementation decides how the count reaches the views; getRewardCount reads the stored
     * field.
     */
    public abstract void setRewardCount(int count);

    public abstract void setRewardText(String str);

    /**
     * The implementation decides which views the scale affects; getScale returns the stored value.
     */
    public abstract void setScale(float scale);
}
