/*
 * Abstract data-binding base for a gift-cash message. It exposes a confirm button and a message
 * text, and holds the GiftCashInfo variable that a concrete subclass turns into on-screen text.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.symero.spi.model.GiftCashInfo;

public abstract class GiftCashBinding2 extends ViewDataBinding {

    public final AppCompatButton confirmButton;
    public final AppCompatTextView messageText;
    protected GiftCashInfo giftCash;

    public GiftCashBinding2(Object bindingComponent, View root, int localFieldCount
        , AppCompatButton confirmButton
        , AppCompatTextView messageText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }

    public GiftCashInfo getGiftCash() {
        return giftCash;
    }

    /**
     * InsufficientCashBinding implements this by storing the value in giftCash, setting its dirty
     * bit and requesting the rebind that formats the amount.
     */
    public abstract void setGiftCash(GiftCashInfo giftCash);

}
