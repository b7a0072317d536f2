/*
 * Shows a user profile screen: it binds login info, nodel info and a currency unit into a
 * data-bound layout, rotates friend reward messages in a view flipper, and opens other activities
 * on taps. SettingViewModel loads the data, and its LiveData is observed with viewLifecycleOwner,
 * so each update writes into the binding only while the view exists. RewardEvent and
 * UserInfoUpdatedEvent arrive through EventBus on the main thread and trigger reloads. Login info
 * is also re-read from CacheRegistry on every resume and whenever the fragment is shown again. A
 * LoadingDialogManager shows or hides a loading dialog according to the ViewModel's event stream.
 */
package app.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.exception.ApiException3
import karma.ui.NotchAwareFragment
import app.cache.CacheRegistry
import com.symero.activity.friend.InvitationActivity
import com.symero.activity.reward.WithdrawalOptionsActivity
import com.symero.activity.rules.DividendRulesActivity
import com.symero.activity.settings.EditUserInfoActivity
import com.symero.activity.settings.SettingsActivity
import com.symero.spi.model.FriendMessageModel
import app.databinding.AbstractUserInfoBinding
import karma.core.BindStateLoginRequired
import ui.dialog.LoadingDialogControl
import ui.dialog.LoadingDialogManager
import app.events.UserInfoUpdatedEvent
import app.events.RewardEvent
import app.util2.launchMain
import app.util2.showToast
import karma.glide.ImageLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import playgame.free.win.dolphin.R
import app.util.CoinFlyAnimator

class HomeSettingFragment : NotchAwareFragment() , View.OnClickListener, LoadingDialogControl {

    private val dialogHelper = LoadingDialogManager()

    /**
     * Created lazily on first access, which happens in onViewCreated, and scoped to this fragment
     * through ViewModelProvider(this).
     */
    private val viewModel: SettingViewModel by lazy {
        ViewModelProvider(this).get(SettingViewModel::class.java)
    }

    private lateinit var mBinding: AbstractUserInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here pairs with unregister in onDestroy, covering the fragment's whole
        // lifetime rather than only its view's lifetime.
        EventBus.getDefault().register(this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // mBinding is lateinit and assigned here, so any code that touches it must run after
        // onCreateView. attachToRoot is false because the fragment manager attaches the returned
        // root.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_setting2, container, false);
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so login info stored in the cache by other screens appears when
        // the user comes back.
        refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.cardUser.setOnClickListener(this)
        mBinding.containerBody.setOnClickListener(this)
        mBinding.containerSettings.setOnClickListener(this)
        mBinding.containerDividendDolphin.setOnClickListener(this)
        mBinding.containerInvitationCode.setOnClickListener(this)

        viewModel.loadLoginInfo()
        viewModel.loadNodelInfo()
        observeViewModel()

        // Only the first view creation while created is true passes true; created is then cleared,
        // so later view creations pass false.
        if (created) {
            viewModel.getInvitationInfo(true)
            created = false
        } else {
            viewModel.getInvitationInfo(false)
        }

        val gameDataModel = CacheRegistry.gameDataStore.get()
        // When the game data cache is empty, the safe call sets code to null.
        mBinding.code = gameDataModel?.currencyUnit
    }

    private fun observeViewModel() {
        // ApiException3 errors go to its static handle(). Any other error shows a toast with its
        // message, or an empty string when the message is null.
        viewModel.errorEvents.observe(viewLifecycleOwner) {
            if (it is ApiException3) {
                ApiException3.handle()
            } else {
                showToast(it.message ?: "")
            }
        }
        // BindStateLoginRequired shows the loading dialog, and every other event hides it.
        viewModel.observeEvents().observe(viewLifecycleOwner) { event ->
            if (event is BindStateLoginRequired)
                showLoadingWithText(this)
            else
                hideLoading(this)
        }
        viewModel.loginInfoLiveData.observe(viewLifecycleOwner) {
            mBinding.loginInfo = it
        }
        viewModel.nodelInfoLiveData.observe(viewLifecycleOwner) {
            mBinding.nodelInfo = it
        }
        viewModel.invitationLiveData.observe(viewLifecycleOwner) {
            renderFriendMessages(it.friendMessageList)
        }
    }

