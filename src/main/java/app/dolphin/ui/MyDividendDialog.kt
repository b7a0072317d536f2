/*
 * A non-cancelable banner dialog that inflates dialog_my_dividend, gives its text views one asset
 * font, closes when the title view is tapped, and can add a banner ad. onCreateView stores the
 * binding in mBinding. onViewCreated then uses it for the fonts, the click listener and the
 * banner, so the view must exist before those steps run. The banner is created and loaded only
 * when the cached ad settings allow it. It is shown through showBanner once it loads and is
 * removed from rootFrame if loading fails.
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
import app.databinding.CongratsBaseBinding
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.symero.SymeRoApplication
import karma.ui.BannerDialogFragment
import playgame.free.win.dolphin.R

class MyDividendDialog : BannerDialogFragment() {
	
	companion object {
		
		fun create(): MyDividendDialog = MyDividendDialog()
		
	}
	
	/**
	 * Assigned in onCreateView. Because it is lateinit, reading it earlier throws.
	 */
	lateinit var mBinding: CongratsBaseBinding
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Back presses and outside touches do not close the dialog, so closing depends on tapping
		// the title view.
		isCancelable = false
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// attachToRoot is false because the fragment framework attaches the returned root view
		// itself.
		return DataBindingUtil.inflate<CongratsBaseBinding>(inflater, R.layout.dialog_my_dividend, container, false).let {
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
		// Assigns the inherited bannerView field, so the listener, loadBanner and the failure
		// removal all act on this one instance.
		bannerView = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)
		val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
		// Index 0 makes the banner rootFrame's first child, so it is drawn beneath the frame's
		// other children.
		mBinding.rootFrame.addView(bannerView, 0, lp)
		// The listener is set before loadBanner is called, so the load callbacks reach this
		// dialog.
		bannerView!!.bannerListener = object : BannerListener {
			override fun onBannerAdLoaded() {
				showBanner()
				AppLogger.logDebug("${MyDividendDialog::class.java.simpleName}#onBannerAdLoaded", "karma_ad")
			}
			
			override fun onBannerAdLoadFailed(p0: IronSourceError?) {
				// This callback may arrive off the main thread, so views are changed on the UI
				// thread. Only the banner is removed from rootFrame. If the dialog
				// is detached, nothing is removed.
				activity?.runOnUiThread { mBinding.rootFrame.removeView(bannerView) }
				AppLogger.logDebug("${MyDividendDialog::class.java.simpleName}#onBannerAdLoadFailed ${p0?.errorMessage}", "karma_ad")
			}
			
			override fun onBannerAdClicked() {}
			
			override fun onBannerAdScreenPresented() {}
			
			override fun onBannerAdLeftApplication() {}
			
			override fun onBannerAdScreenDismissed() {}
		}
		// Starts the load. The result arrives later through the listener above.
		IronSource.loadBanner(bannerView)
	}
	
	private fun applyFonts() {
		val app = SymeRoApplication.getInstance()
		val res = app.resources
		// Each line builds a new Typeface from the same asset, so all six views get the same font.
		mBinding.headlineView.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
		mBinding.bodyView.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
		mBinding.buttonView.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
		mBinding.subtitleView.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
		mBinding.footerView.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
		mBinding.titleView.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
	}
	
	/**
	 * The view parameter is ignored, and the dialog passed in is always this one.
	 */
	private fun dismissOnClick(dlg: MyDividendDialog, @Suppress("UNUSED_PARAMETER") v: View) {
		// Allowing state loss means a tap after the host's state is saved dismisses the dialog
		// without throwing.
		dlg.dismissAllowingStateLoss()
	}
	
}
