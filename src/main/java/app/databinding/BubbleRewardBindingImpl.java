/*
 * Shows up to three reward amounts from a List of BubbleReward in tvFirst, tvSecond and tvThird.
 * setRewards stores the list and sets bit 0x1, and invalidateAll sets bit 0x2. For each index 0 to
 * 2, executeBindings decides whether the entry is missing (null list or list too short) or
 * deleted, and then hides that text view with GONE. Otherwise it sets the view's text from
 * CurrencyFormatter.formatter.format(number, 1). Bits above 0x3 are set only in the local
 * dirtyFlags during one pass, so that get(i) runs only when index i exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BubbleRewardBindingImpl extends BubbleRewardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no ID-only views, so all four slots come from the root and the three
        // expression-bound text views.
        sViewsWithIds = null;
    }

    public BubbleRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: index 0 is the root layout and indexes 1 to 3 are tvFirst, tvSecond and
        // tvThird.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BubbleRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The tags on the root and the three text views are reset to null once the bindings array
        // is built.
        this.rootLayout.setTag(null);
        this.tvFirst.setTag(null);
        this.tvSecond.setTag(null);
        this.tvThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but every block in executeBindings tests the mask 0x3, so a
                // full refresh recomputes all three slots.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRewards(@Nullable java.util.List<com.symero.spi.model.BubbleReward> rewards) {
        // Only the reference is stored, so later changes made inside the same list are not shown
        // until setRewards or invalidateAll runs again.
        this.rewards = rewards;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setRewards during this pass
            // sets a bit that the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.symero.spi.model.BubbleReward> rewardsValue = rewards;
        // Starts true so that a missing first entry stays hidden; it is replaced by firstDeleted
        // only when the first entry exists.
        boolean firstHidden = true;
        boolean rewardsValueIsNull;
        boolean firstMissing;
        boolean secondMissing;
        boolean thirdMissing;
        java.lang.String firstText;
        java.lang.String secondText;
        java.lang.String thirdText;
        java.lang.String tvSecondText;
        boolean firstDeleted;
        boolean secondDeleted;
        boolean thirdDeleted;
        int tvFirstVisibility;
        int tvSecondVisibility;
        int tvThirdVisibility;

        // A null list sets one group of local bits, and a non-null list sets 0x100, 0x1000 and
        // 0x10000, which are the bits that let the size checks below run.
        if ((dirtyFlags & 0x3L) != 0) {
                // read rewards == null
                rewardsValueIsNull = (rewardsValue) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (rewardsValueIsNull) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        else {
            rewardsValueIsNull = false;
        }
        // The size is read only on the non-null path, and stays 0 otherwise. Example: a
        // two-element list gives size 2, so secondMissing is false (2 < 2 fails), thirdMissing is
        // true and firstMissing is false.
        if ((dirtyFlags & 0x11100L) != 0) {
                int rewardsSize = 0;
                if (rewardsValue != null) {
                    // read rewards.size()
                    rewardsSize = rewardsValue.size();
                }
                // read rewards.size() < 2
                secondMissing = ((dirtyFlags & 0x100L) != 0) && (rewardsSize < 2);
                // read rewards.size() < 3
                thirdMissing = ((dirtyFlags & 0x10000L) != 0) && (rewardsSize < 3);
                // read rewards.size() < 1
                firstMissing = ((dirtyFlags & 0x1000L) != 0) && (rewardsSize < 1);
        }
        else {
            firstMissing = false;
            thirdMissing = false;
            secondMissing = false;
        }
        // This overrides the size results: with a null list all three slots count as missing
        // whatever was computed above.
        if ((dirtyFlags & 0x3L) != 0) {
                // a null list leaves every slot empty
                if (rewardsValueIsNull) {
                    secondMissing = true;
                }
                if (rewardsValueIsNull) {
                    firstMissing = true;
                }
                if (rewardsValueIsNull) {
                    thirdMissing = true;
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // A present second entry sets 0x40000, which allows its text read, and 0x400000,
                // which allows its deleted read; a missing one sets neither, so get(1) is never
                // called.
                if (secondMissing) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // A present first entry sets 0x400 (text) and 0x1000000 (deleted), the bits tested
                // by the first-entry block below.
                if (firstMissing) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // A present third entry sets 0x10 (text) and 0x100000 (deleted), the bits tested
                // by the third-entry block below.
                if (thirdMissing) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        else {
            firstMissing = false;
            thirdMissing = false;
            secondMissing = false;
        }
        // get(1) is reached only when the second entry is not missing, which means the list has at
        // least two elements.
        if ((dirtyFlags & 0x440000L) != 0) {
                com.symero.spi.model.BubbleReward secondReward = null;
                if (rewardsValue != null) {
                    // read rewards.get(1)
                    secondReward = rewardsValue.get(1);
                }
            // A null element still gets text: its number defaults to 0 and is passed through the
            // same format call.
            if ((dirtyFlags & 0x40000L) != 0) {
                long secondNumber = 0;
                if (secondReward != null) {
                    // read rewards.get(1).number
                    secondNumber = secondReward.getNumber();
                }
                // read CurrencyFormatter.formatter.format(rewards.get(1).number, 1)
                secondText = formatting.CurrencyFormatter.formatter.format(secondNumber, 1);
            }
            else {
                secondText = null;
            }
            // deleted is read only from a non-null element. Example: for the list [a, null], the
            // second slot gets format(0, 1), secondDeleted stays false, and tvSecond stays
            // visible.
            if ((dirtyFlags & 0x400000L) != 0 && secondReward != null) {
                // read rewards.get(1).deleted
                secondDeleted = secondReward.getDeleted();
            }
            else {
                secondDeleted = false;
            }
        }
        else {
            secondText = null;
            secondDeleted = false;
        }
        // get(2) runs only when the third entry exists, which needs a size of at least 3; the text
        // and deleted reads follow the same defaults as the second slot.
        if ((dirtyFlags & 0x100010L) != 0) {
                com.symero.spi.model.BubbleReward thirdReward = null;
                if (rewardsValue != null) {
                    // read rewards.get(2)
                    thirdReward = rewardsValue.get(2);
                }
            if ((dirtyFlags & 0x10L) != 0) {
                long thirdNumber = 0;
                if (thirdReward != null) {
                    // read rewards.get(2).number
                    thirdNumber = thirdReward.getNumber();
                }
                // read CurrencyFormatter.formatter.format(rewards.get(2).number, 1)
                thirdText = formatting.CurrencyFormatter.formatter.format(thirdNumber, 1);
            }
            else {
                thirdText = null;
            }
            if ((dirtyFlags & 0x100000L) != 0 && thirdReward != null) {
                // read rewards.get(2).deleted
                thirdDeleted = thirdReward.getDeleted();
            }
            else {
                thirdDeleted = false;
            }
        }
        else {
            thirdText = null;
            thirdDeleted = false;
        }
        // get(0) runs only for a non-empty, non-null list, and firstDeleted falls back to false
        // for a null element.
        if ((dirtyFlags & 0x1000400L) != 0) {
                com.symero.spi.model.BubbleReward firstReward = null;
                if (rewardsValue != null) {
                    // read rewards.get(0)
                    firstReward = rewardsValue.get(0);
                }
            // read rewards.get(0).deleted
            firstDeleted = (dirtyFlags & 0x1000000L) != 0 && firstReward != null ? firstReward.getDeleted() : false;
            if ((dirtyFlags & 0x400L) != 0) {
                long firstNumber = 0;
                if (firstReward != null) {
                    // read rewards.get(0).number
                    firstNumber = firstReward.getNumber();
                }
                // read CurrencyFormatter.formatter.format(rewards.get(0).number, 1)
                firstText = formatting.CurrencyFormatter.formatter.format(firstNumber, 1);
            }
            else {
                firstText = null;
            }
        }
        else {
            firstText = null;
            firstDeleted = false;
        }
        // Example: one non-deleted reward gives firstHidden false, so tvFirst is shown with its
        // text. The second and third slots are missing, so their deleted flags are forced to true
        // and their text becomes null.
        if ((dirtyFlags & 0x3L) != 0) {
                // a slot is hidden when its reward is missing or deleted
                if (thirdMissing) {
                    thirdText = null;
                }
                if (firstMissing) {
                    firstText = null;
                }
                // A missing second slot gets null text, so no stale amount stays on the view.
                tvSecondText = secondMissing ? null : secondText;
                if (thirdMissing) {
                    thirdDeleted = true;
                }
                if (secondMissing) {
                    secondDeleted = true;
                }
                // This is the only place firstHidden can become false, and only a present entry
                // that is not deleted makes it false.
                if (!firstMissing) {
                    firstHidden = firstDeleted;
                }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= thirdDeleted ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= secondDeleted ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= firstHidden ? 0x8000L : 0x4000L;
            }
                // GONE rather than INVISIBLE, so a hidden slot takes up no layout space.
                tvThirdVisibility = thirdDeleted ? android.view.View.GONE : android.view.View.VISIBLE;
                tvFirstVisibility = firstHidden ? android.view.View.GONE : android.view.View.VISIBLE;
                tvSecondVisibility = secondDeleted ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        else {
            // These defaults never reach the views, because the write block below is skipped under
            // the same condition.
            tvSecondVisibility = 0;
            tvSecondText = null;
            tvThirdVisibility = 0;
            thirdText = null;
            tvFirstVisibility = 0;
            firstText = null;
        }
        // Each view gets its visibility and then its text, and all three are written whenever
        // either flag bit is set.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvFirst.setVisibility(tvFirstVisibility);
            TextViewBindingAdapter.setText(this.tvFirst, firstText);
            this.tvSecond.setVisibility(tvSecondVisibility);
            TextViewBindingAdapter.setText(this.tvSecond, tvSecondText);
            this.tvThird.setVisibility(tvThirdVisibility);
            TextViewBindingAdapter.setText(this.tvThird, thirdText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rewards
        flag 1 (0x2L): null
    flag mapping end*/
}
