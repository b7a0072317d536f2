/*
 * Shows the rule for a given dolphin type behind a spinning light image, with a fixed rank and an
 * optional IronSource banner. The type comes through arguments set by newInstance and read in
 * onCreate; onViewCreated starts the spin, binds the matching rule from GameDataRepository and
 * loads the banner, while onDestroyView stops the spin. Pressing okButton passes the type to a
 * SynthesizeDolphinDialogListener found on the parent fragment or the activity, then dismisses.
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
import app.databinding.DolphinRuleBaseBinding
import app.environments.AppLogger
import app.environments.GameDataRepository
import app.cache.CacheRegistry
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.symero.SymeRoApplication
import com.symero.spi.model.AdsSettingData
import karma.ui.BannerDialogFragment
import playgame.free.win.dolphin.R

class SynthesizeDolphinDialog : BannerDialogFragment() {

    private lateinit var binding: DolphinRuleBaseBinding
    /**
     * Holds 1 until onCreate reads the argument, and onCreate also falls back to 1 when the key is
     * absent.
     */
    private var dolphinType = 1

    /**
     * Turns one full circle about the view's centre every 2000 ms at constant speed and repeats
     * without end, so it has to be cleared explicitly; fillAfter keeps the last rotation applied
     * once it stops.
     */
    private val spinAnimation: RotateAnimation = RotateAnimation(
        0f, 360f,
        Animation.RELATIVE_TO_SELF, .5f,
        Animation.RELATIVE_TO_SELF, .5f
    ).apply {
        duration = 2000L
        fillAfter = true
        interpolator = LinearInterpolator()
        repeatMode = Animation.RESTART
        repeatCount = Animation.INFINITE
    }

    companion object {
        fun newInstance(type: Int): SynthesizeDolphinDialog {
            val dialog = SynthesizeDolphinDialog()
            dialog.arguments = Bundle().apply {
                putInt("key_dolphin_type", type)
            }
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelation off, back presses and outside touches don't dismiss; within this class
        // only okButton does.
        isCancelable = false
        dolphinType = requireArguments().getInt("key_dolphin_type", 1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_synthesize_dolphin, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing before super tears down the view stops the infinite rotation while the binding
        // still refers to the live view.
        binding.lightImage.clearAnimation()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTypefaces()
        binding.okButton.setOnClickListener {
            // The parent fragment takes precedence over the activity; if neither implements the
            // interface, nobody is notified but the dialog still closes.
            val listener =
                parentFragment as? SynthesizeDolphinDialogListener
                    ?: activity as? SynthesizeDolphinDialogListener
            listener?.onSynthesize(dolphinType)
            dismissAllowingStateLoss()
        }
        binding.lightImage.startAnimation(spinAnimation)
        // find returns the first rule whose type matches, or null if none does, in which case the
        // layout receives a null rule.
        val rule = GameDataRepository.dolphinRules.find {
            it.type == dolphinType
        }
        binding.rule = rule
        // The rank shown is 37 for every type.
        binding.rank = 37
        loadBannerAd()
    }

    fun loadBannerAd() {
        val adsSetting = CacheRegistry.adsSettingStore.get() as AdsSettingData?
        if (adsSetting?.showPopUpsBannerAds != true) {
            return
        }

        bannerView = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)
        // Index 0 places the banner before the container's other children, full width and wrapped
        // height.
        binding.container.addView(
            bannerView, 0,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        )

        bannerView!!.bannerListener = object : BannerListener {
            override fun onBannerAdLoaded() {
                showBanner()
                AppLogger.logDebug("${SynthesizeDolphinDialog::class.java.simpleName}#onBannerAdLoaded", "karma_ad")
            }

            override fun onBannerAdLoadFailed(error: IronSourceError?) {
                activity?.runOnUiThread {
                    binding.container.removeAllViews()
                }
                AppLogger.logDebug(
                    "${SynthesizeDolphinDialog::class.java.simpleName}#onBannerAdLoadFailed ${error?.errorMessage}",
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
        val resources = SymeRoApplication.getInstance().resources
        binding.congratsText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.levelText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.benefitText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
    }

    /**
     * A host implements this to receive the confirmed type when okButton is pressed.
     */
    interface SynthesizeDolphinDialogListener {
        fun onSynthesize(dolphinType: Int)
    }
}
