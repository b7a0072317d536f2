/*
 * Runs the login screen. It restores a saved session on create and on each new intent, offers
 * Facebook and guest buttons, and reacts to LoginViewModel's LiveData streams through private
 * handlers in the companion object. Clicks and retry dialogs feed request codes 2 (guest) and 3
 * (Facebook) back into the view model. Emissions switch the screen from the buttons to a progress
 * bar, show retry, update or log-back dialogs, and a success emission opens the home screen.
 * LoginFragmentController is attached in onCreate and detached in onDestroy, and it supplies the
 * Facebook token.
 */
package com.symero.activity.launch

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.analytics.EventReporter
import app.databinding.LuckyLoginBinding
import app.launch.LoginViewModel
import app.util.StoreLauncher
import app.util2.showToast
import com.symero.SymeRoApplication
import com.symero.activity.base.KarmaBaseActivity
import com.symero.activity.base.RetryInfo
import com.symero.activity.home.LuckyHomeActivity
import com.symero.spi.model.ConfModel
import karma.core.BindResult
import karma.core.BindState
import karma.core.BindStateLoginRequired
import login.FacebookLoginType
import login.LoginFragmentController
import login.LoginProviderType
import login.LoginTokenRequest
import ui.dialog.KarmaUpdateAppDialog
import ui.dialog.LoadingDialogControl
import ui.dialog.LoadingDialogManager
import ui.dialog.LogBackDialog
import ui.dialog.RetryDialog

