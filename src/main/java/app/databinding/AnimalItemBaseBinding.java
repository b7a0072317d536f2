/*
 * Declares the view fields and bound values that a generated subclass fills. The constructor takes
 * every view of the layout in a fixed order but keeps only the animations, the shortcut icon, the
 * earnings texts, the level and the price. setModel and setPriceIndex are abstract, and model and
 * priceIndex are the protected fields a subclass can keep their values in.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.symero.spi.model.AnimalModel;

/**
 * Base of the drag placeholder layout laid over the merge grid: the merge and recycle animations,
 * the shortcut price icon, the twelve earnings texts (text1 to text12), and the level and price of
 * the animal model at the given price index. The placeholder squares and spaces are accepted but
 * not kept.
 */
public abstract class AnimalItemBaseBinding extends ViewDataBinding {
    public final LottieAnimationView animMerge;
    public final LottieAnimationView animRecycle;
    /**
     * This is the fourth view parameter; ivPlaceholder, just before it, is dropped.
     */
    public final AppCompatImageView ivShortcutPrice;
    public final AppCompatTextView text1;
    public final AppCompatTextView text2;
    public final AppCompatTextView text3;
    public final AppCompatTextView text4;
    public final AppCompatTextView text5;
    public final AppCompatTextView text6;
    public final AppCompatTextView text7;
    public final AppCompatTextView text8;
    public final AppCompatTextView text9;
    public final AppCompatTextView text10;
    public final AppCompatTextView text11;
    public final AppCompatTextView text12;
    public final AppCompatTextView tvLevel;
    public final AppCompatTextView tvPrice;
    /**
     * Protected and not set here, so it is null until a subclass stores a model.
     */
    protected AnimalModel model;
    /**
     * Stays 0 until a subclass stores an index.
     */
    protected int priceIndex;

    /**
     * The order must match what the subclass passes from its binding slots. The twelve placeholder
     * squares and placeholderSymbols sit between layoutRoot and the spaces, so a shifted argument
     * still compiles wherever both sides are View.
     */
    public AnimalItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , LottieAnimationView animMerge
        , LottieAnimationView animRecycle
        , AppCompatImageView ivPlaceholder
        , AppCompatImageView ivShortcutPrice
        , ConstraintLayout layoutRoot
        , Space placeholderSpaceGrid
        , View placeholderSymbolSquare01
        , View placeholderSymbolSquare02
        , View placeholderSymbolSquare03
        , View placeholderSymbolSquare04
        , View placeholderSymbolSquare05
        , View placeholderSymbolSquare06
        , View placeholderSymbolSquare07
        , View placeholderSymbolSquare08
        , View placeholderSymbolSquare09
        , View placeholderSymbolSquare10
        , View placeholderSymbolSquare11
        , View placeholderSymbolSquare12
        , View placeholderSymbols
        , Space spaceContainerEntryBuyShortcut
        , Space spaceContainerEntryRecycler
        , Space spaceContainerEntryStore
        , AppCompatTextView tvEarnings01
        , AppCompatTextView tvEarnings02
        , AppCompatTextView tvEarnings03
        , AppCompatTextView tvEarnings04
        , AppCompatTextView tvEarnings05
        , AppCompatTextView tvEarnings06
        , AppCompatTextView tvEarnings07
        , AppCompatTextView tvEarnings08
        , AppCompatTextView tvEarnings09
        , AppCompatTextView tvEarnings10
        , AppCompatTextView tvEarnings11
        , AppCompatTextView tvEarnings12
        , AppCompatTextView tvLevel
        , AppCompatTextView tvPrice
    ) {
        // localFieldCount goes through to ViewDataBinding, which sizes its observed-field slots by
        // it.
        super(bindingComponent, root, localFieldCount);
        this.animMerge = animMerge;
        this.animRecycle = animRecycle;
        this.ivShortcutPrice = ivShortcutPrice;
        // tvEarnings01 to tvEarnings12 become text1 to text12 in the same order, so textN is the
        // Nth earnings text.
        this.text1 = tvEarnings01;
        this.text2 = tvEarnings02;
        this.text3 = tvEarnings03;
        this.text4 = tvEarnings04;
        this.text5 = tvEarnings05;
        this.text6 = tvEarnings06;
        this.text7 = tvEarnings07;
        this.text8 = tvEarnings08;
        this.text9 = tvEarnings09;
        this.text10 = tvEarnings10;
        this.text11 = tvEarnings11;
        this.text12 = tvEarnings12;
        this.tvLevel = tvLevel;
        this.tvPrice = tvPrice;
    }

    public abstract void setModel(@Nullable AnimalModel model);

    public abstract void setPriceIndex(int priceIndex);
}
