/*
 * Declares the reward views (a root layout and three text views) plus the rewards list that a
 * subclass renders through setRewards.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symero.spi.model.BubbleReward;

import java.util.List;

public abstract class BubbleRewardBinding extends ViewDataBinding {
    /**
     * This field is public, so assigning it directly marks nothing dirty and leaves the text views
     * as they were until a setter or invalidateAll runs.
     */
    public List<BubbleReward> rewards;

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView tvFirst;
    public final AppCompatTextView tvSecond;
    public final AppCompatTextView tvThird;

    public BubbleRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout rootLayout, AppCompatTextView tvFirst,
                                  AppCompatTextView tvSecond, AppCompatTextView tvThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }

    public abstract void setRewards(@Nullable List<BubbleReward> rewards);

}
