/*
 * Abstract binding for the dolphin rule dialog that keeps the dialog's views in final fields and a
 * rule and rank as protected state read through getters. The setters are abstract.
 * DolphinRuleBinding implements them by storing the value, marking it dirty and scheduling a
 * rebind that rewrites the icon, benefit and level text.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.symero.spi.model.DolphinRuleModel;

public abstract class DolphinRuleBaseBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView okButton;

    public final androidx.appcompat.widget.AppCompatImageView iconImage;

    public final androidx.appcompat.widget.AppCompatImageView lightImage;

    public final androidx.appcompat.widget.AppCompatTextView congratsText;

    public final androidx.appcompat.widget.AppCompatTextView benefitText;

    public final androidx.appcompat.widget.AppCompatTextView levelText;

    public final android.widget.FrameLayout container;

    /**
     * A subclass passes the views in this order; in DolphinRuleBinding they come from the slots
     * that mapBindings filled.
     */
    public DolphinRuleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout container
            , androidx.appcompat.widget.AppCompatTextView okButton
            , androidx.appcompat.widget.AppCompatImageView iconImage
            , androidx.appcompat.widget.AppCompatImageView lightImage
            , androidx.appcompat.widget.AppCompatTextView congratsText
            , androidx.appcompat.widget.AppCompatTextView benefitText
            , androidx.appcompat.widget.AppCompatTextView levelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.okButton = okButton;
        this.iconImage = iconImage;
        this.lightImage = lightImage;
        this.congratsText = congratsText;
        this.benefitText = benefitText;
        this.levelText = levelText;
    }

    /**
     * Null until setRule is called; getRule returns the stored reference.
     */
    protected DolphinRuleModel rule;

    public DolphinRuleModel getRule() {
        return rule;
    }

    public int getRank() {
        return rank;
    }

    public abstract void setRule(DolphinRuleModel rule);

    /**
     * Zero until setRank is called. It is formatted into the level text together with the rule
     * title.
     */
    protected int rank;

    public abstract void setRank(int rank);
}
