/*
 * Binds the animal congratulations layout. The constructor maps the view tree once into an array,
 * hands the views to CardItemBinding and marks everything for a full rebind. setCount stores the
 * count and flags it dirty. executeBindings then formats the count with R.string.watch_get_spin
 * into titleView. One dirtyFlags word, guarded by the instance lock, carries pending work from the
 * setter to executeBindings.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import playgame.free.win.dolphin.R;

public class AnimalCongratsBinding extends CardItemBinding  {

    /**
     * No included layouts; sViewsWithIds places the id-only views in fixed slots 2 to 10, leaving
     * slot 0 for the root and slot 1 for the view found by its binding tag.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout container;

    // bits: 0x1 count, 0x2 full rebind
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_congrats, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_cross, 4);
        sViewsWithIds.put(R.id.btn_ok, 5);
        sViewsWithIds.put(R.id.tv_ok, 6);
        sViewsWithIds.put(R.id.space_top, 7);
        sViewsWithIds.put(R.id.iv_animal, 8);
        sViewsWithIds.put(R.id.tv_reset_spin, 9);
        sViewsWithIds.put(R.id.bannerContainer, 10);
    }


    /**
     * mapBindings fills an 11-slot array, one more than the highest slot index used (10).
     */
    public AnimalCongratsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root
                , ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }


    public AnimalCongratsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, since the only bound value is a plain int.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[10]
                , (View) bindings[5]
                , (ConstraintLayout) bindings[2]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[4]
                , (Space) bindings[7]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[3]
        );
        this.container = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the root and the title view.
        this.container.setTag(null);
        this.titleView.setTag(null);

        // Records this binding on the root view before the first rebind is scheduled.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setCount(int count) {
        // The count is stored before its bit is set, so the rebind requested just after reads the
        // new value.
        this.mCount = count;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot and clear under the lock, then work outside it, so a setter called meanwhile
        // sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int count = this.mCount;
        String stringValueOfCount = null;

        // 0x3 covers the count bit and the full-rebind bit. Example: after setCount(5) the
        // snapshot is 0x1, and 0x1 & 0x3 is nonzero, so the string is formatted with 5 and set on
        // titleView. A snapshot of 0 touches nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                    stringValueOfCount = titleView.getResources().getString(R.string.watch_get_spin, count);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(titleView, stringValueOfCount);
        }
    }
}
