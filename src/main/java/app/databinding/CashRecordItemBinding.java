/*
 * Binds a cash record and a status text into three text views of a list item. Each setter stores
 * its value, sets its own dirty bit and requests a rebind. executeBindings then takes and clears
 * the bits under the lock and rewrites only the views whose inputs changed. Bit 1 marks the
 * record, bit 2 the status text, and bit 4, set by invalidateAll, forces every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import formatting.CurrencyFormatter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symero.spi.model.CashRecordModel;
import com.symero.spi.model.NodelInfo;

import playgame.free.win.dolphin.R;

public class CashRecordItemBinding extends AbstractCashRecordBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding runs.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public CashRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a four-slot array: the root layout at 0 and the three text views at
        // 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CashRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.tvAmount.setTag(null);
        this.tvDate.setTag(null);
        this.tvStatus.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCashRecord(CashRecordModel cashRecord) {
        this.mCashRecord = cashRecord;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setStatusText(String statusText) {
        this.mStatusText = statusText;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Because the flags are read and cleared together under the lock, a setter called during
        // this pass leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CashRecordModel cashRecord = this.mCashRecord;
        String statusText = this.mStatusText;

        String income = null;
        String createTime = null;
        String desc = null;

        // Any set bit makes tvStatus recompute, and with a null record or null income the
        // formatted amount is 0. For example, after only setStatusText the flags are 0x2, so 0x7
        // matches but 0x5 does not, and only tvStatus is rewritten.
        if ((dirtyFlags & 0x7L) != 0L) {
            NodelInfo incomeInfo = null;
            if (cashRecord != null) {
                incomeInfo = cashRecord.getIncome();
            }
            long incomeNum = incomeInfo != null ? incomeInfo.getNumber() : 0L;
            income = CurrencyFormatter.formatter.formatWithSign(statusText, incomeNum);
            income = this.tvStatus.getResources().getString(R.string.plus_str, income);

            if ((dirtyFlags & 0x5L) != 0L) {
                if (cashRecord != null) {
                    createTime = cashRecord.getCreateTime();
                    desc = cashRecord.getDesc();
                }
            }
        }

        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.tvAmount, createTime);
            TextViewBindingAdapter.setText(this.tvDate, desc);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.tvStatus, income);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
