/*
 * Binds the insufficient-cash layout. setGiftCash() stores a GiftCashInfo and sets a dirty bit,
 * and executeBindings() later formats its amount with CurrencyFormatter into the
 * insufficient_to_withdraw string shown in messageText. The constructor maps the layout's views,
 * clears their binding tags and calls invalidateAll(), so the first pass fills the text even
 * before a GiftCashInfo is set. The dirty flags are read and cleared together inside one block
 * synchronized on the instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.symero.spi.model.GiftCashInfo;

import formatting.CurrencyFormatter;
import playgame.free.win.dolphin.R;

/**
 * Insufficient-cash message binding. Dirty bits: 0x1 giftCash and 0x2 full refresh. Every step in
 * executeBindings() tests 0x3.
 */
public class InsufficientCashBinding extends GiftCashBinding2 {

    /**
     * Null in the static block, so this layout has no included child bindings.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public InsufficientCashBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings() fills an array of three slots: 0 for the root LinearLayout, 1 for the
        // message text and 2 for the button, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public InsufficientCashBinding(DataBindingComponent bindingComponent, View root, Object[] object) {
        super(bindingComponent, root, 0
                , (AppCompatButton)object[2]
                , (AppCompatTextView)object[1]
        );
        rootLayout = (LinearLayout)object[0];
        // Clears the tags that data binding used to locate these views, then setRootTag() ties the
        // root view to this binding.
        rootLayout.setTag(null);
        messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setGiftCash(GiftCashInfo giftCashInfo) {
        this.giftCash = giftCashInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        // Observers are notified with the generated property id before the rebind is scheduled;
        // the view itself changes only when executeBindings() runs.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setGiftCash() that lands during
        // this pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long giftCashAmount = 0;
        java.lang.String messageTextAndroidStringInsufficientToWithdrawCurrencyFormatterFormatterFormatGiftCashAmountJava0LangString = null;
        java.lang.String CurrencyFormatterFormatterFormatGiftCashAmountJava0LangString = null;
        GiftCashInfo giftCash = this.giftCash;

        // With a null giftCash the amount stays 0, and 0 is still formatted and shown.
        if ((dirtyFlags & 0x3L) != 0) {
            if (giftCash != null) {
                // read giftCash != null ? giftCash.getAmount() : 0
                giftCashAmount = giftCash.getAmount();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // For an amount of 250, whatever CurrencyFormatter produces for 250 becomes the single
            // format argument of insufficient_to_withdraw.
            CurrencyFormatterFormatterFormatGiftCashAmountJava0LangString = CurrencyFormatter.formatter.format(giftCashAmount);

            messageTextAndroidStringInsufficientToWithdrawCurrencyFormatterFormatterFormatGiftCashAmountJava0LangString = messageText.getResources().getString(R.string.insufficient_to_withdraw, CurrencyFormatterFormatterFormatGiftCashAmountJava0LangString);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, messageTextAndroidStringInsufficientToWithdrawCurrencyFormatterFormatterFormatGiftCashAmountJava0LangString);
        }
    }

    static {

        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only the button needs an id entry. The root and messageText are reached through binding
        // tags, which the constructor then clears.
        sViewsWithIds.put(R.id.got_it_not_enough_btn, 2);
    }

}
