/*
 * Binds two AnimalModel values onto a layout: the secondary animal feeds icon and subtitle, and
 * the primary animal feeds image and value. Each setter stores its model, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under the
 * lock. It then updates only the view pair whose bit is set, or both pairs when invalidateAll has
 * set the full-refresh bit 0x4. A null model still binds, with a null drawable and level 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import playgame.free.win.dolphin.R;

public class AnimalUpgradeBindingImpl extends AnimalItemBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an ID but no binding expression get fixed slots 5 to 13 in the bindings
        // array; slots 0 to 4 hold the root and the four expression-bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_store, 5);
        sViewsWithIds.put(R.id.guideline_title, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.iv_cross, 8);
        sViewsWithIds.put(R.id.tv_accelerate_desc, 9);
        sViewsWithIds.put(R.id.iv_arrow_upgrade, 10);
        sViewsWithIds.put(R.id.btn_ok, 11);
        sViewsWithIds.put(R.id.tv_ok, 12);
        sViewsWithIds.put(R.id.bannerContainer, 13);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public AnimalUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, one more than the highest index 13 used in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public AnimalUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position, so each cast must follow the superclass constructor's
        // parameter order rather than slot order; the 0 is the local field count.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // The tags on the expression-bound views and the root are reset to null once the bindings
        // array has been built.
        this.icon.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        this.value.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Runs only after every view field is assigned, so the first pass binds both models even
        // if no setter has been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and it passes both the 0x5 test and the 0x6 test in
                // executeBindings.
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
    public void setSecondaryAnimal(@Nullable com.symero.spi.model.AnimalModel secondaryAnimal) {
        // The model is stored here, but the views change only on the next executeBindings.
        this.mSecondaryAnimal = secondaryAnimal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setAnimal(@Nullable com.symero.spi.model.AnimalModel animal) {
        this.mAnimal = animal;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symero.spi.model.AnimalModel secondaryAnimalValue = mSecondaryAnimal;
        com.symero.spi.model.AnimalModel animalValue = mAnimal;
        android.graphics.drawable.Drawable secondaryAnimalValueImgDrawable = null;
        java.lang.String subtitleResourcesGetStringAnimalLevelSecondaryAnimalValueLevel = null;
        java.lang.String valueResourcesGetStringAnimalLevelAnimalValueLevel = null;
        int secondaryAnimalValueLevel = 0;
        int animalValueLevel1 = 0;
        android.graphics.drawable.Drawable animalValueImgDrawable = null;

        // Example: after setSecondaryAnimal alone the flags are 0x1. 0x1 & 0x5 is non-zero, so
        // this block runs, while 0x1 & 0x6 is 0, so the animal block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no secondary model the level stays 0 and the drawable stays null, so the
                // subtitle still gets animal_level formatted with 0 and the icon is cleared.
                if (secondaryAnimalValue != null) {
                    // read secondaryAnimal.level
                    secondaryAnimalValueLevel = secondaryAnimalValue.getLevel();
                    // read secondaryAnimal.imgDrawable
                    secondaryAnimalValueImgDrawable = secondaryAnimalValue.getImgDrawable();
                }


                // read @{@string/animal_level(secondaryAnimal.level)}
                subtitleResourcesGetStringAnimalLevelSecondaryAnimalValueLevel = subtitle.getResources().getString(R.string.animal_level, secondaryAnimalValueLevel);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (animalValue != null) {
                    // read animal.imgDrawable
                    animalValueImgDrawable = animalValue.getImgDrawable();
                    // read animal.level
                    animalValueLevel1 = animalValue.getLevel();
                }


                // read @{@string/animal_level(animal.level)}
                valueResourcesGetStringAnimalLevelAnimalValueLevel = value.getResources().getString(R.string.animal_level, animalValueLevel1);
        }
        // Values are read above and views are written here, each pair gated by the same mask, so a
        // view is written only when its model changed or a full refresh was requested.
        if ((dirtyFlags & 0x5L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.icon, secondaryAnimalValueImgDrawable);
            TextViewBindingAdapter.setText(this.subtitle, subtitleResourcesGetStringAnimalLevelSecondaryAnimalValueLevel);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.image, animalValueImgDrawable);
            TextViewBindingAdapter.setText(this.value, valueResourcesGetStringAnimalLevelAnimalValueLevel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): secondaryAnimal
        flag 1 (0x2L): animal
        flag 2 (0x4L): null
    flag mapping end*/
}
