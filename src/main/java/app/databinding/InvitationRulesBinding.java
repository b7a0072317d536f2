/*
 * Holds the views of the invitation rules screen for a subclass, which passes them to the
 * constructor by position; this base only renames and stores them. Nothing here binds data or
 * keeps other state, so each field is final and fixed once the constructor returns, and screen
 * code sets texts and clicks on these fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the invitation rules screen: a close button, a title, a subtitle and eight rule texts.
 * img3, scrollView and titleBar are accepted but not kept.
 */
public abstract class InvitationRulesBinding extends ViewDataBinding {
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

    public InvitationRulesBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView img3
        , AppCompatImageView ivBack
        , NestedScrollView scrollView
        , ConstraintLayout titleBar
        , AppCompatTextView tvTitle
        , AppCompatTextView txtContent1
        , AppCompatTextView txtContent2
        , AppCompatTextView txtContent3
        , AppCompatTextView txtContent31
        , AppCompatTextView txtContent32
        , AppCompatTextView txtContent4
        , AppCompatTextView txtContent5
        , AppCompatTextView txtContent6
        , AppCompatTextView txtDesc
    ) {
        super(bindingComponent, root, localFieldCount);
        // Fields take new names here, so a search by the parameter's name misses them: ivBack is
        // stored as ivClose and txtDesc as tvSubtitle.
        this.ivClose = ivBack;
        this.tvTitle = tvTitle;
        this.tvSubtitle = txtDesc;
        this.tvRule1 = txtContent1;
        this.tvRule2 = txtContent2;
        this.tvRule3 = txtContent3;
        // Rule numbers do not follow the view names: txtContent31 and txtContent32 become tvRule4
        // and tvRule5, which pushes txtContent4 to txtContent6 into tvRule6 to tvRule8, two places
        // higher than their names.
        this.tvRule4 = txtContent31;
        this.tvRule5 = txtContent32;
        this.tvRule6 = txtContent4;
        this.tvRule7 = txtContent5;
        this.tvRule8 = txtContent6;
    }

}