class LuckyLoginActivity : KarmaBaseActivity(), LoadingDialogControl, View.OnClickListener,
        RetryDialog.OnRetryDialogListener, KarmaUpdateAppDialog.OnUpdateAppDialogListener,
        LogBackDialog.OnLogBackDialogListener {

    private lateinit var mBinding: LuckyLoginBinding
    private val dialogHelper: LoadingDialogManager = LoadingDialogManager()
    private val loginManager: LoginFragmentController = LoginFragmentController()
    /**
     * Built through ViewModelProvider(this), so it is scoped to this activity; the lazy delegate
     * first creates it when onCreate registers the observers.
     */
    private val viewModel: LoginViewModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }

    /**
     * These request codes travel through retry dialogs, and onRetry maps each one back to the
     * button that started that login.
     */
    private val guestRequestCode = 2
    private val facebookRequestCode = 3

    private fun initClickListeners() {
        bindLifecycle(this)
        mBinding.loginGroupBinding.facebookButton.setOnClickListener(this)
        mBinding.loginGroupBinding.guestButton.setOnClickListener(this)
    }

    private fun updateProgress(progress: Int) {
        mBinding.progressGroupBinding.progressBar.progress = progress
    }

    /**
     * Replays the login that failed. Code 3 clicks the Facebook button again and so asks for a new
     * token, code 2 re-runs the guest path through onClick, and any other code restarts
     * restoreSession.
     */
    override fun onRetry(retryCode: Int) {
        when (retryCode) {
            facebookRequestCode -> mBinding.loginGroupBinding.facebookButton.performClick()
            guestRequestCode -> mBinding.loginGroupBinding.guestButton.performClick()
            else -> viewModel.restoreSession()
        }
    }

    /**
     * A null confModel becomes an empty link for StoreLauncher, and the activity finishes in
     * either case.
     */
    override fun onUpdateClicked(confModel: ConfModel?) {
        val appLink = confModel?.appLink ?: ""
        StoreLauncher.openUrl(this, appLink)
        finish()
    }

    override fun onLogBack() {
        viewModel.logout()
    }

    /**
     * Views are compared by identity against the bound buttons. A guest click goes through
     * viewModel.retry with the guest code instead of a separate login call.
     */
    override fun onClick(view: View) {
        when (view) {
            mBinding.loginGroupBinding.facebookButton -> {
                startFacebookLogin()
            }
            mBinding.loginGroupBinding.guestButton -> {
                EventReporter.report("click_guest")
                viewModel.retry(guestRequestCode)
            }
        }
    }

    /**
     * mBinding must be inflated before initClickListeners and the observers, because all of them
     * read the lateinit binding. restoreSession then starts the flow whose results reach the
     * handlers below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = LuckyLoginBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initClickListeners()
        viewModel.uiState.observe(this) { handleLoginState(this, it) }
        viewModel.loggedIn.observe(this) { handleLoadingState(this, it) }
        viewModel.retryCount.observe(this) { handleProgress(this, it) }
        viewModel.loginSuccess.observe(this) { handleLoginSuccess(this, it) }
        viewModel.errorEvents.observe(this) { handleLoginError(this, it) }
        viewModel.retryEvents.observe(this) { handleRetryInfo(this, it) }
        viewModel.restoreSession()
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindLifecycle(this)
    }

    /**
     * Each new intent delivered to this activity starts session restoration again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        viewModel.restoreSession()
    }

    /**
     * Fills the bar to 100, opens the home screen, counts down the application's initLatch and
     * finishes, so the login screen is not left on the back stack.
     */
    private fun navigateToHome() {
        updateProgress(100)
        LuckyHomeActivity.start(this)
        SymeRoApplication.instance.initLatch.countDown()
        finish()
    }

    /**
     * The callback ignores results for other providers. A null or blank token shows the
     * exception's message as a toast instead of logging in.
     */
    private fun startFacebookLogin() {
        EventReporter.report("click_sign_in_with_facebook")
        loginWithToken(LoginTokenRequest(FacebookLoginType)) { loginPlatform, token, e ->
            if (loginPlatform is FacebookLoginType) {
                if (!token.isNullOrBlank()) {
                    viewModel.loginWithToken(token, facebookRequestCode)
                } else {
                    showToast(e?.message)
                }
            }
        }
    }

    /**
     * Attaches LoginFragmentController to this owner; onDestroy reverses it through
     * unbindLifecycle.
     */
    private fun bindLifecycle(lifeOwer: LifecycleOwner) {
        loginManager.attach(lifeOwer)
    }

    override fun showLoadingWithText(activityOrFragment: LifecycleOwner, txt: String, cancelable: Boolean) {
        dialogHelper.showLoadingWithText(activityOrFragment, txt, cancelable)
    }

    private fun loginWithToken(loginTokenReq: LoginTokenRequest, loginTokenResult: (LoginProviderType, String?, Exception?) -> Unit) {
        loginManager.requestLoginToken(loginTokenReq, loginTokenResult)
    }

    private fun unbindLifecycle(lifeOwer: LifecycleOwner) {
        loginManager.detach(lifeOwer)
    }

    override fun hideLoading(activityOrFragment: LifecycleOwner) {
        dialogHelper.hideLoading(activityOrFragment)
    }

    companion object {

        /**
         * Chooses a dialog from RetryInfo.code: 5004 shows the update dialog, 5001 shows the
         * log-back dialog, and any other code shows a RetryDialog carrying that code. The
         * RetryDialog also gets the message when it is not blank. A null payload shows nothing.
         */
        private fun handleRetryInfo(activity: LuckyLoginActivity, updateState: BindResult<*>) {
            val retryInfo = updateState.data as RetryInfo?
            if (retryInfo != null) {
                when (retryInfo.code) {
                    5004 -> {
                        val updateAppDialog = KarmaUpdateAppDialog()
                        updateAppDialog.show(activity.supportFragmentManager, KarmaUpdateAppDialog::class.java.canonicalName)
                    }
                    5001 -> {
                        val loginExpiredDialog = LogBackDialog()
                        loginExpiredDialog.show(activity.supportFragmentManager, LogBackDialog::class.java.canonicalName)
                    }
                    else -> {
                        if (retryInfo.msg.isNullOrBlank()) {
                            val retryDialog = RetryDialog.newInstance(code = retryInfo.code)
                            retryDialog.show(activity.supportFragmentManager, RetryDialog::class.java.name)
                        } else {
                            val retryDialog = RetryDialog.newInstance(msg = retryInfo.msg!!, code = retryInfo.code)
                            retryDialog.show(activity.supportFragmentManager, RetryDialog::class.java.name)
                        }
                    }
                }
            }
        }

        /**
         * Only BindStateLoginRequired shows the loading dialog; every other state hides it.
         */
        private fun handleLoginState(activity: LuckyLoginActivity, state: BindState) {
            when (state) {
                is BindStateLoginRequired -> {
                    activity.showLoadingWithText(activity)
                }
                else -> {
                    activity.hideLoading(activity)
                }
            }
        }

        /**
         * Every emission, true or false, swaps the login buttons for the progress group and resets
         * the bar to 0. A false value then starts a guest retry, so the flow goes on without a
         * button press.
         */
        private fun handleLoadingState(activity: LuckyLoginActivity, isLoading: Boolean) {
            activity.mBinding.progressGroupBinding.root.visibility = View.VISIBLE
            activity.mBinding.loginGroupBinding.root.visibility = View.GONE
            activity.updateProgress(progress = 0)
            if (!isLoading) {
                activity.viewModel.retry(activity.guestRequestCode)
            }
        }

        private fun handleProgress(activity: LuckyLoginActivity, progress: Int) {
            activity.updateProgress(progress)
        }

        /**
         * Navigates home on every emission, whatever the Boolean value is.
         */
        private fun handleLoginSuccess(activity: LuckyLoginActivity, success: Boolean) {
            activity.navigateToHome()
        }

        /**
         * Errors only produce a toast; the visible screen state is left as it is.
         */
        private fun handleLoginError(activity: LuckyLoginActivity, exception: Exception) {
            activity.showToast(exception.message, 1)
        }
    }
}
