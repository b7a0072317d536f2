/*
 * Holds the views and bound values for an animal unlock item. An animal, an unlock model and an
 * integer progress sit in protected fields that the getters read back. Subclasses supply the three
 * setters that write those fields and refresh the views. The constructor receives nine views and
 * keeps seven of them as public final fields, so callers can reach them directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.symero.spi.model.AnimalModel;
import com.symero.spi.model.UnlockModel;

public abstract class AnimalUnlockBinding extends ViewDataBinding {
    protected AnimalModel animal;
    protected UnlockModel unlockModel;
    protected int progress;

    public final AppCompatImageView animalImage;
    public final AppCompatImageView lockImage;
    public final AppCompatTextView priceView;
    public final AppCompatTextView nameView;


    public final AppCompatTextView levelView;
    public final AppCompatTextView unlockView;
    public final AppCompatTextView tipView;
    /**
     * Several views are stored under new names: nameText becomes nameView, priceText becomes
     * priceView, unlockCondition becomes levelView, unlockText becomes unlockView and tipText
     * becomes tipView. animalImageUnlockAnim and animalImageUnlockAnp are not stored.
     */
    public AnimalUnlockBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView animalImage,
                                  AppCompatImageView animalImageUnlockAnim,
                                  AppCompatImageView animalImageUnlockAnp,
                                  AppCompatImageView lockImage,
                                  AppCompatTextView nameText,
                                  AppCompatTextView priceText,
                                  AppCompatTextView unlockCondition,
                                  AppCompatTextView unlockText,
                                  AppCompatTextView tipText) {
        super(bindingComponent, root, localFieldCount);

        this.animalImage = animalImage;
        this.lockImage = lockImage;
        this.priceView = priceText;
        this.nameView = nameText;

        this.levelView = unlockCondition;
        this.unlockView = unlockText;
        this.tipView = tipText;
    }

    public AnimalModel getAnimal() {
        return animal;
    }

    public UnlockModel getUnlockModel() {
        return unlockModel;
    }

    public int getProgress() {
        return progress;
    }

    public abstract void setAnimal(AnimalModel data);
    public abstract void setUnlockModel(UnlockModel data);

    public abstract void setProgress(int progress);
}
