/*
 * Base binding for a gift card item: it keeps the card image and price token views and a public
 * giftCard field. setGiftCard is left to a subclass such as GiftCardItemBinding, which stores the
 * card and schedules the refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.symero.spi.model.GiftCard;

public abstract class GiftCardBinding extends ViewDataBinding {
    public GiftCard giftCard;

    public  final AppCompatImageView cardImage;
    public final TextView priceTokenView;

    public GiftCardBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView cardImage, TextView priceTokenView) {
        super(bindingComponent, root, localFieldCount);
        this.cardImage = cardImage;
        this.priceTokenView = priceTokenView;
    }
    public abstract void setGiftCard(GiftCard giftCard);
}
