/*
 * Binds the gift-cash screen, whose header is an included view_cash_head layout with its own
 * AbstractCashTitleBinding. setGiftCashInfo stores the info and flags bit 0x2. executeBindings
 * reads the info's name, passes it to the header binding's setTitle and then runs that child
 * binding right away. hasPendingBindings and invalidateAll both reach into the child, so the
 * parent and header are reported and refreshed together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symero.spi.model.GiftCashInfo;

import playgame.free.win.dolphin.R;

public class GiftCashBindingImpl extends GiftCashBinding3  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout container2;

    // bits: 0x2 giftCashInfo, 0x4 full rebind
    public long dirtyFlags = -1L;

    static {
        // Declares that the LinearLayout in slot 1 includes view_cash_head, whose binding is
        // placed in slot 2 of a five-slot array.
        String[] _view_cash_head1 = {"view_cash_head"};
        int[] _index_view_cash_head1 = {2};
        int[] _layout_view_cash_head1 = {R.layout.view_cash_head};
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, _view_cash_head1, _index_view_cash_head1, _layout_view_cash_head1);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cash_fragment_layout, 3);
        sViewsWithIds.put(R.id.reward_cash_close_btn, 4);
    }


    public GiftCashBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root
                , ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }


    public GiftCashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, where the layouts here without an include pass 0.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[3]
                , (AbstractCashTitleBinding) bindings[2]
                , (LinearLayout) bindings[1]
                , (AppCompatImageView) bindings[4]
        );
        // Links the header binding to this one, so a rebind the header requests is routed through
        // this binding.
        setContainedBinding(this.theGiftInfoBinding);
        this.container.setTag(null);
        this.container2 = (FrameLayout) bindings[0];
        this.container2.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here too.
        if (theGiftInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        // The header is invalidated as well, so a full rebind also redraws its title.
        theGiftInfoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setGiftCashInfo(GiftCashInfo giftCashInfo) {
        this.mGiftCashInfo = giftCashInfo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GiftCashInfo giftCashInfo = this.mGiftCashInfo;
        String nameGiftCashInfo = null;

        // 0x6 covers the giftCashInfo bit and the full-rebind bit; a null info leaves the name
        // null, so the header title is set to null.
        if ((dirtyFlags & 0x6L) != 0) {
                    if (giftCashInfo != null) {

                        nameGiftCashInfo = giftCashInfo.getName();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            theGiftInfoBinding.setTitle(nameGiftCashInfo);
        }
        // Runs the header's pending bindings in this same pass. Example: setGiftCashInfo with name
        // Gift flags 0x2, and the header gets setTitle(Gift) and its own 0x1 bit. This call then
        // writes Gift into its tvTitle.
        ViewDataBinding.executeBindingsOn(theGiftInfoBinding);
    }
}
