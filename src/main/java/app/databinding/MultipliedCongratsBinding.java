/*
 * Shows a base value, a multiplier and their product on the multiplied-reward dialog. setValue
 * marks bit 1, setMultiplier bit 2 and invalidateAll bit 4. executeBindings takes the flags and
 * formats only what depends on the changed inputs: the value text on bit 1 or 4, the multiplier
 * text on bit 2 or 4, and the total on any bit. All amounts go through
 * CurrencyFormatter.formatter.formatAmount.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import formatting.CurrencyFormatter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import playgame.free.win.dolphin.R;

public class MultipliedCongratsBinding extends MultipliedCongratsBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ten views referenced only by id fill slots 4 to 13 of the fourteen-slot array. The root
        // and the three bound text views take slots 0 to 3.
        sViewsWithIds.put(R.id.container_congrats, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_cross, 6);
        sViewsWithIds.put(R.id.tv_name_level, 7);
        sViewsWithIds.put(R.id.btn_ok, 8);
        sViewsWithIds.put(R.id.tv_ok, 9);
        sViewsWithIds.put(R.id.container_multiplied_value, 10);
        sViewsWithIds.put(R.id.space_top, 11);
        sViewsWithIds.put(R.id.iv_animal, 12);
        sViewsWithIds.put(R.id.bannerContainer, 13);
    }

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public MultipliedCongratsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * The casts must follow the order of the base constructor's parameters, so reordering either
     * side shifts views into the wrong fields.
     */
    public MultipliedCongratsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[13], (View) bindings[8], (ConstraintLayout) bindings[4], (View) bindings[10], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[6], (Space) bindings[11], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.multipleText.setTag(null);
        this.totalValueText.setTag(null);
        this.valueText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setValue(long value) {
        this.value = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        long value;

        String valueStr = null;
        String totalValueStr = null;
        String multipleStr = null;
        int multiplier;
        value = this.value;
        multiplier = this.multiplier;

        if ((dirtyFlags & 0x7L) != 0L) {
            if ((dirtyFlags & 0x5L) != 0L) {
                valueStr = CurrencyFormatter.formatter.formatAmount(value);
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                // The multiplier, for example 3, is passed as the format argument of the
                // multiple_value resource string.
                multipleStr = this.multipleText.getResources().getString(R.string.multiple_value, multiplier);
            }
            // The total is the long product value * multiplier, formatted whenever either input
            // changed. For example, value 150 and multiplier 3 give formatAmount(450). Both inputs
            // start at 0, so before any setter the total formats 0.
            totalValueStr = CurrencyFormatter.formatter.formatAmount(value * multiplier);
        }
        // The updates are split by mask. For example, setMultiplier alone (flags 0x2) rewrites the
        // multiplier and total texts but leaves the value text untouched.
        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.multipleText, multipleStr);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.totalValueText, totalValueStr);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, valueStr);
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
            // Bit 4 alone satisfies the 0x5, 0x6 and 0x7 masks, so every text is rewritten on the
            // next pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
