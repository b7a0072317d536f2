/*
 * Runs a lucky-wheel dialog that keeps a spin balance in preferences, asks LuckyWheelViewModel for
 * a spin, animates the wheel to the returned sector and then chains into the double-reward or
 * reward dialogs. The balance lives in binding.max and is written back under "key_spin_balance" on
 * every change. The banner view is shared with the child dialogs: before each child dialog opens,
 * it is taken out of bannerContainer and handed to BannerHolder. Each child callback puts it back
 * at index 0 when its flag is true. The final reward is uploaded through the view model.
 */
package app.calvobex

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.ProgressDialogBinding
import app.util.BannerHolder
import app.util.CoinFlyAnimator
import app.util2.removeFromParent
import app.cache.CacheRegistry
import app.environments.AppLogger
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.symero.SymeRoApplication
import com.symero.spi.dao.TodayModel
import com.symero.spi.model.AdsSettingData
import com.symero.spi.model.ExtraReward
import com.symero.spi.model.GameDataModel
import com.symero.spi.model.NodelInfo
import com.symero.spi.model.SlotResultModel
import karma.core.AppPrefs as KarmaPrefs
import karma.ui.BannerDialogFragment
import playgame.free.win.dolphin.R
import ui.dialog.DiceDoubleDialog
import ui.dialog.ReceiveRewardDialog

/**
 * Implements the listener interfaces of GetSpinDialog, DiceDoubleDialog and ReceiveRewardDialog,
 * so those child dialogs report their results back to this fragment.
 */
