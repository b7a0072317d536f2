/*
 * Declares the update dialog's button, its two texts and a ConfModel slot. A subclass implements
 * setConfModel, and getConfModel returns the protected field as it stands.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.symero.spi.model.ConfModel;

/**
 * Base of the app update dialog: the update button and the title and message taken from ConfModel.
 * updateDetail is accepted but not kept.
 */
public abstract class DialogUpdateAppBinding extends ViewDataBinding {
    public final AppCompatButton updateBtn;
    public final AppCompatTextView tvMessage;
    public final AppCompatTextView tvTitle;
    protected ConfModel confModel;

    /**
     * The scroll view comes second and is dropped, so the order passed must be button, scroll
     * view, message, title.
     */
    public DialogUpdateAppBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatButton updateBtn
        , NestedScrollView updateDetail
        , AppCompatTextView tvMessage
        , AppCompatTextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.updateBtn = updateBtn;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Nullable
    public ConfModel getConfModel() {
        return confModel;
    }

    public abstract void setConfModel(@Nullable ConfModel confModel);
}
