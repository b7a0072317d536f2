/*
 * Shows the invite-friends screen: invitation data from FriendViewModel, a flipping list of recent
 * friend messages, a stage progress bar and buttons that open the record, rules, revenue and share
 * screens. Observers are registered in onCreate. The binding is built in onCreateView, and
 * onViewCreated then wires listeners, sets fonts and asks the view model to fetch data. Each fetch
 * result arrives through invitationInfoLiveData and fills the binding. Loading-state changes open
 * or close a dialog through the LoadingDialogManager delegate.
 */
package app.friend

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import app.databinding.InvitationBaseBinding
import app.util2.showToast
import app.exception.AuthException
import app.cache.CacheRegistry
import com.symero.SymeRoApplication
import com.symero.activity.friend.InvitationRecordActivity
import com.symero.activity.reward.InvitationRevenueActivity
import com.symero.activity.rules.InvitationRulesActivity
import com.symero.spi.model.FriendMessageModel
import com.symero.spi.model.InvitationModel
import karma.core.BindState
import karma.core.BindStateLoginRequired
import app.dolphin.ui.StageDescDialog
import app.dolphin.ui.TotalRevenueDescDialog
import karma.glide.ImageLoader
import androidx.core.content.res.ResourcesCompat
import ui.dialog.LoadingDialogControl
import ui.dialog.LoadingDialogManager
import playgame.free.win.dolphin.R
import app.profile.SettingViewModel
import karma.core.ShareHelper
import karma.ui.NotchAwareFragment

/**
 * Acts as its own click listener for every tappable view. Implements LoadingDialogControl by
 * forwarding to a LoadingDialogManager.
 */
class HomeFriendFragment : NotchAwareFragment(), View.OnClickListener, LoadingDialogControl {
    companion object {}

    /**
     * Holds the loading dialog that showLoadingWithText and hideLoading forward to.
     */
    val delegate = LoadingDialogManager()
    /**
     * Scoped to this fragment, so the same FriendViewModel survives hide/show cycles and view
     * re-creation.
     */
    val viewModel by lazy { ViewModelProvider(this)[FriendViewModel::class.java] }
    lateinit var binding: InvitationBaseBinding

    fun observeViewModel() {
        // The fragment itself is the lifecycle owner, so updates arrive only while it is started,
        // after onCreateView has assigned binding.
        viewModel.errorEvents.observe(this) {
            handleError(it)
        }
        viewModel.loadingState.observe(this) {
            handleState(it)
        }
        viewModel.invitationInfoLiveData.observe(this) {
            handleInvitationInfo(it)
        }
    }

    private fun handleError(it: Exception) {
        // An auth failure closes the host activity. Any other error shows its message as a toast.
        if (it is AuthException) {
            activity?.finish()
        } else {
            showToast(it.message ?: "")
        }
    }

    private fun handleState(blankState: BindState) {
        // BindStateLoginRequired opens the loading dialog with the interface's default text and
        // settings. Every other state goes through hideLoading, which only dismisses that
        // dialog.
        when (blankState) {
            is BindStateLoginRequired -> {
                showLoadingWithText(this)
            }
            else -> {
                hideLoading(this)
            }
        }
    }

    private fun handleInvitationInfo(invitationModel: InvitationModel) {
        // Data binding fills the layout's bound views from the model. The message list and
        // progress bar are set by hand below.
        binding.model = invitationModel
        showFriendMessages(invitationModel.friendMessageList)
        //设置进度条
        val stagePercent = invitationModel.unlockedStagePercentage
        // If the value is a fraction such as 0.375, this gives 37, because toInt truncates toward
        // zero.
        binding.progressView.progress = (stagePercent * 100).toInt()
    }

    fun setListener() {
        binding.recordView.setOnClickListener(this)
        binding.shareView.setOnClickListener(this)
        binding.rulesView.setOnClickListener(this)
        binding.totalRevenueView.setOnClickListener(this)
        binding.stageDescView.setOnClickListener(this)
        binding.rewardView1.setOnClickListener(this)
        binding.rewardView2.setOnClickListener(this)
        binding.rewardView3.setOnClickListener(this)
        binding.rewardView4.setOnClickListener(this)
        binding.rewardView5.setOnClickListener(this)
    }

