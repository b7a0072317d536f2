/*
 * Turns the root view of an inflated layout into the matching generated ViewDataBinding object for
 * the Android data binding runtime. A static table maps each R.layout resource id to a dense key
 * from 1 to 61. getDataBinder looks up that key, rejects views that have no tag, and hands off to
 * one of two factory methods, chosen by which block of fifty the key falls in. Each factory case
 * checks the root view's tag against the string expected for its layout, then either builds the
 * binding class or throws. Resource ids absent from the table yield null, and collectDependencies
 * adds the base adapters library's mapper alongside this one.
 */
package playgame.realmoney.free.scratchers.win.luckytime;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import playgame.free.win.dolphin.R;

import app.databinding.ActivityRuleBinding;
import app.databinding.AnimalCongratsBinding;
import app.databinding.AnimalItemBinding;
import app.databinding.AnimalItemBinding2;
import app.databinding.AnimalUpgradeBindingImpl;
import app.databinding.BubbleRewardBindingImpl;
import app.databinding.CashGiftBinding;
import app.databinding.CashRecordItemBinding;
import app.databinding.CashTitleBinding;
import app.databinding.CongratsAnimalBinding;
import app.databinding.CongratsBinding;
import app.databinding.CongratsBindingImpl;
import app.databinding.CongratsDialogBinding;
import app.databinding.DialogLevelUpgradedBinding;
import app.databinding.DividendPageBinding;
import app.databinding.DolphinGameBinding;
import app.databinding.DolphinRuleBinding;
import app.databinding.EmptyBinding;
import app.databinding.FooterBinding;
import app.databinding.FriendMessageItemBinding;
import app.databinding.GiftCardItemBinding;
import app.databinding.GiftCashBinding;
import app.databinding.GiftCashBindingImpl;
import app.databinding.HeaderBinding;
import app.databinding.InsufficientCashBinding;
import app.databinding.InvitationBinding;
import app.databinding.InviteCodeBinding;
import app.databinding.InviteRulesBinding;
import app.databinding.InviterBinding;
import app.databinding.ItemDiversionBinding;
import app.databinding.LimitedDividendBinding;
import app.databinding.LuckyTimeWebBinding2;
import app.databinding.MainTabBarBinding;
import app.databinding.MultipliedCongratsBinding;
import app.databinding.ObtainAccelerateBindingImpl;
import app.databinding.ProfileBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.ListPageBinding;
import app.databinding.RankingBindingImpl;
import app.databinding.RewardDetailBinding;
import app.databinding.RewardListBinding;
import app.databinding.RewardResultBinding;
import app.databinding.RulesBinding;
import app.databinding.RuleItemBinding;
import app.databinding.SimpleListBinding;
import app.databinding.SlotMachineBinding;
import app.databinding.SpinWheelBinding;
import app.databinding.StoreAccelerateBinding;
import app.databinding.StorePriceBinding;
import app.databinding.TabbedListBindingImpl;
import app.databinding.TitleListBinding;
import app.databinding.TitleListBinding2;
import app.databinding.TokenRewardBinding;
import app.databinding.UpdateDialogBinding;
import app.databinding.UserInfoBinding;
import app.databinding.UserRankingItemBinding;
import app.databinding.UserRankingItemBindingImpl;
import app.databinding.WithdrawPageBinding;
import app.databinding.WithdrawStatusBinding;
import app.databinding.WithdrawalItemBinding;

