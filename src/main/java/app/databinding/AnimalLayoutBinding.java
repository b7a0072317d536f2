/*
 * Abstract data-binding base for an animal layout. Its constructor receives the component, root,
 * local field count and the layout's views from a concrete subclass. It passes the first three to
 * ViewDataBinding and keeps a subset of the views as public final fields for callers. Nothing here
 * binds data; subclasses supply the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AnimalLayoutBinding extends ViewDataBinding {
@NonNull
public final View animMerge;

@NonNull
public final View animRecycle;

@NonNull
public final View ivPlaceholder;

@NonNull
public final AppCompatImageView ivLogo;

@NonNull
public final AppCompatImageView ivShortcutPrice;

/**
 * The eight earnings labels are numbered 01 to 08 and filled from the constructor arguments with
 * the same number.
 */
@NonNull
public final AppCompatTextView tvEarnings01;

@NonNull
public final AppCompatTextView tvEarnings02;

@NonNull
public final AppCompatTextView tvEarnings03;

@NonNull
public final AppCompatTextView tvEarnings04;

@NonNull
public final AppCompatTextView tvEarnings05;

@NonNull
public final AppCompatTextView tvEarnings06;

@NonNull
public final AppCompatTextView tvEarnings07;

@NonNull
public final AppCompatTextView tvEarnings08;

/**
 * Arguments arrive by position, so a subclass must pass views in exactly this order; swapping two
 * of the same type compiles but wires the wrong view.
 */
public AnimalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View animMerge, View animRecycle, View ivPlaceholder, AppCompatImageView ivBackground,
        AppCompatImageView ivBorder, AppCompatImageView ivLogo,
        AppCompatImageView ivLeft, AppCompatImageView ivRight,
        AppCompatImageView ivIcon, AppCompatImageView ivShortcutPrice,
        ProgressBar progressBar, ConstraintLayout contentLayout,
        AppCompatTextView tvEarnings01, AppCompatTextView tvEarnings02,
        AppCompatTextView tvEarnings03, AppCompatTextView tvEarnings04,
        AppCompatTextView tvEarnings05, AppCompatTextView tvEarnings06,
        AppCompatTextView tvEarnings07, AppCompatTextView tvEarnings08) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animMerge = animMerge;
    this.animRecycle = animRecycle;
    this.ivPlaceholder = ivPlaceholder;
    this.ivLogo = ivLogo;
    this.ivShortcutPrice = ivShortcutPrice;
    this.tvEarnings01 = tvEarnings01;
    this.tvEarnings02 = tvEarnings02;
    this.tvEarnings03 = tvEarnings03;
    this.tvEarnings04 = tvEarnings04;
    this.tvEarnings05 = tvEarnings05;
    this.tvEarnings06 = tvEarnings06;
    this.tvEarnings07 = tvEarnings07;
    this.tvEarnings08 = tvEarnings08;
}
}
