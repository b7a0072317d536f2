/*
 * Binds a cash gift info object to a one-line prompt in tvTransferred. The constructor maps the
 * inflated layout into an array of views, passes four of them to the base class and schedules a
 * first full bind. setCashInfo later marks bit 0x1 dirty and requests a rebind. executeBindings
 * runs on the library's rebind pass, takes and clears the dirty bits under the lock, and rewrites
 * the prompt whenever the info bit or the invalidate-all bit (0x2) is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import formatting.CurrencyFormatter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import playgame.free.win.dolphin.R;

public class CashGiftBinding extends CashGiftBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array. Slot 0 is the root, and slot 1
     * (tvTransferred) is not listed here, so it is located through its binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(playgame.free.win.dolphin.R.id.email_ed, 2);
        sViewsWithIds.put(playgame.free.win.dolphin.R.id.paypal_account_ed, 3);
        sViewsWithIds.put(R.id.cash_submit_btn, 4);
    }
    // views
    public final android.widget.LinearLayout mRootLayout;

    public CashGiftBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CashGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        this.tvTransferred.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces any pending bit, because 0x2 on its own forces
            // every expression to be evaluated again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Check if all bindings have updated previous dirty state
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setCashInfo(com.symero.spi.model.GiftCashInfo cashInfo) {
        this.mCashInfo = cashInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symero.spi.model.GiftCashInfo cashInfo = mCashInfo;
        java.lang.String transferredText = null;

        // 0x3 covers the cashInfo bit and the invalidate-all bit. For example, after setCashInfo
        // alone dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the prompt is rebuilt. A null
        // cashInfo leaves the amount at 0, which is still formatted into the prompt.
        if ((dirtyFlags & 0x3L) != 0) {
            long cashInfoAmount = 0;
            if (cashInfo != null) {
                // read cashInfo.amount
                cashInfoAmount = cashInfo.getAmount();
            }
            java.lang.String formattedAmount = CurrencyFormatter.INSTANCE.formatAmount(cashInfoAmount);
            transferredText = this.tvTransferred.getResources().getString(R.string.transferred_to_paypal_prompt, formattedAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTransferred, transferredText);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cashInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
