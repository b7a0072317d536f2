/*
 * Shows an offline reward passed in through the fragment arguments and lets the user either take
 * it as-is or watch a rewarded video to get it multiplied by adsDoubledNum. onCreate reads the
 * reward, onViewCreated binds it and routes both buttons to onClick, and the video path registers
 * this dialog with ChangeNotifier so that update can pay out. Payouts go to a listener found on
 * the parent fragment, else on the activity, and each payout closes the dialog. onDestroy
 * unregisters the observer, and an IronSource banner is shown only when the ads setting allows it.
 */
package ui.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.analytics.EventReporter
import app.cache.CacheRegistry
import app.databinding.CongratsBaseBinding2
import app.environments.AppLogger
import app.util.ChangeNotifier
import app.util2.showToast
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.symero.SymeRoApplication
import com.symero.spi.model.NodelInfo
import karma.ui.BannerDialogFragment
import playgame.free.win.dolphin.R
import java.util.Observable
import java.util.Observer

class OfflineRevenueDialog : BannerDialogFragment(), View.OnClickListener, Observer {
    private lateinit var binding: CongratsBaseBinding2
    /**
     * Set in onCreate from the arguments and never changed afterwards; payouts read it.
     */
    private lateinit var reward: NodelInfo
    /**
     * Read once when the fragment is constructed; falls back to 10 when game data or its giftConf
     * is absent.
     */
    private var adsDoubledNum: Int = CacheRegistry.gameDataStore.get()?.giftConf?.adsDoubledNum ?: 10

    /**
     * Returns without creating a banner unless the ads setting exists and showPopUpsBannerAds is
     * true.
     */
    private fun loadBanner() {
        val adsSettingData = CacheRegistry.adsSettingStore.get()
        if (adsSettingData == null || !adsSettingData.showPopUpsBannerAds) {
            return
        }
        bannerView = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)

        val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT)

        // Added at index 0, full width, below any other children of containerFrame in drawing
        // order.
        binding.containerFrame.addView(bannerView, 0, layoutParams)

        bannerView!!.bannerListener = object : BannerListener {
            override fun onBannerAdLoaded() {
                showBanner()
                AppLogger.logDebug("${OfflineRevenueDialog::class.java.simpleName}#onBannerAdLoaded", "karma_ad")
            }

            override fun onBannerAdClicked() {
            }

            override fun onBannerAdScreenPresented() {
            }

            override fun onBannerAdScreenDismissed() {
            }

            override fun onBannerAdLeftApplication() {
            }

            override fun onBannerAdLoadFailed(error: IronSourceError?) {
                // On failure containerFrame is emptied entirely, on the UI thread; with no
                // activity attached, nothing changes.
                activity?.runOnUiThread { binding.containerFrame.removeAllViews() }
                AppLogger.logDebug("${OfflineRevenueDialog::class.java.simpleName}#onBannerAdLoadFailed  ${error?.errorMessage}", "karma_ad")
            }
        }
        IronSource.loadBanner(bannerView)
    }

    private fun applyFonts() {
        val assetManager = SymeRoApplication.getInstance().resources.assets
        binding.countText.typeface = Typeface.createFromAsset(assetManager, "fonts/roboto_medium.ttf")
        binding.footerText.typeface = Typeface.createFromAsset(assetManager, "fonts/roboto_medium.ttf")
        binding.valueText.typeface = Typeface.createFromAsset(assetManager, "fonts/roboto_medium.ttf")
        binding.subtitleText.typeface = Typeface.createFromAsset(assetManager, "fonts/roboto_medium.ttf")
        binding.titleText.typeface = Typeface.createFromAsset(assetManager, "fonts/roboto_medium.ttf")
    }

    /**
     * Dispatches by view identity; clicks from any other view are ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.iconImage -> {
                val listener = when {
                    parentFragment is OfflineRevenueDialogListener -> parentFragment as OfflineRevenueDialogListener
                    activity is OfflineRevenueDialogListener -> activity as OfflineRevenueDialogListener
                    else -> null
                }
                // Plain claim: the reward goes out unchanged.
                listener?.onOfflineRewardClaimed(reward)
                dismissAllowingStateLoss()
            }
            binding.dividerTop -> {
                // When no video is ready, only a toast appears; the dialog stays open and nothing
                // is claimed.
                if (IronSource.isRewardedVideoAvailable()) {
                    ChangeNotifier.apply {
                        // Clearing earlier observers first leaves this dialog as the only one
                        // ChangeNotifier will call.
                        deleteObservers()
                        addObserver(this@OfflineRevenueDialog)
                    }
                    IronSource.showRewardedVideo()
                    // Reported right after the show call, whether or not the video is later
                    // finished.
                    EventReporter.report("show_ad_in_offline_ok")
                } else {
                    showToast(getString(R.string.video_loaded_prompt), Toast.LENGTH_LONG)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside touches cannot close the dialog; it closes through its own
        // dismissAllowingStateLoss calls.
        isCancelable = false
        // Requires creation through newInstance; without the argument this line throws.
        reward = requireArguments().getParcelable<NodelInfo>(KEY_REWARD)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_offline_revenue, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyFonts()
        binding.iconImage.setOnClickListener(this)
        binding.dividerTop.setOnClickListener(this)
        // Both values feed layout variables: the base reward amount and the multiplier.
        binding.duration = reward.number
        binding.progress = adsDoubledNum

        loadBanner()
    }

    // Called once the rewarded video has been watched: hands out the multiplied reward
    override fun update(observable: Observable?, data: Any?) {
        // A notification arriving after the dialog has left its host is ignored, so no reward is
        // paid and nothing is dismissed.
        if (!isAdded) {
            return
        }
        val listener = when {
            parentFragment is OfflineRevenueDialogListener -> parentFragment as OfflineRevenueDialogListener
            activity is OfflineRevenueDialogListener -> activity as OfflineRevenueDialogListener
            else -> null
        }
        // Pays the multiplied reward; for example 500 with adsDoubledNum 10 gives a copy with
        // number 5000.
        listener?.onOfflineRewardClaimed(reward.copy(number = reward.number * adsDoubledNum))
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        // Unregisters so ChangeNotifier keeps no reference to a destroyed dialog and never calls
        // update on it.
        ChangeNotifier.deleteObserver(this)
        super.onDestroy()
    }

    interface OfflineRevenueDialogListener {
        fun onOfflineRewardClaimed(reward: NodelInfo)
    }

    companion object {
        /**
         * Same key is used by newInstance to store the reward and by onCreate to read it.
         */
        private const val KEY_REWARD: String = "key_reward"

        fun newInstance(reward: NodelInfo): OfflineRevenueDialog {
            return OfflineRevenueDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_REWARD, reward)
                }
            }
        }
    }
}
