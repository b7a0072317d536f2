/*
 * Binds a withdraw item layout to a ToolbarModel held in mViewModel. viewsWithIds is null because
 * every view has a bound expression, so mapBindings finds all four through layout tags: the
 * container at slot 0 as root, the subtitle at 1, the icon at 2 and the title at 3. setViewModel
 * sets bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings clears the bits
 * and, when either is set, copies the model's texts and visibility flags into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.environments.ToolbarModel;


public class WithdrawStatusBinding extends WithdrawItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    public long dirtyFlags = -1L;

    public WithdrawStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public WithdrawStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
                );
        this.icon.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ToolbarModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
                this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ToolbarModel viewModel = this.mViewModel;
        String title = null;
        String lastText = null;
        // Visibilities start at 0, which equals View.VISIBLE, but they are applied only when mask
        // 3 is set, and by then both have been recomputed.
        int backVisibility = 0;
        int lastVisibility = 0;
        if ((dirtyFlags & 3L) != 0L) {
            boolean backShow = false;
            boolean lastShow = false;
            // A null model leaves both texts null and both flags false, so the icon and the title
            // text are hidden.
            if (viewModel != null) {
                title = viewModel.getTitle();
                lastText = viewModel.getLastTxt();
                backShow = viewModel.getBackShow();
                lastShow = viewModel.getLastShow();
            }
            dirtyFlags |= backShow ? 8L : 4L;
            dirtyFlags |= lastShow ? 32L : 16L;
            backVisibility = backShow ? View.VISIBLE : View.GONE;
            lastVisibility = lastShow ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3L) != 0L) {
            icon.setVisibility(backVisibility);
            // titleText shows the model's last text and subtitleText shows its title. For example,
            // backShow true and lastShow false give a visible icon and a GONE titleText.
            TextViewBindingAdapter.setText(this.titleText, lastText);
            this.titleText.setVisibility(lastVisibility);
            TextViewBindingAdapter.setText(subtitleText, title);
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
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
