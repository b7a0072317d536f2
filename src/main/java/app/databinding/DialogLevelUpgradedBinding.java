/*
 * Turns six values set on the dialog into view content. Each setter stores its value, ORs its bit
 * into dirtyFlags and requests a rebind. Later, executeBindings reads and clears the flags under
 * the lock and rewrites only the views whose mask shares a bit with them. It computes every value
 * first and writes the views in a second pass over the same masks. The value fields and views
 * belong to AnimalBaseBinding; this class owns the flags and the id table that mapBindings uses.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symero.spi.model.AnimalModel;
import com.symero.spi.model.NodelInfo;

import formatting.CurrencyFormatter;
import playgame.free.win.dolphin.R;

/**
 * Binds the level-upgraded dialog: the animal's image and name, the levels left to the next tier
 * (speed), the reward amount, the ad multiplier (level) with the multiplied amount, and the income
 * pool formatted with its currency (title). Bits: 0x1 animal, 0x2 speed, 0x4 income, 0x8 level,
 * 0x10 amount, 0x20 title, 0x40 full rebind.
 */
public class DialogLevelUpgradedBinding extends AnimalBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; slots 1 to 19 are found by id.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.divider2, 3);
        sViewsWithIds.put(R.id.root_layout, 4);
        sViewsWithIds.put(R.id.top_divider, 5);
        sViewsWithIds.put(R.id.bottom_divider, 6);
        sViewsWithIds.put(R.id.animal_image, 7);
        sViewsWithIds.put(R.id.badge_image, 8);
        sViewsWithIds.put(R.id.bg_image, 9);
        sViewsWithIds.put(R.id.space, 10);
        sViewsWithIds.put(R.id.name_text, 11);
        sViewsWithIds.put(R.id.income_text, 12);
        sViewsWithIds.put(R.id.level_text, 13);
        sViewsWithIds.put(R.id.amount_text, 14);
        sViewsWithIds.put(R.id.multiplier_text, 15);
        sViewsWithIds.put(R.id.token_text, 16);
        sViewsWithIds.put(R.id.label_text, 17);
        sViewsWithIds.put(R.id.value_text, 18);
        sViewsWithIds.put(R.id.extra_text, 19);
    }

    /**
     * Stays -1 until the constructor's invalidateAll sets it to 0x40.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout mRootLayout;

    public DialogLevelUpgradedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * The views go to the superclass in slot order 1 to 19; slot 0, the layout root, stays here as
     * mRootLayout.
     */
    public DialogLevelUpgradedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (View) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (View) bindings[5]
                , (View) bindings[6]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[9]
                , (Space) bindings[10]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[19]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the plain tag on the layout root; setRootTag then stores this binding on root.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAnimal(AnimalModel animal) {
        this.animal = animal;
        // The bit is set under the same lock that executeBindings takes to read and clear the
        // flags, so a bit set during a pass is kept for the next one.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding which property changed.
        // requestRebind then schedules executeBindings instead of running it at once.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setSpeed(int speed) {
        this.speed = speed;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setIncome(NodelInfo income) {
        this.income = income;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setAmount(long amount) {
        this.amount = amount;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        // The title is the currency argument of formatAmount, so changing it rewrites the income
        // text even when income is unchanged.
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock lets setters keep running; any bit they
            // set after this point waits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AnimalModel animal = this.animal;
        int speed = this.speed;
        NodelInfo income = this.income;
        int level = this.level;
        long amount = this.amount;
        String title = this.title;

        Drawable animalDrawable = null;
        String animalName = null;
        String speedText = null;
        String incomeAmount = null;
        String multiplierValue = null;
        String amountValue = null;
        String multipliedAmount = null;

        // A null animal clears its image and name.
        if ((dirtyFlags & 0x41L) != 0L && animal != null) {
            animalDrawable = animal.getImgDrawable();
            animalName = animal.getNameResStr();
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            // Speed is shown as plain digits in levelText, so a speed of 4 shows "4".
            speedText = String.valueOf(speed);
        }
        // A null income formats as 0 in the given currency.
        if ((dirtyFlags & 0x64L) != 0L) {
            // Mask 0x64 matches income (0x4), title (0x20) or a full rebind (0x40).
            incomeAmount = CurrencyFormatter.INSTANCE.formatAmount(title, income != null ? income.getNumber() : 0L);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            // The text comes from multiplierText's resources, with level as the format argument of
            // R.string.multiple_value.
            multiplierValue = this.multiplierText.getResources().getString(R.string.multiple_value, level);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            amountValue = CurrencyFormatter.INSTANCE.format(amount);
        }
        // The multiplied amount depends on both amount and level.
        if ((dirtyFlags & 0x58L) != 0L) {
            // Example: with amount 150 and level 3 this formats 450. If only setAmount and
            // setLevel ran, the flags are 0x18. Masks 0x48, 0x50 and 0x58 match, while 0x41, 0x42
            // and 0x64 don't, so the image, name, level text and income text keep what they show.
            multipliedAmount = CurrencyFormatter.INSTANCE.format(amount * level);
        }

        // The writes use the same masks as the compute pass, so a view is written only when its
        // value was just computed; a view whose mask does not match is left as it is, not cleared.
        if ((dirtyFlags & 0x41L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.animalImage, animalDrawable);
            TextViewBindingAdapter.setText(this.nameText, animalName);
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            TextViewBindingAdapter.setText(this.levelText, speedText);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.incomeText, incomeAmount);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            TextViewBindingAdapter.setText(this.multiplierText, multiplierValue);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, amountValue);
        }
        if ((dirtyFlags & 0x58L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, multipliedAmount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true from construction until the first executeBindings, because the flags start
        // at -1 and are then set to 0x40.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is inside every mask in executeBindings, so the first pass writes every view.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
