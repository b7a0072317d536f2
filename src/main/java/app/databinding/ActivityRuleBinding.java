/*
 * Binds the rules screen. mapBindings finds the close icon, title, subtitle, eight rule texts and
 * a note by id in one pass, and the second constructor hands them to RuleBinding. The screen has
 * no bound values, so the dirty flags only track whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import playgame.free.win.dolphin.R;

/**
 * The rules layout has no bound variables, so executeBindings only clears the dirty flags and
 * never writes a view.
 */
public class ActivityRuleBinding extends RuleBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    /**
     * Starts at -1, with every bit set, so a pending rebind is reported even before the
     * constructor's invalidateAll replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public ActivityRuleBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots. Slots 1 to 12 are all found through VIEW_IDS and slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    @Override
    public void executeBindings() {
        // The lock is the same one hasPendingBindings and invalidateAll take, so no reader sees a
        // long write that is only half done.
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
            mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings; the flag stays set until that runs.
        requestRebind();
    }

    public ActivityRuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to RuleBinding in its parameter order, not in slot order: the icon (1), the
        // note (12), rules 1 to 8 (4 to 11), then the subtitle (3) and the title (2).
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the plain tag on the layout root; setRootTag then stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        VIEW_IDS.put(R.id.iv_close, 1);
        VIEW_IDS.put(R.id.tv_title, 2);
        VIEW_IDS.put(R.id.tv_subtitle, 3);
        VIEW_IDS.put(R.id.tv_rule_1, 4);
        VIEW_IDS.put(R.id.tv_rule_2, 5);
        VIEW_IDS.put(R.id.tv_rule_3, 6);
        VIEW_IDS.put(R.id.tv_rule_4, 7);
        VIEW_IDS.put(R.id.tv_rule_5, 8);
        VIEW_IDS.put(R.id.tv_rule_6, 9);
        VIEW_IDS.put(R.id.tv_rule_7, 10);
        VIEW_IDS.put(R.id.tv_rule_8, 11);
        VIEW_IDS.put(R.id.tv_note, 12);
    }
}
