/*
 * Base for a title-row binding: a subclass implements setTitle to store the text in mTitle and
 * push it into tvTitle, and container is the row's outer layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCashTitleBinding extends ViewDataBinding {
    public final AppCompatTextView tvTitle;

    public final LinearLayout container;

    /**
     * Public and mutable; writing it directly marks nothing dirty, so tvTitle changes only on a
     * later rebind started by setTitle or invalidateAll.
     */
    public String mTitle;


    public AbstractCashTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , AppCompatTextView tvTitle
        , AppCompatImageView imgPlllCash) {
        super(_bindingComponent, _root, _localFieldCount);
        // Bind fields to instance variables
        this.container = container;
        this.tvTitle = tvTitle;
    }

    public abstract void setTitle(String title);

}
