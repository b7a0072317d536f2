/*
 * Holds the withdrawal screen's views and its three data values for a subclass, which passes
 * nineteen views by position and implements the three setters. Fifteen views are kept, several
 * under new names. The data fields are protected and have no getters, so only subclass code reads
 * or writes them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.symero.spi.model.NodelInfo;
import com.symero.spi.model.RedeemCardsInfo;

/**
 * Base of the withdrawal options screen: the cash balance, five withdrawal options (the first with
 * a selectable frame, an amount and a description) and the withdraw button. bgTop, containerBody,
 * guidelineBody and ivGift are accepted but not kept.
 */
public abstract class WithdrawBaseBinding extends ViewDataBinding {
    public final AppCompatTextView tvWithdraw;
    public final View layoutOption1;
    public final AppCompatTextView tvOption2;
    public final AppCompatTextView tvOption3;
    public final AppCompatTextView tvOption4;
    public final AppCompatTextView tvOption5;
    public final AppCompatTextView tvCashUnit;
    public final AppCompatTextView tvCashAmount;
    public final AppCompatTextView tvCashLabel;
    public final AppCompatTextView tvOption1Amount;
    public final AppCompatTextView tvOption1Desc;
    public final AppCompatTextView tvOptionsTip;
    public final AppCompatTextView tvOptionsTitle;
    public final AppCompatTextView tvRecord;
    public final AppCompatTextView tvBack;
    /**
     * All three start null; the setters below are abstract, so whether and how these fields get
     * filled is left to the subclass.
     */
    protected NodelInfo nodelInfo;
    protected String message;
    protected RedeemCardsInfo redeemCardsInfo;

    public WithdrawBaseBinding(Object bindingComponent, View root, int localFieldCount
        , View bgTop
        , AppCompatTextView btnWithdraw
        , ConstraintLayout containerBody
        , View layoutOption1
        , Guideline guidelineBody
        , AppCompatImageView ivGift
        , AppCompatTextView tvOption2
        , AppCompatTextView tvOption3
        , AppCompatTextView tvOption4
        , AppCompatTextView tvOption5
        , AppCompatTextView tvAmountDesc
        , AppCompatTextView tvCashAmount
        , AppCompatTextView tvBalanceDesc
        , AppCompatTextView tvOption1Amount
        , AppCompatTextView tvOption1Desc
        , AppCompatTextView tvNoteDetail
        , AppCompatTextView tvNotesTitle
        , AppCompatTextView tvRecord
        , AppCompatTextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        // Renames start here: btnWithdraw becomes tvWithdraw, tvAmountDesc becomes tvCashUnit,
        // tvBalanceDesc becomes tvCashLabel, tvNoteDetail becomes tvOptionsTip, tvNotesTitle
        // becomes tvOptionsTitle and tvTitle becomes tvBack. The other kept views keep their
        // names.
        this.tvWithdraw = btnWithdraw;
        // layoutOption1 is a plain View, unlike the text views of options two to five, so a caller
        // that needs text-view calls on it must cast it.
        this.layoutOption1 = layoutOption1;
        this.tvOption2 = tvOption2;
        this.tvOption3 = tvOption3;
        this.tvOption4 = tvOption4;
        this.tvOption5 = tvOption5;
        this.tvCashUnit = tvAmountDesc;
        this.tvCashAmount = tvCashAmount;
        this.tvCashLabel = tvBalanceDesc;
        this.tvOption1Amount = tvOption1Amount;
        this.tvOption1Desc = tvOption1Desc;
        this.tvOptionsTip = tvNoteDetail;
        this.tvOptionsTitle = tvNotesTitle;
        this.tvRecord = tvRecord;
        this.tvBack = tvTitle;
    }

    public abstract void setNodelInfo(@Nullable NodelInfo nodelInfo);

    public abstract void setRedeemCardsInfo(@Nullable RedeemCardsInfo redeemCardsInfo);

    /**
     * The setter's parameter is named redeemMessage, while the field in this class is named
     * message.
     */
    public abstract void setRedeemMessage(@Nullable String redeemMessage);
}
