/*
 * Binds a static rules page whose layout has no binding expressions, so executeBindings only
 * clears the dirty bits. The constructor maps a 15-slot array, hands slots 1 to 14 to the base
 * class and clears the root's tag. invalidateAll sets bit 0x1, so hasPendingBindings reports true
 * until the next pass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import playgame.free.win.dolphin.R;

public class RulesBinding extends InvitationRulesBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public RulesBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, and slots 1 to 14 are all found by view id through VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS));
    }

    @Override
    public void executeBindings() {
        // No view is written; clearing the bits is all a pass does, and it ends the pending state
        // reported by hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 0L;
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
            // 0x1 is the only bit this class ever sets; any non-zero value marks the binding as
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Casts each slot to the view type the base constructor expects, in its parameter order, which
     * differs from slot order.
     */
    public RulesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[11],
                (AppCompatImageView) bindings[2],
                (NestedScrollView) bindings[4],
                (ConstraintLayout) bindings[1],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[5]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the other views were located by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Every child view is mapped by id to the slot that the constructor reads.
        VIEW_IDS.put(R.id.title_bar, 1);
        VIEW_IDS.put(R.id.iv_back, 2);
        VIEW_IDS.put(R.id.tv_title, 3);
        VIEW_IDS.put(R.id.scroll_view, 4);
        VIEW_IDS.put(R.id.txt_desc, 5);
        VIEW_IDS.put(R.id.txt_content_1, 6);
        VIEW_IDS.put(R.id.txt_content_2, 7);
        VIEW_IDS.put(R.id.txt_content_3, 8);
        VIEW_IDS.put(R.id.txt_content_3_1, 9);
        VIEW_IDS.put(R.id.txt_content_3_2, 10);
        VIEW_IDS.put(R.id.img_3, 11);
        VIEW_IDS.put(R.id.txt_content_4, 12);
        VIEW_IDS.put(R.id.txt_content_5, 13);
        VIEW_IDS.put(R.id.txt_content_6, 14);
    }
}
