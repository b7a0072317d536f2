/*
 * Binds a ConfModel's app update title and message into the update dialog's two text views.
 * setConfModel stores the model, sets dirty bit 1 and requests a rebind, while invalidateAll sets
 * bit 2. executeBindings clears the flags and writes both texts when either bit is set. The
 * constructor collects five views with mapBindings and hands the button, scroll view and texts to
 * the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symero.spi.model.ConfModel;

import playgame.free.win.dolphin.R;

public class UpdateDialogBinding extends DialogUpdateAppBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout root;
    public long mDirtyFlags = -1L;

    public UpdateDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 3 and 4 come from the ids below; the root and the two text views fill the lower
        // slots from binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.update_detail, 3);
        sViewsWithIds.put(R.id.update_btn, 4);
    }

    @Override
    public void setConfModel(@Nullable ConfModel confModel) {
        this.confModel = confModel;
        synchronized (this) {
            // Both texts come from confModel, so one bit covers them.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            // Read and reset together under the lock, so a setter racing with the pass marks bits
            // for the next one.
            this.mDirtyFlags = 0L;
        }
        ConfModel conf = this.confModel;
        String update_title = null;
        String update_content = null;
        // A null confModel leaves both strings null and clears the texts.
        if ((mDirtyFlags & 3L) != 0L && conf!= null) {

            update_content = conf.getAppUpdateMessage();
            update_title = conf.getAppUpdateTitle();
        }

        if ((mDirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.tvMessage, update_content);
            TextViewBindingAdapter.setText(this.tvTitle, update_title);
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 passes mask 3, forcing both texts to refresh.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public UpdateDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[4], (NestedScrollView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
