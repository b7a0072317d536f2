/*
 * Binds a gift card, a card number, a card password and a loading flag into the reward detail
 * screen. Each setter stores its value in a field of the base binding, sets one dirty bit (1
 * number, 2 gift card, 4 password, 8 loading) and requests a rebind. invalidateAll sets bit 0x10.
 * executeBindings takes and clears the flags, then rewrites only the views whose input bit or the
 * 0x10 bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import formatting.CurrencyFormatter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import karma.glide.ImageLoader;

import com.google.android.material.card.MaterialCardView;
import com.symero.spi.model.GiftCard;

import playgame.free.win.dolphin.R;

public class RewardDetailBinding extends AbstractGiftCardBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Seven views referenced only by id take slots 8 to 14 of the fifteen-slot array. The root
        // and the bound views take slots 0 to 7.
        sViewsWithIds.put(R.id.sc, 8);
        sViewsWithIds.put(R.id.img_plll, 9);
        sViewsWithIds.put(R.id.price_tv, 10);
        sViewsWithIds.put(R.id.ettv, 11);
        sViewsWithIds.put(R.id.your_email_ed, 12);
        sViewsWithIds.put(R.id.email_ed, 13);
        sViewsWithIds.put(R.id.reward_detail_close_btn, 14);
    }

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public RewardDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public RewardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of AbstractGiftCardBinding's constructor. A
        // mismatch would place a view in the wrong field or fail the cast at runtime.
        super(bindingComponent, root, 0, (EditText) bindings[13], (Group) bindings[5], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[4], (AppCompatButton) bindings[7], (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[1], (CardView) bindings[9], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[14], (NestedScrollView) bindings[8], (MaterialCardView) bindings[12]);
        this.group.setTag(null);
        this.tvHint.setTag(null);
        this.btnSubmit.setTag(null);
        this.tvError.setTag(null);
        this.ivIcon.setTag(null);
        this.tvMessage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBalance.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCardNumber(String cardNumber) {
        this.mCardNumber = cardNumber;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setGiftCard(GiftCard giftCard) {
        this.mGiftCard = giftCard;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setCardPassword(String cardPassword) {
        this.mCardPassword = cardPassword;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String cardPassword = this.mCardPassword;
        GiftCard giftCard = this.mGiftCard;
        String cardNumber = this.mCardNumber;
        boolean loading = this.mLoading;

        String cardName = null;
        String cardDesc = null;
        String iconUrl = null;
        String cardPriceStr = null;

        // Gift card fields are read on bit 2 or 0x10. With a null card the name, description and
        // icon stay null and the price token is 0, yet the description and price strings are still
        // formatted. For example, a priceToken of 500 goes through formatToken and is then
        // inserted into the xs_tokens resource string shown in tvBalance.
        if ((dirtyFlags & 0x12L) != 0L) {
            long priceToken = 0L;
            if (giftCard != null) {
                cardName = giftCard.getName();
                iconUrl = giftCard.getImageId();
                cardDesc = giftCard.getDescription();
                priceToken = giftCard.getPriceToken();
            }
            cardDesc = this.tvHint.getResources().getString(R.string.feature_xs, cardDesc);
            cardPriceStr = CurrencyFormatter.formatter.formatToken(priceToken);
            cardPriceStr = this.tvBalance.getResources().getString(R.string.xs_tokens, cardPriceStr);
        }

        int loadingVisibility = 0;
        if ((dirtyFlags & 0x18L) != 0L) {
            if ((dirtyFlags & 0x18L) != 0L) {
                // Only the local copy gets this branch bit; the stored flags were cleared above.
                dirtyFlags |= loading ? 0x40L : 0x20L;
            }
            // Loading true shows the group, and false hides it with GONE.
            loadingVisibility = loading ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x18L) != 0L) {
            this.group.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            TextViewBindingAdapter.setText(this.tvHint, cardDesc);
            TextViewBindingAdapter.setText(this.tvError, cardName);
            // The icon source is the card's image id, passed to ImageLoader.load2 with two null
            // arguments; with no card it receives null.
            ImageLoader.load2(this.ivIcon, iconUrl, null, null);
            TextViewBindingAdapter.setText(this.tvBalance, cardPriceStr);
        }
        // The card number goes into btnSubmit and, below, the password into tvMessage, each only
        // on its own bit or 0x10. So setting the password alone (flags 0x4) touches tvMessage
        // only.
        if ((dirtyFlags & 0x11L) != 0L) {
            TextViewBindingAdapter.setText(this.btnSubmit, cardNumber);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            TextViewBindingAdapter.setText(this.tvMessage, cardPassword);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 passes every mask used in executeBindings (0x11, 0x12, 0x14, 0x18), so the next
            // pass rewrites all views.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
