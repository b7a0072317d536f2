/*
 * Offers to multiply a reward in a dialog fragment. The user either takes the plain income through
 * the confirm text or the arrow, or taps the top divider to watch a rewarded video. When the
 * video's notification arrives through ChangeNotifier, update moves to the UI thread and
 * spinPicker draws a random entry of rewardList, writes its title into the third picker slot and
 * spins there. When the picker stops, the shown income takes that entry's number, and 1.5 seconds
 * later notifyResultAndDismiss hands the result to the host and closes. The host is the parent
 * fragment if it implements DiceDoubleDialogListener, else the activity, else nobody. The banner
 * is either taken over from BannerHolder or loaded fresh, and a taken-over banner is detached
 * before control returns.
 */
package ui.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.BitmapFactory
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
import app.databinding.NodelPickerBinding
import app.environments.AppLogger
import app.util.BannerHolder
import app.util.ChangeNotifier
import app.util.CoinFlyAnimator
import app.util2.removeFromParent
import app.util2.showToast
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.symero.SymeRoApplication
import com.symero.spi.model.AdsSettingData
import com.symero.spi.model.ConfModel
import com.symero.spi.model.ExtraReward
import com.symero.spi.model.NodelInfo
import com.symero.ui.widget.BlendScrollPicker
import karma.ui.BannerDialogFragment
import playgame.free.win.dolphin.R
import java.util.Observable
import java.util.Observer
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList

class DiceDoubleDialog : BannerDialogFragment(), View.OnClickListener, Observer {
    companion object {
        /**
         * Everything travels in the arguments Bundle, so it survives fragment re-creation, and
         * onCreate reads it back under the same keys. income must not be null and rewards must not
         * be empty, because onCreate uses !! and spinPicker calls nextInt(rewardList.size), which
         * throws on zero.
         */
        fun newInstance(rewards: ArrayList<ExtraReward>, income: NodelInfo,
                        requestCode: Int = 0, keepBanner: Boolean = false): DiceDoubleDialog {
            return DiceDoubleDialog().apply {
                val args = Bundle()
                args.putParcelableArrayList(KEY_REWARD_LIST, rewards)
                args.putInt(KEY_REQUEST_CODE, requestCode)
                args.putParcelable(KEY_INCOME, income)
                args.putBoolean(KEY_TRANSFER_BANNER, keepBanner)
                arguments = args
            }
        }

        private const val KEY_REWARD_LIST = "key_reward_list"
        private const val KEY_INCOME = "key_income"
        private const val KEY_REQUEST_CODE = "key_request_code"
        private const val KEY_TRANSFER_BANNER = "key_transfer_banner"
    }

    interface DiceDoubleDialogListener {
        fun onDoubleClicked(income: NodelInfo?, keepBanner: Boolean, requestCode: Int)
        fun onRequestCodeSet(requestCode: Int)
        fun onRewardDoubled(income: NodelInfo?, reward: ExtraReward, keepBanner: Boolean, requestCode: Int)
    }

    /**
     * Set by spinPicker and read again by the picker's selection listener and by
     * notifyResultAndDismiss, so all three see the same drawn reward.
     */
    private var rewardIndex = 0
    private lateinit var binding: NodelPickerBinding
    private lateinit var rewardList: ArrayList<ExtraReward>
    private var requestCode: Int = 0
    lateinit var income: NodelInfo

