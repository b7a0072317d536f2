/*
 * Binds the slot picker layout to four variables held in NodelPickerBinding: title, enabled,
 * nodelInfo and selectedIndex. Each setter stores its value, sets its own dirty bit under the
 * instance lock, notifies observers and requests a rebind. executeBindings() then snapshots the
 * bits and updates only the views whose mask overlaps them. The selected index decides whether the
 * title, confirm text, top divider and up arrow are shown or enabled. nodelInfo feeds the down
 * arrow and the hint text. The enabled flag reaches the confirm text only while index 0 is
 * selected.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.card.MaterialCardView;
import com.symero.spi.model.NodelInfo;
import com.symero.ui.widget.BlendScrollPicker;

import playgame.free.win.dolphin.R;

/**
 * Slot picker binding. Dirty bits: 0x1 title, 0x2 enabled, 0x4 nodelInfo, 0x8 selectedIndex, 0x10
 * full refresh. Bits from 0x20 up are only set on the local copy in executeBindings().
 */
public class SlotMachineBinding extends NodelPickerBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public SlotMachineBinding(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: slot 0 is the root, sViewsWithIds places ten id-bearing views in slots
        // 7 to 16, and slots 1 to 6 come from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public SlotMachineBinding(DataBindingComponent bindingComponent, View root, Object[] object) {
        // The mapped views are passed in NodelPickerBinding's parameter order, which is not slot
        // order. localFieldCount is 0, so ViewDataBinding tracks no observable fields for this
        // binding.
        super(bindingComponent, root, 0
                , (FrameLayout) object[16]
                , (View) object[4]
                , (AppCompatImageView) object[10]
                , (AppCompatImageView) object[5]
                , (View) object[9]
                , (AppCompatImageView) object[2]
                , (AppCompatImageView) object[13]
                , (AppCompatImageView) object[14]
                , (AppCompatImageView) object[8]
                , (BlendScrollPicker) object[12]
                , (AppCompatTextView) object[3]
                , (AppCompatTextView) object[11]
                , (AppCompatTextView) object[6]
                , (AppCompatTextView) object[15]
                , (AppCompatTextView) object[1]
                , (MaterialCardView) object[7]
        );
        // Clears the binding tags of the root and of the six views that executeBindings() writes
        // to.
        topDivider.setTag(null);
        arrowUp.setTag(null);
        arrowDown.setTag(null);
        rootLayout = (ConstraintLayout) object[0];
        rootLayout.setTag(null);
        titleText.setTag(null);
        confirmText.setTag(null);
        hintText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings() pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings() (0x14, 0x1a, 0x18, 0x11), so this single bit
            // refreshes every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only titleText depends on this bit, through mask 0x11.
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Bit 0x2 belongs only to mask 0x1a, so changing enabled re-evaluates the confirm text's
     * enabled state but no visibility.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Bit 0x4 belongs only to mask 0x14, which redraws the down arrow and the hint text.
     */
    @Override
    public void setNodelInfo(NodelInfo nodelInfo) {
        this.nodelInfo = nodelInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Bit 0x8 is in masks 0x18 and 0x1a. A new index therefore updates the visibilities and the
     * divider and arrow state, and also recomputes the confirm text's enabled state.
     */
    @Override
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so setter calls made during this
        // pass set bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        boolean enabled = this.enabled;
        NodelInfo nodelInfo = this.nodelInfo;
        int selectedIndex = this.selectedIndex;
        // Starts as GONE and becomes VISIBLE only when index 0 is selected under mask 0x18. For
        // example, selectedIndex 3 leaves titleText GONE.
        int titleVisibility = View.GONE;
        // Starts true. It is cleared when the index is non-zero, and forced false when mask 0x1a
        // does not apply.
        boolean selectedIndexZero = true;
        Drawable nodelInfoDoubleDrawable = null;
        String nodelInfoValueString;
        Drawable nodelInfoBigDrawable;
        int hintVisibility;
        // With nodelInfo null, all three values stay null and the hint is GONE, so the down arrow
        // loses its image and the hint text is emptied and hidden.
        if ((dirtyFlags & 0x14L) != 0) {
            // read nodelInfo == null
            boolean nodelInfoNull = nodelInfo == null;
            if ((dirtyFlags & 0x14L) != 0) {
                if (nodelInfoNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            if (nodelInfo != null) {
                nodelInfoDoubleDrawable = nodelInfo.getDoubleDrawable();
                nodelInfoValueString = nodelInfo.getValueString();
                nodelInfoBigDrawable = nodelInfo.getBigDrawable();
            } else {
                nodelInfoBigDrawable = null;
                nodelInfoValueString = null;
            }
            // read nodelInfo == null ? View.GONE : View.VISIBLE
            hintVisibility = nodelInfoNull ? View.GONE : View.VISIBLE;
        } else {
            nodelInfoBigDrawable = null;
            nodelInfoValueString = null;
            // This fallback is reached only when mask 0x14 is clear, and the hint's
            // setVisibility() call sits inside that same mask, so the value is never applied.
            hintVisibility = 0;
        }
        int confirmVisibility;
        if ((dirtyFlags & 0x1aL) != 0) {
            // read selectedIndex == 0
            if (selectedIndex != 0) {
                selectedIndexZero = false;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (selectedIndexZero) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (selectedIndexZero) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (selectedIndexZero) {
                    titleVisibility = View.VISIBLE;
                }
                // read selectedIndex == 0 ? View.VISIBLE : View.INVISIBLE
                confirmVisibility = selectedIndexZero ? View.VISIBLE : View.INVISIBLE;
            } else {
                // On an enabled-only pass (bit 0x2), these fallbacks are not applied because the
                // 0x18 block below is skipped. selectedIndexZero still holds the real comparison
                // for the enabled check.
                confirmVisibility = 0;
                titleVisibility = 0;
            }
        } else {
            confirmVisibility = 0;
            titleVisibility = 0;
            selectedIndexZero = false;
        }
        // Worked case: enabled true with selectedIndex 0 keeps enabled true, while selectedIndex 1
        // forces it false. On a title-only pass the mask is zero, so enabled is forced false but
        // never written, because the final block is skipped.
        long confirmEnabledDirty = dirtyFlags & 0x1aL;
        // the confirm text is enabled only while the first entry is selected
        if (confirmEnabledDirty == 0 || !selectedIndexZero) {
            enabled = false;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Index 0 enables the divider and the up arrow. Any other index disables both and
            // makes the confirm text INVISIBLE, which keeps its layout space.
            this.topDivider.setEnabled(selectedIndexZero);
            this.arrowUp.setEnabled(selectedIndexZero);
            this.titleText.setVisibility(titleVisibility);
            this.confirmText.setVisibility(confirmVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.arrowDown, nodelInfoDoubleDrawable);
            TextViewBindingAdapter.setDrawableStart(this.hintText, nodelInfoBigDrawable);
            TextViewBindingAdapter.setText(this.hintText, nodelInfoValueString);
            this.hintText.setVisibility(hintVisibility);
        }
        // Mask 0x11 fires on a title change or a full refresh. A null title is passed straight to
        // the adapter.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if (confirmEnabledDirty != 0) {
            this.confirmText.setEnabled(enabled);
        }
    }

    static {

        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Views located by id fill slots 7 to 16; the remaining slots are found by binding tag.
        sViewsWithIds.put(R.id.view_primary, 7);
        sViewsWithIds.put(R.id.iv_top, 8);
        sViewsWithIds.put(R.id.iv_middle, 9);
        sViewsWithIds.put(R.id.iv_bottom, 10);
        sViewsWithIds.put(R.id.tv_congrats, 11);
        sViewsWithIds.put(R.id.scroll_picker, 12);
        sViewsWithIds.put(R.id.iv_slot_cursor, 13);
        sViewsWithIds.put(R.id.iv_slot_cursor_reverse, 14);
        sViewsWithIds.put(R.id.tv_ok, 15);
        sViewsWithIds.put(R.id.bannerContainer, 16);
    }

}
