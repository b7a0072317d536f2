/*
 * A non-cancelable banner dialog that inflates dialog_total_revenue_desc into the same
 * CardTitleBinding type that StageDescDialog uses. onCreateView keeps the binding in mBinding.
 * onViewCreated then applies the asset font to three views, makes a title tap dismiss the dialog,
 * and starts the banner. The banner is built, put at the bottom of rootFrame and loaded only if
 * the cached ad settings turn popup banners on. A successful load calls showBanner, and a failed
 * load removes the banner from rootFrame.
 */
package app.dolphin.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.cache.CacheRegistry
import app.environments.AppLogger
import app.databinding.CardTitleBinding
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.symero.SymeRoApplication
import karma.ui.BannerDialogFragment
import playgame.free.win.dolphin.R

class TotalRevenueDescDialog : BannerDialogFragment() {
	
	/**
	 * Set during onCreateView. Any access before that throws, because it is lateinit.
	 */
	lateinit var mBinding: CardTitleBinding
	
	companion object {
		
		fun create(): TotalRevenueDescDialog = TotalRevenueDescDialog()
		
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Back press and outside touches are ignored, so the title tap is what closes this dialog.
		isCancelable = false
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Inflated with attachToRoot false. The fragment attaches the returned root view itself.
		return DataBindingUtil.inflate<CardTitleBinding>(
			inflater,
			R.layout.dialog_total_revenue_desc,
			container,
			false
		).let {
			mBinding = it
			mBinding.root
		}
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		applyFonts()
		mBinding.titleView.setOnClickListener { dismissOnClick(this, it) }
		loadBannerAd()
	}
	
	private fun loadBannerAd() {
		// The popup banner is only shown when enabled in the cached ad settings
		val adsSettingData = CacheRegistry.adsSettingStore.get() ?: return
		if (!adsSettingData.showPopUpsBannerAds) return
		// Stores the banner in the inherited bannerView field, which the listener and loadBanner
		// both use.
		bannerView = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)
		val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
		// Position 0 makes the banner rootFrame's lowest child, so the other children draw over
		// it.
		mBinding.rootFrame.addView(bannerView, 0, lp)
		// The listener is attached first, so callbacks from the load below reach this dialog.
		bannerView!!.bannerListener = object : BannerListener {
			override fun onBannerAdLoaded() {
				showBanner()
				AppLogger.logDebug("${TotalRevenueDescDialog::class.java.simpleName}#onBannerAdLoaded", "karma_ad")
			}
			
			override fun onBannerAdLoadFailed(p0: IronSourceError?) {
				// Switches to the UI thread because the callback may not run there. It clears
				// the banner from rootFrame. If the fragment has no activity, nothing happens.
				activity?.runOnUiThread { mBinding.rootFrame.removeView(bannerView) }
				AppLogger.logDebug("${TotalRevenueDescDialog::class.java.simpleName}#onBannerAdLoadFailed ${p0?.errorMessage}", "karma_ad")
			}
			
			override fun onBannerAdClicked() {}

			override fun onBannerAdScreenPresented() {}

			override fun onBannerAdLeftApplication() {}

			override fun onBannerAdScreenDismissed() {}
		}
		// The outcome of the load is reported asynchronously to the listener.
		IronSource.loadBanner(bannerView)
	}
	
	private fun applyFonts() {
		val app = SymeRoApplication.getInstance()
		val res = app.resources
		// Creates a separate Typeface from the same asset for each of the three views.
		mBinding.footerView.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
		mBinding.subtitleView.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
		mBinding.titleView.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
	}
	
	private fun dismissOnClick(dlg: TotalRevenueDescDialog, @Suppress("UNUSED_PARAMETER") v: View) {
		// Tolerates a saved instance state, so a late tap still closes the dialog without
		// throwing.
		dlg.dismissAllowingStateLoss()
	}
	
}
