/*
 * Abstract data-binding base for a layout with a button and a hint text view, plus a GiftCashInfo
 * variable that a subclass turns into the hint text when setCashInfo is called.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.symero.spi.model.GiftCashInfo;

public abstract class GiftCashBaseBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final AppCompatButton gotItButton;
    @androidx.annotation.NonNull
    public final AppCompatTextView hintText;
    // variables
    protected GiftCashInfo cashInfo;

    /**
     * localFieldCount is passed through to ViewDataBinding unchanged.
     */
    public GiftCashBaseBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatButton gotItButton
        , AppCompatTextView hintText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.gotItButton = gotItButton;
        this.hintText = hintText;
    }

    public GiftCashInfo getCashInfo() {
        return cashInfo;
    }

    // Variable Setters
    public abstract void setCashInfo(@androidx.annotation.Nullable GiftCashInfo cashInfo);
}
