/*
 * Abstract holder for a card row. It keeps the frame, divider, icon and four text views passed in
 * by a subclass, together with an int count that only the subclass sets through setCount.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    /**
     * Starts at the Java default of 0, and getCount returns whatever value was last stored here.
     */
    protected int mCount;

    public final FrameLayout rootFrame;
    public final View divider;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView valueView;
    public final AppCompatTextView actionView;

    /**
     * Parameters are matched by position, so a subclass must pass its views in exactly this order.
     */
    public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              FrameLayout rootFrame, View divider, ConstraintLayout rootLayout,
                              AppCompatImageView badgeView, AppCompatImageView iconView,
                              Space arrowView, AppCompatTextView titleView,
                              AppCompatTextView subtitleView, AppCompatTextView valueView,
                              AppCompatTextView actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.divider = divider;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.actionView = actionView;
    }

    public int getCount() {
        return mCount;
    }

    public abstract void setCount(int count);

}
