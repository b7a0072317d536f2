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
 * public fields below keep the latest variable values.
 */
public abstract class RewardDialogBinding extends ViewDataBinding {

    /**
     * The variable fields stay null, 0 or 0f until their setter runs.
     */
    public AnimalModel animalModel;

    public NodelInfo bubbleNodelInfo;

    public NodelInfo nodelInfo;

    public String rewardText;

    public int rewardCount;

    /**
     * Held as the same reference that was passed in and returned as-is by getBubbleRewards.
     */
    public List<BubbleReward> bubbleRewards;

    public DolphinNumModel dolphinNumModel;

    /**
     * Defaults to 0f, not 1, until setScale is called.
     */
    public float scale;

    public final AppCompatTextView titleView;

    public final AppCompatTextView nameView;

    public final AppCompatTextView countView;

    public final AppCompatTextView okView;

    public final AppCompatTextView levelView;

    public final AppCompatTextView descView;

    public final AppCompatTextView hintView;

    public final ConstraintLayout contentView;

    /**
     * A nested binding for an included layout, not a view. Its views are reached through its own
     * fields.
     */
    public final BubbleRewardBinding bubbleContainView;

    public final AppCompatImageView lightView;

    public final AppCompatImageView mainIconView;

    public final ConstraintLayout iconContainer;

    public final AppCompatImageView backRight;

    public final AppCompatImageView backCenter;

    public final AppCompatImageView icon3;

    public final AppCompatImageView icon1;

    public final AppCompatImageView icon2;

    public final Guideline containerRgithGuide;

    public final Guideline containerLeftGuide;

    public final AppCompatImageView backLeft1;

    public final AppCompatImageView backRight1;

    public final AppCompatImageView backTop2;

    public final AppCompatImageView backRightTop;

    public final LottieAnimationView groupBanner;

    public final LottieAnimationView groupWave;

    public final LottieAnimationView lottieLight;

    public final LottieAnimationView animFront;

    /**
     * Also a nested binding, like bubbleContainView and bannerView.
     */
    public final AnimalItemBaseBinding itemDolphin;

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

    public final TestMoneyBinding bannerView;

    public final AppCompatTextView luckyCount1;

    public final AppCompatTextView luckyCount2;

    public final AppCompatTextView luckyCount3;

    public final AppCompatTextView luckyCount4;

    public final AppCompatTextView luckyCount5;

    public final AppCompatTextView luckyCount6;

    public final View viewOutSide;

    public final DragContainerView dragContainer;

    public final View viewMask;

    public final View viewOverlay;

    /**
     * Arguments are positional and many neighbours share a type, so swapping two still compiles
     * but binds the wrong view. The int goes to ViewDataBinding as the number of observed local
     * fields. Only the views assigned below can be reached from this binding.
     */
    public RewardDialogBinding(Object obj, View view, int i, AppCompatTextView titleView, AppCompatTextView nameView, AppCompatTextView countView, AppCompatTextView okView, AppCompatTextView levelView, AppCompatTextView descView, AppCompatTextView hintView, ConstraintLayout contentView, BubbleRewardBinding bubbleContainView, AppCompatImageView lightView, AppCompatImageView lightBackView, AppCompatImageView mainIconView, ConstraintLayout iconContainer, AppCompatImageView backRight, AppCompatImageView backCenter, AppCompatImageView icon3, AppCompatImageView icon1, AppCompatImageView icon2, Group group1, Group group2, Group group3, Group group4, Group group5, Group group6, Guideline containerRgithGuide, Guideline containerLeftGuide, AppCompatImageView backLeft1, AppCompatImageView backLeft2, AppCompatImageView backRight1, AppCompatImageView backRight2, AppCompatImageView backTop1, AppCompatImageView backTop2, AppCompatImageView backLeftTop, AppCompatImageView backRightTop, AppCompatImageView backBottom, AppCompatImageView backBottom2, AppCompatImageView backNub, AppCompatImageView trackIcon, AppCompatImageView iconTop, AppCompatImageView iconLeft, LottieAnimationView groupBanner, LottieAnimationView groupWave, LottieAnimationView lottieLight, LottieAnimationView animFront, AnimalItemBaseBinding itemDolphin, Space leftSpace, Space rightSpace, Space topSpace, ConstraintLayout itemLayout1, ConstraintLayout itemLayout2, ConstraintLayout itemLayout3, ConstraintLayout itemLayout4, ConstraintLayout itemLayout5, ConstraintLayout itemLayout6, ConstraintLayout itemLayout7, ConstraintLayout itemLayout8, ConstraintLayout itemLayout9, ConstraintLayout itemLayout10, ConstraintLayout itemLayout11, ConstraintLayout itemLayout12, View itemBg1, View itemBg2, View itemBg3, View itemBg4, View itemBg5, View itemBg6, View itemBg7, View itemBg8, View iconRight, View iconBottom, View backLeft, View backBottom2Main, TestMoneyBinding bannerView, AppCompatTextView luckyCount1, AppCompatTextView luckyCount2, AppCompatTextView luckyCount3, AppCompatTextView luckyCount4, AppCompatTextView luckyCount5, AppCompatTextView luckyCount6, View viewOutSide, DragContainerView dragContainer, View viewMask, View viewOverlay) {
        super(obj, view, i);
        this.titleView = titleView;
        this.nameView = nameView;
        this.countView = countView;
        this.okView = okView;
        this.levelView = levelView;
        this.descView = descView;
        this.hintView = hintView;
        this.contentView = contentView;
        this.bubbleContainView = bubbleContainView;
        this.lightView = lightView;
        this.mainIconView = mainIconView;
        this.iconContainer = iconContainer;
        this.backRight = backRight;
        this.backCenter = backCenter;
        this.icon3 = icon3;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.containerRgithGuide = containerRgithGuide;
        this.containerLeftGuide = containerLeftGuide;
        this.backLeft1 = backLeft1;
        this.backRight1 = backRight1;
        this.backTop2 = backTop2;
        this.backRightTop = backRightTop;
        this.groupBanner = groupBanner;
        this.groupWave = groupWave;
        this.lottieLight = lottieLight;
        this.animFront = animFront;
        this.itemDolphin = itemDolphin;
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
        this.bannerView = bannerView;
        this.luckyCount1 = luckyCount1;
        this.luckyCount2 = luckyCount2;
        this.luckyCount3 = luckyCount3;
        this.luckyCount4 = luckyCount4;
        this.luckyCount5 = luckyCount5;
        this.luckyCount6 = luckyCount6;
        this.viewOutSide = viewOutSide;
        this.dragContainer = dragContainer;
        this.viewMask = viewMask;
        this.viewOverlay = viewOverlay;
    }

    /**
     * Returns null until a list has been stored.
     */
    public List<BubbleReward> getBubbleRewards() {
        return this.bubbleRewards;
    }

    /**
     * Returns null until a value has been stored.
     */
    public String getRewardText() {
        return this.rewardText;
    }

    /**
     * The getters above read the fields directly, so they show a setter's value only if the
     * subclass's setter stores it in the matching field.
     */
    public abstract void setAnimalModel(AnimalModel animalModel);

    public abstract void setBubbleRewards(List<BubbleReward> list);

    public abstract void setBubbleNodelInfo(NodelInfo nodelInfo);

    public abstract void setDolphinNumModel(DolphinNumModel dolphinNumModel);

    public abstract void setNodelInfo(NodelInfo nodelInfo);

    public abstract void setRewardCount(int count);

    public abstract void setRewardText(String str);

    public abstract void setScale(float scale);
}
