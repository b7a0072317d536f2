/*
 * Binds a DolphinRuleModel onto a rule item, putting its image into ivIcon and its title, method
 * and benefit strings into three text views. setRule sets dirty bit 1 and invalidateAll sets bit
 * 2. executeBindings clears the flags and rewrites all four views when either bit is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symero.spi.model.DolphinRuleModel;

public class RuleItemBinding extends DolphinRuleItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout root;
    // 需要强制执行绑定表达式的变量
    public long mDirtyFlags = -1L;
    public RuleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // With sViewsWithIds null, all five slots are filled from the layout's binding tags rather
        // than by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public void setRule(@Nullable DolphinRuleModel rule) {
        this.rule = rule;
        synchronized (this) {
            // Bit 1 covers all four views, since each one reads from rule.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setRule during the pass is kept for the next
            // one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DolphinRuleModel r = this.rule;
        Drawable imgDrawable = null;
        String title = null,method = null,benefit=null;
        // A null rule leaves the image and all three strings null, which clears each view.
        if ((mDirtyFlags & 3L) != 0L && r!= null) {
            imgDrawable = r.getImg();
            title = r.getTitle();
            method = r.getMethod();
            benefit = r.getBenefit();
        }
        if ((mDirtyFlags & 3L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivIcon, imgDrawable);
            TextViewBindingAdapter.setText(this.tvBenefit, benefit);
            TextViewBindingAdapter.setText(this.tvMethod, method);
            TextViewBindingAdapter.setText(this.tvTitle, title);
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
            // Assigned, not ORed; bit 2 alone passes mask 3, so the next pass rewrites every view.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public RuleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the image and slots 2 to 4 are the text views, each passed at the position the
        // base class expects; slot 0 is kept as root.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2]);
        this.ivIcon.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.tvBenefit.setTag(null);
        this.tvMethod.setTag(null);
        this.tvTitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