    /**
     * Show and hide transactions do not call onResume, so becoming visible again triggers the same
     * refresh.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refresh()
        }
    }

    private fun refresh() {

        // 刷新 loginInfo
        launchMain {
            val loginInfo = CacheRegistry.loginInfoStore.get()
            mBinding.loginInfo = loginInfo
        }
    }

    private fun renderFriendMessages(list: List<FriendMessageModel>?) {
        // A null or empty list returns early, so any previously added messages keep flipping.
        if (list.isNullOrEmpty()) return

        val activity = activity ?: return

        // Clears old children so that repeated invitation updates do not append duplicate
        // messages.
        mBinding.viewFlipperMessage.removeAllViews()


        for (message in list) {
            // With a null parent, the inflated root's layout params are dropped, and the flipper's
            // default params apply when it is added.
            val childView = LayoutInflater.from(activity).inflate(R.layout.view_reward_message, null)
            mBinding.viewFlipperMessage.addView(childView)

            val imageView = childView.findViewById<ImageView>(R.id.user_img_iv)
            val textView = childView.findViewById<TextView>(R.id.user_name_tv)
            val messageView = childView.findViewById<TextView>(R.id.tv_reward_message)

            // The same default avatar is used as placeholder and error drawable, so a failed load
            // still shows an icon.
            ImageLoader.load2(
                    imageView,
                    message.avatar,
                    mPlaceHolder = ResourcesCompat.getDrawable(activity.resources, R.drawable.icon_user_default, activity.theme),
                    mErrorDrawable = ResourcesCompat.getDrawable(activity.resources, R.drawable.icon_user_default, activity.theme),
            )
            textView.text = message.name
            messageView.text = message.message
        }
        mBinding.viewFlipperMessage.startFlipping()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetsChangedEvent(event: RewardEvent) {
        viewModel.loadNodelInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginInfoChangedEvent(event: UserInfoUpdatedEvent) {
        viewModel.loadLoginInfo()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        // Taps that CoinFlyAnimator.isRapidClick reports are dropped before any navigation
        // happens.
        if (CoinFlyAnimator.isRapidClick())
            return

        val activity = activity ?: return

        // Matches v by equality against binding views. Note that containerSettings opens
        // WithdrawalOptionsActivity and containerInvitationCode opens SettingsActivity.
        when (v) {
            mBinding.cardUser -> {
                startActivity(Intent(activity, EditUserInfoActivity::class.java))
            }
            mBinding.containerBody -> {
                DividendRulesActivity.start(activity)
            }
            mBinding.containerSettings -> {
                WithdrawalOptionsActivity.start(activity)
            }
            mBinding.containerDividendDolphin -> {
                // The tap does nothing until invitation data has loaded. A missing friend list
                // counts as 0, so 3 direct friends and a null indirect list pass 3 and 0.
                val invitationModel = viewModel.invitationLiveData.value ?: return
                InvitationActivity.start(activity, invitationModel.directFriends?.size ?: 0, invitationModel.indirectFriends?.size ?: 0)
            }
            mBinding.containerInvitationCode -> {
                SettingsActivity.start(activity)
            }
        }
    }

    /**
     * Both loading methods delegate to the single dialogHelper instance.
     */
    override fun showLoadingWithText(activityOrFragment: LifecycleOwner, txt: String, cancel: Boolean) {
        dialogHelper.showLoadingWithText(activityOrFragment, txt, cancel)
    }

    override fun hideLoading(activityOrFragment: LifecycleOwner) {
        dialogHelper.hideLoading(activityOrFragment)
    }

}
