/*
 * Declares the abstract binding for an animal card, holding the card's views and the values bound
 * into them. The constructor receives the views and stores them in public fields, including the
 * textView argument as valueText. Each bound value sits in a protected field with a public getter.
 * Each setter is abstract, so writing the field and refreshing the views is left to a subclass.
 * Until a subclass writes them, the getters return null for the object values and zero for the
 * numbers.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symero.spi.model.AnimalModel;
import com.symero.spi.model.NodelInfo;

/**
 * Base holding the views of an animal card layout and its bound values. The view references are
 * final and assigned once in the constructor. The bound values change through the abstract setters.
 */
public abstract class AnimalBaseBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView extraText;

    /**
     * Starts as null and is returned by getAnimal as held. Only a subclass or a class in this
     * package can write it, since the field is protected.
     */
    protected AnimalModel animal;

    public final androidx.appcompat.widget.AppCompatImageView animalImage;

    public final androidx.appcompat.widget.AppCompatImageView badgeImage;

    public final androidx.appcompat.widget.AppCompatTextView nameText;

    public final androidx.appcompat.widget.AppCompatTextView incomeText;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final androidx.appcompat.widget.AppCompatTextView multiplierText;

    /**
     * The view arguments arrive by position, so a subclass must pass them in exactly this order.
     * The super call comes first because ViewDataBinding keeps the binding component, the root
     * view and the count of locally observed fields.
     */
    public AnimalBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout container
            , android.view.View divider
            , androidx.constraintlayout.widget.ConstraintLayout divider2
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.view.View topDivider
            , android.view.View bottomDivider
            , androidx.appcompat.widget.AppCompatImageView animalImage
            , androidx.appcompat.widget.AppCompatImageView badgeImage
            , androidx.appcompat.widget.AppCompatImageView bgImage
            , android.widget.Space space
            , androidx.appcompat.widget.AppCompatTextView nameText
            , androidx.appcompat.widget.AppCompatTextView incomeText
            , androidx.appcompat.widget.AppCompatTextView levelText
            , androidx.appcompat.widget.AppCompatTextView amountText
            , androidx.appcompat.widget.AppCompatTextView multiplierText
            , androidx.appcompat.widget.AppCompatTextView tokenText
            , androidx.appcompat.widget.AppCompatTextView labelText
            , androidx.appcompat.widget.AppCompatTextView textView
            , androidx.appcompat.widget.AppCompatTextView extraText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.animalImage = animalImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.incomeText = incomeText;
        this.levelText = levelText;
        this.amountText = amountText;
        this.multiplierText = multiplierText;
        this.tokenText = tokenText;
        this.labelText = labelText;
        this.valueText = textView;
        this.extraText = extraText;
    }

    public final android.view.View divider;

    public final android.widget.FrameLayout container;

    public final android.view.View topDivider;

    public final android.view.View bottomDivider;

    public final androidx.appcompat.widget.AppCompatTextView levelText;

    /**
     * Abstract, so an implementation decides how the animal is stored and which views it
     * refreshes.
     */
    public abstract void setAnimal(AnimalModel animal);

    public abstract void setSpeed(int speed);

    public final androidx.appcompat.widget.AppCompatTextView labelText;

    public final androidx.appcompat.widget.AppCompatTextView valueText;

    public final androidx.appcompat.widget.AppCompatTextView amountText;

    public final androidx.appcompat.widget.AppCompatTextView tokenText;

    /**
     * Starts at zero and is written only by subclasses or classes in this package, since it is
     * protected.
     */
    protected int level;

    public abstract void setIncome(NodelInfo income);

    public abstract void setLevel(int level);

    /**
     * Held as a long, unlike level and speed, so getAmount can return values beyond the int range.
     */
    protected long amount;

    public abstract void setAmount(long amount);

    protected int speed;

    public abstract void setTitle(String title);

    protected String title;

    protected NodelInfo income;

    public AnimalModel getAnimal() {
        return animal;
    }

    public int getSpeed() {
        return speed;
    }

    public NodelInfo getIncome() {
        return income;
    }

    public int getLevel() {
        return level;
    }

    public long getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }
}
