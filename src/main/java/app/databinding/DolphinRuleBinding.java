/*
 * Binds a dolphin rule and a rank into the rule dialog. The rule's large image goes into
 * iconImage, its benefit into benefitText, and a level line built from the rule title and rank
 * into levelText. setRule marks bit 1, setRank bit 2 and invalidateAll bit 4. executeBindings
 * consumes the bits and updates only the affected views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.symero.spi.model.DolphinRuleModel;

import playgame.free.win.dolphin.R;

public class DolphinRuleBinding extends DolphinRuleBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views referenced only by id are placed at slots 4 to 7 of the eight-slot array that
        // mapBindings returns. The root and the bound views take slots 0 to 3.
        sViewsWithIds.put(R.id.iv_light, 4);
        sViewsWithIds.put(R.id.tv_congrats, 5);
        sViewsWithIds.put(R.id.btn_ok, 6);
        sViewsWithIds.put(R.id.bannerContainer, 7);
    }

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public DolphinRuleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public DolphinRuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[7], (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        // Clears the tags that mapBindings used to locate the bound views.
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.benefitText.setTag(null);
        this.levelText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setRank(int rank) {
        this.rank = rank;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setRule(DolphinRuleModel rule) {
        this.rule = rule;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DolphinRuleModel rule = this.rule;
        int rank = this.rank;

        String benefit = null;
        Drawable largeImage = null;
        String title = null;

        // levelText depends on both inputs, so it is rebuilt on any bit. A null rule still yields
        // a string, with null passed as the title. For example, setRank(3) alone gives flags 0x2,
        // which matches 0x7 but not 0x5, so only levelText changes.
        if ((dirtyFlags & 0x7L) != 0L) {
            if (rule != null) {
                title = rule.getTitle();
            }
            title = this.levelText.getResources().getString(R.string.dolphin_level, title, rank);

            // The image and benefit depend only on the rule, so they are read when bit 1 or the
            // invalidate bit 4 is set.
            if ((dirtyFlags & 0x5L) != 0L) {
                if (rule != null) {
                    largeImage = rule.getLargeImg();
                    benefit = rule.getBenefit();
                }
            }
        }

        if ((dirtyFlags & 0x5L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, largeImage);
            TextViewBindingAdapter.setText(this.benefitText, benefit);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.levelText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops any pending bits, since bit 4 alone passes all three
        // checks in executeBindings.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
