/*
 * Shows a dialog that the user cannot cancel, offering to start a timed dividend. It reads a
 * duration in milliseconds from its arguments, shows it in whole minutes and spins an icon without
 * end. Tapping the title view passes the original milliseconds to a listener and dismisses the
 * dialog. The spin starts in onViewCreated and is cleared in onDestroyView, so each new view
 * restarts it. An analytics event is sent each time the view is created. A banner ad is added only
 * when the cached ad settings allow pop-up banners.
 */
package ui.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.analytics.EventReporter
import app.cache.CacheRegistry
import app.databinding.ItemBaseBinding
import app.environments.AppLogger
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.symero.SymeRoApplication
import karma.ui.BannerDialogFragment
import playgame.free.win.dolphin.R

class DividendStartDialog : BannerDialogFragment() {
    /**
     * The parent fragment is asked first, then the host activity.
     */
    interface DividendStartDialogListener {
        fun onStarted(timeMillis: Long)
    }

    private lateinit var binding: ItemBaseBinding
    private var timeMillis: Long = 0

    /**
     * Pivots of 0.5 relative to the view turn it about its own centre. One full turn takes 2000
     * ms, and a linear interpolator keeps the speed constant.
     */
    private val spinAnimation =
        RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f)
            .apply {
                duration = 2000
                // Keeps the rotated transform after each run instead of snapping back.
                fillAfter = true

                interpolator = LinearInterpolator()
                repeatMode = Animation.RESTART
                // Repeats until clearAnimation runs in onDestroyView.
                repeatCount = Animation.INFINITE
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside taps and back presses are ignored, so the start tap is the dialog's own way out.
        isCancelable = false
        // Defaults to 0 if the bundle lacks the key. requireArguments throws only when there is no
        // bundle at all.
        timeMillis = requireArguments().getLong(KEY_TIME_MILLIS)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_dividend_start,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyFonts()
        binding.titleText.setOnClickListener(::onStartClicked)
        // This fires on every view creation, including recreation after a configuration change.
        EventReporter.report("get_limited_dividend_dolphin")
        // Whole minutes
        val index = (timeMillis / 1000 / 60).toInt()
        // Example: 600000 ms becomes 600 s and then 10. Remainders are dropped by integer
        // division.
        binding.index = index
        binding.iconImage.startAnimation(spinAnimation)
        loadBannerAd()
    }

    override fun onDestroyView() {
        // Stops the infinite rotation before the view is torn down.
        binding.iconImage.clearAnimation()
        super.onDestroyView()
    }

    private fun onStartClicked(view: View) {
        val listener = when {
            // A parent fragment that implements the interface takes priority over the activity.
            parentFragment is DividendStartDialogListener -> parentFragment as DividendStartDialogListener
            activity is DividendStartDialogListener -> activity as DividendStartDialogListener
            else -> null
        }
        // Passes the raw milliseconds, not the minutes shown. If no listener is found, nothing is
        // reported, but the dialog still closes.
        listener?.onStarted(timeMillis)
        // Allows dismissal even after state has been saved.
        dismissAllowingStateLoss()
    }

    private fun loadBannerAd() {
        val adsSetting = CacheRegistry.adsSettingStore.get()
        // A null settings object is treated like the flag being off, so no banner is created.
        if (adsSetting == null || !adsSetting.showPopUpsBannerAds) {
            return
        }
        val isBannerView = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)
        bannerView = isBannerView
        // MATCH_PARENT width (-1) and WRAP_CONTENT height (-2).
        val layoutParams2 = FrameLayout.LayoutParams(-1, -2)
        // Inserted as the first child of frameContainer.
        binding.frameContainer.addView(bannerView, 0, layoutParams2)
        bannerView!!.setBannerListener(object : BannerListener {
            override fun onBannerAdLoaded() {
                showBanner()
                AppLogger.logDebug(
                    "${DividendStartDialog::class.java.simpleName}#onBannerAdLoaded",
                    "karma_ad"
                )
            }

            override fun onBannerAdLoadFailed(ironSourceError: IronSourceError?) {
                // If the fragment has no activity any more, the failed banner view stays in the
                // container.
                activity?.runOnUiThread { binding.frameContainer.removeAllViews() }
                AppLogger.logDebug(
                    "${DividendStartDialog::class.java.simpleName}#onBannerAdLoadFailed ${ironSourceError?.errorMessage}",
                    "karma_ad"
                )
            }

            override fun onBannerAdClicked() {}
            override fun onBannerAdScreenPresented() {}
            override fun onBannerAdScreenDismissed() {}
            override fun onBannerAdLeftApplication() {}
        })
        // The listener is registered before this call, so load callbacks are not missed.
        IronSource.loadBanner(bannerView)
    }

    private fun applyFonts() {
        val assets = SymeRoApplication.instance.resources.assets
        // All three text views use the medium font, each from its own createFromAsset call.
        binding.valueText.typeface = Typeface.createFromAsset(assets, "fonts/roboto_medium.ttf")
        binding.hintText.typeface = Typeface.createFromAsset(assets, "fonts/roboto_medium.ttf")
        binding.labelText.typeface = Typeface.createFromAsset(assets, "fonts/roboto_medium.ttf")
    }

    companion object {
        private const val KEY_TIME_MILLIS = "key_time_millis"

        fun newInstance(timeMillis: Long): DividendStartDialog {
            val dialog = DividendStartDialog()
            val args = Bundle()
            args.putLong(KEY_TIME_MILLIS, timeMillis)
            dialog.arguments = args
            return dialog
        }
    }
}
