/*
 * Binds a layout whose label text view shows a string resource formatted with an integer index.
 * setIndex stores the index, sets bit 0 under the lock and requests a rebind. executeBindings
 * clears the flags and rewrites the label when either bit 0 or the full-invalidation bit is set.
 * The constructor maps eight view slots and calls invalidateAll, so the label is filled on the
 * first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import playgame.free.win.dolphin.R;

public class LimitedDividendBinding extends ItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 2 to 7 come from these ids; slot 0 is the root and slot 1 the label text view.
     */
    public static final SparseIntArray sViewsWithIds;

    // Bit 0: index, bit 1: full invalidation.
    public long mDirtyFlags;

    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_light, 2);
        sViewsWithIds.put(R.id.iv_dolphin, 3);
        sViewsWithIds.put(R.id.tv_congrats, 4);
        sViewsWithIds.put(R.id.tv_limited_title, 5);
        sViewsWithIds.put(R.id.btn_ok, 6);
        sViewsWithIds.put(R.id.bannerContainer, 7);
    }

    public LimitedDividendBinding(DataBindingComponent bindingComponent, View view) {
        // 8 is the size of the bindings array that the delegated constructor indexes into.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override // app.databinding.ItemBaseBinding
    public void setIndex(int index) {
        this.index = index;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Sends the index property id to observers before asking for a rebind.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Takes and zeroes the flags in one locked step, so a concurrent setIndex leaves a fresh
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int index = this.index;
        String str = null;
        if ((dirtyFlags & 3) != 0) {
            // Mask 3 covers both bits. For example, index 3 is passed as Integer 3, the format
            // argument of limited_dividend_dolphin_desc.
            str = this.labelText.getResources().getString(R.string.limited_dividend_dolphin_desc, Integer.valueOf(index));
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.labelText, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them; executeBindings treats this bit the same
            // as an index change.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public LimitedDividendBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[7], (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[5]);
        // -1 keeps every bit set until invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
