/*
 * Binds the dividend page layout to view fields held by AnimalLayoutBinding and has no bound
 * variables of its own. The short constructor has mapBindings collect the root and the twenty
 * views listed in viewsWithIds into an array. The long constructor hands those views to the
 * superclass by slot, then tags the root and calls invalidateAll. Because nothing is bound,
 * executeBindings only clears the dirty flag, so the pending state lasts from construction until
 * the first rebind runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import playgame.free.win.dolphin.R;

public class DividendPageBinding extends AnimalLayoutBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Each entry maps a view ID to its slot in the array that mapBindings fills; slot 0 is the
        // root layout, which is why the array is sized 21 below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_bar, 1);
        viewsWithIds.put(R.id.iv_back, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(R.id.container_my_dividend, 4);
        viewsWithIds.put(R.id.iv_my_dividend, 5);
        viewsWithIds.put(R.id.tv_my_dividend_title, 6);
        viewsWithIds.put(R.id.iv_question_my, 7);
        viewsWithIds.put(R.id.tv_progress, 8);
        viewsWithIds.put(R.id.progress_bar, 9);
        viewsWithIds.put(R.id.tv_accelerate, 10);
        viewsWithIds.put(R.id.container_invite, 11);
        viewsWithIds.put(R.id.iv_invite_friends, 12);
        viewsWithIds.put(R.id.iv_arrow_invite, 13);
        viewsWithIds.put(R.id.tv_invite_title, 14);
        viewsWithIds.put(R.id.tv_invite_goal, 15);
        viewsWithIds.put(R.id.container_promote, 16);
        viewsWithIds.put(R.id.iv_promote_activity, 17);
        viewsWithIds.put(R.id.iv_arrow_promote, 18);
        viewsWithIds.put(R.id.tv_promote_title, 19);
        viewsWithIds.put(R.id.tv_promote_goal, 20);
    }
    /**
     * Starts with every bit set, so bindings read as pending even before invalidateAll narrows the
     * value to 1.
     */
    public long dirtyFlags = -1L;

    public DividendPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }
    public DividendPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match viewsWithIds, e.g. bindings[9] holds the progress_bar view and
        // is cast to ProgressBar; the argument order must match the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 0
                , (View) bindings[11]
                , (View) bindings[4]
                , (View) bindings[16]
                , (AppCompatImageView) bindings[13]
                , (AppCompatImageView) bindings[18]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[17]
                , (AppCompatImageView) bindings[7]
                , (ProgressBar) bindings[9]
                , (ConstraintLayout) bindings[1]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[3]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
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
                // Assigns instead of ORing, so any earlier bits, including the initial -1, are
                // replaced by 1.
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
