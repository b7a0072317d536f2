/*
 * Fills the invitation screen's texts from an InvitationModel and a currency string: friend
 * counts, active users, stage progress and acceleration, and revenue amounts. setModel and
 * setCurrency store their value, set bit 0x2 or 0x1 under the object lock and request a rebind,
 * and invalidateAll sets 0x4. executeBindings takes and clears the bits. It rebuilds every
 * currency-formatted amount whenever any bit is set, and rebuilds the friend and acceleration
 * texts only when the model changed or all was invalidated. The layout's other views are passed to
 * the base class, and this pass writes no value into them.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.symero.spi.model.FriendMessageModel;
import com.symero.spi.model.InvitationModel;
import com.symero.spi.model.InvitationStageModel;

import java.util.List;

import formatting.CurrencyFormatter;
import playgame.free.win.dolphin.R;

public class InvitationBinding extends InvitationBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps ids of untagged views to their slots in the bindings array; the static block assigns
     * slots 11 to 31.
     */
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public final NestedScrollView rootScroll;

    public InvitationBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the inflated views into a 32-slot array, which the array
        // constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setModel(InvitationModel model) {
        // Bit 0x2 reaches both the model-only texts under mask 0x6 and the amount texts under mask
        // 0x7.
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setCurrency(String currency) {
        // Bit 0x1 reaches only the amount texts, which are formatted with the currency; the friend
        // and acceleration texts keep their values.
        this.currency = currency;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the bits in one locked step, so a setter called during the pass
            // schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String currency = this.currency;
        InvitationModel model = this.model;

        // 0x1: currency, 0x2: model, 0x4: invalidate all
        long hasChanges = dirtyFlags & 0x7L;

        String strStageAccelerated = null;
        String strFriendsCount = null;
        String strTimesAccelerated = null;
        String strDirectRevenue = null;
        String strGoals = null;
        String strStageDesc = null;
        String strTodayRevenue = null;
        String strTotalRevenue = null;
        String strActiveUsers = null;
        String strIndirectRevenue = null;

        if (hasChanges != 0L) {
            // Mask 0x6 is model or invalidate-all; a currency-only change skips the friend counts.
            long modelChanged = dirtyFlags & 0x6L;
            if (modelChanged != 0L) {
                List<FriendMessageModel> indirectFriends = null;
                List<FriendMessageModel> directFriends = null;
                int activeFriendsNum = 0;

                if (model != null) {
                    indirectFriends = model.getIndirectFriends();
                    directFriends = model.getDirectFriends();
                    activeFriendsNum = model.getActiveFriendsNum();
                }

                // A null list counts as 0 friends, and the total is direct plus indirect: 3 direct
                // and 2 indirect give 5.
                int indirectSize = (indirectFriends != null) ? indirectFriends.size() : 0;
                int directSize = (directFriends != null) ? directFriends.size() : 0;

                // Counts are inserted into string resources read through each target view's
                // resources.
                strActiveUsers = activeUsersView.getResources()
                        .getString(R.string.users_active, activeFriendsNum);

                strFriendsCount = friendsCountView.getResources()
                        .getString(R.string.number_of_friends, directSize + indirectSize);
            }

            List<InvitationStageModel> stages = null;
            long revenueTotal = 0L;
            long revenueToday = 0L;
            long revenueIndirectToday = 0L;
            long revenueDirectToday = 0L;
            int currentStage = 0;
            float percent = 0.0f;

            // These values are read even when only the currency changed, because every amount
            // below is reformatted with the current currency; a null model gives 0 amounts and 0
            // percent.
            if (model != null) {
                percent = model.getUnlockedStagePercentage();
                revenueDirectToday = model.getRevenueDirectToday();
                currentStage = model.getCurrentStage();
                stages = model.getStages();
                revenueIndirectToday = model.getRevenueIndirectToday();
                revenueToday = model.getRevenueToday();
                revenueTotal = model.getTotalRevenue();
            }

            CurrencyFormatter formatter = CurrencyFormatter.INSTANCE;

            String strPercent = formatter.formatPercent(percent);
            strDirectRevenue = formatter.formatAmount(currency, revenueDirectToday);

            // currentStage counts from 1, so stage 3 reads index 2; when the stage list is not
            // null, currentStage must lie between 1 and the list size.
            int stageIndex = currentStage - 1;
            strIndirectRevenue = formatter.formatAmount(currency, revenueIndirectToday);
            strTodayRevenue = formatter.formatAmount(currency, revenueToday);
            strTotalRevenue = formatter.formatAmount(currency, revenueTotal);

            InvitationStageModel stage = null;
            if (stages != null) {
                stage = stages.get(stageIndex);
            }

            long goals = 0L;
            String magnification = null;
            // Without a stage, goals format as 0 and magnification stays null in every text that
            // inserts it.
            if (stage != null) {
                goals = stage.getGoals();
                magnification = stage.getMagnification();
            }

            strGoals = formatter.formatAmount(currency, goals);

            // Combines the formatted percent, the formatted goal amount and the magnification; it
            // is rebuilt on any change, since the goal amount depends on the currency.
            strStageDesc = stageDescView.getResources()
                    .getString(R.string.stage_desc, strPercent, strGoals, magnification);

            if (modelChanged != 0L) {
                // The acceleration texts use only model values, so they are built under mask 0x6,
                // the same mask as the friend texts.
                strStageAccelerated = stageAcceleratedView.getResources()
                        .getString(R.string.stage_accelerated, currentStage, magnification);

                strTimesAccelerated = timesAcceleratedView.getResources()
                        .getString(R.string.times_accelerated, magnification);
            }
        }

        // Tested with the same 0x6 mask that built these four strings, so a currency-only pass
        // never writes their null initial values into the views.
        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.activeUsersView, strActiveUsers);
            TextViewBindingAdapter.setText(this.timesAcceleratedView, strTimesAccelerated);
            TextViewBindingAdapter.setText(this.stageAcceleratedView, strStageAccelerated);
            TextViewBindingAdapter.setText(this.friendsCountView, strFriendsCount);
        }

        if (hasChanges != 0L) {
            // All six amount and stage texts depend on the currency or the model, so any change
            // rewrites them.
            TextViewBindingAdapter.setText(this.totalRevenueView, strTotalRevenue);
            TextViewBindingAdapter.setText(this.goalsView, strGoals);
            TextViewBindingAdapter.setText(this.todayRevenueView, strTodayRevenue);
            TextViewBindingAdapter.setText(this.directRevenueView, strDirectRevenue);
            TextViewBindingAdapter.setText(this.indirectRevenueView, strIndirectRevenue);
            TextViewBindingAdapter.setText(this.stageDescView, strStageDesc);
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
            // 0x4 lies in masks 0x6 and 0x7, so the next pass rewrites all ten bound views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Casts each slot in the base constructor's parameter order; slots 1 to 10 are the bound text
     * views, and the trailing comments name the id-only views.
     */
    public InvitationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[11],                // bg_top
                (AppCompatTextView) bindings[16],   // btn_invite
                (ConstraintLayout) bindings[15],    // container_body
                (View) bindings[19],                // container_cumulative_left
                (View) bindings[20],                // container_cumulative_right
                (View) bindings[26],                // container_revenue_left
                (View) bindings[27],                // container_revenue_middle
                (View) bindings[28],                // container_revenue_right
                (Guideline) bindings[13],           // guideline_body
                (AppCompatImageView) bindings[22],  // iv_question_cumulative_left
                (AppCompatImageView) bindings[23],  // iv_question_cumulative_right
                (ProgressBar) bindings[24],         // progress_bar
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[17],   // tv_cumulative_desc
                (AppCompatTextView) bindings[21],   // tv_cumulative_desc_left
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[25],   // tv_revenue_desc
                (AppCompatTextView) bindings[29],   // tv_revenue_desc_left
                (AppCompatTextView) bindings[30],   // tv_revenue_desc_middle
                (AppCompatTextView) bindings[31],   // tv_revenue_desc_right
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[18],   // tv_rules
                (AppCompatTextView) bindings[12],   // tv_slogan
                (AppCompatTextView) bindings[5],
                (ViewFlipper) bindings[14]          // view_flipper_message
        );

        this.rootScroll = (NestedScrollView) bindings[0];
        // Only the root and the ten bound views have their tags cleared here.
        this.rootScroll.setTag(null);
        this.activeUsersView.setTag(null);
        this.timesAcceleratedView.setTag(null);
        this.stageAcceleratedView.setTag(null);
        this.totalRevenueView.setTag(null);
        this.goalsView.setTag(null);
        this.friendsCountView.setTag(null);
        this.todayRevenueView.setTag(null);
        this.directRevenueView.setTag(null);
        this.indirectRevenueView.setTag(null);
        this.stageDescView.setTag(null);

        // invalidateAll runs after every field is assigned, so the first bind can reach all views.
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Each id is paired with its slot in the 32-slot bindings array.
        VIEW_IDS.put(R.id.bg_top, 11);
        VIEW_IDS.put(R.id.tv_slogan, 12);
        VIEW_IDS.put(R.id.guideline_body, 13);
        VIEW_IDS.put(R.id.view_flipper_message, 14);
        VIEW_IDS.put(R.id.container_body, 15);
        VIEW_IDS.put(R.id.btn_invite, 16);
        VIEW_IDS.put(R.id.tv_cumulative_desc, 17);
        VIEW_IDS.put(R.id.tv_rules, 18);
        VIEW_IDS.put(R.id.container_cumulative_left, 19);
        VIEW_IDS.put(R.id.container_cumulative_right, 20);
        VIEW_IDS.put(R.id.tv_cumulative_desc_left, 21);
        VIEW_IDS.put(R.id.iv_question_cumulative_left, 22);
        VIEW_IDS.put(R.id.iv_question_cumulative_right, 23);
        VIEW_IDS.put(R.id.progress_bar, 24);
        VIEW_IDS.put(R.id.tv_revenue_desc, 25);
        VIEW_IDS.put(R.id.container_revenue_left, 26);
        VIEW_IDS.put(R.id.container_revenue_middle, 27);
        VIEW_IDS.put(R.id.container_revenue_right, 28);
        VIEW_IDS.put(R.id.tv_revenue_desc_left, 29);
        VIEW_IDS.put(R.id.tv_revenue_desc_middle, 30);
        VIEW_IDS.put(R.id.tv_revenue_desc_right, 31);
    }
}
