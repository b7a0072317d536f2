/*
 * Runs the settings screen: back navigation, terms and privacy pages, music and sound switches,
 * and log out. onCreate subscribes to SettingViewModel before asking it to load login info, then
 * wires clicks and the two switches. Switch states are read from and written to KarmaPrefs under
 * key_switch_music and key_switch_sound, both defaulting to on; toggling music also starts or
 * stops BGMService through the application context. Log out goes through a ConfirmDialog whose
 * listener callbacks reach this activity, and a successful log out restarts through a clear-task
 * intent.
 */
package com.symero.activity.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import app.analytics.EventReporter
import app.databinding.ProfileBaseBinding
import app.launch.LauncherIntents
import app.profile.SettingViewModel
import app.util.SoundManager
import app.util2.showDialog
import app.util2.showToast
import com.symero.SymeRoApplication
import com.symero.activity.base.KarmaBaseActivity
import com.symero.activity.base.KarmaWebActivity
import com.symero.service.BGMService
import com.symero.spi.model.LoginInfo
import karma.core.BindState
import karma.core.BindStateLoginRequired
import app.exception.ApiException3
import karma.core.AppPrefs as KarmaPrefs
import karma.ui.BannerDialogFragment
import playgame.free.win.dolphin.R
import ui.dialog.ConfirmDialog
import ui.dialog.LoadingDialogControl
import ui.dialog.LoadingDialogManager

class SettingsActivity : KarmaBaseActivity(), View.OnClickListener, BannerDialogFragment.SimpleDialogListener, LoadingDialogControl {

    private lateinit var mBinding: ProfileBaseBinding
    private val dialogHelper = LoadingDialogManager()
    private val viewModel by lazy {
        ViewModelProvider(this)[SettingViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        observeViewModel()
        setupListeners()
        viewModel.loadLoginInfo()
    }

    private fun observeViewModel() {
        viewModel.errorEvents.observe(this) { onError(it) }
        viewModel.observeEvents().observe(this) { onAuthStateChanged(it) }
        viewModel.loginInfoLiveData.observe(this) { onUserInfoChanged(it) }
        viewModel.logOutLiveData.observe(this) { onLogoutResult(it) }
    }

    private fun setupListeners() {
        mBinding.btnBack.setOnClickListener(this)
        mBinding.itemTerms.setOnClickListener(this)
        mBinding.itemPrivacy.setOnClickListener(this)
        mBinding.btnLogOut.setOnClickListener(this)
        // The saved state is set before the listener is attached, so restoring it doesn't fire
        // onMusicToggled and start or stop the music service.
        mBinding.switchMusic.isChecked = KarmaPrefs.instance.getBoolean2("key_switch_music", true)
        mBinding.switchMusic.setOnCheckedChangeListener { buttonView, isChecked -> onMusicToggled(buttonView, isChecked) }
        mBinding.switchSound.isChecked = KarmaPrefs.instance.getBoolean2("key_switch_sound", true)
        mBinding.switchSound.setOnCheckedChangeListener { buttonView, isChecked -> onSoundToggled(buttonView, isChecked) }
    }

    override fun onClick(v: View?) {
        if (v == mBinding.btnBack) {
            finish()
        } else if (v == mBinding.itemTerms) {
            // Each link opens in KarmaWebActivity with a localized title, and then an analytics
            // event is sent.
            KarmaWebActivity.start(this, getString(R.string.service_terms), "https://www.studio.example/terms_of_use.html")
            EventReporter.report("click_terms_of_service")
        } else if (v == mBinding.itemPrivacy) {
            KarmaWebActivity.start(this, getString(R.string.privacy_policy), "https://www.studio.example/privacy.html")
            EventReporter.report("click_privacy_policy")
        } else if (v == mBinding.btnLogOut) {
            // This only opens the confirm dialog; logging out starts from the dialog callbacks
            // below.
            showDialog(ConfirmDialog::class.java)
            EventReporter.report("click_log_out")
        }
    }

    /**
     * Reached through BannerDialogFragment.SimpleDialogListener; it only reports an analytics
     * event and leaves the session untouched.
     */
    override fun onConfirm() {
        EventReporter.report("click_log_out_no")
    }

    /**
     * This callback is the one that calls startLogOut; its result arrives through logOutLiveData
     * at onLogoutResult.
     */
    override fun onCancel() {
        viewModel.startLogOut()
        EventReporter.report("click_log_out_yes")
    }

    override fun showLoadingWithText(activityOrFragment: LifecycleOwner, txt: String, immersive: Boolean) {
        dialogHelper.showLoadingWithText(activityOrFragment, txt, immersive)
    }

    /**
     * An ApiException3 goes to its shared handler with no toast; any other error toasts its
     * message, or an empty string when the message is null.
     */
    private fun onError(t: Exception) {
        if (t is ApiException3) {
            ApiException3.handle()
        } else {
            showToast(this, t.message ?: "")
        }
    }

    /**
     * Only BindStateLoginRequired shows the loading dialog; every other state, null included,
     * hides it.
     */
    private fun onAuthStateChanged(event: BindState?) {
        if (event is BindStateLoginRequired) {
            showLoadingWithText(activityOrFragment = this)
        } else {
            hideLoading(this)
        }
    }

    override fun hideLoading(activityOrFragment: LifecycleOwner) {
        dialogHelper.hideLoading(activityOrFragment)
    }

    private fun onUserInfoChanged(loginInfo: LoginInfo?) {
        mBinding.loginInfo = loginInfo
    }

    /**
     * A null result counts as failure and shows the fail toast.
     */
    private fun onLogoutResult(success: Boolean?) {
        if (success == true) {
            // On success, control passes to the intent built by LauncherIntents; this activity
            // doesn't call finish itself.
            startActivity(LauncherIntents.createClearTaskIntent(this))
        } else {
            showToast(this, "fail")
        }
    }

    /**
     * The preference is written first, and the application context is used for the service request
     * rather than this activity.
     */
    private fun onMusicToggled(buttonView: CompoundButton, isChecked: Boolean) {
        KarmaPrefs.instance.putBoolean2("key_switch_music", isChecked)
        if (isChecked) {
            SymeRoApplication.instance.startService(Intent(SymeRoApplication.instance, BGMService::class.java))
        } else {
            SymeRoApplication.instance.stopService(Intent(SymeRoApplication.instance, BGMService::class.java))
        }
    }

    /**
     * Persists the choice and applies it at once through SoundManager.
     */
    private fun onSoundToggled(buttonView: CompoundButton, isChecked: Boolean) {
        KarmaPrefs.instance.putBoolean2("key_switch_sound", isChecked)
        SoundManager.setSoundEnabled(isChecked)
    }

    companion object {

        /**
         * Starts the screen with a plain intent and no extras, from any context.
         */
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, SettingsActivity::class.java))
        }
    }
}
