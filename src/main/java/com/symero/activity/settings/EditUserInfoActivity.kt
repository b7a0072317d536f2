/*
 * Lets a signed-in user edit email, name, phone and avatar, with all state held in
 * EditUserInfoViewModel. onCreate binds the layout, locks the inputs, attaches the photo picker
 * and subscribes to five LiveData streams before calling refresh, so the first load reaches every
 * observer. Text edits flow to the view model on each change, the toolbar title submits, and
 * gallery results come back through takeSuccess as a compressed file path. The view model answers
 * through LiveData: loaded info re-enables the inputs, a save success posts an event bus notice
 * and closes the screen, and a session-expired error sends the user to login.
 */
package com.symero.activity.settings

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import app.analytics.EventReporter
import app.databinding.ProfileEditBaseBinding
import app.environments.ToolbarModel
import app.profile.EditUserInfoViewModel
import app.util2.showToast
import com.symero.SymeRoApplication
import com.symero.activity.base.KarmaBaseActivity
import com.symero.activity.launch.LuckyLoginActivity
import com.symero.spi.model.LoginInfo
import karma.core.BindState
import karma.core.BindStateLoginRequired
import app.exception.SessionExpiredException
import app.events.UserInfoUpdatedEvent
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.CropOptions
import org.devio.takephoto.model.TResult
import org.greenrobot.eventbus.EventBus
import playgame.free.win.dolphin.R
import ui.dialog.LoadingDialogControl
import ui.dialog.LoadingDialogManager
import ui.dialog.CompressLauncher as PhotoHelper
import ui.dialog.PhotoPickerHost

/**
 * Acts as its own photo picker host and loading dialog control, forwarding both roles to helper
 * objects that live as long as this activity.
 */
class EditUserInfoActivity : KarmaBaseActivity(), View.OnClickListener, TakePhoto.TakeResultListener, PhotoPickerHost,
    LoadingDialogControl {

    private lateinit var mBinding: ProfileEditBaseBinding
    private val photoHelper = PhotoHelper()
    private val dialogHelper = LoadingDialogManager()
    /**
     * Resolved lazily so the provider is created only once the activity exists; ViewModelProvider
     * hands back the same instance across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[EditUserInfoViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_user_info)
        val save = getString(R.string.save)
        mBinding.viewModel = ToolbarModel("Edit Profile", lastTxt = save)
        // Inputs stay disabled until onUserInfoChanged runs, so the user can't type into the
        // fields before the stored profile has been loaded.
        setInputsEnabled(false)
        // Attached during onCreate so the helper is ready before ivAvatar can be clicked.
        setupPhotoPicker(this)
        setupListeners()
        viewModel.userInfo.observe(this) { onUserInfoChanged(it) }
        viewModel.saveResult.observe(this) { onSaveVisibilityChanged(it) }
        viewModel.errorEvents.observe(this) { onError(it) }
        viewModel.progressState.observe(this) { onAuthStateChanged(it) }
        viewModel.saveEvent.observe(this) { onSaveSuccess(it) }
        // Called after all observers are registered, so the loaded info and any error are
        // delivered to the handlers below.
        viewModel.refresh()
    }

    private fun setupListeners() {
        mBinding.etEmail.addTextChangedListener(object : db.TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                // A null Editable is forwarded as an empty string, so the view model always
                // receives non-null text, once per change to the field.
                val text = editable?.toString() ?: ""
                viewModel.updateEmail(text)
            }
        })
        mBinding.etName.addTextChangedListener(object : db.TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                val text = editable?.toString() ?: ""
                viewModel.updateName(text)
            }
        })
        mBinding.etPhone.addTextChangedListener(object : db.TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                val text = editable?.toString() ?: ""
                viewModel.updatePhoneNumber(text)
            }
        })

        // The toolbar icon acts as back and the title text acts as the save button, labelled
        // through lastTxt above; onClick tells the views apart by identity.
        mBinding.toolbar.icon.setOnClickListener(this)
        mBinding.toolbar.titleText.setOnClickListener(this)
        mBinding.ivAvatar.setOnClickListener(this)
    }

    private fun setInputsEnabled(enabled: Boolean) {
        mBinding.etEmail.isEnabled = enabled
        mBinding.etName.isEnabled = enabled
        mBinding.etPhone.isEnabled = enabled
        mBinding.ivAvatar.isEnabled = enabled
    }

    override fun onClick(v: View?) {
        if (v == mBinding.toolbar.icon) {
            onBackPressed()
        } else if (v == mBinding.toolbar.titleText) {
            viewModel.submitEditInfo()
        } else if (v == mBinding.ivAvatar) {
            selectPictureByGallery(this)
        }
    }

    override fun showLoadingWithText(activityOrFragment: LifecycleOwner, txt: String, immersive: Boolean) {
        dialogHelper.showLoadingWithText(activityOrFragment, txt, immersive)
    }

    override fun selectPictureByGallery(activityOrFragment: LifecycleOwner, compressConfig: CompressConfig?, cropped: Boolean, cropOptions: CropOptions?) {
        photoHelper.selectPictureByGallery(activityOrFragment, compressConfig, cropped, cropOptions)
    }

    /**
     * compressPath is the file produced by the picker after compression; it goes to the view
     * model's uploadCommentImage.
     */
    override fun takeSuccess(result: TResult) {
        val imagePath = result.image.compressPath
        viewModel.uploadCommentImage(imagePath)
    }

    override fun takeFail(result: TResult?, msg: String?) {
        showToast(this, msg)
    }

    /**
     * Cancelling the picker does nothing, so the current avatar is left as it was.
     */
    override fun takeCancel() {}

    fun setupPhotoPicker(activityOrFragment: LifecycleOwner) {
        photoHelper.attachFragment(activityOrFragment)
    }

    /**
     * Only true acts; false leaves the screen open. The event bus notice is posted before
     * onBackPressed, so listeners receive UserInfoUpdatedEvent as this screen closes.
     */
    private fun onSaveSuccess(event: Boolean) {
        if (event) {
            EventBus.getDefault().post(UserInfoUpdatedEvent())
            onBackPressed()
            EventReporter.report("click_edit_profile_save_success")
        }
    }

    /**
     * BindStateLoginRequired is the only state that shows the loading dialog; any other state,
     * null included, hides it.
     */
    private fun onAuthStateChanged(event: BindState?) {
        if (event is BindStateLoginRequired) {
            showLoadingWithText(activityOrFragment = this)
        } else {
            hideLoading(this)
        }
    }

    /**
     * Hiding the label also makes it unclickable, so submitEditInfo can't be triggered while
     * saveResult is false.
     */
    private fun onSaveVisibilityChanged(event: Boolean) {
        mBinding.toolbar.titleText.visibility = if (event) View.VISIBLE else View.GONE
    }

    override fun hideLoading(activityOrFragment: LifecycleOwner) {
        dialogHelper.hideLoading(activityOrFragment)
    }

    /**
     * Null info is still bound to the layout, and it still enables the inputs.
     */
    private fun onUserInfoChanged(userInfo: LoginInfo?) {
        mBinding.loginInfo = userInfo
        setInputsEnabled(true)
    }

    /**
     * Every error ends with a long toast of its message, session-expired ones included. The task
     * flags wipe the back stack, so pressing back from the login screen can't return here.
     */
    private fun onError(t: Exception) {
        if (t is SessionExpiredException) {
            // Session is no longer valid: clear local data and restart from the login screen
            SymeRoApplication.instance.clearShareCache()
            val intent = Intent(this, LuckyLoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
        showToast(t.message, Toast.LENGTH_LONG)
    }
}
