/*
 * Shows a reward dialog for a NodelInfo that can be closed only through the spaceTop view. When
 * created with keepBanner true, it reuses the banner view held by BannerHolder. Otherwise it loads
 * its own IronSource banner, provided pop-up banner ads are enabled. On closing, it detaches a
 * borrowed banner and passes the reward and the keepBanner flag to whichever parent fragment or
 * activity implements ReceiveRewardDialogListener. It then dismisses itself; both values come from
 * arguments written by newInstance.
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
import app.databinding.RewardBaseBinding
import app.environments.AppLogger
import karma.ui.BannerDialogFragment
import app.util.BannerHolder
import app.util2.removeFromParent
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.symero.SymeRoApplication
import com.symero.spi.model.NodelInfo
import playgame.free.win.dolphin.R

/**
 * 领取奖励对话框
 *
 */
class ReceiveRewardDialog : BannerDialogFragment(), View.OnClickListener {

    private lateinit var mBinding: RewardBaseBinding
    private lateinit var mReward: NodelInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With back press and outside touch disabled, the listener is reached only through
        // onClick.
        isCancelable = false // 必须点击按钮关闭对话框

        // Throws when the dialog was not created through newInstance.
        mReward = requireArguments().getParcelable(KEY_REWARD)!!
        // keepBanner is a field inherited from BannerDialogFragment; it is false when the argument
        // is absent.
        keepBanner = requireArguments().getBoolean(KEY_TRANSFER_BANNER, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_receive_reward, container,
            false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyFonts()

        mBinding.spaceTop.setOnClickListener(this)
        // The reward and the currency unit feed the layout's binding variables; the unit is null
        // when no game data is cached.
        mBinding.info = mReward

        val data = CacheRegistry.gameDataStore.get()
        mBinding.text = data?.currencyUnit
        if (keepBanner) {
            // Borrows the shared banner instead of loading a new one; nothing is added if the
            // holder has none.
            bannerView = BannerHolder.instance.bannerLayout
            if (bannerView != null) {
                // A view can have only one parent, so it is detached from its current one before
                // being inserted at index 0.
                removeFromParent(bannerView!!)
                mBinding.bannerContainer.addView(bannerView, 0)
            }
        } else {
            // Without a borrowed banner the dialog loads its own, subject to the ads setting.
            loadBannerAd()
        }
    }

    private fun applyFonts() {
        val app = SymeRoApplication.getInstance()
        val resources = app.resources
        mBinding.run {
            subtitleText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
            congratsText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
            footerText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
            amountText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        }
    }

    override fun onClick(v: View?) {
        if (v === mBinding.spaceTop) {
            // The borrowed banner is removed from this container before dismissal, so it no longer
            // has a parent here when the listener receives keepBanner.
            if (keepBanner) {
                mBinding.bannerContainer.removeView(bannerView)
            }

            // The parent fragment wins over the activity; with no listener the reward is not
            // reported, but the dialog still closes.
            val listener = when{
                parentFragment is ReceiveRewardDialogListener ->
                    parentFragment as ReceiveRewardDialogListener
                activity is ReceiveRewardDialogListener ->
                    activity as ReceiveRewardDialogListener
                else -> null
            }
            listener?.onRewardReceived(mReward, keepBanner)
            dismissAllowingStateLoss()
        }
    }

    /**
     * IronSource Banner 回调监听
     *
     */
    private inner class BannerListenerImpl : BannerListener {
        /**
         * Runs when IronSource has loaded this dialog's own banner; shows it through the base
         * class and logs under "app_ad".
         */
        override fun onBannerAdLoaded() {
            showBanner()
            AppLogger.logDebug(
                ReceiveRewardDialog::class.java.simpleName + "#onBannerAdLoaded",
                "app_ad"
            )
        }

        override fun onBannerAdLoadFailed(error: IronSourceError?) {
            // Clearing goes through the activity's UI thread and is skipped when the fragment has
            // lost its activity.
            activity?.runOnUiThread {
                mBinding.bannerContainer.removeAllViews()
            }
            AppLogger.logDebug(
                ReceiveRewardDialog::class.java.simpleName + "#onBannerAdLoadFailed  " +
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
        // Null settings or a flag that is not true means no banner is created.
        if (data?.showPopUpsBannerAds != true) {
            return
        }

        // Stored in the inherited bannerView field, then placed first in the container at full
        // width and wrap-content height.
        bannerView = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)
        mBinding.bannerContainer.addView(
            bannerView, 0, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        )
        // Set before loadBanner so the load result reaches BannerListenerImpl.
        bannerView!!.bannerListener = BannerListenerImpl()
        IronSource.loadBanner(bannerView)
    }

    /**
     * 对话框回掉接口
     *
     */
    interface ReceiveRewardDialogListener {
        /**
         * 领取奖励时回掉
         * @param reward 领取信息对象[NodelInfo]
         */
        fun onRewardReceived(reward: NodelInfo, keepBanner: Boolean)
    }

    companion object {
        private const val KEY_REWARD = "key_reward"
        private const val KEY_TRANSFER_BANNER = "key_transfer_banner"

        /**
         * 创建实例，配置对话内容
         * @param reward 领取信息对象[NodelInfo]
         */
        fun newInstance(reward: NodelInfo, keepBanner: Boolean = false): ReceiveRewardDialog {
            // keepBanner defaults to false, so a plain call makes the dialog load a fresh banner.
            return ReceiveRewardDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_REWARD, reward)
                    putBoolean(KEY_TRANSFER_BANNER, keepBanner)
                }
            }
        }
    }
}
