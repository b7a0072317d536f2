/*
 * Binds one animal entry to its views, deriving the image, name, token speed, level, price state
 * and lock styling from an AnimalModel, an UnlockModel and a progress value. Each setter stores
 * its value, ORs a bit into mDirtyFlags under the object lock, notifies listeners and requests a
 * rebind. executeBindings later takes and clears those bits, then refreshes only the views whose
 * inputs changed. The lock styling compares the animal's level with the unlocked level: level 1 or
 * any level below the unlocked one shows the plain price, an equal level shows the video style,
 * and a higher level shows the locked style.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.symero.spi.model.AnimalModel;
import com.symero.spi.model.UnlockModel;

import formatting.CurrencyFormatter;
import playgame.free.win.dolphin.R;

public class AnimalItemBinding2 extends AnimalUnlockBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps ids of views that carry no binding tag to their slot in the array filled by
     * mapBindings; the static block at the end fills it.
     */
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with the single
     * 0x8 bit before the first bind.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public AnimalItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated hierarchy into a 10-slot array, and the array constructor
        // casts each slot to its view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setAnimal(AnimalModel animal) {
        // Bit 0x2 lies in masks 0xa and 0xe, so a new animal recomputes the image, name, speed and
        // level texts as well as the lock styling.
        this.animal = animal;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setProgress(int progress) {
        // Progress sets only bit 0x1, which reaches nothing but the price-state text on tipView,
        // because every other block tests a mask without that bit.
        this.progress = progress;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setUnlockModel(UnlockModel unlockModel) {
        // Bit 0x4 lies in mask 0xe but not in 0xa, so a new unlock model reruns the level
        // comparison and lock styling but keeps the image, name and speed texts.
        this.unlockModel = unlockModel;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the pending bits in one locked step, so a setter that runs during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        int progress = this.progress;
        AnimalModel animal = this.animal;
        UnlockModel unlockModel = this.unlockModel;

        // 0x1: progress, 0x2: animal, 0x4: unlock model, 0x8: invalidate all;
        // higher bits record which branches of the conditional expressions apply.
        int isCurrentLevel = 1;
        String levelText;
        int isFirstLevel;
        String tokenSpeedText;
        String priceState;
        String nameResStr;
        int levelValue;
        Drawable tipImageValue;
        if ((dirtyFlags & 0xfL) != 0L) {
            // Mask 0xe covers the animal, the unlock model and invalidate-all; progress alone
            // leaves the level and its branch bits untouched.
            long levelDirty = dirtyFlags & 0xeL;
            if (levelDirty != 0L) {
                if (animal != null) {
                    levelValue = animal.getLevel();
                } else {
                    levelValue = 0;
                }
                // The level text only feeds unlockView, which is written under mask 0xa, so it is
                // built only when the animal changed or all was invalidated.
                levelText = (dirtyFlags & 0xaL) != 0L ? String.valueOf(levelValue) : null;
                if (levelValue == 1) {
                    isFirstLevel = 1;
                } else {
                    isFirstLevel = 0;
                }
                if (levelDirty != 0L) {
                    if (isFirstLevel != 0) {
                        // Records the branch: 0x800 and 0x2000 for level 1, 0x400 and 0x1000
                        // otherwise; the unlock comparison below runs only under 0x1400, so a
                        // level-1 animal skips it.
                        dirtyFlags = dirtyFlags | 0x800L | 0x2000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
                    }
                }
            } else {
                levelValue = 0;
                levelText = null;
                isFirstLevel = 0;
            }
            // Image, name and speed depend on the animal alone, so a change to the unlock model or
            // progress leaves these views as they are.
            if ((dirtyFlags & 0xaL) != 0L) {
                long tokenSpeed;
                if (animal != null) {
                    tokenSpeed = animal.getTokenSpeed();
                    nameResStr = animal.getNameResStr();
                    tipImageValue = animal.getImgDrawable();
                } else {
                    nameResStr = null;
                    tipImageValue = null;
                    tokenSpeed = 0L;
                }
                // A null animal formats a speed of 0, and the result is placed into the
                // token_speed string read through levelView's resources.
                String speedText = CurrencyFormatter.INSTANCE.formatTokenSpeed(tokenSpeed);
                tokenSpeedText = levelView.getResources().getString(R.string.token_speed, speedText);
            } else {
                tokenSpeedText = null;
                nameResStr = null;
                tipImageValue = null;
            }
            if (animal != null) {
                // The price state uses all three inputs, so it is recomputed on any change; a null
                // animal leaves tipView with null text.
                priceState = animal.getPriceState(unlockModel, progress);
            } else {
                priceState = null;
            }
        } else {
            priceState = null;
            nameResStr = null;
            tokenSpeedText = null;
            levelValue = 0;
            levelText = null;
            tipImageValue = null;
            isFirstLevel = 0;
        }

        int unlockedLevel;
        boolean isUnlocked;
        int showPrice;
        // Runs only for levels other than 1. For level 4, unlocked level 6 gives isUnlocked true
        // and showPrice 1, unlocked level 4 gives true and 0, and unlocked level 2 gives false and
        // 0; a null unlock model counts as unlocked level 0.
        if ((dirtyFlags & 0x1400L) != 0L) {
            if (unlockModel != null) {
                unlockedLevel = unlockModel.getUnlockedLevel();
            } else {
                unlockedLevel = 0;
            }
            isUnlocked = (0x400L & dirtyFlags) != 0L && levelValue <= unlockedLevel;
            if ((dirtyFlags & 0x1000L) != 0L && levelValue < unlockedLevel) {
                showPrice = 1;
            } else {
                showPrice = 0;
            }
        } else {
            unlockedLevel = 0;
            isUnlocked = false;
            showPrice = 0;
        }

        long stateDirty = dirtyFlags & 0xeL;
        if (stateDirty != 0L) {
            // Level 1 forces the unlocked, price-shown state whatever the unlock model holds.
            if (isFirstLevel != 0) {
                isUnlocked = true;
            }
            if (isFirstLevel != 0) {
                showPrice = 1;
            }
            if (stateDirty != 0L) {
                // Records the choice: 0x20 and 0x8000 when the price is shown, 0x10 and 0x4000
                // when it is not; only the second pair opens the block below.
                if (showPrice != 0) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x8000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x4000L;
                }
            }
        } else {
            isUnlocked = false;
            showPrice = 0;
        }

        Drawable tipDrawable;
        Drawable drawableValue;
        // Runs only when the price is hidden, and reads the unlocked level again. For example,
        // level 5 with unlocked level 5 gets the video tip icon and the ad background, while level
        // 7 gets no tip icon and the locked background.
        if ((dirtyFlags & 0x4010L) != 0L) {
            if (levelValue != (unlockModel != null ? unlockModel.getUnlockedLevel() : unlockedLevel)) {
                isCurrentLevel = 0;
            }
            if ((dirtyFlags & 0x4000L) != 0L) {
                dirtyFlags |= isCurrentLevel != 0 ? 128L : 64L;
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                dirtyFlags |= isCurrentLevel != 0 ? 512L : 256L;
            }
            tipDrawable = (dirtyFlags & 0x4000L) != 0L && isCurrentLevel != 0
                    ? AppCompatResources.getDrawable(tipView.getContext(), R.drawable.icon_store_video) : null;
            if ((dirtyFlags & 0x10L) != 0L) {
                Context context;
                int backgroundRes;
                if (isCurrentLevel != 0) {
                    context = lockImage.getContext();
                    backgroundRes = R.drawable.bg_store_price_ad;
                } else {
                    context = lockImage.getContext();
                    backgroundRes = R.drawable.bg_store_price_locked;
                }
                drawableValue = AppCompatResources.getDrawable(context, backgroundRes);
            } else {
                drawableValue = null;
            }
        } else {
            tipDrawable = null;
            drawableValue = null;
        }

        long bindDirty = dirtyFlags & 0xeL;
        if (bindDirty != 0L) {
            // When the price is shown, the plain price background and the small token icon replace
            // anything chosen above; level 1 and every level below the unlocked one end here.
            if (showPrice != 0) {
                drawableValue = AppCompatResources.getDrawable(lockImage.getContext(), R.drawable.bg_store_price);
            }
            if (showPrice != 0) {
                tipDrawable = AppCompatResources.getDrawable(tipView.getContext(), R.drawable.icon_token_small);
            }
        } else {
            tipDrawable = null;
            drawableValue = null;
        }

        // Animal or invalidate-all only; levelView shows the token speed text and unlockView the
        // level number.
        if ((dirtyFlags & 0xaL) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.animalImage, tipImageValue);
            TextViewBindingAdapter.setText(this.nameView, nameResStr);
            TextViewBindingAdapter.setText(this.levelView, tokenSpeedText);
            TextViewBindingAdapter.setText(this.unlockView, levelText);
        }

        if (bindDirty != 0L) {
            // Enabled only for level 1 or a level at most the unlocked one.
            this.lockImage.setEnabled(isUnlocked);
            ImageViewBindingAdapter.setImageDrawable(this.lockImage, drawableValue);
            TextViewBindingAdapter.setDrawableStart(this.tipView, tipDrawable);
        }

        // tipView text follows any change, since the price state also depends on progress.
        if ((dirtyFlags & 0xfL) != 0L) {
            TextViewBindingAdapter.setText(this.tipView, priceState);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every pending bit with 0x8, which lies in masks 0xa, 0xe and 0xf, so the
            // next pass rebuilds every bound view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Casts each slot into the base-class view fields; slot 0 is the root layout, and slots 7 to 9
     * are the id-only views from VIEW_IDS.
     */
    public AnimalItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[5],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[6]);

        // Clears the tags that mapBindings used to find these views.
        this.animalImage.setTag(null);
        this.lockImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.levelView.setTag(null);
        this.unlockView.setTag(null);
        this.tipView.setTag(null);

        // Registers this binding on the root; invalidateAll comes last, once every field is set,
        // and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Each id is paired with the slot its view occupies in the bindings array.
        VIEW_IDS.put(R.id.iv_bg, 7);
        VIEW_IDS.put(R.id.iv_bg_animal, 8);
        VIEW_IDS.put(R.id.tv_income_desc, 9);
    }
}
