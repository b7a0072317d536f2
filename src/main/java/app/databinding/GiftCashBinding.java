/*
 * Concrete binding that turns the GiftCashInfo variable into the hint text. setCashInfo stores the
 * value, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings
 * later consumes those flags, formats the amount and writes the cash_disable_hint string into
 * hintText. dirtyFlags is the state shared between the setters and executeBindings, so every write
 * to it is synchronized.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.symero.spi.model.GiftCashInfo;

import formatting.CurrencyFormatter;
import playgame.free.win.dolphin.R;

public class GiftCashBinding extends GiftCashBaseBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps got_it_btn to slot 2 of the three-element array that mapBindings fills; the
        // constructor reads that slot back as gotItButton.
        sViewsWithIds.put(R.id.got_it_btn, 2);
    }
    // views
    @androidx.annotation.NonNull
    public final LinearLayout rootLayout;

    /**
     * Starting at -1 sets every bit until the constructor's invalidateAll replaces the value with
     * 0x2.
     */
    public long dirtyFlags = -1;
    public GiftCashBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public GiftCashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Variable Setters
    @Override
    public void setCashInfo(@androidx.annotation.Nullable GiftCashInfo CashInfo) {
        this.cashInfo = CashInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags in one locked step means that a setter called during
        // binding sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String hintString = null;
        String amountString = null;
        long cashInfoAmount = 0L;
        GiftCashInfo CashInfo = cashInfo;

        // A null cashInfo still produces text: the amount stays 0L, so the hint is built from the
        // formatted zero.
        if ((dirtyFlags & 0x3L) != 0) {
            if (CashInfo != null) {
                // read cashInfo.amount
                cashInfoAmount = CashInfo.getAmount();
            }

            amountString = CurrencyFormatter.formatter.formatLong2String(cashInfoAmount);

            hintString = hintText.getResources().getString(R.string.cash_disable_hint, amountString);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, hintString);
        }
    }
}
