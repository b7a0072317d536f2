/*
 * Abstract holder for a ranking screen. It holds a title, a three-button tab group, a ViewFlipper
 * with three refreshable lists, an invite button and the included selfRankingBinding. It also
 * keeps ranking and rankingText values that a subclass hands on through its setters. Subclasses
 * pass every view in through the constructor, and the fields never change after that.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.symero.spi.model.UserRanking;

public abstract class RankingBinding extends ViewDataBinding {
    /**
     * Written by the subclass setRanking, which also marks it dirty; getRanking returns the value
     * stored there.
     */
    protected UserRanking ranking;

    /**
     * This field is public, so assigning it directly skips setRankingText and sets no flag. The
     * included binding is not updated until a flagged rebind or invalidateAll.
     */
    public String rankingText;

    public final View bgTop;
    public final AppCompatTextView btnInvite;
    public final ConstraintLayout rootLayout;
    /**
     * A nested binding for the included row, which receives both values in
     * RankingBindingImpl.executeBindings.
     */
    public final UserRankingItemBinding2 selfRankingBinding;
    public final RecyclerView recyclerInvitation;
    public final RecyclerView recyclerDividend;
    public final RecyclerView recyclerCoin;
    public final SwipeRefreshLayout refreshInvitation;
    public final SwipeRefreshLayout refreshDividend;
    public final SwipeRefreshLayout refreshCoin;
    public final RadioButton tabButton1;
    public final RadioButton tabButton2;
    public final RadioButton tabButton3;
    public final RadioGroup tabGroup;
    public final AppCompatTextView tvTitle;
    public final ViewFlipper viewFlipper;

    /**
     * The three RecyclerView parameters and the three SwipeRefreshLayout parameters come in coin,
     * dividend, invitation order, the reverse of the fields, so callers must follow this
     * signature.
     */
    public RankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             View bgTop, AppCompatTextView btnInvite, ConstraintLayout rootLayout,
                             Guideline guideline, UserRankingItemBinding2 selfRankingBinding,
                             RecyclerView recyclerCoin, RecyclerView recyclerDividend,
                             RecyclerView recyclerInvitation, SwipeRefreshLayout refreshCoin,
                             SwipeRefreshLayout refreshDividend, SwipeRefreshLayout refreshInvitation,
                             RadioButton tabButton1, RadioButton tabButton2, RadioButton tabButton3,
                             RadioGroup tabGroup, AppCompatTextView tvTitle, ViewFlipper viewFlipper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgTop = bgTop;
        this.btnInvite = btnInvite;
        this.rootLayout = rootLayout;
        this.selfRankingBinding = selfRankingBinding;
        this.recyclerInvitation = recyclerInvitation;
        this.recyclerDividend = recyclerDividend;
        this.recyclerCoin = recyclerCoin;
        this.refreshInvitation = refreshInvitation;
        this.refreshDividend = refreshDividend;
        this.refreshCoin = refreshCoin;
        this.tabButton1 = tabButton1;
        this.tabButton2 = tabButton2;
        this.tabButton3 = tabButton3;
        this.tabGroup = tabGroup;
        this.tvTitle = tvTitle;
        this.viewFlipper = viewFlipper;
    }

    public UserRanking getRanking() {
        return ranking;
    }

    /**
     * RankingBindingImpl stores the value and passes it on to selfRankingBinding during its next
     * executeBindings.
     */
    public abstract void setRanking(@Nullable UserRanking ranking);

    public abstract void setRankingText(@Nullable String rankingText);

}
