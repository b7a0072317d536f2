/*
 * Lets the user enter an inviter code, sends it to FriendViewModel, and reports a successful bind
 * to whichever parent fragment or activity implements BindInviterDialogListener. The view model's
 * LiveData are observed from onCreate. Their handlers set binding.unlocked, show or hide a loading
 * dialog through LoadingDialogManager, and dismiss the dialog once a code comes back. onClick
 * checks the input and starts the bind. onViewCreated wires the clicks, fonts, focus and an
 * optional banner ad. binding.unlocked goes false when a bind starts, and only an error or a blank
 * result sets it back to true.
 */
package ui.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.cache.CacheRegistry
import app.databinding.InviteCodeBaseBinding
import app.environments.AppLogger
import app.friend.FriendViewModel
import app.util2.showToast as showMessage
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.symero.SymeRoApplication
import karma.core.BindResult
import karma.core.BindState
import karma.core.BindStateLoginRequired
import karma.ui.BannerDialogFragment
import playgame.free.win.dolphin.R
import app.exception.AuthException

class BindInviterDialog : BannerDialogFragment(), View.OnClickListener, LoadingDialogControl {

    companion object {
        fun newInstance(): BindInviterDialog {
            return BindInviterDialog()
        }
    }

    /**
     * onBindResult looks for this on the parent fragment first and falls back to the activity.
     */
    interface BindInviterDialogListener {

        fun onInviterBound(inviterCode: String)
    }

    /**
     * Set in onCreateView. The LiveData handlers touch it safely because LiveData delivers to a
     * lifecycle owner only once it is started, which is after the view exists.
     */
    lateinit var binding: InviteCodeBaseBinding

    /**
     * Both LoadingDialogControl overrides below forward to this manager unchanged.
     */
    private val presenter = LoadingDialogManager()

    override fun showLoadingWithText(activityOrFragment: LifecycleOwner, txt: String, cancelable: Boolean) {
        presenter.showLoadingWithText(activityOrFragment, txt, cancelable)
    }

    override fun hideLoading(activityOrFragment: LifecycleOwner) {
        presenter.hideLoading(activityOrFragment)
    }

    private fun loadBannerAd() {
        val adsSetting = CacheRegistry.adsSettingStore.get()
        // A missing ads setting counts as false, so no banner is created. The banner goes in at
        // index 0 of bannerContainer, ahead of any existing children.
        if (adsSetting?.showPopUpsBannerAds == true) {
            this.bannerView = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)
            val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            this.binding.bannerContainer.addView(this.bannerView, 0, layoutParams)

            this.bannerView!!.bannerListener = object : BannerListener {
                override fun onBannerAdScreenDismissed() {
                }
                override fun onBannerAdScreenPresented() {
                }
                override fun onBannerAdLeftApplication() {
                }
                override fun onBannerAdClicked() {
                }
                override fun onBannerAdLoaded() {
                    showBanner()
                    AppLogger.logDebug(BindInviterDialog::class.java.simpleName + "#onBannerAdLoaded", "karma_ad")
                }
                override fun onBannerAdLoadFailed(error: IronSourceError?) {
                    // Posted with runOnUiThread so the view change runs on the main thread. It
                    // clears the whole bannerContainer, not just the banner view.
                    activity?.runOnUiThread { binding.bannerContainer.removeAllViews() }
                    AppLogger.logDebug(BindInviterDialog::class.java.simpleName + "#onBannerAdLoadFailed  " + error?.errorMessage, "karma_ad")
                }
            }
            IronSource.loadBanner(this.bannerView)
        }
    }

    /**
     * Lazy, so ViewModelProvider is not called while the fragment is being constructed. It is
     * first read in observeViewModel from onCreate, and the instance is scoped to this fragment.
     */
    private val viewModel = lazy { ViewModelProvider(this)[FriendViewModel::class.java] }
    private val friendViewModel: FriendViewModel
        get() = viewModel.value

    private fun observeViewModel() {
        // Observers are registered once per fragment instance in onCreate, not once per view.
        friendViewModel.errorEvents.observe(this) { this.onBindError(it) }
        friendViewModel.loadingState.observe(this) { this.onBindStateChanged(it) }
        friendViewModel.inviteCodeLiveData.observe(this) { this.onBindResult(it) }
    }

    private fun onBindError(error: Exception) {
        // An AuthException finishes the host activity. Any other error is toasted, using an empty
        // string when the message is null.
        if (error is AuthException) {
            activity?.finish()
        } else {
            val errorMessage: String = error.message ?: ""
            showMessage(this, errorMessage)
        }

        // Set in both branches so the user can retry after any error.
        binding.unlocked = true
    }

    private fun onBindStateChanged(state: BindState) {
        // Only BindStateLoginRequired shows the loading dialog; every other state hides it.
        if (state is BindStateLoginRequired) {
            showLoadingWithText(this)
        } else {
            hideLoading(this)
        }
    }

    /**
     * Only a non-blank code counts as success. For example, data "  " or null leaves dismiss
     * false, so the dialog stays open with unlocked reset to true.
     */
    private fun onBindResult(result: BindResult<String>) {
        var dismiss = false
        val inviteCode = result.data
        if (!inviteCode.isNullOrBlank()) {
            dismiss = true
            val target = when {
                // If neither the parent fragment nor the activity implements the listener, the
                // dialog still dismisses without notifying anyone.
                parentFragment is BindInviterDialogListener -> parentFragment as BindInviterDialogListener
                activity is BindInviterDialogListener -> activity as BindInviterDialogListener
                else -> null
            }
            target?.onInviterBound(inviteCode)
            dismissAllowingStateLoss()
        }
        if (!dismiss) {
            binding.unlocked = true
        }
    }

    private fun applyFonts() {
        val resources = SymeRoApplication.instance.resources
        binding.tvTitle.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.etInviteCode.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.btnUnlock.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
    }

    override fun onClick(view: View?) {
        if (view == binding.ivCross) {
            dismissAllowingStateLoss()
        } else if (view == binding.btnUnlock) {
            // The input is trimmed before the blank check. A blank entry shows the field's hint as
            // a toast and returns before locking.
            val inviterCode = binding.etInviteCode.text?.trim().toString()
            if (inviterCode.isBlank()) {
                showMessage(this, binding.etInviteCode.hint)
                return
            }
            // Locked before the request starts; onBindError or a blank onBindResult unlocks it
            // again.
            binding.unlocked = false
            friendViewModel.startBindFriendCode(inviterCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bind_inviter, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivCross.setOnClickListener(this)
        binding.btnUnlock.setOnClickListener(this)

        // change fonts
        applyFonts()

        // Starts unlocked so the button can be used immediately.
        binding.unlocked = true

        binding.etInviteCode.isFocusable = true
        binding.etInviteCode.isFocusableInTouchMode = true
        binding.etInviteCode.requestFocus()

        // Runs last because it adds views to binding.bannerContainer.
        loadBannerAd()
    }
}
