/*
 * Abstract data-binding base for a screen with a back icon, copy and invite buttons, two
 * cumulative count texts, an inviter label and a rules text. It stores the views that subclasses
 * write to or expose. It also declares four variables: rules, two cumulative ints and the inviter
 * flag. Subclasses implement their setters so that each change shows up in those text views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InviteRulesBaseBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final AppCompatTextView copyButton;
    @androidx.annotation.NonNull
    public final AppCompatTextView inviteButton;
    /**
     * The two cumulative containers are nullable, unlike the other view fields, so callers must
     * null-check them before use.
     */
    @androidx.annotation.Nullable
    public final View cumulativeLeftContainer;
    @androidx.annotation.Nullable
    public final View cumulativeRightContainer;
    @androidx.annotation.NonNull
    public final AppCompatImageView backIcon;
    @androidx.annotation.NonNull
    public final AppCompatTextView inviterLabel;
    @androidx.annotation.NonNull
    public final AppCompatTextView cumulativeLeftText;
    @androidx.annotation.NonNull
    public final AppCompatTextView cumulativeRightText;
    @androidx.annotation.NonNull
    public final AppCompatTextView rulesText;
    // variables
    protected String rules;
    /**
     * The ints default to 0 and the inviter flag to false until a subclass setter assigns them.
     */
    protected int cumulativeLeft;
    protected boolean inviter;
    protected int cumulativeRight;

    /**
     * Of the fifteen views passed in, nine are stored; titleBar, the two description texts, the
     * two invitation rules texts and titleText are not kept.
     */
    public InviteRulesBaseBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView copyButton
        , AppCompatTextView inviteButton
        , View cumulativeLeftContainer
        , View cumulativeRightContainer
        , AppCompatImageView backIcon
        , ConstraintLayout titleBar
        , AppCompatTextView inviterLabel
        , AppCompatTextView tvCumulativeDescLeft
        , AppCompatTextView tvCumulativeDescRight
        , AppCompatTextView cumulativeLeftText
        , AppCompatTextView cumulativeRightText
        , AppCompatTextView rulesText
        , AppCompatTextView tvInvitationRules
        , AppCompatTextView tvInvitationRulesDetail
        , AppCompatTextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.copyButton = copyButton;
        this.inviteButton = inviteButton;
        this.cumulativeLeftContainer = cumulativeLeftContainer;
        this.cumulativeRightContainer = cumulativeRightContainer;
        this.backIcon = backIcon;
        this.inviterLabel = inviterLabel;
        this.cumulativeLeftText = cumulativeLeftText;
        this.cumulativeRightText = cumulativeRightText;
        this.rulesText = rulesText;
    }

    public String getRules() {
        return rules;
    }

    public int getCumulativeLeft() {
        return cumulativeLeft;
    }

    public int getCumulativeRight() {
        return cumulativeRight;
    }

    // Variable Setters
    public abstract void setRules(@androidx.annotation.Nullable String rules);
    public abstract void setCumulativeLeft(int cumulativeLeft);
    public abstract void setInviter(boolean inviter);
    public abstract void setCumulativeRight(int cumulativeRight);
    // getters
    public boolean getInviter() { return inviter; }
}
