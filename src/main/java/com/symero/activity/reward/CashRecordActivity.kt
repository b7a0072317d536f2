/*
 * Shows the user's cash records in a list fed by WithdrawalViewModel. onCreate binds the layout,
 * subscribes to errors, loading state and records, sets up the adapter and only then starts the
 * load, so every outcome reaches the screen through those three observers. Each record list that
 * arrives replaces the adapter's contents in full.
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

class CashRecordActivity : KarmaBaseActivity(), LoadingDialogControl {


    private lateinit var mBinding: RecyclerPageBinding

    private val loadingDialog = LoadingDialogManager()
    private val viewModel by lazy { ViewModelProvider(this)[WithdrawalViewModel::class.java] }
    private val adapter by lazy { CashRecordAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cash_record)
        // Observers go in before loadCashRecordList() runs, so the load's result and errors are
        // not missed.
        observeViewModel()

        mBinding.backImage.setOnClickListener(::onBackClick)
        mBinding.recyclerView.apply {
            layoutManager = FixLinearLayoutManager(this@CashRecordActivity)
            adapter = this@CashRecordActivity.adapter
        }
        // The currency unit comes from cached game data; when that cache holds nothing the keyword
        // is null.
        adapter.setKeyword(CacheRegistry.gameDataStore.get()?.currencyUnit)
        viewModel.loadCashRecordList()
    }

    private fun observeViewModel() {
        viewModel.errorEvents.observe(this, ::handleError)
        viewModel.getLoading().observe(this, ::handleLoadingState)
        viewModel.cashRecords.observe(this, ::updateList)
    }

    private fun handleError(e: Exception) {
        // ApiException3 is handled by its companion handle(), which never receives the exception
        // itself; any other error shows its message as a toast, or an empty string when the
        // message is null.
        when (e) {
            is ApiException3 -> ApiException3.handle()
            else -> showToast(this, e.message.orEmpty())
        }
    }

    private fun handleLoadingState(c: BindState) {
        // The dialog opens only for BindStateLoginRequired, using the default text and cancel flag
        // declared on LoadingDialogControl; every other state closes it.
        when (c) {
            is BindStateLoginRequired -> showLoadingWithText(this)
            else -> hideLoading(this)
        }
    }

    private fun updateList(list: List<CashRecordModel>) {
        // The whole list is swapped and redrawn on each emission, with no per-item diff.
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
            // The screen is opened without extras.
            ctx.startActivity(Intent(ctx, CashRecordActivity::class.java))
        }

    }
}
