/*
 * Shows one gift card and lets the user redeem it. The card and an optional active-redeem string
 * arrive as intent extras built by createIntent. onCreate passes them to the view model's
 * checkRedeemable, and LiveData observers then set the button label, loading flag, message text,
 * progress dialog, error handling and final result. In RedeemSuccessState the submit button needs
 * a non-blank input field, then opens LocationActivity. Only a RESULT_OK reply with data calls
 * redeemByToken. A true redeemSucceeded returns RESULT_OK to the caller and finishes.
 */
package com.symero.activity.reward

import app.analytics.EventReporter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.symero.activity.base.KarmaBaseActivity
import com.symero.activity.home.LuckyHomeActivity
import com.symero.business.eventmanager.ReportEvent
import com.symero.business.location.LocationActivity
import com.symero.spi.model.GiftCard
import app.databinding.AbstractGiftCardBinding
import karma.ui.BannerDialogFragment.SimpleDialogListener
import app.exception.AuthException
import app.exception.UnknownException
import ui.dialog.LoadingDialogControl
import ui.dialog.LoadingDialogManager
import playgame.free.win.dolphin.R
import app.reward.InsufficientTokensState
import app.reward.LoginRequiredState
import app.reward.RedeemState
import app.reward.RedeemSuccessState
import app.reward.RewardDetailViewModel
import app.reward.SoldOutState
import app.profile.EditUserInfoViewModel
import karma.core.BindState
import karma.core.BindStateLoginRequired
import style.ActivityStyler
import app.util2.showToast

