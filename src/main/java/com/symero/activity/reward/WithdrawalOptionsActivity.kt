/*
 * Shows the user's cash balance and five withdrawal options, lets them pick one and opens a
 * withdrawal dialog for it. onCreate registers with EventBus, observes the view model, inflates
 * the binding, sets fonts, wires click listeners and starts loading the balance and the gift list.
 * Loaded values are pushed into binding variables, and the loading dialog is shown or hidden from
 * the view model's loading state. A tap on an option stores its index, and the withdraw button
 * checks that index against the loaded gifts and balance. A RewardEvent reloads the balance, and a
 * finished withdrawal reloads the gift list.
 */
package com.symero.activity.reward

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.exception.ApiException3
import app.cache.CacheRegistry
import com.symero.SymeRoApplication
import com.symero.activity.base.KarmaBaseActivity
import com.symero.spi.model.GameDataModel
import com.symero.spi.model.NodelInfo
import com.symero.spi.model.RedeemCardsInfo
import app.databinding.WithdrawBaseBinding
import karma.core.BindState
import karma.core.BindStateLoginRequired
import ui.dialog.BannerAdDialog
import ui.dialog.LoadingDialogControl
import ui.dialog.LoadingDialogManager
import app.events.RewardEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import playgame.free.win.dolphin.R
import app.reward.WithdrawalDialog
import app.reward.WithdrawalEditDialog
import app.reward.WithdrawalViewModel
import app.util2.showToast

