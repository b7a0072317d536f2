/*
 * Concrete binding that keeps four variables in sync with four text views. Each setter stores its
 * value, sets its own dirty bit (rules 0x1, cumulativeLeft 0x2, inviter 0x4, cumulativeRight 0x8),
 * notifies observers and requests a rebind; invalidateAll sets 0x10. executeBindings takes and
 * clears the flags under the lock. For each view it then tests a mask of that variable's bit plus
 * 0x10, so a full invalidation refreshes every view while a single setter refreshes only its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import playgame.free.win.dolphin.R;

public class InviteRulesBinding extends InviteRulesBaseBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to a slot in the 16-element array that mapBindings fills; the constructor
        // reads the same slots back, so the slot numbers here and there must change together.
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.btn_copy, 8);
        sViewsWithIds.put(R.id.container_cumulative_left, 9);
        sViewsWithIds.put(R.id.container_cumulative_right, 10);
        sViewsWithIds.put(R.id.tv_cumulative_desc_left, 11);
        sViewsWithIds.put(R.id.tv_cumulative_desc_right, 12);
        sViewsWithIds.put(R.id.tv_invitation_rules, 13);
        sViewsWithIds.put(R.id.tv_invitation_rules_detail, 14);
        sViewsWithIds.put(R.id.btn_invite, 15);
    }
    // views
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    /**
     * -1 keeps every bit set until the constructor's invalidateAll narrows the value to 0x10.
     */
    public long dirtyFlags = -1;
    public InviteRulesBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1 to 4 are absent from sViewsWithIds and are read as inviterLabel, rulesText,
     * cumulativeLeftText and cumulativeRightText; only these four and the root have their tags
     * cleared.
     */
    public InviteRulesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[15]
            , (View) bindings[9]
            , (View) bindings[10]
            , (AppCompatImageView) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inviterLabel.setTag(null);
        this.cumulativeLeftText.setTag(null);
        this.cumulativeRightText.setTag(null);
        this.rulesText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // Variable Setters
    @Override
    public void setRules(@androidx.annotation.Nullable String Rules) {
        this.rules = Rules;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setCumulativeLeft(int CumulativeLeft) {
        this.cumulativeLeft = CumulativeLeft;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setInviter(boolean Inviter) {
        this.inviter = Inviter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setCumulativeRight(int CumulativeRight) {
        this.cumulativeRight = CumulativeRight;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Reading and clearing dirtyFlags in one locked step lets a setter that runs during
        // binding set a new bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String cumulativeRightString = null;
        int cumulativeRight = 0;
        String cumulativeLeftString = null;
        String rules = null;
        int cumulativeLeft = 0;
        String inviterLabelString = null;
        boolean inviter = false;
        rules = this.rules;
        cumulativeLeft = this.cumulativeLeft;
        inviter = this.inviter;
        cumulativeRight = this.cumulativeRight;

        // Mask 0x12 is cumulativeLeft's bit 0x2 plus the full-invalidation bit; for example,
        // setCumulativeLeft(7) alone leaves 0x2, so only this branch and its setText run, and the
        // text becomes 7.
        if ((dirtyFlags & 0x12L) != 0) {
            // read String.valueOf(cumulativeLeft)
            cumulativeLeftString = String.valueOf(cumulativeLeft);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                if((dirtyFlags & 0x14L) != 0) {
                    if(inviter) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // When inviter is true the label gets my_inviter, otherwise bind_inviter; the
                // default false before any setInviter call yields bind_inviter on the first pass.
                inviterLabelString = ((dirtyFlags & 0x14L) != 0) ? inviter ? inviterLabel.getResources().getString(R.string.my_inviter) : inviterLabel.getResources().getString(R.string.bind_inviter) : null;
        }
        // 0x18 combines cumulativeRight's bit 0x8 with 0x10.
        if ((dirtyFlags & 0x18L) != 0) {
            // read String.valueOf(cumulativeRight)
            cumulativeRightString = String.valueOf(cumulativeRight);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.inviterLabel, inviterLabelString);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.cumulativeLeftText, cumulativeLeftString);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.cumulativeRightText, cumulativeRightString);
        }
        // 0x11 pairs the rules bit with the full-invalidation bit; a null rules value is passed to
        // setText as it is.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.rulesText, rules);
        }
    }
}
