/*
 * A non-cancelable banner dialog that inflates dialog_stage_desc into a CardTitleBinding. It sets
 * one asset font on the footer, subtitle and title views, and tapping the title dismisses it.
 * After the view is created, a banner ad is created, added to rootFrame and loaded, but only when
 * the cached ad settings enable popup banners. On load the banner is revealed through showBanner,
 * and on failure it is taken out of rootFrame again. mBinding is filled in onCreateView, and every
 * later step depends on it.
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

class StageDescDialog : BannerDialogFragment() {
	
	/**
	 * lateinit, so it may only be read after onCreateView has run.
	 */
	lateinit var mBinding: CardTitleBinding
	
	companion object {
		
		fun create(): StageDescDialog = StageDescDialog()
		
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// With this set, the dialog cannot be dismissed by back press or an outside touch.
		isCancelable = false
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// The layout is inflated unattached, and the fragment adds the returned root to its
		// container.
		return DataBindingUtil.inflate<CardTitleBinding>(
			inflater,
			R.layout.dialog_stage_desc,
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
		// The banner is kept in the inherited bannerView field, which the listener and loadBanner
		// below share.
		bannerView = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)
		val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
		// Inserting at index 0 places the banner beneath the other children of rootFrame.
		mBinding.rootFrame.addView(bannerView, 0, lp)
		// The listener is registered before the load starts, so the loaded or failed callback is
		// not missed.
		bannerView!!.bannerListener = object : BannerListener {
			override fun onBannerAdLoaded() {
				// showBanner comes from BannerDialogFragment and runs only after a successful
				// load.
				showBanner()
				AppLogger.logDebug("${StageDescDialog::class.java.simpleName}#onBannerAdLoaded", "karma_ad")
			}
			
			override fun onBannerAdLoadFailed(p0: IronSourceError?) {
				// Runs on the UI thread because the SDK callback thread is not guaranteed. Only the
				// banner view is removed from rootFrame. When no activity is attached, the call is
				// skipped.
				activity?.runOnUiThread { mBinding.rootFrame.removeView(bannerView) }
				AppLogger.logDebug("${StageDescDialog::class.java.simpleName}#onBannerAdLoadFailed ${p0?.errorMessage}", "karma_ad")
			}
			
			override fun onBannerAdClicked() {}

			override fun onBannerAdScreenPresented() {}

			override fun onBannerAdLeftApplication() {}

			override fun onBannerAdScreenDismissed() {}
		}
		IronSource.loadBanner(bannerView)
	}
	
	private fun applyFonts() {
		val app = SymeRoApplication.getInstance()
		val res = app.resources
		// The three views share one font, and each assignment loads it from assets again.
		mBinding.footerView.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
		mBinding.subtitleView.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
		mBinding.titleView.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
	}
	
	private fun dismissOnClick(dlg: StageDescDialog, @Suppress("UNUSED_PARAMETER") v: View) {
		// Uses dismissAllowingStateLoss, so dismissal does not throw after the host has saved its
		// state.
		dlg.dismissAllowingStateLoss()
	}
	
}
