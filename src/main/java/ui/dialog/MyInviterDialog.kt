/*
 * Shows an inviter record in a data-bound dialog, sets a bundled font on its texts and, when
 * enabled, adds an IronSource banner. The record travels through the fragment arguments:
 * newInstance stores it, onCreate reads it back and onViewCreated hands it to the binding, so the
 * dialog must be built through newInstance. onViewCreated then calls loadBannerAd, which puts the
 * banner in flContainer, shows it on load and empties the container on failure.
 */
package ui.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.InviterInfoBaseBinding
import app.environments.AppLogger
import app.cache.CacheRegistry
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.symero.SymeRoApplication
import com.symero.spi.model.AdsSettingData
import com.symero.spi.model.MyInviterInfo
import karma.ui.BannerDialogFragment
import playgame.free.win.dolphin.R

class MyInviterDialog : BannerDialogFragment() {

    private lateinit var binding: InviterInfoBaseBinding

    private lateinit var inviterInfo: MyInviterInfo

    companion object {
        /**
         * Create dialog instance
         * @param info the inviter info to show
         * @return the dialog instance
         */
        fun newInstance(info: MyInviterInfo): MyInviterDialog {
            val dialog = MyInviterDialog()
            dialog.arguments = Bundle().apply {
                // Keeping the record in arguments rather than a field lets it survive fragment
                // recreation, since the system restores arguments.
                putParcelable("key_my_inviter_info", info)
            }
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no arguments were set, and the non-null assertion throws
        // when this key is missing, as with the plain constructor.
        inviterInfo = requireArguments().getParcelable("key_my_inviter_info")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // DataBindingUtil inflates dialog_my_inviter and returns it typed as
        // InviterInfoBaseBinding, so that layout must generate that binding class.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_my_inviter, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTypefaces()
        // The title is the only view given a click handler here, and tapping it closes the dialog.
        binding.tvTitle.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Set after onCreate has read the record, this lets the layout's binding expressions show
        // the inviter fields.
        binding.inviterInfo = inviterInfo
        loadBannerAd()
    }

    fun loadBannerAd() {
        // The banner is skipped unless the cached setting exists and its showPopUpsBannerAds flag
        // is true.
        val adsSetting = CacheRegistry.adsSettingStore.get() as AdsSettingData?
        if (adsSetting?.showPopUpsBannerAds != true) {
            return
        }

        bannerView = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)
        binding.flContainer.addView(
            bannerView, 0,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        )

        bannerView!!.bannerListener = object : BannerListener {
            override fun onBannerAdLoaded() {
                showBanner()
                AppLogger.logDebug("${MyInviterDialog::class.java.simpleName}#onBannerAdLoaded", "karma_ad")
            }

            override fun onBannerAdLoadFailed(error: IronSourceError?) {
                activity?.runOnUiThread {
                    // Removes every child of flContainer on the UI thread, not just the banner.
                    binding.flContainer.removeAllViews()
                }
                AppLogger.logDebug(
                    "${MyInviterDialog::class.java.simpleName}#onBannerAdLoadFailed  ${error?.errorMessage}",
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
        }
        IronSource.loadBanner(bannerView)
    }

    private fun setupTypefaces() {
        // Assets are read through the application instance returned by
        // SymeRoApplication.getInstance() rather than the fragment's context.
        val resources = SymeRoApplication.getInstance().resources
        // Each of the four calls creates its own Typeface from the same medium font file.
        binding.tvContent3.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.tvContent1.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.tvContent2.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.tvTitle.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
    }
}
