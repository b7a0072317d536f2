/*
 * Shows a dialog that the user cannot cancel, reporting a finished dividend. It reads a duration
 * in milliseconds, a NodelInfo reward and a unit string from its argument bundle and binds whole
 * minutes, the reward and the unit into the layout. Tapping the confirm view passes the reward to
 * a listener and dismisses the dialog. It must be built through newInstance, because onCreate
 * fails when any argument is missing. A banner ad is loaded into a frame only when the cached ad
 * settings allow pop-up banners.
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
import app.databinding.NodeBinding
import app.environments.AppLogger
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.symero.SymeRoApplication
import com.symero.spi.model.NodelInfo
import karma.ui.BannerDialogFragment
import playgame.free.win.dolphin.R

class DividendFinishDialog : BannerDialogFragment() {
    /**
     * Either the parent fragment or the host activity implements this. The parent fragment is
     * checked first.
     */
    interface DividendFinishDialogListener {
        fun onFinished(reward: NodelInfo)
    }

    private lateinit var binding: NodeBinding
    /**
     * Holds 0 until onCreate reads the argument bundle.
     */
    private var timeMillis: Long = 0
    private lateinit var reward: NodelInfo
    private lateinit var unit: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog. The confirm view is the only way
        // shown here for it to dismiss itself.
        isCancelable = false
        timeMillis = requireArguments().getLong(KEY_TIME_MILLIS)
        // The !! throws if the bundle has no reward. The unit string on the next line is handled
        // the same way.
        reward = requireArguments().getParcelable(KEY_REWARD)!!
        unit = requireArguments().getString(KEY_UNIT)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the DialogFragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_dividend_finish,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyFonts()

        // Whole minutes
        val status = (timeMillis / 1000 / 60).toInt()
        // Integer division truncates, so 150000 ms becomes 150 s and then 2 minutes. Anything
        // under 60000 ms shows 0.
        binding.status = status
        binding.nodeInfo = reward
        binding.title = unit

        binding.nameView.setOnClickListener(::onConfirmClicked)
        loadBannerAd()
    }

    private fun onConfirmClicked(view: View) {
        // A parent fragment that implements the interface wins over the activity. If neither
        // implements it, the result is null.
        val listener = when {
            parentFragment is DividendFinishDialogListener -> parentFragment as DividendFinishDialogListener
            activity is DividendFinishDialogListener -> activity as DividendFinishDialogListener
            else -> null
        }
        // With no listener, the reward is silently dropped, but the dialog still dismisses.
        listener?.onFinished(reward)
        // This dismisses even after the host has saved its state, where a plain dismiss would
        // throw.
        dismissAllowingStateLoss()
    }

    private fun loadBannerAd() {
        val adsSetting = CacheRegistry.adsSettingStore.get()
        // A missing settings object counts the same as the pop-up banner flag being off.
        if (adsSetting == null || !adsSetting.showPopUpsBannerAds) {
            return
        }
        val isBannerView = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)
        bannerView = isBannerView
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        val layoutParams2 = FrameLayout.LayoutParams(-1, -2)
        // Index 0 puts the banner before any other child of the frame.
        binding.frame.addView(bannerView, 0, layoutParams2)
        bannerView!!.setBannerListener(object : BannerListener {
            override fun onBannerAdLoaded() {
                // showBanner is called only after a successful load.
                showBanner()
                AppLogger.logDebug(
                    "${DividendFinishDialog::class.java.simpleName}#onBannerAdLoaded",
                    "karma_ad"
                )
            }

            override fun onBannerAdLoadFailed(ironSourceError: IronSourceError?) {
                // If the fragment is already detached, activity is null and the frame keeps its
                // views.
                activity?.runOnUiThread { binding.frame.removeAllViews() }
                AppLogger.logDebug(
                    "${DividendFinishDialog::class.java.simpleName}#onBannerAdLoadFailed ${ironSourceError?.errorMessage}",
                    "karma_ad"
                )
            }

            override fun onBannerAdClicked() {}
            override fun onBannerAdScreenPresented() {}
            override fun onBannerAdScreenDismissed() {}
            override fun onBannerAdLeftApplication() {}
        })
        // The listener is attached before loading starts, so the load result reaches it.
        IronSource.loadBanner(bannerView)
    }

    /**
     * The three views each get the same medium font, created from the asset separately.
     */
    private fun applyFonts() {
        val assets = SymeRoApplication.instance.resources.assets
        binding.countView.typeface = Typeface.createFromAsset(assets, "fonts/roboto_medium.ttf")
        binding.statusView.typeface = Typeface.createFromAsset(assets, "fonts/roboto_medium.ttf")
        binding.nameView.typeface = Typeface.createFromAsset(assets, "fonts/roboto_medium.ttf")
    }

    companion object {
        private const val KEY_TIME_MILLIS = "key_time_millis"
        private const val KEY_REWARD = "key_reward"
        private const val KEY_UNIT = "key_unit"

        /**
         * Packs the three values under the keys that onCreate reads back.
         */
        fun newInstance(
            timeMillis: Long,
            reward: NodelInfo, unit: String
        ): DividendFinishDialog {
            val dialog = DividendFinishDialog()
            val args = Bundle()
            args.putLong(KEY_TIME_MILLIS, timeMillis)
            args.putParcelable(KEY_REWARD, reward)
            args.putString(KEY_UNIT, unit)
            dialog.arguments = args
            return dialog
        }
    }
}
