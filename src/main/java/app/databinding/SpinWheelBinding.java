/*
 * Binds the spin wheel layout to three variables kept in ProgressDialogBinding: indeterminate,
 * progress and max. Each setter stores its value, sets its own dirty bit, notifies observers of
 * the property and requests a rebind. executeBindings then takes and clears the bits under the
 * object lock and refreshes only the views those bits affect. The bits are 1 for indeterminate, 2
 * for progress, 4 for max and 8 for a full rebind; invalidateAll sets 8 so that every view is
 * refreshed.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import playgame.free.win.dolphin.R;


public class SpinWheelBinding extends ProgressDialogBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Only views with no bound expression appear here, in slots 5 to 7; slots 1 to 4 hold the
        // bound views, which mapBindings finds through the layout's binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_spin_plate, 5);
        viewsWithIds.put(R.id.iv_spin_pointer, 6);
        viewsWithIds.put(R.id.bannerContainer, 7);
    }
    public long dirtyFlags = -1L;

    public SpinWheelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    public SpinWheelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[7]
                , (AppCompatTextView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                );
        this.btnStart.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.buttonText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        synchronized(this) {
                this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setMax(int max) {
        this.max = max;
        synchronized(this) {
                this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        synchronized(this) {
                this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this method sets
            // fresh bits for the next pass instead of having them lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean indeterminate = this.indeterminate;
        int progress = this.progress;
        int max = this.max;
        Drawable background;
        // Mask 9 covers the indeterminate bit and the full-rebind bit; true picks the
        // bg_store_price_ad drawable and false picks bg_store_price_locked.
        if ((dirtyFlags & 9L) != 0L) {
            dirtyFlags |= indeterminate ? 32L : 16L;
            background = AppCompatResources.getDrawable(btnStart.getContext(),
                    indeterminate ? R.drawable.bg_store_price_ad : R.drawable.bg_store_price_locked);
        } else {
            background = null;
        }
        // Mask 0xa is progress or full rebind. For example, setProgress(3) leaves only bit 2 set,
        // so buttonText gets the spin_init string formatted with 3 while the background and
        // message text stay as they were.
        long progressDirty = 0xaL & dirtyFlags;
        String initText = progressDirty != 0L
                ? buttonText.getResources().getString(R.string.spin_init, Integer.valueOf(progress)) : null;
        // Mask 0xc is max or full rebind, so after invalidateAll the value 8 passes this mask and
        // both masks above.
        long maxDirty = 0xcL & dirtyFlags;
        String couponText = maxDirty != 0L
                ? messageText.getResources().getString(R.string.spin_coupon_value, Integer.valueOf(max)) : null;
        if ((dirtyFlags & 9L) != 0L) {
            ViewBindingAdapter.setBackground(btnStart, background);
            // The start button and the icon are enabled exactly when indeterminate is true.
            btnStart.setEnabled(indeterminate);
            this.iconImage.setEnabled(indeterminate);
        }
        if (maxDirty != 0L) {
            TextViewBindingAdapter.setText(messageText, couponText);
        }
        if (progressDirty != 0L) {
            TextViewBindingAdapter.setText(buttonText, initText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
