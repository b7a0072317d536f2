/*
 * Asks the user for a star rating. A rating above zero sets the binding's unlocked flag. Submit
 * sends the rating as a feedback request on a work thread, dismisses the dialog and opens the
 * store page for exactly five stars. The later button only dismisses. An analytics event is sent
 * when the fragment is created and another when a rating is submitted. A banner ad is added to the
 * content frame when the cached ad settings allow pop-up banners.
 */
package ui.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RatingBar
import androidx.databinding.DataBindingUtil
import app.analytics.EventReporter
import app.cache.CacheRegistry
import app.databinding.RateDialogBinding
import app.environments.AppLogger
import app.network.NetworkModule
import app.util.StoreLauncher
import app.util.WorkThreadUtils
import app.util2.executeOrNull
import app.util2.showToast
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.symero.SymeRoApplication
import com.symero.spi.model.FeedbackReq
import karma.ui.BannerDialogFragment
import playgame.free.win.dolphin.R

class RatingDialog : BannerDialogFragment() {
    private lateinit var binding: RateDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so it reports again when the fragment is recreated from saved state.
        EventReporter.report("feedback_show")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_rating, container, false) as RateDialogBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyFonts()

        binding.ratingBar.setOnRatingBarChangeListener(this::onRatingChanged)
        binding.submitButton.setOnClickListener(this::onSubmitClicked)
        binding.laterButton.setOnClickListener(this::onCancelClicked)
        loadBannerAd()
    }

    private fun onRatingChanged(bar: RatingBar?, rating: Float, fromUser: Boolean) {
        // Any positive rating sets unlocked. Clearing the bar back to 0 unsets it.
        binding.unlocked = (rating > 0f)
    }

    private fun onSubmitClicked(view: View) {
        val rating = binding.ratingBar.rating
        // A zero rating shows the rule toast and keeps the dialog open, whatever unlocked holds.
        if (rating <= 0f) {
            showToast(getString(R.string.rating_rule))
            return
        }

        EventReporter.report("feedback_submit_rating")
        // The network call runs off the main thread. Its result is ignored, and the dialog does
        // not wait for it.
        WorkThreadUtils.runOnWorkThread(object : () -> Unit {
            override fun invoke() {
                // toInt truncates, so a rating of 3.5 is sent as 3.
                val req = FeedbackReq((rating).toInt())
                executeOrNull(NetworkModule.luckyApiService.sendFeedback(req))
            }
        })
        // Dismissal happens right after the request is scheduled, before it completes.
        dismissAllowingStateLoss()

        // A five-star rating leads on to the store page
        if (rating == 5f) {
            // The comparison is exact, so 4.5 stars does not open the store. The application
            // instance is passed as the context.
            StoreLauncher.openStorePage(SymeRoApplication.instance)
        }
    }

    private fun onCancelClicked(view: View) {
        // Closes without sending feedback or reporting an event.
        dismissAllowingStateLoss()
    }

    private fun loadBannerAd() {
        val adsSetting = CacheRegistry.adsSettingStore.get()
        // No settings object means no banner, just as when the flag is false.
        if (adsSetting == null || !adsSetting.showPopUpsBannerAds) {
            return
        }
        val isBannerView = IronSource.createBanner(this.requireActivity(), ISBannerSize.BANNER)
        bannerView = isBannerView
        // Full width (-1) and wrap-content height (-2). The banner goes in at index 0 of
        // contentFrame.
        val layoutParams2 = FrameLayout.LayoutParams(-1, -2)
        binding.contentFrame.addView(bannerView, 0, layoutParams2)
        bannerView!!.setBannerListener(object : BannerListener {
            override fun onBannerAdLoaded() {
                showBanner()
                AppLogger.logDebug(
                    "${RatingDialog::class.java.simpleName}#onBannerAdLoaded",
                    "karma_ad"
                )
            }

            override fun onBannerAdLoadFailed(ironSourceError: IronSourceError?) {
                // Removes every view in contentFrame, not only the banner, and does so only while
                // an activity is attached.
                activity?.runOnUiThread { binding.contentFrame.removeAllViews() }
                AppLogger.logDebug(
                    ("${RatingDialog::class.java.simpleName}#onBannerAdLoadFailed  ${ironSourceError?.errorMessage}"),
                    "karma_ad"
                )
            }

            override fun onBannerAdClicked() {}
            override fun onBannerAdScreenPresented() {}
            override fun onBannerAdScreenDismissed() {}
            override fun onBannerAdLeftApplication() {}
        })

        // Starts loading only after the listener is in place.
        IronSource.loadBanner(bannerView)
    }

    private fun applyFonts() {
        val assets = SymeRoApplication.instance.resources.assets
        binding.titleView.typeface = Typeface.createFromAsset(assets, "fonts/roboto_medium.ttf")
        // Only contentView gets the bold font. Title and submit use the medium font.
        binding.contentView.typeface = Typeface.createFromAsset(assets, "fonts/roboto_bold.ttf")
        binding.submitButton.typeface = Typeface.createFromAsset(assets, "fonts/roboto_medium.ttf")
    }

    companion object {
        /**
         * Needs no arguments, since the dialog takes all its input from the rating bar.
         */
        fun newInstance(): RatingDialog {
            return RatingDialog()
        }
    }
}
