/*
 * Shows a dialog that cannot be cancelled and announces an upgraded animal. It displays the
 * reward, a multiplier, the levels left to the next tier and today's reward pool, plus an optional
 * banner ad. newInstance packs the animal and reward into arguments, onCreate reads them back, and
 * onViewCreated fills the binding and starts the banner. Tapping the badge hands the plain reward
 * to the first parent fragment or activity that implements LevelUpgradedDialogListener. Tapping
 * the divider plays a rewarded video, and once ChangeNotifier calls update, the multiplied reward
 * goes to that listener instead; both paths dismiss the dialog.
 */
package ui.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.analytics.EventReporter
import app.cache.CacheRegistry
import app.databinding.AnimalBaseBinding
import app.environments.AppLogger
import app.util.ChangeNotifier
import app.util.SampleSizes
import app.util2.showToast
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.symero.SymeRoApplication
import com.symero.spi.model.AnimalModel
import com.symero.spi.model.NodelInfo
import karma.ui.BannerDialogFragment
import playgame.free.win.dolphin.R
import java.util.Observable
import java.util.Observer

class LevelUpgradedDialog : BannerDialogFragment(), View.OnClickListener, Observer {

    private lateinit var binding: AnimalBaseBinding
    private lateinit var animal: AnimalModel
    private lateinit var tokenInfo: NodelInfo
    /**
     * Read once when the instance is built, falling back to 10 when the store, its gift config or
     * the value is null. It is shown through the level binding and also serves as the reward
     * multiplier in update.
     */
    private var adsDoubledNum: Int = CacheRegistry.gameDataStore.get()?.giftConf?.adsDoubledNum ?: 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back and outside taps cannot close the dialog, so closing is left to the two click paths
        // in onClick.
        isCancelable = false
        // Both parcelables must have been put by newInstance; the !! throws if either key is
        // missing.
        animal = requireArguments().getParcelable(KEY_ANIMAL)!!
        tokenInfo = requireArguments().getParcelable(KEY_TOKEN_INFO)!!
    }

    override fun onDestroy() {
        // Removes this dialog from ChangeNotifier so a later notification does not reach a
        // destroyed fragment. onClick registers it only when a video is about to be shown.
        ChangeNotifier.deleteObserver(this)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflated with attachToRoot false because the dialog framework attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(
                inflater, R.layout.dialog_level_upgraded,
                container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.badgeImage.setOnClickListener(this)
        binding.divider.setOnClickListener(this)
        applyFonts()

        binding.animal = animal
        binding.amount = tokenInfo.number
        binding.level = adsDoubledNum
        // For example, if the first entry in SampleSizes.sizes that is at least the animal's level
        // is 10 and the level is 7, this shows 3.
        binding.speed = getLevelsUntilNextTier(animal.level)
        // Falls back to 1,000,000 in the cash unit when no game data or reward pool is stored.
        binding.income = NodelInfo(unit = "cash", number = CacheRegistry.gameDataStore.get()?.todayRewardPool ?: 1_000_000)
        binding.title = CacheRegistry.gameDataStore.get()?.currencyUnit

        // Runs after the binding is filled, so a failed ad load only clears binding.container and
        // leaves the texts in place.
        setupBannerAd()
    }

    private fun setupBannerAd() {
        // A null store or a null setting counts as off, and then no banner is created.
        if (CacheRegistry.adsSettingStore.get()?.showPopUpsBannerAds == true) {
            bannerView = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)
            // Inserted at index 0 of binding.container, full width and wrapped height.
            binding.container.addView(bannerView, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            // The listener is set before loadBanner so the load result is not missed.
            bannerView!!.bannerListener = object : BannerListener {
                override fun onBannerAdLoaded() {
                    showBanner()
                    AppLogger.logDebug(LevelUpgradedDialog::class.java.simpleName + "#onBannerAdLoaded", "acme_ad")
                }

                override fun onBannerAdLoadFailed(error: IronSourceError?) {
                    val activity = activity
                    // The removal is posted to the UI thread. If the dialog is no longer attached
                    // to an activity, nothing is removed.
                    activity?.runOnUiThread { binding.container.removeAllViews() }
                    AppLogger.logDebug(LevelUpgradedDialog::class.java.simpleName + "#onBannerAdLoadFailed " + error?.errorMessage, "acme_ad")
                }

                override fun onBannerAdScreenPresented() {

                }

                override fun onBannerAdClicked() {

                }

                override fun onBannerAdScreenDismissed() {

                }

                override fun onBannerAdLeftApplication() {
                }
            }

            // The load starts only after the banner is in the layout and its listener is set.
            IronSource.loadBanner(bannerView)
        }
    }

    /**
     * Each createFromAsset call builds a new Typeface from the same asset, so nine are created on
     * every view creation.
     */
    private fun applyFonts() {
        val resources = SymeRoApplication.getInstance().resources

        binding.valueText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.tokenText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.extraText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.labelText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.amountText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.levelText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.nameText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.incomeText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.multiplierText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
    }

    override fun onClick(v: View?) {
        // Badge tap: the reward is claimed unchanged.
        if (v == binding.badgeImage) {
            var listener: LevelUpgradedDialogListener? = null
            val parent: Fragment? = parentFragment
            val activity = activity

            // The parent fragment takes precedence over the activity. If neither implements the
            // listener, no reward is handed over but the dialog still closes.
            if (parent is LevelUpgradedDialogListener) {
                listener = parent
            } else if (activity is LevelUpgradedDialogListener) {
                listener = activity
            }

            listener?.onUpgradeRewardClaimed(tokenInfo)
            // Does not throw when the host's state has already been saved.
            dismissAllowingStateLoss()
        } else if (v == binding.divider) {
            // Divider tap: the video is offered only when one is ready; otherwise a toast is shown
            // and the dialog stays open.
            if (IronSource.isRewardedVideoAvailable()) {
                // Get notified through update() once the rewarded video has been watched
                ChangeNotifier.apply {
                    // All other observers are removed first, so only this dialog receives the next
                    // notification.
                    deleteObservers()
                    addObserver(this@LevelUpgradedDialog)
                }

                IronSource.showRewardedVideo()
                EventReporter.report("show_ad_in_level_upgraded_ok")
            } else {
                showToast(getString(R.string.video_loaded_prompt), 1)
            }
        }
    }

    // Called after the rewarded video: the reward is multiplied by adsDoubledNum
    override fun update(o: Observable, arg: Any?) {
        // A notification arriving after the dialog has been detached is ignored and hands over no
        // reward.
        if (!isAdded) {
            return
        }

        var listener: LevelUpgradedDialogListener? = null
        val parent: Fragment? = parentFragment
        val activity = activity

        if (parent is LevelUpgradedDialogListener) {
            listener = parent
        } else if (activity is LevelUpgradedDialogListener) {
            listener = activity
        }

        // With the fallback multiplier 10 and a reward of 50, the listener receives 50 × 10 = 500.
        // The listener is chosen by the same parent-then-activity lookup as in onClick.
        listener?.onUpgradeRewardClaimed(tokenInfo.copy(number = adsDoubledNum * tokenInfo.number))
        dismissAllowingStateLoss()
    }

    companion object {

        private const val KEY_ANIMAL = "key_animal"
        private const val KEY_TOKEN_INFO = "key_token_info"

        /**
         * Scans SampleSizes.sizes in list order and returns the distance from level to the first
         * entry that is at least level, so a level equal to an entry gives 0. Past every entry it
         * returns 37 - level, which is negative for levels above 37.
         */
        private fun getLevelsUntilNextTier(level: Int) : Int {
            for (size in SampleSizes.sizes) {
                if (level <= size) {
                    return size -  level
                }
            }

            return 37 - level
        }

        /**
         * The only path by which the animal and reward reach the dialog; onCreate requires both
         * keys.
         */
        fun newInstance(animal: AnimalModel, tokenInfo: NodelInfo): LevelUpgradedDialog {
            val fragment = LevelUpgradedDialog()
            val arguments = Bundle().apply {
                putParcelable(KEY_ANIMAL, animal)
                putParcelable(KEY_TOKEN_INFO, tokenInfo)
            }
            fragment.arguments = arguments

            return fragment
        }
    }

    /**
     * Implemented by the host fragment or activity. It receives the reward plain from the badge
     * tap, or multiplied after a watched video.
     */
    interface LevelUpgradedDialogListener {

        fun onUpgradeRewardClaimed(reward: NodelInfo)
    }
}
