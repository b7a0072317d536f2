/*
 * Lists the available gift cards and opens RewardDetailActivity for a tapped card. The view
 * model's giftInfo fills the adapter, token updates a text view, progressState toggles the loading
 * dialog, and errorEvents either close the screen or show a toast. refreshAll runs on creation and
 * again whenever the detail screen returns RESULT_OK.
 */
package com.symero.activity.reward

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.symero.activity.base.KarmaBaseActivity
import com.symero.spi.model.GiftCardsInfo
import com.symero.ui.layout.FixGridLayoutManager
import app.databinding.RewardListBaseBinding
import app.exception.AuthException
import ui.dialog.LoadingDialogControl
import ui.dialog.LoadingDialogManager
import playgame.free.win.dolphin.R
import app.reward.GiftCardAdapter
import app.reward.RewardViewModel
import karma.core.BindState
import karma.core.BindStateLoginRequired
import app.environments.ToolbarModel
import app.util2.showToast

class RewardTokenActivity : KarmaBaseActivity(), LoadingDialogControl {

    private val dialogHelper: LoadingDialogManager = LoadingDialogManager()

    private val viewModel: RewardViewModel by lazy {
        ViewModelProvider(this).get(RewardViewModel::class.java)
    }

    private val adapter: GiftCardAdapter by lazy { GiftCardAdapter() }

    lateinit var mBinding: RewardListBaseBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_reward_token)

        mBinding.rewardData = ToolbarModel(getString(R.string.reward))

        mBinding.rewardRecycler.apply {
            // A span count of 1 lays the grid out as a single column.
            layoutManager = FixGridLayoutManager(context, 1)
            adapter = this@RewardTokenActivity.adapter
        }

        mBinding.toolbar.icon.setOnClickListener { onBackClicked(it) }

        // giftInfo is read at tap time, so the active-redeem string is null if the list info has
        // not loaded yet. Request code 100 is the value onActivityResult checks before refreshing.
        adapter.onItemClickListener = { posAdapter ->
            val card = adapter.getItem(posAdapter)

            val giftInfo = viewModel.giftInfo.value
            val intent =
                RewardDetailActivity.createIntent(this, card, giftInfo?.activeRedeemGiftCard)
            startActivityForResult(intent, 100)
        }

        observeViewModel()
        viewModel.refreshAll()
    }

    private fun observeViewModel() {
        viewModel.errorEvents.observe(this) { onError(it) }
        viewModel.progressState.observe(this) { onLoadingChanged(it) }
        viewModel.token.observe(this) { onTitleChanged(it) }
        viewModel.giftInfo.observe(this) { onGiftCardsLoaded(it) }
    }

    private fun onGiftCardsLoaded(giftCardsInfo: GiftCardsInfo) {
        adapter.setItems(giftCardsInfo.giftCardList)
        // setItems replaces the list, and notifyDataSetChanged then redraws every row, since no
        // per-item change is computed.
        adapter.notifyDataSetChanged()
    }

    private fun onTitleChanged(token: String?) {
        // The binding field is nullable, and the safe call skips the update when it is null.
        mBinding.userTokensText?.text = token
    }

    /**
     * Same rule as the detail screen: only BindStateLoginRequired shows the dialog, and any other
     * value hides it.
     */
    private fun onLoadingChanged(progressState: BindState?) {
        if (progressState is BindStateLoginRequired) {
            showLoadingWithText(this)
        } else {
            hideLoading(this)
        }
    }

    /**
     * An AuthException finishes the screen; any other error shows its message as a toast.
     */
    private fun onError(e: Exception) {
        if (e is AuthException) {
            finish()
        } else {
            showToast(this, e.message)
        }
    }

    private fun onBackClicked(it: View?) {
        onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only after a detail screen opened with code 100 reports success. Backing out of
        // it leaves the list unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            viewModel.refreshAll()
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
}
