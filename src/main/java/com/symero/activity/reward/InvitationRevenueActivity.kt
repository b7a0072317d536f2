/*
 * Lists cash records earned through invited friends, using WithdrawalViewModel's friendCashRecords
 * stream. onCreate inflates the layout, registers observers for errors, loading and the friend
 * records, attaches the adapter, and finally calls loadFriendCashRecordList(). Results and
 * failures come back only through those observers, and each list received fully replaces what the
 * adapter shows.
 */
package com.symero.activity.reward

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.exception.ApiException3
import app.cache.CacheRegistry
import app.databinding.RecyclerPageBinding
import app.reward.CashRecordAdapter
import app.reward.WithdrawalViewModel
import app.util2.showToast
import com.symero.activity.base.KarmaBaseActivity
import com.symero.spi.model.CashRecordModel
import com.symero.ui.layout.FixLinearLayoutManager
import karma.core.BindState
import karma.core.BindStateLoginRequired
import playgame.free.win.dolphin.R
import ui.dialog.LoadingDialogControl
import ui.dialog.LoadingDialogManager

class InvitationRevenueActivity : KarmaBaseActivity(), LoadingDialogControl {


    private lateinit var mBinding: RecyclerPageBinding

    private val loadingDialog = LoadingDialogManager()
    private val viewModel by lazy { ViewModelProvider(this)[WithdrawalViewModel::class.java] }
    private val adapter by lazy { CashRecordAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_invitation_revenue)
        // Registering before the load starts keeps the first result or error from arriving before
        // anything listens.
        observeViewModel()

        mBinding.backImage.setOnClickListener(::onBackClick)
        mBinding.recyclerView.apply {
            layoutManager = FixLinearLayoutManager(this@InvitationRevenueActivity)
            adapter = this@InvitationRevenueActivity.adapter
        }
        // The adapter's keyword is the cached currency unit, or null if no game data is cached
        // yet.
        adapter.setKeyword(CacheRegistry.gameDataStore.get()?.currencyUnit)
        viewModel.loadFriendCashRecordList()
    }

    private fun observeViewModel() {
        viewModel.errorEvents.observe(this, ::handleError)
        viewModel.getLoading().observe(this, ::handleLoadingState)
        viewModel.friendCashRecords.observe(this, ::updateList)
    }

    private fun handleError(e: Exception) {
        // ApiException3 goes to its companion handle(), which gets no reference to the exception;
        // other errors toast their message, falling back to an empty string when it is null.
        when (e) {
            is ApiException3 -> ApiException3.handle()
            else -> showToast(this, e.message.orEmpty())
        }
    }

    private fun handleLoadingState(c: BindState) {
        // Only BindStateLoginRequired shows the loading dialog, relying on the defaults
        // LoadingDialogControl declares for text and cancelability; any other state hides it.
        when (c) {
            is BindStateLoginRequired -> showLoadingWithText(this)
            else -> hideLoading(this)
        }
    }

    private fun updateList(list: List<CashRecordModel>) {
        // The records are replaced wholesale and notifyDataSetChanged redraws every row.
        adapter.setRecords(list)
        adapter.notifyDataSetChanged()
    }

    private fun onBackClick(v: View) {
        finish()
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

    companion object {
        fun start(ctx: Context) {
            // No extras are passed when opening the screen.
            ctx.startActivity(Intent(ctx, InvitationRevenueActivity::class.java))
        }

    }
}
