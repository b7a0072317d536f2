/*
 * Binds a congratulation layout whose footer text view shows a reward amount built from a
 * NodelInfo and a text variable. setText and setInfo store their value, set a dirty bit under the
 * object lock and request a rebind. executeBindings later takes and clears those bits and writes
 * only what they touch. A cash reward shows cash-formatted text with no start icon; any other
 * reward shows a token-formatted number beside the small token icon. The constructor maps the
 * views by slot, then calls invalidateAll so the first pass writes everything.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.symero.spi.model.NodelInfo;

import formatting.CurrencyFormatter;

import playgame.free.win.dolphin.R;

public class CongratsAnimalBinding extends RewardBaseBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each layout id to its slot in the bindings array; slots 0 and 1 are not listed here and
     * are filled for the root and the footer text view.
     */
    public static final SparseIntArray sViewsWithIds;

    // Bit 0: text, bit 1: info, bit 2: full invalidation; bits 3-6 pick the text and icon branch.
    public long mDirtyFlags;

    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.container_congrats, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_name_level, 4);
        sViewsWithIds.put(R.id.btn_ok, 5);
        sViewsWithIds.put(R.id.tv_ok, 6);
        sViewsWithIds.put(R.id.space_top, 7);
        sViewsWithIds.put(R.id.iv_animal, 8);
        sViewsWithIds.put(R.id.bannerContainer, 9);
    }

    public CongratsAnimalBinding(DataBindingComponent bindingComponent, View view) {
        // 10 is the slot count: slot 0 is the root, slot 1 the footer text, slots 2 to 9 come from
        // sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    @Override // app.databinding.RewardBaseBinding
    public void setInfo(NodelInfo nodelInfo) {
        this.info = nodelInfo;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies observers of this variable's property id before asking for a rebind.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override // app.databinding.RewardBaseBinding
    public void setText(String str) {
        this.text = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        Drawable drawable;
        String displayText;
        String cashText;
        // Copies and zeroes the flags in one locked step, so a setter that runs during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = this.text;
        NodelInfo nodelInfo = this.info;
        String formattedCash = null;
        boolean isCash = false;
        // Bits 3 to 6 are added here from isCash so the later checks know which branch to compute;
        // a null info counts as not cash.
        if ((dirtyFlags & 7) != 0) {
            if (nodelInfo != null) {
                isCash = nodelInfo.isCahsh();
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= isCash ? 16L : 8L;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= isCash ? 64L : 32L;
            }
            // The icon is only recomputed on an info change or full invalidation; a text-only
            // change leaves the current start drawable in place.
            drawable = (dirtyFlags & 6) != 0 ? isCash ? null : AppCompatResources.getDrawable(this.footerText.getContext(), R.drawable.icon_token_small) : null;
        } else {
            drawable = null;
        }
        // Mask 96 is bits 5 and 6. For example, cash info with number 500 and text "$" gives
        // formatCash("$", 500), while non-cash info gives formatToken(500); a null info uses
        // number 0.
        if ((96 & dirtyFlags) != 0) {
            long number = nodelInfo != null ? nodelInfo.getNumber() : 0L;
            if ((64 & dirtyFlags) != 0) {
                cashText = CurrencyFormatter.INSTANCE.formatCash(text, number);
            } else {
                cashText = null;
            }
            // Reuses the text local: from here on it holds the token string, or null when the
            // token branch is not flagged.
            text = (dirtyFlags & 32) != 0 ? CurrencyFormatter.INSTANCE.formatToken(number) : null;
            formattedCash = cashText;
        }
        // Picks the cash string when isCash is true, otherwise the token string.
        if ((dirtyFlags & 7) != 0) {
            if (isCash) {
                text = formattedCash;
            }
            displayText = text;
        } else {
            displayText = null;
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.footerText, drawable);
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.footerText, displayText);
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
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public CongratsAnimalBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[9], (View) bindings[5], (ConstraintLayout) bindings[2], (AppCompatImageView) bindings[8], (Space) bindings[7], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]);
        // -1 marks every bit until invalidateAll narrows the flags to the full-invalidation bit.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clears the tags that mapBindings used to locate these views.
        constraintLayout.setTag(null);
        this.footerText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
