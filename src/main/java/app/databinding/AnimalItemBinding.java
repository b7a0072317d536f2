/*
 * Binds an AnimalModel and a price index onto one item layout, showing the model's level text,
 * image and formatted current price. Each setter stores its value, sets a dirty bit under the
 * object's lock, notifies property observers and requests a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose inputs changed. Bit 1 marks the model,
 * bit 2 the price index and bit 4 a full invalidation. Views are gathered once by mapBindings into
 * a 36-slot array and handed to the base class constructor.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.symero.spi.model.AnimalModel;

import playgame.free.win.dolphin.R;

public class AnimalItemBinding extends AnimalItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * binding runs.
     */
    public long mDirtyFlags = -1L;

    public AnimalItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 4 to 35 are filled from the ids in sViewsWithIds, and the lower slots hold the
        // layout's tagged views; the array constructor then does the rest.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array returned by mapBindings; the constructor
        // reads slots by these same numbers, so changing one side requires changing the other.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.placeholder_symbols, 4);
        sViewsWithIds.put(R.id.placeholder_space_grid, 5);
        sViewsWithIds.put(R.id.placeholder_symbol_square_01, 6);
        sViewsWithIds.put(R.id.tv_earnings_01, 7);
        sViewsWithIds.put(R.id.placeholder_symbol_square_02, 8);
        sViewsWithIds.put(R.id.tv_earnings_02, 9);
        sViewsWithIds.put(R.id.placeholder_symbol_square_03, 10);
        sViewsWithIds.put(R.id.tv_earnings_03, 11);
        sViewsWithIds.put(R.id.placeholder_symbol_square_04, 12);
        sViewsWithIds.put(R.id.tv_earnings_04, 13);
        sViewsWithIds.put(R.id.placeholder_symbol_square_05, 14);
        sViewsWithIds.put(R.id.tv_earnings_05, 15);
        sViewsWithIds.put(R.id.placeholder_symbol_square_06, 16);
        sViewsWithIds.put(R.id.tv_earnings_06, 17);
        sViewsWithIds.put(R.id.placeholder_symbol_square_07, 18);
        sViewsWithIds.put(R.id.tv_earnings_07, 19);
        sViewsWithIds.put(R.id.placeholder_symbol_square_08, 20);
        sViewsWithIds.put(R.id.tv_earnings_08, 21);
        sViewsWithIds.put(R.id.placeholder_symbol_square_09, 22);
        sViewsWithIds.put(R.id.tv_earnings_09, 23);
        sViewsWithIds.put(R.id.placeholder_symbol_square_10, 24);
        sViewsWithIds.put(R.id.tv_earnings_10, 25);
        sViewsWithIds.put(R.id.placeholder_symbol_square_11, 26);
        sViewsWithIds.put(R.id.tv_earnings_11, 27);
        sViewsWithIds.put(R.id.placeholder_symbol_square_12, 28);
        sViewsWithIds.put(R.id.tv_earnings_12, 29);
        sViewsWithIds.put(R.id.space_container_entry_recycler, 30);
        sViewsWithIds.put(R.id.space_container_entry_buy_shortcut, 31);
        sViewsWithIds.put(R.id.space_container_entry_store, 32);
        sViewsWithIds.put(R.id.iv_shortcut_price, 33);
        sViewsWithIds.put(R.id.anim_merge, 34);
        sViewsWithIds.put(R.id.anim_recycle, 35);
    }

    @Override
    public void setPriceIndex(int priceIndex) {
        this.priceIndex = priceIndex;
        synchronized (this) {
            // Marks bit 2 only, so the next pass refreshes the price but leaves the level text and
            // image alone.
            this.mDirtyFlags |= 2L;
        }
        // Tells observers of this binding that the property changed; requestRebind then schedules
        // executeBindings rather than running it now.
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable AnimalModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 1 covers everything derived from the model: level text, image and price.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen together under the lock, so a setter called during
            // binding sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AnimalModel model = this.model;
        int priceIndex = this.priceIndex;
        String levelstr = null;
        long sep = 0L;
        String pricestr = null;
        Drawable anim = null;
        // Mask 7 means any input changed, which is when the price must be recomputed; mask 5
        // (model or full invalidation) additionally rebuilds the level text and image.
        if ((mDirtyFlags & 7L) != 0L) {
            if ((mDirtyFlags & 5L) != 0L) {
                // With a null model the level stays 0 and the image null, so the text still
                // formats level 0 and the image is cleared.
                int level=0;
                if (model != null){
                    level = model.getLevel();
                    anim = model.getImgDrawable();
                }
                levelstr = tvLevel.getResources().getString(R.string.animal_level,level);
            }
            if( model != null) {
                // The price depends on both model and index. For example, after setPriceIndex(3)
                // alone the flags are 2: 2 & 5 is 0, so the level is skipped, yet 2 & 7 is
                // nonzero, so getCurrentPrice(3) is formatted.
                sep = model.getCurrentPrice(priceIndex);
            }
            // A null model formats a price of 0.
            pricestr = formatting.CurrencyFormatter.INSTANCE.format(sep);
        }
        // Views are written only after all values are computed, using the same masks as the
        // computation, so each setter touches just its own views.
        if ((mDirtyFlags & 5L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.animMerge, anim);
            TextViewBindingAdapter.setText(this.tvLevel, levelstr);
        }
        if ((mDirtyFlags & 7L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPrice, pricestr);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter
            // or invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 alone satisfies both masks in executeBindings, so
            // every bound view is refreshed.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public AnimalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the base class expects; a layout whose view types differ
        // from these casts fails here with ClassCastException.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[34], (LottieAnimationView) bindings[35], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[33], (ConstraintLayout) bindings[0], (Space) bindings[5], (View) bindings[6], (View) bindings[8], (View) bindings[10], (View) bindings[12], (View) bindings[14], (View) bindings[16], (View) bindings[18], (View) bindings[20], (View) bindings[22], (View) bindings[24], (View) bindings[26], (View) bindings[28], (View) bindings[4], (Space) bindings[31], (Space) bindings[30], (Space) bindings[32], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[27], (AppCompatTextView) bindings[29], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        // Clears the tags on the bound views once they are captured in fields.
        this.animMerge.setTag(null);
        this.animRecycle.setTag(null);
        this.tvLevel.setTag(null);
        this.tvPrice.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Forces a full first pass so the views show the initial, possibly null, model.
        this.invalidateAll();
    }
}