    override fun onClick(v: View) {
        // Both views decline the video: the host gets onDoubleClicked with the unchanged income,
        // and a taken-over banner is first removed from this dialog's frame.
        if (v == binding.confirmText || v == binding.arrowUp) {
            if (isKeepBanner) {
                binding.containerFrame.removeView(bannerView)
            }
            val listener = if (parentFragment is DiceDoubleDialogListener) {
                parentFragment as DiceDoubleDialogListener
            } else if (activity is DiceDoubleDialogListener) {
                activity as DiceDoubleDialogListener
            } else {
                null
            }
            if (listener != null) {
                listener.onDoubleClicked(income, isKeepBanner, requestCode)
            }
            dismissAllowingStateLoss()
        } else if (v == binding.topDivider) {
            showRewardedVideo()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps are ignored, so the dialog ends only through onClick or
        // notifyResultAndDismiss.
        isCancelable = false
        rewardList = requireArguments().getParcelableArrayList(KEY_REWARD_LIST)!!
        requestCode = requireArguments().getInt(KEY_REQUEST_CODE, 0)
        income = requireArguments().getParcelable(KEY_INCOME)!!
        // Read here because onViewCreated, onClick and notifyResultAndDismiss all branch on it.
        isKeepBanner = requireArguments().getBoolean(KEY_TRANSFER_BANNER, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_dice_double, container, false)
        return binding.root
    }

    override fun onDestroy() {
        ChangeNotifier.instance.deleteObserver(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyFonts()
        val listener = if (parentFragment is DiceDoubleDialogListener) {
            parentFragment as DiceDoubleDialogListener
        } else if (activity is DiceDoubleDialogListener) {
            activity as DiceDoubleDialogListener
        } else {
            null
        }
        // The host learns the request code as soon as the view exists, before the user has chosen
        // anything.
        if (listener != null) {
            listener.onRequestCodeSet(requestCode)
        }
        binding.confirmText.setOnClickListener(this)
        binding.arrowUp.setOnClickListener(this)
        binding.topDivider?.setOnClickListener(this)
        binding.title = SymeRoApplication.getInstance().getString(R.string.double_watch_prompt)
        binding.nodelInfo = income
        // Starts at 0 and is set to 1 in onRewardVideoEvent once the video reward arrives.
        binding.selectedIndex = 0
        animateNoThanksButton()
        setupPicker()

        // Reuse the banner handed over from the previous screen, otherwise load a new one
        if (isKeepBanner) {
            bannerView = BannerHolder.getInstance().bannerLayout
            bannerView?.let {
                // A View can have only one parent, so the shared banner is detached from its
                // previous one before addView. Index 0 places it beneath the frame's other
                // children.
                removeFromParent(it)
                binding.containerFrame.addView(it, 0)
            }
        } else {
            showBannerAd()
        }
    }

    private fun setupPicker() {
        // The five slots keep a fixed order, and index 2 is the "x?" slot that spinPicker
        // rewrites. Touch is disabled, so only spinTo moves the picker.
        val items = CopyOnWriteArrayList<BlendScrollPicker.Item>()
        items.add(BlendScrollPicker.Item("x1", BitmapFactory.decodeResource(resources, R.drawable.slot_double_yellow)))
        items.add(BlendScrollPicker.Item("x1.5", BitmapFactory.decodeResource(resources, R.drawable.slot_double_green)))
        items.add(BlendScrollPicker.Item("x?", BitmapFactory.decodeResource(resources, R.drawable.slot_double_blue)))
        items.add(BlendScrollPicker.Item("x3", BitmapFactory.decodeResource(resources, R.drawable.slot_double_red)))
        items.add(BlendScrollPicker.Item("x5", BitmapFactory.decodeResource(resources, R.drawable.slot_double_pink)))
        binding.picker.setData(items)
        binding.picker.setDisallowTouch(true)
        // Example: with four rewards and rewardIndex 3, the shown income is a copy carrying
        // rewardList[3].number. The result is posted 1500 ms later, which is why
        // notifyResultAndDismiss checks isAdded.
        binding.picker.setOnSelectedListener { _, _ ->
            binding.nodelInfo = income.copy(number = rewardList[rewardIndex].number)
            binding.root.postDelayed({ notifyResultAndDismiss() }, 1500)
        }
    }

    private fun showRewardedVideo() {
        // Taps that CoinFlyAnimator.isRapidClick(3000) flags are dropped before any ad call.
        if (CoinFlyAnimator.isRapidClick(3000)) {
            return
        }

        if (IronSource.isRewardedVideoAvailable()) {
            ChangeNotifier.instance.let {
                // deleteObservers removes every other observer of the shared notifier, so only
                // this dialog reacts to the next notification.
                it.deleteObservers()
                it.addObserver(this)
            }
            IronSource.showRewardedVideo()
            EventReporter.report("show_ad_in_double_ok")
        } else {
            // With no video ready, only a toast is shown and no observer is registered.
            showToast(this, getString(R.string.video_loaded_prompt), Toast.LENGTH_LONG)
        }
    }

    private fun animateNoThanksButton() {
        val source: ConfModel? = CacheRegistry.confStore.get()
        // Uses the configured delay when it is positive, else 2000 ms. With a configured value of
        // 0, the confirm text stays hidden for 2000 ms, fades in over 1000 ms, and binding.enabled
        // turns true about 3000 ms after start.
        val duration = if (source != null && source.noThanksDelayMilliseconds > 0L) source.noThanksDelayMilliseconds else 2000L
        val anim = AnimatorSet()
        val alphaAnim = ObjectAnimator.ofFloat(binding.confirmText, "alpha", 0f, 1f)
        alphaAnim.startDelay = duration
        alphaAnim.duration = 1000
        anim.play(alphaAnim)
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Hides and disables the control as soon as the set starts, so it cannot be used
                // during the start delay.
                binding.confirmText.alpha = 0f
                binding.enabled = false
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.enabled = true
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        anim.start()
    }

    private fun applyFonts() {
        // Each call builds new Typeface objects from assets; it runs once per view creation.
        val resources = SymeRoApplication.getInstance().resources
        binding.subtitleText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_bold.ttf")
        binding.hintText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_bold.ttf")
        binding.titleText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.cancelText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_bold.ttf")
        binding.confirmText.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_bold.ttf")
    }

    private fun spinPicker() {
        val items = binding.picker.data
        val random = Random()
        // The draw is uniform over 0 until rewardList.size; a list of three yields 0, 1 or 2.
        rewardIndex = random.nextInt(rewardList.size)

        val reward = rewardList[rewardIndex]
        // The third slot ("x?") shows the drawn reward and is where the picker stops
        items[2].title = reward.title
        binding.picker.setData(items)
        binding.picker.spinTo(2, 2000)
    }

    private fun notifyResultAndDismiss() {
        // Reached through a delayed post, so the fragment may already be detached; then nothing is
        // reported.
        if (!isAdded) {
            return
        }
        if (isKeepBanner) {
            binding.containerFrame.removeView(bannerView)
        }
        val listener = if (parentFragment is DiceDoubleDialogListener) {
            parentFragment as DiceDoubleDialogListener
        } else if (activity is DiceDoubleDialogListener) {
            activity as DiceDoubleDialogListener
        } else {
            null
        }
        if (listener != null) {
            // The host receives the original income and the drawn reward separately; the
            // multiplied number exists only in binding.nodelInfo.
            listener.onRewardDoubled(income, rewardList[rewardIndex], isKeepBanner, requestCode)
        }
        dismissAllowingStateLoss()
    }

    override fun update(o: Observable?, arg: Any?) {
        // Observable calls update on whichever thread notifies, so the binding work is moved to
        // the UI thread.
        if (!isAdded) {
            return
        }
        activity?.runOnUiThread { onRewardVideoEvent(o) }
    }

    private fun onRewardVideoEvent(o: Observable?) {
        // Only notifications from ChangeNotifier.instance start the spin.
        if (o == ChangeNotifier.instance) {
            binding.selectedIndex = 1
            spinPicker()
        }
    }

    private fun showBannerAd() {
        val source: AdsSettingData? = CacheRegistry.adsSettingStore.get()
        // A banner is built only when ad settings are cached and showPopUpsBannerAds is true.
        if (source == null || !source.showPopUpsBannerAds) {
            return
        }

        bannerView = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        // The banner is added to the frame before loading, and the listener is set before
        // loadBanner, so the load outcome is always caught.
        binding.containerFrame.addView(bannerView, 0, lp)
        bannerView!!.bannerListener = object : BannerListener {
            override fun onBannerAdLoaded() {
                showBanner()
                AppLogger.logDebug(DiceDoubleDialog::class.java.simpleName + "#onBannerAdLoaded", "karma_ad")
            }

            override fun onBannerAdLoadFailed(error: IronSourceError?) {
                // On failure, every child of containerFrame is removed on the UI thread, not only
                // the banner.
                activity?.runOnUiThread { binding.containerFrame.removeAllViews() }
                AppLogger.logDebug(DiceDoubleDialog::class.java.simpleName + "#onBannerAdLoadFailed " + error?.errorMessage, "karma_ad")
            }

            override fun onBannerAdClicked() {}
            override fun onBannerAdScreenPresented() {}
            override fun onBannerAdScreenDismissed() {}
            override fun onBannerAdLeftApplication() {}
        }
        IronSource.loadBanner(bannerView)
    }
}
