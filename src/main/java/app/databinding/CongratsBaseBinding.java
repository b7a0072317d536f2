/*
 * Holds the views of a layout framed by rootFrame, with six text views: title, subtitle, headline,
 * body, footer and button. It declares no bound variables, so a subclass only supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CongratsBaseBinding extends ViewDataBinding {
    public final FrameLayout rootFrame;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView headlineView;
    public final AppCompatTextView bodyView;
    public final AppCompatTextView footerView;
    public final AppCompatTextView buttonView;

    /**
     * rootLayout is accepted but not kept. Views are passed by position as listed.
     */
    public CongratsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               FrameLayout rootFrame, AppCompatTextView titleView,
                               ConstraintLayout rootLayout, AppCompatTextView subtitleView,
                               AppCompatTextView headlineView, AppCompatTextView bodyView,
                               AppCompatTextView footerView, AppCompatTextView buttonView) {
        // localFieldCount goes straight to ViewDataBinding. Each view is stored as given, with no
        // null check and no write to the view.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.headlineView = headlineView;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.buttonView = buttonView;
    }

}
