/*
 * Base for a gift-card entry binding. It keeps the input field, submit button, hint, error,
 * message, balance and icon views. It also holds four bound values: card number, password, a
 * loading flag and the GiftCard result. Subclasses implement the four setters to store a value and
 * apply it to these views. The getters only return the value last stored.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.symero.spi.model.GiftCard;

public abstract class AbstractGiftCardBinding extends ViewDataBinding {
    public final EditText inputField;

    public final Group group;

    public final AppCompatTextView tvHint;

    public final AppCompatButton btnSubmit;

    public final AppCompatTextView tvError;

    public final AppCompatImageView ivIcon;

    public final AppCompatTextView tvMessage;

    public final AppCompatTextView tvBalance;

    public final AppCompatImageView ivCheck;

    /**
     * Bound values start at Java defaults (null or false) until the matching setter runs.
     */
    protected String mCardNumber;

    protected boolean mLoading;

    protected GiftCard mGiftCard;

    protected String mCardPassword;

    /**
     * Hands the component, root and field count to ViewDataBinding and keeps the nine views
     * callers reach through the public final fields.
     */
    public AbstractGiftCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText inputField
        , Group group
        , AppCompatTextView tvTitle
        , AppCompatTextView tvHint
        , AppCompatButton btnSubmit
        , AppCompatTextView tvError
        , AppCompatImageView ivIcon
        , CardView cardBalance
        , AppCompatTextView tvMessage
        , AppCompatTextView tvLabel
        , AppCompatTextView tvBalance
        , AppCompatImageView ivCheck
        , NestedScrollView scrollRoot
        , MaterialCardView cardScroll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.group = group;
        this.tvHint = tvHint;
        this.btnSubmit = btnSubmit;
        this.tvError = tvError;
        this.ivIcon = ivIcon;
        this.tvMessage = tvMessage;
        this.tvBalance = tvBalance;
        this.ivCheck = ivCheck;

    }

    public String getCardNumber() {
        return mCardNumber;
    }

    public boolean getLoading() {
        return mLoading;
    }

    public GiftCard getGiftCard() {
        return mGiftCard;
    }

    public String getCardPassword() {
        return mCardPassword;
    }

    /**
     * Declared abstract so each concrete layout binding decides which views a new value updates
     * and when the rebind is scheduled.
     */
    public abstract void setCardNumber(String cardNumber);

    public abstract void setGiftCard(GiftCard giftCard);

    public abstract void setCardPassword(String cardPassword);

    public abstract void setLoading(boolean loading);

}
