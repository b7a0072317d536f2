/*
 * Abstract holder for a card header: a frame plus title, subtitle and footer text views handed in
 * by a subclass, with no bound variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardTitleBinding extends ViewDataBinding {
    public final FrameLayout rootFrame;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView footerView;

    /**
     * The root layout parameter sits between titleView and subtitleView, so callers must follow
     * this signature and not the field order.
     */
    public CardTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               FrameLayout rootFrame, AppCompatTextView titleView,
                               ConstraintLayout rootLayout, AppCompatTextView subtitleView,
                               AppCompatTextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

}
