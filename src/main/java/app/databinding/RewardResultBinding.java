/*
 * Binds a reward result layout: a fixed congratulation text and an amount formatted from a title
 * string and a NodelInfo number. setTitle and setNodeInfo store their value, set bit 0x1 or 0x2
 * under the object lock and request a rebind, while invalidateAll sets 0x8. executeBindings takes
 * and clears the bits and rewrites only the texts whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.symero.spi.model.NodelInfo;

import formatting.CurrencyFormatter;
import playgame.free.win.dolphin.R;

public class RewardResultBinding extends NodeBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public RewardResultBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the inflated views into an 8-slot array for the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setNodeInfo(NodelInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setStatus(int status) {
        // Only stores the value: it sets no dirty bit, requests no rebind and notifies no
        // listener, and executeBindings does not read it.
        this.status = status;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Copies and clears the bits in one locked step, so a setter called during the pass
        // schedules another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String title = this.title;
        NodelInfo info = this.nodeInfo;

        long nv = 0L;
        // Mask 0xB is title, node info or invalidate-all; a null info counts as number 0.
        if ((dirtyFlags & 0xBL) != 0L) {
            nv = (info != null ? info.getNumber() : 0L);
        }

        String formattedTitle = null;
        if ((dirtyFlags & 0xBL) != 0L) {
            // formatAmount receives the title and the number; with a null info it formats an
            // amount of 0.
            formattedTitle = CurrencyFormatter.INSTANCE.formatAmount(title, nv);
        }

        // The congratulation text is constant, so it is written only under bit 0x8, which means on
        // the first bind or after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0L) {
            TextViewBindingAdapter.setText(this.countView,
                    this.countView.getResources().getString(R.string.congrats_you_get));
        }

        if ((dirtyFlags & 0xBL) != 0L) {
            TextViewBindingAdapter.setText(this.statusView, formattedTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in mask 0xB and also triggers the constant text, so the next pass rewrites
            // both views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the root, slots 1 and 2 are the two bound text views, and slots 3 to 7 come from
     * VIEW_IDS.
     */
    public RewardResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[7],
                (AppCompatTextView) bindings[4],
                (ConstraintLayout) bindings[3],
                (AppCompatImageView) bindings[6],
                (Space) bindings[5],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countView.setTag(null);
        this.statusView.setTag(null);

        // invalidateAll comes last, once every field is set, and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Each id is paired with its slot in the bindings array.
        VIEW_IDS.put(R.id.container_finish, 3);
        VIEW_IDS.put(R.id.btn_ok, 4);
        VIEW_IDS.put(R.id.space_top, 5);
        VIEW_IDS.put(R.id.iv_dolphin, 6);
        VIEW_IDS.put(R.id.bannerContainer, 7);
    }
}
