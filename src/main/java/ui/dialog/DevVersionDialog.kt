/*
 * Shows a non-cancelable dialog with a formatted version prompt and an optional IronSource banner.
 * onCreate turns off cancelation, onCreateView inflates the binding, and onViewCreated fills the
 * text, wires yesButton to dismiss and then calls loadBannerAd, which needs the binding to already
 * exist. The banner goes into bannerContainer; its listener shows it through the base class on
 * load or empties the container on failure.
 */
package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.databinding.DevVersionBinding
import app.environments.AppLogger
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.symero.spi.model.AdsSettingData
import app.cache.CacheRegistry
import karma.ui.BannerDialogFragment
import playgame.free.win.dolphin.R

/**
 * Dialog showing the app version
 */
class DevVersionDialog : BannerDialogFragment() {

    private lateinit var binding: DevVersionBinding

    companion object {
        fun newInstance(): DevVersionDialog {
            return DevVersionDialog()
        }
    }

    fun loadBannerAd() {
        // A missing setting or a null or false showPopUpsBannerAds flag returns here, so no banner
        // is created and the container keeps its layout contents.
        val adsSetting = CacheRegistry.adsSettingStore.get() as AdsSettingData?
        if (adsSetting?.showPopUpsBannerAds != true) {
            return
        }
        bannerView = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)
        // Index 0 places the banner before any existing children of the container; it fills the
        // width and takes its own height.
        binding.bannerContainer.addView(
            bannerView, 0,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        )

        // bannerView is a mutable property of the base class, so Kotlin can't smart-cast it after
        // the assignment and needs the non-null assertion. The listener is attached before
        // loadBanner so the load result reaches it.
        bannerView!!.bannerListener = object : BannerListener {
            override fun onBannerAdLoaded() {
                showBanner()
                AppLogger.logDebug("${DevVersionDialog::class.java.simpleName}#onBannerAdLoaded", "karma_ad")
            }

            override fun onBannerAdLoadFailed(error: IronSourceError?) {
                // The view change is posted to the UI thread. If the dialog has no activity by
                // then, activity is null and the container is left as it is.
                activity?.runOnUiThread {
                    binding.bannerContainer.removeAllViews()
                }
                AppLogger.logDebug(
                    "${DevVersionDialog::class.java.simpleName}#onBannerAdLoadFailed ${error?.errorMessage}",
                    "karma_ad"
                )
            }

            override fun onBannerAdClicked() {
            }

            override fun onBannerAdScreenPresented() {
            }

            override fun onBannerAdScreenDismissed() {
            }

            override fun onBannerAdLeftApplication() {
            }
        }
        IronSource.loadBanner(bannerView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelation off, back presses and outside touches don't close the dialog; within
        // this class only yesButton dismisses it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DevVersionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dtText.text = getString(R.string.prompt_dev_version, "1.0.36", 100036)
        binding.yesButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        loadBannerAd()
    }
}
