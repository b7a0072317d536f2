/*
 * Offers a rewarded video that triggers a speed-up. Tapping binding.divider plays the video, when
 * one is available, and makes this dialog the only observer of the shared ChangeNotifier. When
 * that notifier fires, update() tells the parent fragment or activity through
 * SpeedUpDialogListener and dismisses the dialog. binding.icon closes the dialog without a reward.
 * onDestroy removes the observer so the singleton stops calling this instance.
 */
package ui.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.analytics.EventReporter
import app.cache.CacheRegistry
import app.databinding.ValueItemBinding
import app.environments.AppLogger
import app.util.ChangeNotifier
import app.util2.showToast
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.symero.SymeRoApplication
import karma.ui.BannerDialogFragment
import playgame.free.win.dolphin.R
import java.util.Observable
import java.util.Observer

class SpeedUpDialog : BannerDialogFragment(), View.OnClickListener, Observer {

    companion object {
        fun newInstance(): SpeedUpDialog {
            return SpeedUpDialog()
        }
    }

    /**
     * Set in onCreateView from the dialog_speed_up layout.
     */
    lateinit var binding: ValueItemBinding

    /**
     * Shows a banner only when the ads setting exists and enables popup banners. A failed load
     * removes just the banner view from binding.frame and leaves its other children in place.
     */
    private fun loadBannerAd() {
        val adsSetting = CacheRegistry.adsSettingStore.get()
        if (adsSetting?.showPopUpsBannerAds == true) {
            this.bannerView = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)
            val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            this.binding.frame.addView(this.bannerView, 0, layoutParams)

            this.bannerView!!.bannerListener = object : BannerListener {
                override fun onBannerAdScreenDismissed() {
                }
                override fun onBannerAdScreenPresented() {
                }
                override fun onBannerAdLeftApplication() {
                }
                override fun onBannerAdClicked() {
                }
                override fun onBannerAdLoaded() {
                    showBanner()
                    AppLogger.logDebug(SpeedUpDialog::class.java.simpleName + "#onBannerAdLoaded", "karma_ad")
                }
                override fun onBannerAdLoadFailed(error: IronSourceError?) {
                    this@SpeedUpDialog.activity?.runOnUiThread { this@SpeedUpDialog.bannerView?.let { this@SpeedUpDialog.binding.frame.removeView(it) } }
                    AppLogger.logDebug(SpeedUpDialog::class.java.simpleName + "#onBannerAdLoadFailed  " + error?.errorMessage, "karma_ad")
                }
            }
            IronSource.loadBanner(this.bannerView)
        }
    }

    private fun applyFonts() {
        val resources = SymeRoApplication.instance.resources
        binding.value.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.title.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.subtitle.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.caption.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
    }

    override fun onClick(view: View?) {
        // The close icon dismisses immediately and skips the rest.
        if (view == this.binding.icon) {
            dismissAllowingStateLoss()
            return
        }
        if (view == this.binding.divider) {
            // When no video is ready, a toast is shown and no observer is registered.
            if (IronSource.isRewardedVideoAvailable()) {
                val changeNotifier = ChangeNotifier.instance
                // Clearing first leaves this dialog as the singleton's only observer, dropping any
                // observer registered earlier by another dialog.
                changeNotifier.deleteObservers()
                changeNotifier.addObserver(this)
                IronSource.showRewardedVideo()

                // Reported only when a video was actually requested.
                EventReporter.report("show_ad_in_speed_up_ok")
            } else {
                showToast(this, getString(R.string.video_loaded_prompt), 1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Do not cancel when touching the area outside of dialog
        isCancelable = false
    }

    override fun onDestroy() {
        // Deregistered here so the singleton holds no reference to a destroyed dialog.
        ChangeNotifier.instance.deleteObserver(this)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_speed_up, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyFonts()
        binding.icon.setOnClickListener(this)
        binding.divider.setOnClickListener(this)
        val gameConfig = CacheRegistry.gameDataStore.get()
        // The duration falls back to 60 when the config, or its field, is null.
        binding.index = gameConfig?.earningsAccelerateDuration ?: 60
        binding.count = 2
        loadBannerAd()
    }

    /**
     * The data argument is ignored. The isAdded check makes a notification that arrives after
     * detaching do nothing. The parent fragment takes precedence over the activity as listener,
     * and the dialog dismisses even when neither implements it.
     */
    override fun update(observable: Observable?, data: Any?) {
        if (isAdded) {
            val target = when {
                parentFragment is SpeedUpDialogListener -> parentFragment as SpeedUpDialogListener
                activity is SpeedUpDialogListener -> activity as SpeedUpDialogListener
                else -> null
            }
            target?.onSpeedUp()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Implemented by the host parent fragment or activity to receive the speed-up after a rewarded
     * video.
     */
    interface SpeedUpDialogListener {
        fun onSpeedUp()
    }
}
