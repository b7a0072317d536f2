/*
 * Shows a dialog for a NodelInfo passed through newInstance and offers two ad paths: an
 * interstitial or a rewarded video. An IronSource banner may appear below them. When its ad is
 * ready, each button makes this dialog the only observer of StateNotifier or ChangeNotifier and
 * then shows the ad. When that notifier later calls update, the result goes to whichever parent
 * fragment or activity implements InsufficientGoldDialogListener, and the dialog closes. The
 * rewarded path returns the number multiplied by adsDoubledNum, and the interstitial path returns
 * it unchanged; both observers are removed in onDestroy.
 */
package ui.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.analytics.EventReporter
import app.cache.CacheRegistry
import app.databinding.MultipliedCongratsBaseBinding
import app.environments.AppLogger
import karma.ui.BannerDialogFragment
import app.util.ChangeNotifier
import app.util.StateNotifier
import app.util2.showToast
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.symero.SymeRoApplication
import com.symero.spi.model.NodelInfo
import java.util.Observable
import java.util.Observer
import playgame.free.win.dolphin.R

/**
 * 金币数量不足对话框
 *
 */
class InsufficientGoldDialog : BannerDialogFragment(), View.OnClickListener, Observer {

    private lateinit var mBinding: MultipliedCongratsBaseBinding
    /**
     * Read from the arguments in onCreate, so it is set before any view or click code uses it.
     */
    private lateinit var mRest: NodelInfo

