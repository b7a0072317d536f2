/*
 * Base for a binding that shows one cash record. It keeps three text views for the amount, date
 * and status, plus the bound record and status text. A subclass implements the setters to store
 * those values and apply them. The getters here only return what was last stored and never touch
 * the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.symero.spi.model.CashRecordModel;

public abstract class AbstractCashRecordBinding extends ViewDataBinding {
    public final AppCompatTextView tvAmount;

    public final AppCompatTextView tvDate;

    public final AppCompatTextView tvStatus;

    protected CashRecordModel mCashRecord;

    protected String mStatusText;

    /**
     * Passes the binding component, root and observable-field count up to ViewDataBinding, then
     * keeps the three text views for subclasses to write into.
     */
    public AbstractCashRecordBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount
        , AppCompatTextView tvAmount
        , AppCompatTextView tvDate
        , AppCompatTextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvStatus = tvStatus;

    }

    public CashRecordModel getCashRecord() {
        return mCashRecord;
    }

    public String getStatusText() {
        return mStatusText;
    }

    public abstract void setCashRecord(CashRecordModel cashRecord);

    public abstract void setStatusText(String statusText);
}