class RewardDetailActivity : KarmaBaseActivity(), View.OnClickListener, LoadingDialogControl,
    SimpleDialogListener {

    private val dialogHelper: LoadingDialogManager = LoadingDialogManager()

    private val viewModel: RewardDetailViewModel by lazy {
        ViewModelProvider(this).get(RewardDetailViewModel::class.java)
    }

    private val userViewModel: EditUserInfoViewModel by lazy {
        ViewModelProvider(this).get(EditUserInfoViewModel::class.java)
    }

    private lateinit var mBinding: AbstractGiftCardBinding

    private val gotItText: String by lazy { getString(R.string.got_it) }
    private val submitText: String by lazy { getString(R.string.submit) }
    private val freeTokensText: String by lazy { getString(R.string.free_tokens) }
    private val businessDaysText: String by lazy { getString(R.string.gift_card_business_days) }
    private val encourageText: String by lazy { getString(R.string.encourage_play) }
    private val restockText: String by lazy { getString(R.string.the_prize_will_be_restocked_soon) }

    /**
     * Request code that ties the LocationActivity round trip to onActivityResult; results under
     * any other code are ignored there.
     */
    private val locationRequestCode = 1233

    /**
     * onCreate registers only btnSubmit and ivCheck, and ivCheck always goes back. For submit,
     * LoginRequiredState falls into the else branch and goes back. So does a null state, which
     * happens before the view model has posted one.
     */
    override fun onClick(v: View?) {
        if (v === mBinding.btnSubmit) {
            when (viewModel.redeemState.value) {
                is RedeemSuccessState -> { //submit
                    // The field's own hint is shown as the toast, so an empty submission just
                    // repeats the prompt.
                    if (mBinding.inputField.text.isBlank()) {
                        showToast(this, mBinding.inputField.hint)
                        return
                    }
                    EventReporter.report("click_submit_redeem_gift_card")
                    val intent = Intent(this, LocationActivity::class.java)
                    startActivityForResult(intent, locationRequestCode)
                }

                is InsufficientTokensState -> { //free tokens
                    val intent = Intent(this, LuckyHomeActivity::class.java)
                    // With CLEAR_TOP plus SINGLE_TOP, an existing LuckyHomeActivity in the task
                    // gets this intent. Everything above it, including this screen, is removed
                    // instead of a second copy being stacked.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }

                is SoldOutState -> { //Got it
                    onBackPressed()
                }

                else -> {
                    onBackPressed()
                }
            }
        } else if (v === mBinding.ivCheck) {
            onBackPressed()
        }
    }

    /**
     * Inserts the given string into the gift_card_wait format resource.
     */
    private fun getWaitMessage(activeRedeemGiftCard: String): String {
        return getString(R.string.gift_card_wait, activeRedeemGiftCard)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_reward_detail)

        ActivityStyler.style(this)

        mBinding.btnSubmit.setOnClickListener(this)
        mBinding.ivCheck.setOnClickListener(this)

        observeViewModel()
        // getGiftCard uses !!, so starting this screen without the gift card extra throws here.
        viewModel.checkRedeemable(getGiftCard(intent), getActiveRedeem(intent))
    }

    private fun observeViewModel() {
        viewModel.giftCard.observe(this) { onCardLoaded(it) }

        viewModel.progressState.observe(this) { onLoadingChanged(it) }
        viewModel.errorEvents.observe(this) { onError(it) }

        viewModel.redeemSucceeded.observe(this) { onRedeemSuccess(it) }

        viewModel.redeemState.observe(this) { onViewStateChanged(it) }
    }

    /**
     * Each state sets the same three binding fields: cardNumber gets the button-label string,
     * loading a flag, and cardPassword the message. Only RedeemSuccessState sets loading to true.
     * In LoginRequiredState the message is built from the view model's token, or from an empty
     * string while the token is null.
     */
    private fun onViewStateChanged(ui: RedeemState) {
        when (ui) {
            is RedeemSuccessState -> {
                mBinding.cardNumber = submitText
                mBinding.loading = true
                mBinding.cardPassword = businessDaysText
            }

            is LoginRequiredState -> {
                mBinding.cardNumber = gotItText
                mBinding.loading = false
                mBinding.cardPassword = getWaitMessage(viewModel.token.value ?: "")
            }

            is InsufficientTokensState -> {
                mBinding.cardNumber = freeTokensText
                mBinding.loading = false
                mBinding.cardPassword = encourageText
            }

            is SoldOutState -> {
                mBinding.cardNumber = gotItText
                mBinding.loading = false
                mBinding.cardPassword = restockText
            }
        }
    }

    private fun onCardLoaded(card: GiftCard?) {
        mBinding.giftCard = card
    }

    /**
     * Only BindStateLoginRequired shows the dialog; any other state, including null, hides it.
     */
    private fun onLoadingChanged(progressState: BindState?) {
        if (progressState is BindStateLoginRequired) {
            showLoadingWithText(this)
        } else {
            hideLoading(this)
        }
    }

    /**
     * An AuthException closes the screen without a message; any other error is shown as a toast of
     * its message.
     */
    private fun onError(e: Exception) {
        if (e is AuthException) {
            finish()
        } else {
            showToast(this, e.message)
        }
    }

    /**
     * A false result does nothing, so the screen stays open. The reported cost is null if no card
     * has been loaded.
     */
    private fun onRedeemSuccess(result: Boolean) {
        if (result) {
            showToast(this, getString(R.string.add_redeem_request_ok))
            EventReporter.logEvent(
                ReportEvent(
                    eventType = "redeem_tokens_success",
                    costNumber = viewModel.giftCard.value?.priceToken,
                    costUnit = "token",
                )
            )
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * The email is read from inputField when the location screen returns, not when submit was
     * tapped. RESULT_OK with null data does nothing, a cancel shows the generic UnknownException
     * message, and other result codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == locationRequestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    val address = LocationActivity.getLocationInfo(data)
                    val email = mBinding.inputField.text.toString()
                    viewModel.redeemByToken(address, email)
                }
            } else if (resultCode == RESULT_CANCELED) {
                showToast(this, UnknownException().localizedMessage)
            }
        }
    }


    override fun showLoadingWithText(
        activityOrFragment: LifecycleOwner,
        txt: String,
        cancelable: Boolean,
    ) {
        dialogHelper.showLoadingWithText(activityOrFragment, txt, cancelable)
    }

    override fun hideLoading(activityOrFragment: LifecycleOwner) {
        dialogHelper.hideLoading(activityOrFragment)
    }

    /**
     * Intentionally empty; only the cancel choice has an effect.
     */
    override fun onConfirm() {
    }

    /**
     * Opens the system location settings screen, using NEW_TASK so it starts as a separate task.
     */
    override fun onCancel() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    companion object {
        private const val KEY_GIFT_CARD_INFO = "KEY_GIFT_CARD_INFO"
        private const val KEY_ACTIVE_REDEEM = "KEY_ACTIVE_REDEEM"

        /**
         * Writes the two extras under the private keys that getGiftCard and getActiveRedeem read
         * back, so all three must keep the same keys.
         */
        fun createIntent(
            ctx: Context,
            info: GiftCard,
            activeYMS: String?,
        ): Intent {
            val intent = Intent(ctx, RewardDetailActivity::class.java)
            intent.putExtra(KEY_GIFT_CARD_INFO, info)
            intent.putExtra(KEY_ACTIVE_REDEEM, activeYMS)
            return intent
        }

        fun getGiftCard(intent: Intent): GiftCard {
            // Throws NullPointerException if the extra is missing, because of the !!.
            return intent.getParcelableExtra<GiftCard>(KEY_GIFT_CARD_INFO)!!
        }

        fun getActiveRedeem(intent: Intent): String? {
            return intent.getStringExtra(KEY_ACTIVE_REDEEM)
        }
    }
}
