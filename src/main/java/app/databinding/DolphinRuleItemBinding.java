/*
 * Declares one rule row's icon and three texts, plus the rule slot that a generated subclass binds
 * through setRule. The constructor only stores the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.symero.spi.model.DolphinRuleModel;

/**
 * Base of one dolphin rule row: an icon and the rule's title, method and benefit texts.
 */
public abstract class DolphinRuleItemBinding extends ViewDataBinding {
    public final AppCompatImageView ivIcon;
    public final AppCompatTextView tvBenefit;
    public final AppCompatTextView tvMethod;
    public final AppCompatTextView tvTitle;
    /**
     * Protected and null until the subclass stores a rule; setRule accepts null.
     */
    protected DolphinRuleModel rule;

    /**
     * The texts arrive in the order benefit, method, title, which is the order the fields follow.
     */
    public DolphinRuleItemBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView ivIcon
        , AppCompatTextView tvBenefit
        , AppCompatTextView tvMethod
        , AppCompatTextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvBenefit = tvBenefit;
        this.tvMethod = tvMethod;
        this.tvTitle = tvTitle;
    }

    public abstract void setRule(@Nullable DolphinRuleModel rule);
}