/**
 * Holds no instance state; the only shared state is the static layoutKeys table, filled once when
 * the class is initialised and only read afterwards, so any number of lookups can use one
 * instance.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps an R.layout resource id to a dense key from 1 to 61. Key 0 is never stored, so the 0
     * that SparseIntArray.get returns for a missing id doubles as "not handled by this mapper".
     * The initial capacity of 61 equals the number of entries put below, so the array is sized for
     * all of them from the start.
     */
    public static final SparseIntArray layoutKeys = new SparseIntArray(61);

    static {
        // Keys are handed out consecutively, following the alphabetical order of layout names. The
        // key, not the resource id, selects the case in the factory methods. A new layout
        // therefore needs an unused key here and a matching case in the group method that covers
        // it. Renumbering an entry would shift it onto another layout's case and tag check.
        layoutKeys.put(R.layout.activity_cash_record, 1);
        layoutKeys.put(R.layout.activity_dividend_rules, 2);
        layoutKeys.put(R.layout.activity_dolphin_rules, 3);
        layoutKeys.put(R.layout.activity_edit_user_info, 4);
        layoutKeys.put(R.layout.activity_invitation, 5);
        layoutKeys.put(R.layout.activity_invitation_record, 6);
        layoutKeys.put(R.layout.activity_invitation_revenue, 7);
        layoutKeys.put(R.layout.activity_invitation_rules, 8);
        layoutKeys.put(R.layout.activity_karma_web, 9);
        layoutKeys.put(R.layout.activity_reward_cash, 10);
        layoutKeys.put(R.layout.activity_reward_detail, 11);
        layoutKeys.put(R.layout.activity_reward_token, 12);
        layoutKeys.put(R.layout.activity_rule, 13);
        layoutKeys.put(R.layout.activity_settings, 14);
        layoutKeys.put(R.layout.activity_withdrawal_options, 15);
        layoutKeys.put(R.layout.dialog_balloon_reward, 16);
        layoutKeys.put(R.layout.dialog_bind_inviter, 17);
        layoutKeys.put(R.layout.dialog_dice_double, 18);
        layoutKeys.put(R.layout.dialog_diversion, 19);
        layoutKeys.put(R.layout.dialog_dividend_finish, 20);
        layoutKeys.put(R.layout.dialog_dividend_start, 21);
        layoutKeys.put(R.layout.dialog_free_upgrade, 22);
        layoutKeys.put(R.layout.dialog_get_spin, 23);
        layoutKeys.put(R.layout.dialog_insufficient_gold, 24);
        layoutKeys.put(R.layout.dialog_level_upgraded, 25);
        layoutKeys.put(R.layout.dialog_lucky_wheel, 26);
        layoutKeys.put(R.layout.dialog_my_dividend, 27);
        layoutKeys.put(R.layout.dialog_my_inviter, 28);
        layoutKeys.put(R.layout.dialog_newcomer_present, 29);
        layoutKeys.put(R.layout.dialog_offline_revenue, 30);
        layoutKeys.put(R.layout.dialog_rating, 31);
        layoutKeys.put(R.layout.dialog_receive_reward, 32);
        layoutKeys.put(R.layout.dialog_speed_up, 33);
        layoutKeys.put(R.layout.dialog_stage_desc, 34);
        layoutKeys.put(R.layout.dialog_synthesize_dolphin, 35);
        layoutKeys.put(R.layout.dialog_total_revenue_desc, 36);
        layoutKeys.put(R.layout.dialog_update_app, 37);
        layoutKeys.put(R.layout.fragment_cash_available, 38);
        layoutKeys.put(R.layout.fragment_cash_disavailable, 39);
        layoutKeys.put(R.layout.fragment_cash_disavailable_not_enough, 40);
        layoutKeys.put(R.layout.fragment_home, 41);
        layoutKeys.put(R.layout.fragment_home_friend2, 42);
        layoutKeys.put(R.layout.fragment_home_merge, 43);
        layoutKeys.put(R.layout.fragment_home_rankings, 44);
        layoutKeys.put(R.layout.fragment_home_setting2, 45);
        layoutKeys.put(R.layout.item_cash_record, 46);
        layoutKeys.put(R.layout.item_diversion, 47);
        layoutKeys.put(R.layout.item_dolphin_rule, 48);
        layoutKeys.put(R.layout.item_footer_space, 49);
        // Key 50 is the last one handled by the first factory: (50 - 1) / 50 = 0, so getDataBinder
        // routes it to createFirstGroupBinding.
        layoutKeys.put(R.layout.item_header_space, 50);
        // Key 51 is the first one in the second group: (51 - 1) / 50 = 1, so it is served by
        // createSecondGroupBinding.
        layoutKeys.put(R.layout.item_invitation_record, 51);
        layoutKeys.put(R.layout.item_ranking, 52);
        layoutKeys.put(R.layout.item_ranking_self, 53);
        layoutKeys.put(R.layout.item_reward_token, 54);
        layoutKeys.put(R.layout.item_store, 55);
        layoutKeys.put(R.layout.item_withdrawal_type, 56);
        layoutKeys.put(R.layout.view_bubble_rewards, 57);
        layoutKeys.put(R.layout.view_cash_head, 58);
        layoutKeys.put(R.layout.view_empty, 59);
        layoutKeys.put(R.layout.view_placeholder_drag, 60);
        // The highest key is 61, giving (61 - 1) / 50 = 1. A key above 100 would give group 2,
        // which getDataBinder's switch has no case for, so it would fall through to null.
        layoutKeys.put(R.layout.view_toolbar, 61);
    }

    /**
     * Builds a new one-element list on each call, holding the data binding base adapters library's
     * mapper, so the data binding runtime can consult that mapper as well as this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 matches the single dependency added on the next line.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Handles a layout with a single root view. It returns a binding only when the resource id is
     * in layoutKeys and the view's tag matches that layout. In every other non-throwing case it
     * returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For an id that was never put into the table, SparseIntArray.get returns its default of
        // 0, which the check below treats as unknown.
        int localizedLayoutId = layoutKeys.get(layoutId);
        // Only positive keys are dispatched. Unknown layouts skip the tag check entirely and reach
        // the null return at the end, so a view without a tag is only rejected for layouts this
        // mapper owns.
        if(localizedLayoutId > 0) {
            // The root view's tag records which layout file the view came from. It is read once
            // here and passed to the factory, which compares it against the exact string for that
            // key.
            final Object tag = view.getTag();
            // A missing tag is rejected with a RuntimeException before any factory runs, whatever
            // the layout. No binding can be chosen without a tag to compare.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are handled in groups of 50 per factory method
            int cardItemBinding = (localizedLayoutId - 1) / 50;
            // Integer division picks the group. For example, key 47 gives (47 - 1) / 50 = 0, the
            // first factory, and key 57 gives 56 / 50 = 1, the second. Keys start at 1, so
            // subtracting 1 keeps key 50 in group 0 and key 51 in group 1.
            switch(cardItemBinding) {
                case 0: {
                    return createFirstGroupBinding(bindingComponent, view, localizedLayoutId, tag);
                }
                case 1: {
                    return createSecondGroupBinding(bindingComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for resource ids not in layoutKeys, and for any group number that has no case in
        // the switch above.
        return null;
    }

    /**
     * Builds the binding for keys 1 to 50. Each case calls "literal".equals(tag), so a tag that is
     * not a String simply fails the comparison instead of throwing a ClassCastException. On a
     * match, the case constructs the binding class with the component and the root view. On a
     * mismatch, it throws an IllegalArgumentException that names the layout and the tag received.
     */
    public final ViewDataBinding createFirstGroupBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // Each case ends in either a return or a throw, so control never falls from one case into
        // the next.
        switch(localizedLayoutId) {
            // Key 1 pairs the activity_cash_record layout with ListPageBinding. Binding class
            // names here do not follow layout names, so the class built for a layout is fixed by
            // this switch rather than derived from the name.
            case 1: {
                if ("layout/activity_cash_record_0".equals(tag)) {
                    return new ListPageBinding(bindingComponent, view);
                }
                // The message includes the tag that was actually received, which helps trace a
                // view inflated from a different layout, or a different variant of the same
                // layout, than the key implies.
                throw new IllegalArgumentException("The tag for activity_cash_record is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/activity_dividend_rules_0".equals(tag)) {
                    return new DividendPageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_dividend_rules is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/activity_dolphin_rules_0".equals(tag)) {
                    return new TitleListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_dolphin_rules is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/activity_edit_user_info_0".equals(tag)) {
                    return new ProfileEditBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_user_info is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/activity_invitation_0".equals(tag)) {
                    return new InviteRulesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_invitation is invalid. Received: " + tag);
            }
            // Key 6 builds the Impl-suffixed class TabbedListBindingImpl directly, so the object
            // returned for activity_invitation_record is of that concrete type.
            case 6: {
                if ("layout/activity_invitation_record_0".equals(tag)) {
                    return new TabbedListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_invitation_record is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/activity_invitation_revenue_0".equals(tag)) {
                    return new TitleListBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_invitation_revenue is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/activity_invitation_rules_0".equals(tag)) {
                    return new RulesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_invitation_rules is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/activity_karma_web_0".equals(tag)) {
                    // The web activity's layout (key 9) is bound through LuckyTimeWebBinding2; the
                    // tag still has to be exactly the activity_karma_web string.
                    return new LuckyTimeWebBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_karma_web is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/activity_reward_cash_0".equals(tag)) {
                    return new GiftCashBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_reward_cash is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/activity_reward_detail_0".equals(tag)) {
                    return new RewardDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_reward_detail is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/activity_reward_token_0".equals(tag)) {
                    return new RewardListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_reward_token is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/activity_rule_0".equals(tag)) {
                    return new ActivityRuleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_rule is invalid. Received: " + tag);
            }
            case 14: {
                if ("layout/activity_settings_0".equals(tag)) {
                    return new ProfileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            }
            case 15: {
                if ("layout/activity_withdrawal_options_0".equals(tag)) {
                    return new WithdrawPageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_withdrawal_options is invalid. Received: " + tag);
            }
            case 16: {
                if ("layout/dialog_balloon_reward_0".equals(tag)) {
                    // Key 16 pairs dialog_balloon_reward with StoreAccelerateBinding. As
                    // elsewhere, only the tag string ties the view to this class.
                    return new StoreAccelerateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_balloon_reward is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout/dialog_bind_inviter_0".equals(tag)) {
                    return new InviteCodeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_bind_inviter is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout/dialog_dice_double_0".equals(tag)) {
                    return new SlotMachineBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_dice_double is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/dialog_diversion_0".equals(tag)) {
                    return new SimpleListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_diversion is invalid. Received: " + tag);
            }
            case 20: {
                if ("layout/dialog_dividend_finish_0".equals(tag)) {
                    return new RewardResultBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_dividend_finish is invalid. Received: " + tag);
            }
            case 21: {
                if ("layout/dialog_dividend_start_0".equals(tag)) {
                    return new LimitedDividendBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_dividend_start is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout/dialog_free_upgrade_0".equals(tag)) {
                    // Key 22 builds AnimalUpgradeBindingImpl for dialog_free_upgrade once the tag
                    // matches.
                    return new AnimalUpgradeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_free_upgrade is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/dialog_get_spin_0".equals(tag)) {
                    return new AnimalCongratsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_get_spin is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout/dialog_insufficient_gold_0".equals(tag)) {
                    return new MultipliedCongratsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_insufficient_gold is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/dialog_level_upgraded_0".equals(tag)) {
                    return new DialogLevelUpgradedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_level_upgraded is invalid. Received: " + tag);
            }
            case 26: {
                if ("layout/dialog_lucky_wheel_0".equals(tag)) {
                    return new SpinWheelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_lucky_wheel is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/dialog_my_dividend_0".equals(tag)) {
                    return new CongratsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_my_dividend is invalid. Received: " + tag);
            }
            case 28: {
                if ("layout/dialog_my_inviter_0".equals(tag)) {
                    return new InviterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_my_inviter is invalid. Received: " + tag);
            }
            case 29: {
                if ("layout/dialog_newcomer_present_0".equals(tag)) {
                    return new TokenRewardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_newcomer_present is invalid. Received: " + tag);
            }
            case 30: {
                if ("layout/dialog_offline_revenue_0".equals(tag)) {
                    return new CongratsDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_offline_revenue is invalid. Received: " + tag);
            }
            case 31: {
                if ("layout/dialog_rating_0".equals(tag)) {
                    return new StorePriceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/dialog_receive_reward_0".equals(tag)) {
                    return new CongratsAnimalBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_receive_reward is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/dialog_speed_up_0".equals(tag)) {
                    // Key 33 constructs ObtainAccelerateBindingImpl for dialog_speed_up.
                    return new ObtainAccelerateBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_speed_up is invalid. Received: " + tag);
            }
            // Keys 34 and 36 both construct CongratsBindingImpl, but each checks its own layout's
            // tag. A view tagged for dialog_total_revenue_desc therefore fails here, under key 34,
            // with an IllegalArgumentException.
            case 34: {
                if ("layout/dialog_stage_desc_0".equals(tag)) {
                    return new CongratsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_stage_desc is invalid. Received: " + tag);
            }
            case 35: {
                if ("layout/dialog_synthesize_dolphin_0".equals(tag)) {
                    return new DolphinRuleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_synthesize_dolphin is invalid. Received: " + tag);
            }
            // Same binding class as key 34. The comparison uses the dialog_total_revenue_desc tag,
            // so only views carrying that tag are accepted under key 36.
            case 36: {
                if ("layout/dialog_total_revenue_desc_0".equals(tag)) {
                    return new CongratsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_total_revenue_desc is invalid. Received: " + tag);
            }
            case 37: {
                if ("layout/dialog_update_app_0".equals(tag)) {
                    return new UpdateDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_update_app is invalid. Received: " + tag);
            }
            case 38: {
                if ("layout/fragment_cash_available_0".equals(tag)) {
                    return new CashGiftBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cash_available is invalid. Received: " + tag);
            }
            // Key 39's tag is a prefix of key 40's tag. Because equals needs an exact match, a
            // view tagged for fragment_cash_disavailable_not_enough is rejected here rather than
            // mistaken for this layout.
            case 39: {
                if ("layout/fragment_cash_disavailable_0".equals(tag)) {
                    return new GiftCashBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cash_disavailable is invalid. Received: " + tag);
            }
            // Key 40 accepts only the full _not_enough tag and builds InsufficientCashBinding.
            case 40: {
                if ("layout/fragment_cash_disavailable_not_enough_0".equals(tag)) {
                    return new InsufficientCashBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cash_disavailable_not_enough is invalid. Received: " + tag);
            }
            case 41: {
                if ("layout/fragment_home_0".equals(tag)) {
                    // The home fragment's root layout (key 41) is bound through MainTabBarBinding.
                    return new MainTabBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case 42: {
                if ("layout/fragment_home_friend2_0".equals(tag)) {
                    return new InvitationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_friend2 is invalid. Received: " + tag);
            }
            case 43: {
                if ("layout/fragment_home_merge_0".equals(tag)) {
                    return new DolphinGameBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_merge is invalid. Received: " + tag);
            }
            case 44: {
                if ("layout/fragment_home_rankings_0".equals(tag)) {
                    // Key 44 builds RankingBindingImpl for fragment_home_rankings.
                    return new RankingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_rankings is invalid. Received: " + tag);
            }
            case 45: {
                if ("layout/fragment_home_setting2_0".equals(tag)) {
                    return new UserInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_setting2 is invalid. Received: " + tag);
            }
            case 46: {
                if ("layout/item_cash_record_0".equals(tag)) {
                    return new CashRecordItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_cash_record is invalid. Received: " + tag);
            }
            case 47: {
                if ("layout/item_diversion_0".equals(tag)) {
                    return new ItemDiversionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_diversion is invalid. Received: " + tag);
            }
            case 48: {
                if ("layout/item_dolphin_rule_0".equals(tag)) {
                    return new RuleItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dolphin_rule is invalid. Received: " + tag);
            }
            case 49: {
                if ("layout/item_footer_space_0".equals(tag)) {
                    return new FooterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_footer_space is invalid. Received: " + tag);
            }
            // Key 50 is the last key this method handles; key 51 and above belong to
            // createSecondGroupBinding.
            case 50: {
                if ("layout/item_header_space_0".equals(tag)) {
                    return new HeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_header_space is invalid. Received: " + tag);
            }
        }
        // Reached only for keys outside 1 to 50. getDataBinder never passes such a key here, but a
        // direct call with key 0 or 51, for example, returns null instead of throwing.
        return null;
    }

    /**
     * Builds the binding for keys 51 to 61, with the same exact-match tag check as the first
     * factory. A mismatch throws an IllegalArgumentException that names the layout and the tag
     * received.
     */
    public final ViewDataBinding createSecondGroupBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // The case labels start at 51 because keys 1 to 50 are routed to the first factory and
        // never arrive here through getDataBinder.
        switch(localizedLayoutId) {
            case 51: {
                if ("layout/item_invitation_record_0".equals(tag)) {
                    return new FriendMessageItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_invitation_record is invalid. Received: " + tag);
            }
            case 52: {
                if ("layout/item_ranking_0".equals(tag)) {
                    return new UserRankingItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_ranking is invalid. Received: " + tag);
            }
            // Key 53, item_ranking_self, builds UserRankingItemBindingImpl, while key 52,
            // item_ranking, builds UserRankingItemBinding. The exact tag comparison keeps the two
            // layouts apart even though one name is a prefix of the other.
            case 53: {
                if ("layout/item_ranking_self_0".equals(tag)) {
                    return new UserRankingItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_ranking_self is invalid. Received: " + tag);
            }
            case 54: {
                if ("layout/item_reward_token_0".equals(tag)) {
                    return new GiftCardItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_reward_token is invalid. Received: " + tag);
            }
            case 55: {
                if ("layout/item_store_0".equals(tag)) {
                    // Key 55 pairs item_store with AnimalItemBinding2.
                    return new AnimalItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_store is invalid. Received: " + tag);
            }
            case 56: {
                if ("layout/item_withdrawal_type_0".equals(tag)) {
                    return new WithdrawalItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_withdrawal_type is invalid. Received: " + tag);
            }
            case 57: {
                if ("layout/view_bubble_rewards_0".equals(tag)) {
                    // Key 57 builds BubbleRewardBindingImpl for view_bubble_rewards.
                    return new BubbleRewardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_bubble_rewards is invalid. Received: " + tag);
            }
            case 58: {
                if ("layout/view_cash_head_0".equals(tag)) {
                    return new CashTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_cash_head is invalid. Received: " + tag);
            }
            case 59: {
                if ("layout/view_empty_0".equals(tag)) {
                    return new EmptyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
            }
            case 60: {
                if ("layout/view_placeholder_drag_0".equals(tag)) {
                    // Key 60, view_placeholder_drag, is bound through AnimalItemBinding.
                    return new AnimalItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_placeholder_drag is invalid. Received: " + tag);
            }
            case 61: {
                if ("layout/view_toolbar_0".equals(tag)) {
                    // Key 61 is the highest key in layoutKeys; view_toolbar is bound through
                    // WithdrawStatusBinding.
                    return new WithdrawStatusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
            }
        }
        // Reached only for keys outside 51 to 61, such as a direct call with a key from the first
        // group.
        return null;
    }

    /**
     * Multi-root variant, which receives all root views of one layout together. It reads the table
     * and checks the tag like the single-view method, but never calls a factory.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present when it is read.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view path. An id missing from the table gives 0 and skips the
        // tag check.
        int localizedLayoutId = layoutKeys.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; the remaining views in the array are not
            // read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // For a layout present in layoutKeys, a first view with no tag raises a
                // RuntimeException, matching the single-view path.
                throw new RuntimeException("view must have a tag");
            }
        }
        // No branch of this method constructs a binding, so once the checks above pass the caller
        // receives null, whether or not the layout is in layoutKeys.
        return null;
    }
}
