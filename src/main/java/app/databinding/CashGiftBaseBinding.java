/*
 * Holds the views of the cash gift form (submit button, transferred prompt, email and account
 * fields) together with the gift info currently bound to them. The subclass implements
 * setCashInfo, which stores the info and schedules the prompt to be redrawn.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class CashGiftBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton btnSubmit;

    public final androidx.appcompat.widget.AppCompatTextView tvTransferred;

    public final EditText etEmail;

    public final EditText etPaypalAccount;

    // variables
    protected com.symero.spi.model.GiftCashInfo mCashInfo;

    /**
     * Receives views that the subclass has already cast from its mapped bindings array, so the
     * arguments must stay in the order the subclass passes them.
     */
    public CashGiftBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnSubmit
        , androidx.appcompat.widget.AppCompatTextView tvTransferred
        , EditText etEmail
        , EditText etPaypalAccount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.tvTransferred = tvTransferred;
        this.etEmail = etEmail;
        this.etPaypalAccount = etPaypalAccount;
    }

    /**
     * Returns the last value passed to setCashInfo, or null until one is set.
     */
    public com.symero.spi.model.GiftCashInfo getCashInfo() {
        return mCashInfo;
    }

    //getters and setters
    public abstract void setCashInfo(com.symero.spi.model.GiftCashInfo cashInfo);

}
