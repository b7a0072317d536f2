/*
 * Binds the withdraw page layout to three variables kept in WithdrawBaseBinding: a NodelInfo, a
 * redeem message and a RedeemCardsInfo. Each setter stores its value, sets the dirty bit named in
 * the field comment, notifies observers and requests a rebind. executeBindings takes and clears
 * the bits under the lock. It recomputes the balance text when NodelInfo, the message or a full
 * rebind is pending, and the five gift option views when the cards or a full rebind are pending.
 * invalidateAll sets only the full-rebind bit, which passes both masks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.symero.spi.model.NodelInfo;
import com.symero.spi.model.RedeemCard;
import com.symero.spi.model.RedeemCardsInfo;

import java.util.List;

import playgame.free.win.dolphin.R;

import formatting.CurrencyFormatter;

public class WithdrawPageBinding extends WithdrawBaseBinding {

    @NonNull
    public final NestedScrollView scrollView;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slots 9 to 19 are views without bound expressions; slots 1 to 8 are the bound views,
        // which mapBindings finds through the layout's binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bg_top, 9);
        viewsWithIds.put(R.id.tv_title, 10);
        viewsWithIds.put(R.id.tv_record, 11);
        viewsWithIds.put(R.id.tv_balance_desc, 12);
        viewsWithIds.put(R.id.iv_gift, 13);
        viewsWithIds.put(R.id.guideline_body, 14);
        viewsWithIds.put(R.id.container_body, 15);
        viewsWithIds.put(R.id.tv_amount_desc, 16);
        viewsWithIds.put(R.id.tv_notes_title, 17);
        viewsWithIds.put(R.id.tv_note_detail, 18);
        viewsWithIds.put(R.id.btn_withdraw, 19);
    }
    // Bit 1: nodel info, bit 2: message, bit 4: redeem cards, bit 8: full rebind.
    public long dirtyFlags = -1L;

    public WithdrawPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }
    public WithdrawPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[9]
                , (AppCompatTextView) bindings[19]
                , (ConstraintLayout) bindings[15]
                , (View) bindings[2]
                , (Guideline) bindings[14]
                , (AppCompatImageView) bindings[13]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[10]
                );
        this.layoutOption1.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tvOption2.setTag(null);
        this.tvOption3.setTag(null);
        this.tvOption4.setTag(null);
        this.tvOption5.setTag(null);
        this.tvCashAmount.setTag(null);
        this.tvOption1Amount.setTag(null);
        this.tvOption1Desc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setNodelInfo(@Nullable NodelInfo NodelInfo) {
        this.nodelInfo = NodelInfo;
        synchronized(this) {
                this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setRedeemCardsInfo(@Nullable RedeemCardsInfo RedeemCardsInfo) {
        this.redeemCardsInfo = RedeemCardsInfo;
        synchronized(this) {
                this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setRedeemMessage(@Nullable String RedeemMessage) {
        this.message = RedeemMessage;
        synchronized(this) {
                this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NodelInfo nodelInfo = this.nodelInfo;
        String message = this.message;
        RedeemCardsInfo redeemCardsInfo = this.redeemCardsInfo;
        String balanceText;
        // Mask 0xb joins bits 1, 2 and 8. With no NodelInfo the number is 0, so, for example, a
        // message set before any NodelInfo is formatted by CurrencyFormatter.formatAmount with 0.
        if ((dirtyFlags & 0xbL) != 0L) {
            long number = nodelInfo != null ? nodelInfo.getNumber() : 0L;
            balanceText = CurrencyFormatter.INSTANCE.formatAmount(message, number);
        } else {
            balanceText = null;
        }
        long giftsDirty = dirtyFlags & 0xcL;
        String gift0Name = null;
        String gift1Name = null;
        String gift2Name = null;
        String gift3Name = null;
        String gift4Name = null;
        int gift0Visibility = 0;
        if (giftsDirty != 0L) {
            // A null RedeemCardsInfo or gift list leaves all five cards null, which blanks their
            // names and hides option 1.
            List<RedeemCard> gifts = redeemCardsInfo != null ? redeemCardsInfo.getGifts() : null;
            RedeemCard gift0 = null;
            RedeemCard gift1 = null;
            RedeemCard gift2 = null;
            RedeemCard gift3 = null;
            RedeemCard gift4 = null;
            // Indices 0 through 4 are read directly, so a non-null gift list must hold at least
            // five cards.
            if (gifts != null) {
                gift0 = gifts.get(0);
                gift1 = gifts.get(1);
                gift4 = gifts.get(4);
                gift3 = gifts.get(3);
                gift2 = gifts.get(2);
            }
            // Option 1 shows only when the first card exists and reports that it can be redeemed;
            // otherwise its layout, amount and description are set to GONE.
            boolean canRedeem = false;
            if (gift0 != null) {
                gift0Name = gift0.getName();
                canRedeem = gift0.getCanRedeem();
            }
            dirtyFlags |= canRedeem ? 32L : 16L;
            gift1Name = gift1 != null ? gift1.getName() : null;
            gift4Name = gift4 != null ? gift4.getName() : null;
            gift3Name = gift3 != null ? gift3.getName() : null;
            gift2Name = gift2 != null ? gift2.getName() : null;
            gift0Visibility = canRedeem ? View.VISIBLE : View.GONE;
        }
        if ((0xcL & dirtyFlags) != 0L) {
            this.layoutOption1.setVisibility(gift0Visibility);
            TextViewBindingAdapter.setText(tvOption2, gift1Name);
            TextViewBindingAdapter.setText(tvOption3, gift2Name);
            TextViewBindingAdapter.setText(tvOption4, gift3Name);
            TextViewBindingAdapter.setText(tvOption5, gift4Name);
            // The first card's name goes into the option 1 amount view, while cards 2 to 5 fill
            // tvOption2 to tvOption5.
            TextViewBindingAdapter.setText(tvOption1Amount, gift0Name);
            tvOption1Amount.setVisibility(gift0Visibility);
            tvOption1Desc.setVisibility(gift0Visibility);
        }
        // For example, setRedeemMessage alone gives flags 2, which passes 0xb but not 0xc, so only
        // tvCashAmount is rewritten.
        if ((dirtyFlags & 0xbL) != 0L) {
            TextViewBindingAdapter.setText(tvCashAmount, balanceText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit from the field comment, so the next executeBindings
                // refreshes the balance and gift views alike.
                this.dirtyFlags = 0x8L;
        }

        requestRebind();
    }
}
