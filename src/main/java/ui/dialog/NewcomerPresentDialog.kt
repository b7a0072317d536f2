/*
 * Shows a fixed newcomer reward of 2000 "token" and an optional IronSource banner, and passes the
 * reward on when the user taps dividerView. The binding is inflated in onCreateView, and
 * onViewCreated then sets fonts, the click handler, the reward and the banner. A click hands the
 * reward to a listener, looked up first on the parent fragment and then on the host activity, and
 * closes the dialog.
 */
package ui.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.cache.CacheRegistry
import app.databinding.NodelBinding
import app.environments.AppLogger
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.symero.SymeRoApplication
import com.symero.spi.model.NodelInfo
import karma.ui.BannerDialogFragment
import playgame.free.win.dolphin.R

class NewcomerPresentDialog : BannerDialogFragment() {
    /**
     * Assigned in onCreateView, so it must not be touched before the view exists.
     */
    private lateinit var binding: NodelBinding

    /**
     * Creates no banner when the ads setting is missing or showPopUpsBannerAds is false; otherwise
     * the banner is created, added to the layout and loaded.
     */
    private fun loadBanner() {
        val adsSettingData = CacheRegistry.adsSettingStore.get()
        if (adsSettingData == null || !adsSettingData.showPopUpsBannerAds) {
            return
        }
        bannerView = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)

        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT)

        // Index 0 makes the banner the first child of containerFrame, so it is drawn beneath any
        // other children, at full width and its own height.
        binding.containerFrame.addView(bannerView, 0, layoutParams)

        // The listener is attached before loadBanner is called, so it receives the load result.
        bannerView!!.bannerListener = object : BannerListener {
            override fun onBannerAdLoaded() {
                showBanner()
                AppLogger.logDebug("${NewcomerPresentDialog::class.java.simpleName}#onBannerAdLoaded", "karma_ad")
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
                // Removes every child of containerFrame, not only the banner, and does it on the
                // UI thread; with no activity attached, nothing is removed.
                activity?.runOnUiThread { binding.containerFrame.removeAllViews() }
                AppLogger.logDebug("${NewcomerPresentDialog::class.java.simpleName}#onBannerAdLoadFailed  ${error?.errorMessage}", "karma_ad")
            }
        }
        IronSource.loadBanner(bannerView)
    }

    /**
     * Each of the four texts gets the same medium font, loaded from the application's assets.
     */
    private fun applyFonts() {
        val assetManager = SymeRoApplication.getInstance().resources.assets
        binding.thirdText.typeface = Typeface.createFromAsset(assetManager, "fonts/roboto_medium.ttf")
        binding.firstText.typeface = Typeface.createFromAsset(assetManager, "fonts/roboto_medium.ttf")
        binding.fourthText.typeface = Typeface.createFromAsset(assetManager, "fonts/roboto_medium.ttf")
        binding.secondText.typeface = Typeface.createFromAsset(assetManager, "fonts/roboto_medium.ttf")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_newcomer_present, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyFonts()

        // Listener lookup prefers the parent fragment over the activity; when neither implements
        // the interface, the reward is dropped but the dialog still closes.
        binding.dividerView!!.setOnClickListener {
            val listener = when {
                parentFragment is NewcomerPresentDialogListener -> parentFragment as NewcomerPresentDialogListener
                activity is NewcomerPresentDialogListener -> activity as NewcomerPresentDialogListener
                else -> null
            }
            // nodelInfo is set later in this same onViewCreated, before any click can be handled,
            // so it is non-null here.
            listener?.onRewardClaimed(binding.nodelInfo!!)

            dismissAllowingStateLoss()
        }

        // A constant reward: every instance offers 2000 of unit "token".
        binding.nodelInfo = NodelInfo(unit = "token", number = 2000)

        loadBanner()
    }

    companion object {
        /**
         * Takes no arguments, because the reward is fixed in onViewCreated.
         */
        fun newInstance(): NewcomerPresentDialog {
            return NewcomerPresentDialog()
        }
    }

    /**
     * Implemented by the parent fragment or host activity that should receive the claimed reward.
     */
    interface NewcomerPresentDialogListener {
        fun onRewardClaimed(reward: NodelInfo)
    }
}