class WithdrawalOptionsActivity : KarmaBaseActivity(),
    LoadingDialogControl,
    WithdrawalEditDialog.OnWithdrawListener, View.OnClickListener {
    private val helper: LoadingDialogManager = LoadingDialogManager()
    private val viewModel by lazy {
        ViewModelProvider(this)[WithdrawalViewModel::class.java]
    }
    /**
     * Index of the chosen option, 0 to 4, or -1 while nothing is chosen; the withdraw button
     * refuses to go on while it is negative.
     */
    private var selectedIndex = -1
    private lateinit var mBinding: WithdrawBaseBinding
    /**
     * An ApiException3 goes to its static handler; any other error is shown as a toast, with an
     * empty text when the message is null.
     */
    private fun showError(exception: Exception) {
        if (exception is ApiException3) {
            ApiException3.handle()
        } else {
            showToast(this, exception.message ?: "")
        }
    }

    private fun handleAuthState(state: BindState?) {
        when (state) {
            is BindStateLoginRequired -> {
                showLoadingWithText(this)
            }

            else -> {
                hideLoading(this)
            }
        }
    }

    private fun bindCashInfo(nodelInfo: NodelInfo?) {
        mBinding.setNodelInfo(nodelInfo)
    }

    private fun bindRedeemCards(rsp: RedeemCardsInfo?) {
        mBinding.setRedeemCardsInfo(rsp)
    }

    /**
     * Called by the withdrawal edit dialog after a withdrawal, so the gift list and its canRedeem
     * flags are reloaded; when hasshow is true a banner ad dialog is also shown, tagged with its
     * class name.
     */
    override fun onWithdrawn(hasshow: Boolean) {
        viewModel.redeemGifts()
        if (hasshow) {
            val dialog = BannerAdDialog.create()
            dialog.show(
                supportFragmentManager,
                BannerAdDialog::class.java.name
            )
        }
    }

    private fun observeViewModel() {
        viewModel.errorEvents.observe(this) { showError(it) }
        // A BindStateLoginRequired value shows the loading dialog. Any other value, including
        // null, hides it.
        viewModel.getLoading().observe(this) { handleAuthState(it) }
        viewModel.nodelInfo.observe(this) { bindCashInfo(it) }
        viewModel.redeemCards.observe(this) { bindRedeemCards(it) }
    }

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, WithdrawalOptionsActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Runs on the main thread and only reaches this activity between register in onCreate and
     * unregister in onDestroy, so it also fires while the activity is in the background.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetsChangedEvent(event: RewardEvent) {
        viewModel.loadNodelInfo()
    }

    /**
     * Matches the clicked view by equality against the binding's views; option 1 is matched on its
     * container layout, options 2 to 5 on their text views.
     */
    override fun onClick(v: View?) {
        when (v) {
            mBinding.tvBack -> {
                finish()
            }

            mBinding.tvRecord -> {
                CashRecordActivity.start(this)
            }

            mBinding.layoutOption1 -> {
                selectOption(0)
            }

            mBinding.tvOption2 -> {
                selectOption(1)
            }

            mBinding.tvOption3 -> {
                selectOption(2)
            }

            mBinding.tvOption4 -> {
                selectOption(3)
            }

            mBinding.tvOption5 -> {
                selectOption(4)
            }

            mBinding.tvWithdraw -> {
                // Example: tapping tvOption3 stores 2, so gifts[2] is the gift checked below.
                if (selectedIndex < 0) {
                    showToast(this, getString(R.string.withdraw_no_choose))
                    return
                }
                // Before the gift list has loaded, or when the list as a whole cannot be redeemed,
                // the tap is ignored without a message.
                val rsp = viewModel.redeemCards.value ?: return
                if (!rsp.canRedeem)
                    return
                // The gift list is assumed non-null once canRedeem is true, and its order must
                // match the five option views for the index to pick the right gift.
                val gifts = rsp.gifts!!
                val gift = gifts[selectedIndex]
                if (!gift.canRedeem)
                    return
                // Assumes the balance has loaded by the time the gift list has.
                val nodelInfo = viewModel.nodelInfo.value!!
                // Example: a balance number of 50 against a priceNumber of 100 shows the no_cash
                // toast and opens no dialog.
                if (nodelInfo.number < gift.priceNumber) {
                    showToast(this, getString(R.string.no_cash))
                    return
                }

                val withdrawalDialog = WithdrawalDialog(this)
                withdrawalDialog.setRedeemCard(gift)
                withdrawalDialog.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        // Observers are attached before mBinding is assigned; observe with this activity as owner
        // delivers values only once the activity is started, by which point the binding exists.
        observeViewModel()
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_withdrawal_options
        )
        applyFonts()

        setupListeners()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun setupListeners() {
        mBinding.tvBack.setOnClickListener(this)
        mBinding.layoutOption1.setOnClickListener(this)
        mBinding.tvOption2.setOnClickListener(this)
        mBinding.tvOption3.setOnClickListener(this)
        mBinding.tvOption4.setOnClickListener(this)
        mBinding.tvOption5.setOnClickListener(this)
        mBinding.tvWithdraw.setOnClickListener(this)
        mBinding.tvRecord.setOnClickListener(this)
        // The currency unit comes from the cached game data and is null when nothing is cached.
        val gameDataModel =
            CacheRegistry.gameDataStore.get() as GameDataModel?
        mBinding.setRedeemMessage(gameDataModel?.currencyUnit)
        // Both loads start at creation; their results arrive through the observers set up in
        // observeViewModel.
        viewModel.loadNodelInfo()
        viewModel.redeemGifts()
    }


    private fun selectOption(index: Int) {
        selectedIndex = index
        // Every branch sets selected to true only for the chosen index, so exactly one option is
        // highlighted and the previous choice is cleared.
        for (i in 0..5) {
            when (i) {
                // No.1
                0 -> {
                    // Option 1 toggles its container and both of its texts so they change state
                    // together.
                    mBinding.layoutOption1.isSelected = index == i
                    mBinding.tvOption1Amount.isSelected = index == i
                    mBinding.tvOption1Desc.isSelected = index == i
                }
                // No.2
                1 -> {
                    mBinding.tvOption2.isSelected = index == i
                }
                // No.3
                2 -> {
                    mBinding.tvOption3.isSelected = index == i
                }
                // No.4
                3 -> {
                    mBinding.tvOption4.isSelected = index == i

                }
                // No.5
                4 -> {
                    mBinding.tvOption5.isSelected = index == i
                }
            }
        }
    }

    /**
     * Loads each typeface from the application's assets, using roboto_regular for the cash label
     * and option 1's description and roboto_medium for the other views.
     */
    private fun applyFonts() {
        val resources = SymeRoApplication.instance.resources
        mBinding.tvBack.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvRecord.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvCashLabel.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_regular.ttf")
        mBinding.tvCashAmount.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvCashUnit.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvOption1Amount.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvOption1Desc.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_regular.ttf")
        mBinding.tvOption2.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvOption3.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvOption4.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvOption5.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvOptionsTitle.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvOptionsTip.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvWithdraw.typeface =
            Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
    }

    /**
     * Both loading methods pass the call to the shared LoadingDialogManager, which does the
     * showing and hiding.
     */
    override fun showLoadingWithText(activityOrFragment: LifecycleOwner, txt: String, isTouchable: Boolean) {
        helper.showLoadingWithText(activityOrFragment, txt, isTouchable)
    }

    override fun hideLoading(activityOrFragment: LifecycleOwner) {
        helper.hideLoading(activityOrFragment)
    }
}