    /**
     * 展示最新邀请记录
     */
    fun showFriendMessages(firendMessages: List<FriendMessageModel>?) {
        // A null or empty list returns early and leaves the rows from the last non-empty list in
        // place.
        if (firendMessages.isNullOrEmpty()) {
            return
        }

        // The activity supplies the inflater, assets and theme, so nothing is drawn while the
        // fragment is detached.
        val activity = activity ?: return

        // Cleared first so repeated calls replace the rows instead of appending to them.
        binding.messageContainer.removeAllViews()
        firendMessages.forEach { model ->
            val view = LayoutInflater.from(activity).inflate(R.layout.view_reward_message, null)
            binding.messageContainer.addView(view)
            val ivUser = view.findViewById<ImageView>(R.id.user_img_iv)
            val tvUserName = view.findViewById<TextView>(R.id.user_name_tv)
            val tvMessage = view.findViewById<TextView>(R.id.tv_reward_message)
            tvUserName.typeface =
                Typeface.createFromAsset(activity.assets, "fonts/roboto_regular.ttf")
            tvMessage.typeface =
                Typeface.createFromAsset(activity.assets, "fonts/roboto_regular.ttf")
            // The same default user icon is passed twice, once per drawable argument, for rows
            // whose avatar fails to load or is missing.
            ImageLoader.load2(
                ivUser,
                model.avatar,
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.icon_user_default,
                    activity.theme
                ),
                ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.icon_user_default,
                    activity.theme
                )
            )
            tvUserName.text = model.name
            tvMessage.text = model.message
        }
        // Starts cycling the container through the rows added above.
        binding.messageContainer.startFlipping()
    }

    fun setTypefaces() {
        // Uses the application's assets, so this works regardless of the fragment's attachment. A
        // new Typeface is created for every view.
        val resources = SymeRoApplication.getInstance().resources
        binding.titleText.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.recordView.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.shareView.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.textC.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.stageAcceleratedView.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.rulesView.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.textD.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.activeUsersView.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.textE.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.timesAcceleratedView.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.stageDescView.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.textA.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.textB.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.goalsView.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.friendsCountView.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.todayRevenueView.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.directRevenueView.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.indirectRevenueView.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.totalRevenueView.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
    }

    override fun onClick(v: View?) {
        // Clicks are ignored while the fragment has no activity.
        val activity = activity ?: return
        if (v == binding.recordView) {
            // The record screen needs loaded invitation data, so taps before the first fetch
            // result do nothing.
            val invitationModel = viewModel.invitationInfoLiveData.value ?: return
            InvitationRecordActivity.start(activity, invitationModel)
        } else if (v == binding.shareView) {
            val url = SettingViewModel.getInviteLink()
            // Sharing happens only when SettingViewModel returns a non-blank invite link.
            if (!url.isNullOrBlank()) {
                ShareHelper.shareInvitationCode(activity, url)
            }
        } else if (v == binding.rulesView) {
            InvitationRulesActivity.start(activity)
        } else if (v == binding.totalRevenueView) {
            val dialog = TotalRevenueDescDialog.create()
            // Shown on childFragmentManager, tagged with the dialog's class name.
            dialog.show(this.childFragmentManager, TotalRevenueDescDialog::class.java.name)
        } else if (v == binding.stageDescView) {
            val dialog = StageDescDialog.create()
            dialog.show(this.childFragmentManager, StageDescDialog::class.java.name)
        } else if (v == binding.rewardView1 || v == binding.rewardView2 || v == binding.rewardView3 || v == binding.rewardView4 || v == binding.rewardView5) {
            InvitationRevenueActivity.start(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists. This is safe only because LiveData does not deliver until
        // the fragment is started.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_home_friend2, container, false)
        // Not attached here; the container attaches the returned root.
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment is shown again, data is refetched with false.
        if (!hidden) {
            viewModel.fetchInvitationInfo(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        setTypefaces()
        // 默认加载数据
        if (created) {
            viewModel.fetchInvitationInfo(true)
            created = false
        } else {
            viewModel.fetchInvitationInfo(false)
        }

        val gameDataModel = CacheRegistry.gameDataStore.get()
        // The currency binding is null when the game data store holds nothing.
        binding.currency = gameDataModel?.currencyUnit
    }

    override fun showLoadingWithText(
        activityOrFragment: LifecycleOwner,
        text: String,
        canceledOnTouchOutside: Boolean
    ) {
        delegate.showLoadingWithText(activityOrFragment, text, canceledOnTouchOutside)
    }

    override fun hideLoading(activityOrFragment: LifecycleOwner) {
        delegate.hideLoading(activityOrFragment)
    }
}
