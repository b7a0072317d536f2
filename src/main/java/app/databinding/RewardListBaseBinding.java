/*
 * Abstract binding for the reward list screen. It holds the included toolbar's binding, the reward
 * RecyclerView and the user token text, plus a ToolbarModel exposed through getRewardData.
 * setRewardData is abstract; RewardListBinding implements it by passing the model down to the
 * toolbar binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.environments.ToolbarModel;

public abstract class RewardListBaseBinding extends ViewDataBinding {

    public final WithdrawItemBinding toolbar;

    public final androidx.recyclerview.widget.RecyclerView rewardRecycler;

    public final androidx.appcompat.widget.AppCompatTextView userTokensText;

    public RewardListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , WithdrawItemBinding toolbar
            , androidx.recyclerview.widget.RecyclerView rewardRecycler
            , androidx.appcompat.widget.AppCompatTextView userTokensText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.rewardRecycler = rewardRecycler;
        this.userTokensText = userTokensText;
    }

    /**
     * Null until setRewardData runs; the getter returns the held reference.
     */
    protected ToolbarModel rewardData;

    public ToolbarModel getRewardData() {
        return rewardData;
    }

    public abstract void setRewardData(ToolbarModel rewardData);
}
