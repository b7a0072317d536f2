/*
 * Fills a gift card list item from one GiftCard. The image id goes to ImageLoader.load2, and the
 * worth, price token and remaining count go to three text views. setGiftCard stores the card,
 * marks bit 0 and requests a rebind, while invalidateAll marks bit 1. executeBindings clears the
 * flags and, when either bit is set, reads the card once and rewrites all four views together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.card.MaterialCardView;
import com.symero.spi.model.GiftCard;

import karma.glide.ImageLoader;

import playgame.free.win.dolphin.R;

public class GiftCardItemBinding extends GiftCardBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map, mapBindings fills all five slots from binding tags: slot 0 is the card root,
     * 1 the image, 2 the left count, 3 the worth and 4 the price token.
     */
    public static final SparseIntArray viewsWithIds = null;
    public final MaterialCardView card;
    public final TextView leftCountView;
    public final TextView worthView;


    public long mDirtyFlags = -1L;

    public GiftCardItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }
    public GiftCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[4]
        );
        this.cardImage.setTag(null);
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.leftCountView = (TextView) bindings[2];
        this.leftCountView.setTag(null);
        this.worthView = (TextView) bindings[3];
        this.worthView.setTag(null);
        this.priceTokenView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone still satisfies the mask 3 used in executeBindings, so a full rebind
                // updates every view.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setGiftCard(GiftCard giftCard) {
        this.giftCard = giftCard;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // 27 is the property id reported for giftCard.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftCard giftCard = this.giftCard;

        int giftCardLeftCount = 0;
        String giftCardImageId = null;
        String giftCardWorthStr = null;

        String leftCountText = null;
        String giftCardPriceTokenStr = null;
        if ((dirtyFlags & 3) != 0) {

                // A null card leaves the image id and the three texts null and the count at 0. The
                // text views then get null, and the count line shows the xd_left string formatted
                // with 0.
                if (giftCard != null) {
                    // read giftCard.getImageId()
                    giftCardImageId = giftCard.getImageId();
                    // read giftCard.getWorthStr()
                    giftCardWorthStr = giftCard.getWorthStr();
                    // read giftCard.getPriceTokenStr()
                    giftCardPriceTokenStr = giftCard.getPriceTokenStr();
                    // read giftCard.getLeftCount()
                    giftCardLeftCount = giftCard.getLeftCount();
                }


                leftCountText = this.leftCountView.getResources().getString(R.string.xd_left, (giftCardLeftCount));
        }
        if ((dirtyFlags & 3) != 0) {
            // The load runs on every pass that matches mask 3, even when the image id is
            // unchanged.
            ImageLoader.load2(this.cardImage, giftCardImageId, null, null);
            TextViewBindingAdapter.setText(this.leftCountView, leftCountText);
            TextViewBindingAdapter.setText(this.worthView, giftCardWorthStr);
            TextViewBindingAdapter.setText(this.priceTokenView, giftCardPriceTokenStr);
        }
    }

}
