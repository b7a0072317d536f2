/*
 * Shows a dialog's three amounts: the footer gets a formatted duration, the title a progress
 * multiplier string, and the subtitle the formatted product of the two. Each setter stores its
 * value, sets its dirty bit and requests a rebind. executeBindings later takes and clears all bits
 * at once, then rewrites only the text views whose inputs changed. Setters may therefore be called
 * in any order, and several changes made before a frame collapse into one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import formatting.CurrencyFormatter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import playgame.free.win.dolphin.R;

/**
 * Binds two values, a duration and a progress, to three text
 * views. The other views are only looked up and handed to the base class.
 */
public class CongratsDialogBinding extends CongratsBaseBinding2  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots 4–12 of the 13-slot array built by mapBindings. Slots 0–3 are
     * filled from binding tags, with slot 0 holding the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_congrats, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_cross, 6);
        sViewsWithIds.put(R.id.btn_ok, 7);
        sViewsWithIds.put(R.id.tv_ok, 8);
        sViewsWithIds.put(R.id.container_multiplied_value, 9);
        sViewsWithIds.put(R.id.space_top, 10);
        sViewsWithIds.put(R.id.iv_animal, 11);
        sViewsWithIds.put(R.id.bannerContainer, 12);
    }
    public final ConstraintLayout root;

    // bit 0: duration changed, bit 1: progress changed, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public CongratsDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, includes, sViewsWithIds));
    }
    public CongratsDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[12]
                , (View) bindings[7]
                , (ConstraintLayout) bindings[4]
                , (View) bindings[9]
                , (AppCompatImageView) bindings[11]
                , (AppCompatImageView) bindings[6]
                , (Space) bindings[10]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[1]
        );
        this.footerText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts with every input dirty, so the first pass fills all three views even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing discards any pending bits. Bit 2 alone matches all
                // three masks (4&5, 4&6 and 4&7 are all non-zero), so every view is refreshed.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setProgress(int progress) {
        // 50 is the property id reported for progress. Bit 1 schedules the title and subtitle.
        this.progress = progress;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setDuration(long duration) {
        // Sets bit 0 and reports property id 51. Only the footer (mask 5) and the subtitle (mask
        // 7) are rewritten; the title's mask 6 does not match.
        this.duration = duration;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock before the fields are read. A setter that
        // runs during this pass therefore sets its bit again and gets a later pass of its own
        // rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long durationValue = duration;
        int progresValue = progress;

        String baseValue = null;
        String multiplyValue = null;
        String multiplyxxValue = null;
        if ((dirtyFlags & 7) != 0) {

                if ((dirtyFlags & 5) != 0) {
                    baseValue = CurrencyFormatter.INSTANCE.format(durationValue);
                }

                if ((dirtyFlags & 6) != 0) {
                    multiplyValue = titleText.getResources().getString(R.string.multiple_value, (progresValue));
                }

                    // The subtitle depends on both inputs, so it is recomputed under mask 7. The
                    // product is taken in long arithmetic: for example, duration 500 and progress
                    // 3 give format(1500).
                    multiplyxxValue = CurrencyFormatter.INSTANCE.format((durationValue * progresValue));
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.titleText, multiplyValue);
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, multiplyxxValue);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.footerText, baseValue);
        }
    }

}
