/*
 * Fills a title and a subtitle from two ints: index goes into the obtain_accelerate_time string
 * for title, and count goes into the multiple_value string for subtitle. setIndex and setCount
 * each store their value, set bit 0x2 or 0x1, and request a rebind. executeBindings clears the
 * flags and rewrites only the text whose bit is set, or both texts when the full-refresh bit 0x4
 * is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import playgame.free.win.dolphin.R;

public class ObtainAccelerateBindingImpl extends ValueItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by ID alone take slots 3 to 10; slot 0 is the root, and slots 1 and 2 are
        // the two text views with expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_store, 3);
        sViewsWithIds.put(R.id.guideline_title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_cross, 6);
        sViewsWithIds.put(R.id.iv_rocket, 7);
        sViewsWithIds.put(R.id.btn_ok, 8);
        sViewsWithIds.put(R.id.tv_ok, 9);
        sViewsWithIds.put(R.id.bannerContainer, 10);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ObtainAccelerateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, one more than the highest index 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ObtainAccelerateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the superclass constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first pass formats both strings before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and the 0x6 masks, so both texts are rebuilt.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setIndex(int index) {
        // Storing the value does not touch the view; the title changes on the next
        // executeBindings.
        this.mIndex = index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setCount(int count) {
        this.mCount = count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a setter that runs during this pass from having its
            // bit wiped.
            mDirtyFlags = 0;
        }
        // Example: setCount(3) alone leaves the flags at 0x1. 0x1 & 0x5 is non-zero, so subtitle
        // gets multiple_value formatted with 3, while 0x1 & 0x6 is 0, so title keeps its text.
        int countValue = mCount;
        int indexValue = mIndex;
        java.lang.String titleResourcesGetStringObtainAccelerateTimeIndexValue = null;
        java.lang.String subtitleResourcesGetStringMultipleValueCountValue = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // read @{@string/multiple_value(count)}
                subtitleResourcesGetStringMultipleValueCountValue = subtitle.getResources().getString(R.string.multiple_value, countValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // read @{@string/obtain_accelerate_time(index)}
                titleResourcesGetStringObtainAccelerateTimeIndexValue = title.getResources().getString(R.string.obtain_accelerate_time, indexValue);
        }
        // String building and view writes sit in separate blocks, and each write is guarded by the
        // same mask as the read that fed it.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.title, titleResourcesGetStringObtainAccelerateTimeIndexValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, subtitleResourcesGetStringMultipleValueCountValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): index
        flag 2 (0x4L): null
    flag mapping end*/
}
