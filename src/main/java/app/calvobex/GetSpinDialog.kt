/*
 * Offers the user extra spins for watching a rewarded video, with a banner ad shown at the top of
 * the dialog's frame. When the keep-banner argument is set, the banner is taken over from
 * BannerHolder; otherwise a new banner is created and loaded, if cached ads settings allow popup
 * banners. Tapping the watch control makes this dialog the only observer of ChangeNotifier and
 * plays the video. When the notifier calls update, the dialog reports the spin count to its parent
 * fragment or activity and dismisses. Instances should come from newInstance so that onCreate
 * finds its argument.
 */
package app.calvobex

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
import app.databinding.CardItemBinding
import app.environments.AppLogger
import app.util.BannerHolder
import app.util.ChangeNotifier
import app.util2.removeFromParent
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

class GetSpinDialog : BannerDialogFragment(), View.OnClickListener,
    Observer {

    private lateinit var binding: CardItemBinding

    /**
     * Removes every child of rootFrame, not only the banner, and is used when a banner load fails.
     */
    private fun clearBannerViews(target: GetSpinDialog) {
        target.binding.rootFrame.removeAllViews()
    }


    private fun loadBannerAd() {
        val adsSettingData = CacheRegistry.adsSettingStore.get()
        // Returns before any banner is created when no settings are cached or popup banners are
        // turned off, so bannerView keeps its earlier value.
        if (adsSettingData == null || !adsSettingData.showPopUpsBannerAds) {
            return
        }
        //banner ad
        bannerView =
            IronSource.createBanner(this.requireActivity(), ISBannerSize.BANNER)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val target = this
        // Index 0 puts the banner first among rootFrame's children, so the other children are
        // drawn over it.
        binding.rootFrame.addView(bannerView, 0, layoutParams)
        val frameLayout = bannerView!!
        frameLayout.setBannerListener(object : BannerListener {
            override fun onBannerAdLoaded() {
                showBanner()
                AppLogger.logDebug(
                    GetSpinDialog::class.java.simpleName + "#onBannerAdLoaded",
                    "karma_ad"
                )
            }

            override fun onBannerAdLoadFailed(error: IronSourceError?) {
                // The view change is posted to the UI thread. If the fragment is already detached,
                // activity is null and nothing is cleared.
                target.activity?.runOnUiThread { clearBannerViews(target) }
                AppLogger.logDebug(
                    GetSpinDialog::class.java.simpleName + "#onBannerAdLoadFailed " + " " + error?.errorMessage,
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
        })
        // The listener is attached before loading starts, so the load result reaches the callbacks
        // above.
        IronSource.loadBanner(bannerView)

    }

    /**
     * Each of the four text views gets the same asset font, and a new Typeface is created for each
     * one.
     */
    private fun applyFonts() {
        val context = SymeRoApplication.instance
        val resources = context.resources
        binding.actionView.typeface = Typeface.createFromAsset(
            resources.assets,
            "fonts/roboto_medium.ttf"
        )
        binding.titleView.typeface = Typeface.createFromAsset(
            resources.assets,
            "fonts/roboto_medium.ttf"
        )
        binding.valueView.typeface = Typeface.createFromAsset(
            resources.assets,
            "fonts/roboto_medium.ttf"
        )
        binding.subtitleView.typeface = Typeface.createFromAsset(
            resources.assets,
            "fonts/roboto_medium.ttf"
        )
    }

    override fun onClick(v: View?) {
        // When the banner is kept, it is taken out of this dialog's frame before the listener is
        // told. The parent fragment is tried first and then the activity. If neither implements
        // the interface, no one is told, but the dialog still dismisses.
        if (v === binding.iconView) {
            if (isKeepBanner) {
                binding.rootFrame.removeView(bannerView)
            }
            //inform
            if (parentFragment is GetSpinDialogListener) {
                (parentFragment as GetSpinDialogListener).onSpinDialogClosed(
                    isKeepBanner
                )
            } else if (activity is GetSpinDialogListener) {
                (activity as GetSpinDialogListener).onSpinDialogClosed(
                    isKeepBanner
                )
            }
            dismissAllowingStateLoss()
        } else if (v === binding.divider) {
            // If no video is ready, only a toast is shown and this dialog is not registered with
            // the notifier.
            if (IronSource.isRewardedVideoAvailable()) {
                val dialog = this
                ChangeNotifier.instance.apply {
                    // Clearing earlier observers first means the next notification reaches only
                    // this dialog.
                    deleteObservers()
                    addObserver(dialog)
                }
                IronSource.showRewardedVideo()
                EventReporter.report("show_ad_in_get_spin_ok")
            } else {
                showToast(this, getString(R.string.video_loaded_prompt), Toast.LENGTH_LONG)
            }
        }
    }

    companion object {
        private const val KEY_TRANSFER_BANNER = "key_transfer_banner"

        /**
         * Puts the keep-banner flag into the arguments bundle, where onCreate reads it.
         */
        fun newInstance(keepBanner: Boolean): GetSpinDialog {
            val args = Bundle()
            args.putBoolean(KEY_TRANSFER_BANNER, keepBanner)
            val fragment =
                GetSpinDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment was built without an arguments bundle. A
        // bundle that lacks the key gives false.
        isKeepBanner = requireArguments().getBoolean(KEY_TRANSFER_BANNER, false)
    }

    override fun onDestroy() {
        // Unregisters so the shared notifier no longer holds this fragment once it is destroyed.
        ChangeNotifier.instance.deleteObserver(this)
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_get_spin, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyFonts()

        binding.iconView.setOnClickListener(this)
        binding.divider.setOnClickListener(this)
        val gameDataModel =
            CacheRegistry.gameDataStore.get()
        // This bound value is what update later reports. For example, with no cached game data the
        // count is 5, and a finished video leads to onSpinResult(5, isKeepBanner).
        binding.count = gameDataModel?.adsSpinTimesWorth ?: 5
        if (isKeepBanner) {
            // The shared banner is detached from its current parent before it is added here,
            // because a view can have only one parent. If the holder has no banner, none is shown
            // and none is loaded.
            bannerView = BannerHolder.instance.bannerLayout
            bannerView?.let {
                removeFromParent(it)
                binding.rootFrame.addView(it, 0)
            }
        } else {
            loadBannerAd()
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        //交换banner
        val dialog = this
        // Notifications that arrive after the fragment is detached are ignored. The identity check
        // below acts only on ChangeNotifier's own notifications.
        if (isAdded) {
            activity?.runOnUiThread {
                if (o === ChangeNotifier.instance) {
                    if (dialog.isKeepBanner) {
                        dialog.binding.rootFrame.removeView(dialog.bannerView)
                    }
                    //inform
                    if (dialog.parentFragment is GetSpinDialogListener) {
                        (dialog.parentFragment as GetSpinDialogListener).onSpinResult(
                            dialog.binding.count,
                            dialog.isKeepBanner
                        )
                    } else if (dialog.activity is GetSpinDialogListener) {
                        (dialog.activity as GetSpinDialogListener).onSpinResult(
                            dialog.binding.count,
                            dialog.isKeepBanner
                        )
                    }
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * The parent fragment or host activity implements this to learn the outcome: a spin count
     * after a watched video, or a plain close. In both cases it also learns whether the banner was
     * kept.
     */
    interface GetSpinDialogListener {
        fun onSpinResult(count: Int, isKeepBanner: Boolean)
        fun onSpinDialogClosed(isKeepBanner: Boolean)
    }
}
