/*
 * Base for the user profile binding. It exposes the top background, the body and section
 * containers, the user card, avatar, name, uid, dividend and invitation-code texts, and a message
 * flipper. It holds three bound values: a code string, LoginInfo and NodelInfo. A subclass
 * implements the three setters to store a value and schedule a rebind. Its executeBindings copies
 * those values onto the text and image views.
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

import com.google.android.material.card.MaterialCardView;
import com.symero.spi.model.LoginInfo;
import com.symero.spi.model.NodelInfo;

public abstract class AbstractUserInfoBinding extends ViewDataBinding {
    public final View bgTop;

    /**
     * The section containers are only exposed as public fields; none of the bound values written
     * by the subclass goes into them.
     */
    public final ConstraintLayout containerBody;

    public final ConstraintLayout containerDividendDolphin;

    public final ConstraintLayout containerInvitationCode;

    public final ConstraintLayout containerSettings;

    public final ConstraintLayout containerWallet;

    /**
     * These are the bound values. The subclass setters store into them and then mark them dirty.
     */
    protected String mCode;

    protected LoginInfo mLoginInfo;

    protected NodelInfo mNodelInfo;

    /**
     * UserInfoBinding writes these during executeBindings: tvDividend gets the formatted NodelInfo
     * number, tvUid the formatted uid, and tvInvitationCode, tvName and ivAvatar come from
     * LoginInfo.
     */
    public final AppCompatTextView tvDividend;

    public final AppCompatTextView tvInvitationCode;

    public final AppCompatTextView tvUid;

    public final AppCompatImageView ivAvatar;

    public final MaterialCardView cardUser;

    public final AppCompatTextView tvName;

    public final ViewFlipper viewFlipperMessage;

    /**
     * Takes every view of the layout in a fixed order that the subclass constructor must match
     * argument by argument. Swapping two arguments of the same type would still compile but would
     * bind the wrong views.
     */
    public AbstractUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bgTop, ConstraintLayout containerBody
        , ConstraintLayout containerDividendDolphin
        , ConstraintLayout containerInvitationCode
        , ConstraintLayout containerSettings
        , ConstraintLayout containerWallet
        , Guideline guidelineBody
        , AppCompatImageView ivArrowInvitationCode
        , AppCompatImageView ivArrowSettings
        , AppCompatImageView ivArrowWallet
        , AppCompatImageView ivDividendDolphin
        , AppCompatImageView ivDolphinArrow
        , AppCompatImageView ivInvitationCode
        , AppCompatImageView ivSettings
        , AppCompatImageView ivWallet
        , ProgressBar progressBar
        , AppCompatTextView tvDividend
        , AppCompatTextView tvDividendDolphinDesc
        , AppCompatTextView tvInvitationCodeLabel
        , AppCompatTextView tvInvitationCode
        , AppCompatTextView tvProgress
        , AppCompatTextView tvSettings
        , AppCompatTextView tvWallet
        , AppCompatTextView tvUid
        , AppCompatImageView ivAvatar
        , MaterialCardView cardUser
        , AppCompatTextView tvName
        , ViewFlipper viewFlipperMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgTop = bgTop;
        this.containerBody = containerBody;
        this.containerDividendDolphin = containerDividendDolphin;
        this.containerInvitationCode = containerInvitationCode;
        this.containerSettings = containerSettings;
        this.containerWallet = containerWallet;

        this.tvDividend = tvDividend;
        this.tvInvitationCode = tvInvitationCode;
        this.tvUid = tvUid;
        this.ivAvatar = ivAvatar;
        this.cardUser = cardUser;
        this.tvName = tvName;
        this.viewFlipperMessage = viewFlipperMessage;

    }

    /**
     * Getters return the value last passed to the matching setter, or null before any call.
     */
    public String getCode() {
        return mCode;
    }

    public LoginInfo getLoginInfo() {
        return mLoginInfo;
    }

    public NodelInfo getNodelInfo() {
        return mNodelInfo;
    }

    public abstract void setNodelInfo(NodelInfo nodel);

    public abstract void setLoginInfo(LoginInfo loginInfo);

    public abstract void setCode(String code);

}
