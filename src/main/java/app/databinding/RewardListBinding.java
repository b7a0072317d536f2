/*
 * Binds the reward list screen, whose toolbar comes from an included view_toolbar layout with its
 * own WithdrawItemBinding. setRewardData stores the ToolbarModel, sets bit 2 and requests a
 * rebind. executeBindings forwards the model to the toolbar when bit 2 or the invalidate bit 4 is
 * set, then runs the toolbar's own pending bindings. Pending state and invalidation both pass down
 * to the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.environments.ToolbarModel;

import playgame.free.win.dolphin.R;

public class RewardListBinding extends RewardListBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

    public static final SparseIntArray sViewsWithIds;

    static {
        // The view_toolbar include sits inside the view at slot 1, and its binding lands in slot
        // 2, which the constructor casts to WithdrawItemBinding.
        sIncludes.setIncludes(1, new String[]{"view_toolbar"}, new int[]{2}, new int[]{R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reward_recycleview, 3);
        sViewsWithIds.put(R.id.user_tokens_tv, 4);
    }

    public long dirtyFlags = -1L;

    public final FrameLayout container;

    public final LinearLayout userTokensBar;

    public RewardListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RewardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count. setContainedBinding then attaches the toolbar binding
        // to this parent, so the toolbar's rebind requests are routed through this binding.
        super(bindingComponent, root, 1, (WithdrawItemBinding) bindings[2], (RecyclerView) bindings[3], (AppCompatTextView) bindings[4]);
        this.setContainedBinding(this.toolbar);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.userTokensBar = (LinearLayout) bindings[1];
        this.userTokensBar.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setRewardData(ToolbarModel rewardData) {
        this.rewardData = rewardData;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ToolbarModel rewardData = this.rewardData;

        if ((dirtyFlags & 0x6L) != 0L) {
            this.toolbar.setViewModel(rewardData);
        }
        // Runs on every pass, even when this binding's own flags are clear, so toolbar changes are
        // applied together with the parent's.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The screen counts as pending while the toolbar has work left, even with no bits set
        // here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
}
