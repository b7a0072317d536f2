/*
 * Shows a multiplier value in the store accelerate dialog's subtitle, using the inherited fields
 * spinIndex and subtitleText. setSpinIndex stores the number in spinIndex, sets dirty bit 0x1 and
 * requests a rebind. The constructor sets the invalidate-all bit 0x2 instead. executeBindings
 * formats the multiple_value string with the stored number and writes it to the subtitle whenever
 * either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import playgame.free.win.dolphin.R;

public class StoreAccelerateBinding extends BaseSpinBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 10 come from these ids. Slot 1 carries a bound expression and is found by its
     * binding tag. Slot 0 is the root, which accounts for the 11 slots requested.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(playgame.free.win.dolphin.R.id.container_store, 2);
        sViewsWithIds.put(playgame.free.win.dolphin.R.id.guideline_title, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_cross, 5);
        sViewsWithIds.put(R.id.tv_accelerate_desc, 6);
        sViewsWithIds.put(R.id.iv_gift, 7);
        sViewsWithIds.put(R.id.btn_ok, 8);
        sViewsWithIds.put(R.id.tv_ok, 9);
        sViewsWithIds.put(R.id.bannerContainer, 10);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public StoreAccelerateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public StoreAccelerateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setSpinIndex(int multiple) {
        // The argument is named multiple, but it is stored in spinIndex, the value that
        // executeBindings formats.
        this.spinIndex = multiple;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a setter that runs during this
            // pass sets its bit for the next pass.
            mDirtyFlags = 0;
        }
        int multiple = spinIndex;
        java.lang.String multipleText = null;

        // For example, after setSpinIndex(3) the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // subtitle gets multiple_value formatted with 3. The first pass, triggered by the
        // constructor, formats whatever spinIndex holds at that point.
        if ((dirtyFlags & 0x3L) != 0) {
            // read @string/multiple_value with the multiple
            multipleText = this.subtitleText.getResources().getString(R.string.multiple_value, multiple);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, multipleText);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): multiple
        flag 1 (0x2L): null
    flag mapping end*/
}
