/*
 * Declares the friends tab's views under names of their own, plus two bound values, model and
 * currency. The constructor takes every view of the layout by position and stores most of them
 * under a new name. A generated subclass implements the two setters, and the getters return the
 * protected fields as they stand.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.symero.spi.model.InvitationModel;

/**
 * Base of the friends tab binding: invitation counts, stage progress, revenue texts, the five
 * revenue boxes and the latest friend messages. bgTop, containerBody, guidelineBody and the two
 * question icons are accepted but not kept.
 */
public abstract class InvitationBaseBinding extends ViewDataBinding {
    public final AppCompatTextView shareView;
    public final View rewardView1;
    public final View rewardView2;
    public final View rewardView3;
    public final View rewardView4;
    public final View rewardView5;
    public final ProgressBar progressView;
    public final AppCompatTextView activeUsersView;
    public final AppCompatTextView directRevenueView;
    public final AppCompatTextView recordView;
    public final AppCompatTextView textA;
    public final AppCompatTextView friendsCountView;
    public final AppCompatTextView goalsView;
    public final AppCompatTextView indirectRevenueView;
    public final AppCompatTextView stageAcceleratedView;
    public final AppCompatTextView textB;
    public final AppCompatTextView textC;
    public final AppCompatTextView textD;
    public final AppCompatTextView textE;
    public final AppCompatTextView stageDescView;
    public final AppCompatTextView timesAcceleratedView;
    public final AppCompatTextView todayRevenueView;
    public final AppCompatTextView rulesView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView totalRevenueView;
    public final ViewFlipper messageContainer;
    /**
     * Both model and currency are null until the subclass stores them.
     */
    protected InvitationModel model;
    protected String currency;

    /**
     * The parameter names follow the layout and differ from the field names. Most of these are
     * AppCompatTextView, so passing them in another order compiles but puts views in the wrong
     * fields.
     */
    public InvitationBaseBinding(Object bindingComponent, View root, int localFieldCount
        , View bgTop
        , AppCompatTextView btnInvite
        , ConstraintLayout containerBody
        , View containerCumulativeLeft
        , View containerCumulativeRight
        , View containerRevenueLeft
        , View containerRevenueMiddle
        , View containerRevenueRight
        , Guideline guidelineBody
        , AppCompatImageView ivQuestionCumulativeLeft
        , AppCompatImageView ivQuestionCumulativeRight
        , ProgressBar progressBar
        , AppCompatTextView activeUsersView
        , AppCompatTextView directRevenueView
        , AppCompatTextView tvCumulativeDesc
        , AppCompatTextView tvCumulativeDescLeft
        , AppCompatTextView friendsCountView
        , AppCompatTextView goalsView
        , AppCompatTextView indirectRevenueView
        , AppCompatTextView stageAcceleratedView
        , AppCompatTextView tvRevenueDesc
        , AppCompatTextView tvRevenueDescLeft
        , AppCompatTextView tvRevenueDescMiddle
        , AppCompatTextView tvRevenueDescRight
        , AppCompatTextView stageDescView
        , AppCompatTextView timesAcceleratedView
        , AppCompatTextView todayRevenueView
        , AppCompatTextView tvRules
        , AppCompatTextView tvSlogan
        , AppCompatTextView totalRevenueView
        , ViewFlipper viewFlipperMessage
    ) {
        super(bindingComponent, root, localFieldCount);
        // The invite button becomes shareView.
        this.shareView = btnInvite;
        // The five containers map in order: cumulative left and right become rewardView1 and
        // rewardView2, and revenue left, middle and right become rewardView3 to rewardView5.
        this.rewardView1 = containerCumulativeLeft;
        this.rewardView2 = containerCumulativeRight;
        this.rewardView3 = containerRevenueLeft;
        this.rewardView4 = containerRevenueMiddle;
        this.rewardView5 = containerRevenueRight;
        // progressBar is kept as progressView.
        this.progressView = progressBar;
        this.activeUsersView = activeUsersView;
        this.directRevenueView = directRevenueView;
        // The cumulative description becomes recordView and its left text becomes textA; the
        // revenue description and its left, middle and right texts become textB to textE.
        this.recordView = tvCumulativeDesc;
        this.textA = tvCumulativeDescLeft;
        this.friendsCountView = friendsCountView;
        this.goalsView = goalsView;
        this.indirectRevenueView = indirectRevenueView;
        this.stageAcceleratedView = stageAcceleratedView;
        this.textB = tvRevenueDesc;
        this.textC = tvRevenueDescLeft;
        this.textD = tvRevenueDescMiddle;
        this.textE = tvRevenueDescRight;
        this.stageDescView = stageDescView;
        this.timesAcceleratedView = timesAcceleratedView;
        this.todayRevenueView = todayRevenueView;
        // tvRules becomes rulesView and tvSlogan becomes titleText.
        this.rulesView = tvRules;
        this.titleText = tvSlogan;
        this.totalRevenueView = totalRevenueView;
        // The message ViewFlipper is kept as messageContainer.
        this.messageContainer = viewFlipperMessage;
    }

    /**
     * Returns the field as it is; it is null until a subclass stores a model.
     */
    public InvitationModel getModel() {
        return model;
    }

    public String getCurrency() {
        return currency;
    }

    public abstract void setModel(InvitationModel model);

    public abstract void setCurrency(String currency);
}
