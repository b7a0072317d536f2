/*
 * Forwards ranking and rankingText into the included item_ranking_self binding. The setters store
 * a value, set bit 0x2 or 0x4, and request a rebind. executeBindings clears the flags and calls
 * setRanking or setAssetPath on selfRankingBinding for each changed value. It then runs that
 * child's own bindings in the same pass. invalidateAll and hasPendingBindings also reach into the
 * child, so the two bindings refresh and report together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import playgame.free.win.dolphin.R;

public class RankingBindingImpl extends RankingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 18 matches the binding slot count; the include entry places item_ranking_self inside the
        // view in slot 1 and puts its binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1
            , new String[] {"item_ranking_self"}
            , new int[] {2}
            , new int[] {R.layout.item_ranking_self});
        // Views reached by ID alone take slots 3 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_top, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.guideline_body, 5);
        sViewsWithIds.put(R.id.tab_container, 6);
        sViewsWithIds.put(R.id.tab_1, 7);
        sViewsWithIds.put(R.id.tab_2, 8);
        sViewsWithIds.put(R.id.tab_3, 9);
        sViewsWithIds.put(R.id.view_flipper, 10);
        sViewsWithIds.put(R.id.refresh_layout_invitation, 11);
        sViewsWithIds.put(R.id.recycler_view_invitation, 12);
        sViewsWithIds.put(R.id.refresh_layout_dividend, 13);
        sViewsWithIds.put(R.id.recycler_view_dividend, 14);
        sViewsWithIds.put(R.id.refresh_layout_coin, 15);
        sViewsWithIds.put(R.id.recycler_view_coin, 16);
        sViewsWithIds.put(R.id.btn_invite, 17);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;

    public RankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public RankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot 2 entry arrives already cast to the included binding type, and it fills the
        // selfRankingBinding parameter.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (UserRankingItemBinding2) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ViewFlipper) bindings[10]
            );
        this.rootLayout.setTag(null);
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        // The included binding is registered as contained in this one before the first
        // invalidateAll, which then reaches it too.
        setContainedBinding(this.selfRankingBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so a full refresh redraws the included row even if
        // neither value changed.
        selfRankingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child rebind counts as pending here too, so a check on this binding also
        // covers the included row.
        if (selfRankingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setRanking(@Nullable com.symero.spi.model.UserRanking ranking) {
        // Storing the value does not update the child; the value reaches selfRankingBinding only
        // inside executeBindings.
        this.ranking = ranking;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setRankingText(@Nullable java.lang.String rankingText) {
        this.rankingText = rankingText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symero.spi.model.UserRanking rankingValue = ranking;
        java.lang.String rankingTextValue = rankingText;

        // 0xa means ranking or the full-refresh bit 0x8. Example: after setRankingText alone the
        // flags are 0x4, so 0x4 & 0xa is 0 and setRanking is skipped, while 0x4 & 0xc lets
        // setAssetPath receive the text.
        if ((dirtyFlags & 0xaL) != 0) {

            selfRankingBinding.setRanking(rankingValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            selfRankingBinding.setAssetPath(rankingTextValue);
        }
        // Runs on every pass after the forwarding calls, so values just handed to the child are
        // applied to its views within this same call.
        executeBindingsOn(selfRankingBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selfRankingBinding
        flag 1 (0x2L): ranking
        flag 2 (0x4L): rankingText
        flag 3 (0x8L): null
    flag mapping end*/
}
