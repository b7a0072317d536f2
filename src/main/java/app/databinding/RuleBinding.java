/*
 * Holds the rules screen's views for a subclass. This base stores twelve views as they are passed
 * and binds no data, so the fields are fixed after construction.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the rules screen: a close button, a title, a subtitle, eight rule texts and a note.
 */
public abstract class RuleBinding extends ViewDataBinding {
    public final AppCompatImageView ivClose;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvSubtitle;
    public final AppCompatTextView tvRule1;
    public final AppCompatTextView tvRule2;
    public final AppCompatTextView tvRule3;
    public final AppCompatTextView tvRule4;
    public final AppCompatTextView tvRule5;
    public final AppCompatTextView tvRule6;
    public final AppCompatTextView tvRule7;
    public final AppCompatTextView tvRule8;
    public final AppCompatTextView tvNote;

    /**
     * The parameters come in a different order from the fields, with ivClose and tvNote first and
     * tvTitle last. Callers pass them by position, so swapping two text views such as tvSubtitle
     * and tvTitle still compiles and puts each text in the other's view.
     */
    public RuleBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView ivClose
        , AppCompatTextView tvNote
        , AppCompatTextView tvRule1
        , AppCompatTextView tvRule2
        , AppCompatTextView tvRule3
        , AppCompatTextView tvRule4
        , AppCompatTextView tvRule5
        , AppCompatTextView tvRule6
        , AppCompatTextView tvRule7
        , AppCompatTextView tvRule8
        , AppCompatTextView tvSubtitle
        , AppCompatTextView tvTitle
    ) {
        // localFieldCount goes to ViewDataBinding unchanged; every view argument is used only in
        // the assignments below.
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.tvNote = tvNote;
        this.tvRule1 = tvRule1;
        this.tvRule2 = tvRule2;
        this.tvRule3 = tvRule3;
        this.tvRule4 = tvRule4;
        this.tvRule5 = tvRule5;
        this.tvRule6 = tvRule6;
        this.tvRule7 = tvRule7;
        this.tvRule8 = tvRule8;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

}
