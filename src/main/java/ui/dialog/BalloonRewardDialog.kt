/*
 * Shows a non-cancelable reward popup that can play an IronSource rewarded video and tells its
 * host when the reward is confirmed. Clicking the divider makes the dialog the only observer of
 * ChangeNotifier and then starts the video. A later notification arrives in update, which calls
 * onRewardConfirmed on the parent fragment or the activity and then dismisses the dialog. A banner
 * ad is added to the frame layout when the cached ad settings allow it, and onDestroy removes the
 * observer again.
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
import app.databinding.BaseSpinBinding
import app.environments.AppLogger
import app.util.ChangeNotifier
import app.util2.showToast
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.symero.SymeRoApplication
import java.util.Observable
import java.util.Observer
import karma.ui.BannerDialogFragment
import playgame.free.win.dolphin.R

class BalloonRewardDialog : BannerDialogFragment(), View.OnClickListener, Observer {
    /**
     * Implemented by the parent fragment or the hosting activity; update checks them in that
     * order.
     */
    interface BalloonRewardDialogListener {
        fun onRewardConfirmed()
    }

    private lateinit var mBinding: BaseSpinBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog; only the close image or a
        // confirmed reward dismisses it.
        isCancelable = false
    }

    override fun onDestroy() {
        // Stops ChangeNotifier from calling update on a dialog that has already been destroyed.
        ChangeNotifier.deleteObserver(this)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_balloon_reward, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyFonts()
        // The image closes the dialog and the divider starts the rewarded video; onClick tells the
        // two apart by comparing views.
        mBinding.imageView.setOnClickListener(this)
        mBinding.divider.setOnClickListener(this)
        mBinding.spinIndex = 4
        showBannerAd()
    }

    /**
     * Each call loads a new Typeface from the app's assets for every text view instead of sharing
     * one instance.
     */
    private fun applyFonts() {
        val resources = SymeRoApplication.instance.resources
        mBinding.bottomText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.titleText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.subtitleText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.valueText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
    }

    private fun showBannerAd(){
        // When no ad settings are cached, no banner is created and the frame layout stays as
        // inflated.
        val adsSettingModel = CacheRegistry.adsSettingStore.get() ?: return
        if (adsSettingModel.showPopUpsBannerAds) {
            // bannerView and showBanner come from the base dialog class. Index 0 places the banner
            // ahead of any children the frame layout already holds.
            bannerView = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)
            val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            mBinding.frameLayout.addView(bannerView, 0, layoutParams)

            bannerView!!.setBannerListener(object : BannerListener {
                override fun onBannerAdLoaded() {
                    showBanner()
                    AppLogger.logDebug("${BalloonRewardDialog::class.java.simpleName}#onBannerAdLoaded", "karma_ad")
                }

                override fun onBannerAdLoadFailed(error: IronSourceError?) {
                    // Posted to the UI thread because the views are touched here; if the dialog is
                    // already detached, activity is null and nothing is removed.
                    activity?.runOnUiThread { mBinding.frameLayout.removeAllViews() }
                    AppLogger.logDebug("${BalloonRewardDialog::class.java.simpleName}#onBannerAdLoadFailed  ${error?.errorMessage}", "karma_ad")
                }

                override fun onBannerAdClicked() {}

                override fun onBannerAdScreenPresented() {}

                override fun onBannerAdScreenDismissed() {}

                override fun onBannerAdLeftApplication() {}
            })
            // The load starts only after the listener is attached, so the loaded or failed
            // callback has a receiver.
            IronSource.loadBanner(bannerView)
        }
    }

    override fun onClick(v: View?) {
        if (v == mBinding.imageView) dismissAllowingStateLoss()
        else if (v == mBinding.divider) {
            if (IronSource.isRewardedVideoAvailable()) {
                // Inside run, this means ChangeNotifier, so the dialog has to be named by its
                // label. Removing every other observer first leaves this dialog as the only
                // receiver of the next notification.
                ChangeNotifier.run {
                    deleteObservers()
                    addObserver(this@BalloonRewardDialog)
                    IronSource.showRewardedVideo()
                    EventReporter.report("show_ad_in_balloon_ok")
                }
            } else showToast(this@BalloonRewardDialog, getString(R.string.video_loaded_prompt), Toast.LENGTH_LONG)
        }
    }

    companion object {
        fun newInstance() = BalloonRewardDialog()
    }

    override fun update(observable: Observable?, o: Any?) {
        // A notification that arrives after the dialog has left its host is ignored, so no
        // listener is looked up and nothing is dismissed.
        if (!isAdded) return
        when {
            // If neither host implements the listener, no callback is made, but the dialog is
            // still dismissed.
            parentFragment is BalloonRewardDialogListener -> parentFragment as BalloonRewardDialogListener
            activity is BalloonRewardDialogListener -> activity as BalloonRewardDialogListener
            else -> null
        }?.onRewardConfirmed()
        dismissAllowingStateLoss()
    }
}