    /**
     * Read once when the fragment object is built; 10 is used when the store, giftConf or the
     * value is null.
     */
    private val adsDoubledNum =
        CacheRegistry.gameDataStore.get()?.giftConf?.adsDoubledNum ?: 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the dialog was not built with newInstance; arguments are kept when the
        // fragment is recreated, so this also restores mRest.
        mRest = requireArguments().getParcelable(KEY_REST)!!
    }

    override fun onDestroy() {
        // Detaches from both notifiers so a notification arriving after destruction no longer
        // reaches this instance.
        StateNotifier.deleteObserver(this)
        ChangeNotifier.deleteObserver(this)
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_insufficient_gold,
            container, false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.interstitialButton.setOnClickListener(this)
        mBinding.rewardedButton.setOnClickListener(this)

        applyFonts()

        // Sets the layout's binding variables for the base number and the multiplier.
        mBinding.value = mRest.number
        mBinding.multiplier = adsDoubledNum

        loadBannerAd()
    }

    private fun applyFonts() {
        val app = SymeRoApplication.getInstance()
        val resources = app.resources
        mBinding.run {
            titleText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
            messageText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
            valueText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
            totalValueText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
            adsText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
            multipleText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        }
    }

    override fun onClick(v: View?) {
        // Buttons are told apart by comparing the clicked view with the bound views; any other
        // view is ignored.
        if (v == mBinding.interstitialButton) {
            if (IronSource.isInterstitialReady()) {
                StateNotifier.run {
                    // Clearing all observers first means only this dialog reacts to the next
                    // StateNotifier notification, not an earlier dialog that registered.
                    deleteObservers()
                    addObserver(this@InsufficientGoldDialog)
                }

                IronSource.showInterstitial()
            } else {
                // The parent fragment takes precedence over the activity; if neither implements
                // the listener nothing is called, but the dialog is still dismissed.
                val listener = when{
                    parentFragment is InsufficientGoldDialogListener ->
                        parentFragment as InsufficientGoldDialogListener
                    activity is InsufficientGoldDialogListener ->
                        activity as InsufficientGoldDialogListener
                    else -> null
                }
                listener?.onGoldInsufficient()
                dismissAllowingStateLoss()
            }
        } else if (v == mBinding.rewardedButton) {
            // Mirrors the interstitial path but registers on ChangeNotifier, which update treats
            // as the multiplied outcome.
            if (IronSource.isRewardedVideoAvailable()) {
                ChangeNotifier.run {
                    deleteObservers()
                    addObserver(this@InsufficientGoldDialog)
                }

                IronSource.showRewardedVideo()

                // 事件统计
                EventReporter.report("show_ad_in_insufficient_ok")
            } else {
                // With no video available the dialog stays open, so the user can try again or
                // choose the other button.
                showToast(this, getString(R.string.video_loaded_prompt), 1)
            }
        }
    }

    override fun update(o: Observable, arg: Any?) {
        val fragment = this@InsufficientGoldDialog
        // A notification can arrive after the dialog is detached; then nothing is reported and no
        // dismiss is attempted.
        if (!fragment.isAdded) {
            return
        }

        // The notifier is matched by identity to decide which path finished; arg is not used.
        if (o === ChangeNotifier) {
            val listener = when{
                parentFragment is InsufficientGoldDialogListener ->
                    parentFragment as InsufficientGoldDialogListener
                activity is InsufficientGoldDialogListener ->
                    activity as InsufficientGoldDialogListener
                else -> null
            }
            // Example: number 50 with adsDoubledNum 10 reports a copy with number 500, and mRest
            // itself keeps 50.
            listener?.onRestConfirmed(mRest.copy(number = mRest.number * adsDoubledNum))
            dismissAllowingStateLoss()
        } else if (o === StateNotifier) {
            val listener = when{
                parentFragment is InsufficientGoldDialogListener ->
                    parentFragment as InsufficientGoldDialogListener
                activity is InsufficientGoldDialogListener ->
                    activity as InsufficientGoldDialogListener
                else -> null
            }
            // The interstitial outcome reports a copy carrying the original number.
            listener?.onRestConfirmed(mRest.copy(number = mRest.number))
            dismissAllowingStateLoss()
        }
    }

    /**
     * IronSource Banner 回调监听
     *
     */
    private inner class BannerListenerImpl : BannerListener {
        /**
         * Called by IronSource once the banner has loaded; shows it through the base class and
         * logs under the "app_ad" tag.
         */
        override fun onBannerAdLoaded() {
            showBanner()
            AppLogger.logDebug(
                InsufficientGoldDialog::class.java.simpleName + "#onBannerAdLoaded",
                "app_ad"
            )
        }

        override fun onBannerAdLoadFailed(error: IronSourceError?) {
            // View removal is posted to the activity's UI thread; if the fragment has no activity
            // any more, the container is left as it is.
            activity?.runOnUiThread {
                mBinding.bannerContainer.removeAllViews()
            }
            AppLogger.logDebug(
                InsufficientGoldDialog::class.java.simpleName + "#onBannerAdLoadFailed " +
                        error?.errorMessage,
                "app_ad"
            )
        }

        /**
         * The remaining BannerListener callbacks need no handling here.
         */
        override fun onBannerAdClicked() {

        }

        override fun onBannerAdScreenPresented() {

        }

        override fun onBannerAdScreenDismissed() {

        }

        override fun onBannerAdLeftApplication() {

        }
    }

    /**
     * 加载Banner广告
     */
    private fun loadBannerAd() {
        val data = CacheRegistry.adsSettingStore.get()
        // A null settings store or a flag that is not true both mean no banner.
        if (data?.showPopUpsBannerAds != true) {
            return
        }

        // bannerView is the field inherited from BannerDialogFragment, so the created banner is
        // kept there.
        bannerView = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)
        // Inserted first in the container, at full width and wrap-content height.
        mBinding.bannerContainer.addView(
            bannerView, 0, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        )
        // The listener is attached before loadBanner so that load success or failure reaches
        // BannerListenerImpl.
        bannerView!!.bannerListener = BannerListenerImpl()
        IronSource.loadBanner(bannerView)
    }

    /**
     * 对话结果通知事件接口
     *
     */
    interface InsufficientGoldDialogListener {
        /**
         * Called when the interstitial button is pressed but no interstitial is ready.
         */
        fun onGoldInsufficient()

        /**
         * Receives the result after an ad notification, with the number scaled or unchanged
         * depending on the path.
         */
        fun onRestConfirmed(rest: NodelInfo)
    }

    companion object {
        private const val KEY_REST = "key_rest"

        /**
         * 创建实例
         */
        fun newInstance(rest: NodelInfo): InsufficientGoldDialog {
            // The supported way to build the dialog, because onCreate requires the KEY_REST
            // argument.
            return InsufficientGoldDialog().apply {
                arguments = Bundle().apply { putParcelable(KEY_REST, rest) }
            }
        }
    }
}
