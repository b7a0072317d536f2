/*
 * Shows cash gift details and a result panel chosen from the redeem state held by
 * RewardCashViewModel. onCreate binds the layout, wires the close icon, subscribes to errors,
 * loading, gift info and redeem result, then calls refresh() so data flows back through those
 * subscriptions. Gift info is written into the binding for the layout to render, and each redeem
 * state replaces the fragment in cash_fragment_layout. Loading and its dialog follow the same
 * pattern as the other reward screens.
 */
package com.symero.activity.reward

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.exception.AuthException
import app.databinding.GiftCashBinding3
import app.reward.CashAvailableFragment
import app.reward.CashNotEnoughFragment
import app.reward.CashUnavailableFragment
import app.reward.InsufficientTokensState
import app.reward.LoginRequiredState
import app.reward.RedeemState
import app.reward.RedeemSuccessState
import app.reward.RewardCashViewModel
import app.util2.showToast
import com.symero.activity.base.KarmaBaseActivity
import com.symero.spi.model.GiftCashInfo
import karma.core.BindState
import karma.core.BindStateLoginRequired
import karma.ui.NotchAwareFragment
import playgame.free.win.dolphin.R
import ui.dialog.LoadingDialogControl
import ui.dialog.LoadingDialogManager

class RewardCashActivity : KarmaBaseActivity(), View.OnClickListener, LoadingDialogControl {

    private lateinit var mBinding: GiftCashBinding3
    private val loadingDialog = LoadingDialogManager()
    private val viewModel by lazy { ViewModelProvider(this)[RewardCashViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reward_cash)


        // The activity itself is the click listener; onClick filters by view.
        mBinding.ivNotShowAgain.setOnClickListener(this)

        with(viewModel) {
            errorEvents.observe(this@RewardCashActivity, ::handleError)
            observeLoading().observe(this@RewardCashActivity, ::handleLoadingState)
            getCashInfo().observe(this@RewardCashActivity, ::showGiftInfo)
            getRedeemResult().observe(this@RewardCashActivity, ::switchFragment)
        }
        viewModel.refresh()
    }

    private fun handleError(e: Exception) {
        when (e) {
            is AuthException -> finish()
            else -> showToast(this, e.message)
        }
    }

    private fun handleLoadingState(bindState: BindState) {
        // BindStateLoginRequired opens the dialog with LoadingDialogControl's default text and
        // cancel flag; all other states hide it.
        when (bindState) {
            is BindStateLoginRequired -> showLoadingWithText(this)
            else -> hideLoading(this)
        }
    }

    private fun showGiftInfo(giftCashInfo: GiftCashInfo?) {
        // The layout's binding expressions read this variable, and a null value is passed straight
        // through to them.
        mBinding.giftCashInfo = giftCashInfo
    }

    private fun switchFragment(state: RedeemState) {
        // RedeemSuccessState maps to CashAvailableFragment, LoginRequiredState to
        // CashUnavailableFragment and InsufficientTokensState to CashNotEnoughFragment; any other
        // RedeemState throws IllegalStateException and stops the activity.
        val fragment: NotchAwareFragment = when (state) {
            RedeemSuccessState -> CashAvailableFragment()
            LoginRequiredState -> CashUnavailableFragment()
            InsufficientTokensState -> CashNotEnoughFragment()
            else -> {
                throw IllegalStateException("unkown fragment")
            }
        }
        // replace removes any fragment already in the container, so only the panel for the latest
        // state stays shown.
        supportFragmentManager.beginTransaction()
                .replace(R.id.cash_fragment_layout, fragment)
                .commit()
    }

    override fun onClick(v: View?) {
        // Only ivNotShowAgain is handled, and it behaves like the back button.
        if (v == mBinding.ivNotShowAgain)
            onBackPressed()
    }

    override fun showLoadingWithText(
        activityOrFragment: LifecycleOwner,
        txt: String,
        isCancelable: Boolean
    ) {
        loadingDialog.showLoadingWithText(activityOrFragment, txt, isCancelable)
    }

    override fun hideLoading(activityOrFragment: LifecycleOwner) {
        loadingDialog.hideLoading(activityOrFragment)
    }

    companion object
}