class LuckyWheelDialog : BannerDialogFragment(), View.OnClickListener, GetSpinDialog.GetSpinDialogListener,
        DiceDoubleDialog.DiceDoubleDialogListener, ReceiveRewardDialog.ReceiveRewardDialogListener {

    lateinit var binding: ProgressDialogBinding
    /**
     * Scoped to this fragment and created lazily, on its first use in observeViewModel.
     */
    private val viewModel: LuckyWheelViewModel by lazy { ViewModelProvider(this).get(LuckyWheelViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_lucky_wheel, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the click listeners, so a result from playRoulette always
        // has a receiver.
        observeViewModel()
        applyTypefaces()
        binding.iconImage.setOnClickListener(this)
        binding.btnStart.setOnClickListener(this)
        // Each of the 9 wheel sectors spans 40 degrees
        for (index in 0..8) {
            // The angles are index 0 → 360, 1 → 320, … 8 → 40. The table lives in the companion
            // object, so every instance shares it and rewrites the same values.
            angles.put(index, 360f - (index * 40f))
        }
        binding.indeterminate = true
        // getRemainingSpins may refill the persisted balance before it is shown.
        binding.max = getRemainingSpins()
        val userModel = CacheRegistry.gameDataStore.get() as GameDataModel?
        binding.progress = userModel?.dailySpinTimes ?: 5
        loadBannerAd()
    }

    private fun applyTypefaces() {
        val resources = SymeRoApplication.instance.resources
        binding.messageText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.buttonText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.btnStart.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
    }

    override fun onClick(view: View?) {
        if (view == binding.iconImage) {
            dismissAllowingStateLoss()
        } else if (view == binding.btnStart) {
            // A positive balance starts a spin. Otherwise GetSpinDialog is opened to get more
            // spins.
            val spins = binding.max
            if (spins > 0) {
                binding.indeterminate = false
                viewModel.playRoulette()
            } else {
                // The banner is detached and parked in BannerHolder. The boolean passed to the
                // child records whether that happened.
                CoinFlyAnimator.disableClickBriefly(binding.btnStart)
                val bannerView = bannerView
                if (bannerView != null) {
                    binding.bannerContainer.removeView(bannerView)
                    BannerHolder.setBannerLayout(bannerView)
                }
                val fragment = GetSpinDialog.newInstance(bannerView != null)
                fragment.show(childFragmentManager, GetSpinDialog::class.java.name)
            }
        }
    }

    private fun observeViewModel() {
        // The balance is decremented and persisted as soon as the result arrives, not when the
        // animation ends.
        viewModel.resultLiveData.observe(this, Observer { result ->
            startSpinAnimation(result)
            binding.max = binding.max - 1
            KarmaPrefs.putInt2("key_spin_balance", binding.max)
        })
        // Resets the flag that the click handler cleared before calling playRoulette.
        viewModel.errorEvents.observe(this, Observer { error ->
            binding.indeterminate = true
        })
    }

    /**
     * Called by GetSpinDialog. It replaces the balance with the given number rather than adding to
     * it.
     */
    override fun onSpinResult(number: Int, isPremiumUser: Boolean) {
        if (isPremiumUser) {
            removeFromParent(bannerView)
            binding.bannerContainer.addView(bannerView, 0)
        }
        binding.max = number
        KarmaPrefs.putInt2("key_spin_balance", number)
    }

    private fun startSpinAnimation(result: SlotResultModel) {
        // Only the first index is used, plus ten full turns. For index 2: 360 − 80 = 280, and 280
        // + 3600 = 3880 degrees. An index outside 0..8 makes the !! throw.
        val rotation = (angles.get(result.indexes[0])!! + 3600).toFloat()
        val animator = ValueAnimator.ofFloat(0f, rotation)
        animator.duration = 6000
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { valueAnimator ->
            if (!isAdded) {
                return@addUpdateListener
            }
            val value = valueAnimator.animatedValue as Float
            binding.closeImage.rotation = value
            // The result is handled only on the frame where the value reaches the end value. A
            // cancelled animation never gets here.
            if (value == rotation) {
                handleSpinResult(result)
            }
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                binding.indeterminate = false
            }

            override fun onAnimationEnd(animator: Animator) {
                binding.indeterminate = true
            }

            override fun onAnimationCancel(animator: Animator) {
                binding.indeterminate = true
            }

            override fun onAnimationRepeat(animator: Animator) {}
        })
        animator.start()
    }

    private fun handleSpinResult(result: SlotResultModel) {
        // The double offer is shown only for a doubled result that has non-empty addRewards while
        // a rewarded video is available. Every other case goes straight to the reward dialog with
        // result.income.
        if (result.doubled) {
            val rewards = result.addRewards
            if (!rewards.isNullOrEmpty() && IronSource.isRewardedVideoAvailable()) {
                val bannerView = bannerView
                if (bannerView != null) {
                    binding.bannerContainer.removeView(bannerView)
                    BannerHolder.setBannerLayout(bannerView)
                }
                // Passes 0 as the request code.
                val fragment = DiceDoubleDialog.newInstance(ArrayList(rewards), result.income, 0, bannerView != null)
                fragment.show(childFragmentManager, DiceDoubleDialog::class.java.name)
                return
            }
        }
        showRewardDialog(result.income)
    }

    /**
     * Restores the banner, then converts the doubled reward into a NodelInfo for the reward
     * dialog. showRewardDialog detaches the banner again.
     */
    override fun onRewardDoubled(nodelInfo: NodelInfo?, rewardInfo: ExtraReward, isPremiumUser: Boolean, requestCode: Int) {
        if (isPremiumUser) {
            removeFromParent(bannerView)
            binding.bannerContainer.addView(bannerView, 0)
        }
        showRewardDialog(rewardInfo.toNodeInfo())
    }

    /**
     * Uses the same banner hand-off as the other child dialogs before showing ReceiveRewardDialog.
     */
    private fun showRewardDialog(nodelInfo: NodelInfo) {
        val bannerView = bannerView
        if (bannerView != null) {
            binding.bannerContainer.removeView(bannerView)
            BannerHolder.setBannerLayout(bannerView)
        }
        val fragment = ReceiveRewardDialog.newInstance(nodelInfo, bannerView != null)
        fragment.show(childFragmentManager, ReceiveRewardDialog::class.java.name)
    }

    override fun onDoubleClicked(nodelInfo: NodelInfo?, isPremiumUser: Boolean, requestCode: Int) {
        if (isPremiumUser) {
            removeFromParent(bannerView)
            binding.bannerContainer.addView(bannerView, 0)
        }
        // A null NodelInfo ends the flow without showing a reward.
        if (nodelInfo == null) {
            return
        }
        showRewardDialog(nodelInfo)
    }

    override fun onSpinDialogClosed(isPremiumUser: Boolean) {
        if (isPremiumUser) {
            removeFromParent(bannerView)
            binding.bannerContainer.addView(bannerView, 0)
        }
    }

    /**
     * Last step of the chain: the received reward is uploaded under the "roulette" tag.
     */
    override fun onRewardReceived(nodelInfo: NodelInfo, isPremiumUser: Boolean) {
        if (isPremiumUser) {
            removeFromParent(bannerView)
            binding.bannerContainer.addView(bannerView, 0)
        }
        viewModel.uploadReward(listOf(nodelInfo), "roulette")
    }

    /**
     * Intentionally empty; this dialog does not use request codes.
     */
    override fun onRequestCodeSet(requestCode: Int) {}

    /**
     * The banner loads only when ad settings are cached and showPopUpsBannerAds is true.
     */
    private fun loadBannerAd() {
        val adsData = CacheRegistry.adsSettingStore.get() as AdsSettingData?
        if (adsData == null || !adsData.showPopUpsBannerAds) {
            return
        }
        bannerView = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)
        // The values -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        val layoutParams = FrameLayout.LayoutParams(-1, -2)
        binding.bannerContainer.addView(bannerView, 0, layoutParams)
        bannerView!!.setBannerListener(object : BannerListener {
            override fun onBannerAdLoaded() {
                showBanner()
                AppLogger.logDebug(LuckyWheelDialog::class.java.simpleName + "#onBannerAdLoaded", "karma_ad")
            }

            override fun onBannerAdLoadFailed(error: IronSourceError?) {
                val activity = activity
                // The container is cleared through runOnUiThread. Nothing happens if the fragment
                // no longer has an activity.
                activity?.runOnUiThread { binding.bannerContainer.removeAllViews() }
                AppLogger.logDebug(LuckyWheelDialog::class.java.simpleName + "#onBannerAdLoadFailed " + error?.errorMessage, "karma_ad")
            }

            override fun onBannerAdClicked() {}
            override fun onBannerAdScreenPresented() {}
            override fun onBannerAdScreenDismissed() {}
            override fun onBannerAdLeftApplication() {}
        })
        IronSource.loadBanner(bannerView)
    }

    companion object {
        /**
         * The table is shared across all dialog instances and is filled in onViewCreated.
         */
        private val angles = SparseArray<Float>()

        fun newInstance(): app.calvobex.LuckyWheelDialog {
            return app.calvobex.LuckyWheelDialog()
        }

        // Refills the spin balance once per day when it is below the daily allowance
        fun getRemainingSpins(): Int {
            val prefs = KarmaPrefs
            val savedDate = prefs.getString2("key_spin_init_date", "")
            val todayModel = CacheRegistry.todayStore.get() as TodayModel?
            val today: String = todayModel?.today ?: ""
            // Example: saved date d1, today d2, balance 2 and allowance 5. The balance is reset to
            // 5 and d2 is stored. With a balance of 7 nothing changes and the date is not saved,
            // so the check runs again on later calls.
            var spins = prefs.getInt2("key_spin_balance", 0)
            val gameData = CacheRegistry.gameDataStore.get() as GameDataModel?
            val dailySpins = if (gameData == null) 5 else gameData.dailySpinTimes
            if (today != savedDate && spins < dailySpins) {
                prefs.putInt2("key_spin_balance", dailySpins)
                prefs.putString2("key_spin_init_date", today)
                spins = dailySpins
            }
            return spins
        }
    }
}
