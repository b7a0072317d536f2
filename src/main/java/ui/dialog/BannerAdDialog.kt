/*
 * Shows the withdrawal-complete layout as a dialog fragment, closes it on the OK button and, once
 * the view exists, may add an IronSource banner to the layout's banner container. onCreateView
 * inflates the binding that every later step reads, so onViewCreated and loadBannerAd must run
 * after it. loadBannerAd reads the cached ads setting, creates the banner, inserts it in the
 * container, attaches a listener and starts the load. A loaded banner goes to showBanner from the
 * base class; a failed one is taken out of the container on the UI thread and logged under the
 * karma_ad tag.
 */
package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.cache.CacheRegistry
import app.databinding.DialogWithdrawalCompleteBinding
import app.environments.AppLogger
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import karma.ui.BannerDialogFragment

/**
 * Shown once a withdrawal has been paid: the completion message with an OK button, and a banner
 * ad under it when the ads setting asks for pop-up banners.
 */
class BannerAdDialog : BannerDialogFragment() {

    private lateinit var binding: DialogWithdrawalCompleteBinding

    companion object {
        fun create(): BannerAdDialog {
            return BannerAdDialog()
        }
    }

    /**
     * Adds an IronSource banner only when the cached ads setting has showPopUpsBannerAds set.
     */
    private fun loadBannerAd() {
        val adsSetting = CacheRegistry.adsSettingStore.get()
        // A missing setting and a false or null flag both skip the banner; only an explicit true
        // goes on to create one.
        if (adsSetting?.showPopUpsBannerAds != true) {
            return
        }
        bannerView = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)
        // Index 0 puts the banner ahead of any other child of the container; it fills the width
        // and takes its own height.
        binding.bannerContainer.addView(
            bannerView, 0,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        )
        // The listener is attached before loadBanner, so the load's result reaches it.
        bannerView!!.bannerListener = object : BannerListener {
            override fun onBannerAdLoaded() {
                showBanner()
            }

            override fun onBannerAdLoadFailed(error: IronSourceError?) {
                // The removal is posted to the UI thread through the activity; if the dialog has
                // no activity by then, nothing is removed, but the failure is still logged.
                activity?.runOnUiThread { binding.bannerContainer.removeAllViews() }
                AppLogger.logDebug(
                    "${BannerAdDialog::class.java.simpleName}#onBannerAdLoadFailed ${error?.errorMessage}",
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogWithdrawalCompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnOk.setOnClickListener {
            // dismissAllowingStateLoss lets the tap close the dialog even after the host has saved
            // its state.
            dismissAllowingStateLoss()
        }
        loadBannerAd()
    }
}
