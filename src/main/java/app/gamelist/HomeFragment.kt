/*
 * Runs the home screen of a merge game. It binds the screen's counters and wires each button to a
 * dialog, activity or purchase. When a dialog or the drag container reports back, it updates
 * records in CacheRegistry, plays a coin-fly animation and reports the reward through the view
 * model. Three delayed jobs run on their own: a dividend offer posted on the root view, and a
 * balloon flight and an auto-created white box posted on handlers kept in slots 2 and 3 of the
 * application's handlers and runnables. onViewCreated starts these jobs only when game data and
 * today's record exist; otherwise a later HomeRefreshEvent starts them. onStop saves a timestamp
 * that onStart turns into an offline reward.
 */
package app.gamelist

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import app.analytics.EventReporter
import app.anim.WaveEvaluatorBackward
import app.anim.WaveEvaluatorForward
import app.cache.AppDatabase
import app.cache.CacheRegistry
import app.databinding.RewardDialogBinding
import app.environments.KarmaCountdownLiveData
import app.events.HomeRefreshEvent
import app.events.RewardEvent
import app.events.StoreEvent
import app.events.UpdateAllPriceEvent
import app.events.UpdateStoreEvent
import app.events.UpdateUnlockEvent
import formatting.CurrencyFormatter
import app.calvobex.LuckyWheelDialog
import com.symero.ui.home.CountDownTimer
import app.home.HomeFlags
import app.home.rankings.RankingsFragment
import app.listener.HomeActionListener
import app.util.CoinFlyAnimator
import app.util.DimensionUtils
import app.util.SoundManager
import app.util2.showToast
import com.ironsource.mediationsdk.IronSource
import com.symero.SymeRoApplication
import com.symero.activity.reward.WithdrawalOptionsActivity
import com.symero.activity.rules.DolphinRulesActivity
import com.symero.activity.rules.RuleActivity
import com.symero.spi.dao.TodayModel
import com.symero.spi.model.AnimalModel
import com.symero.spi.model.DolphinNumModel
import com.symero.spi.model.GameDataModel
import com.symero.spi.model.NodelInfo
import com.symero.spi.model.PriceIdxModel
import com.symero.spi.model.UnlockModel
import com.symero.spi.model.WhiteBoxModel
import com.symero.spi.model.WhiteBoxModel_
import com.symero.spi.model.YellowBoxModel
import karma.core.BindStateLoginRequired
import karma.core.AppPrefs as KarmaPrefs
import karma.ui.NotchAwareFragment
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import playgame.free.win.dolphin.R
import ui.dialog.AnimalUpgradeDialog
import ui.dialog.BalloonRewardDialog
import ui.dialog.DividendFinishDialog
import ui.dialog.DividendStartDialog
import ui.dialog.InsufficientGoldDialog
import ui.dialog.LevelUpgradedDialog
import ui.dialog.LoadingDialogControl
import ui.dialog.LoadingDialogManager
import ui.dialog.NewcomerPresentDialog
import ui.dialog.OfflineRevenueDialog
import ui.dialog.RatingDialog
import ui.dialog.ReceiveRewardDialog
import ui.dialog.SpeedUpDialog
import ui.dialog.StoreDialog
import ui.dialog.SynthesizeDolphinDialog

/**
 * Implements the listener interface of each dialog it opens, so their results arrive in the
 * override methods below. The drag container gets this fragment as its updateInfoListener in
 * onViewCreated.
 */
class HomeFragment : NotchAwareFragment(), View.OnClickListener, HomeActionListener, LoadingDialogControl,
    LevelUpgradedDialog.LevelUpgradedDialogListener,
    NewcomerPresentDialog.NewcomerPresentDialogListener,
    DividendStartDialog.DividendStartDialogListener,
    DividendFinishDialog.DividendFinishDialogListener,
    InsufficientGoldDialog.InsufficientGoldDialogListener,
    OfflineRevenueDialog.OfflineRevenueDialogListener,
    AnimalUpgradeDialog.AnimalUpgradeDialogListener,
    ReceiveRewardDialog.ReceiveRewardDialogListener,
    BalloonRewardDialog.BalloonRewardDialogListener,
    SynthesizeDolphinDialog.SynthesizeDolphinDialogListener,
    SpeedUpDialog.SpeedUpDialogListener {

    /**
     * Created lazily on first use, which happens in onCreate through observeViewModel. It is
     * scoped to this fragment.
     */
    private val mViewModel: HomeMergeViewModel by lazy { ViewModelProvider(this)[HomeMergeViewModel::class.java] }
    /**
     * Stays true unless onViewCreated finds game data or today's record missing. Once false, it
     * never turns back, so every later HomeRefreshEvent repeats the loading and scheduling that
     * onViewCreated skipped.
     */
    private var firstLoad: Boolean = true
    /**
     * One animation instance is shared by all three bubble views. It is built once in init.
     */
    private val bubbleAnimation: TranslateAnimation
    /**
     * Filled by initBubbles in the order first, second, third, which matches the indexes that
     * onClick passes to onBubbleClicked.
     */
    private var bubbleViews: Array<TextView>? = null
    /**
     * Read from game data by scheduleDividend. It is the first delay of dividendRunnable and also
     * the delay of each retry; zero or less turns the dividend off.
     */
    private var dailyOffsetMillis = 0L
    /**
     * Kept so that a tap on the balloon can cancel the flight in progress.
     */
    private var balloonAnimator: AnimatorSet? = null
    /**
     * Cancelled before each replacement in startCheckinTimer and cleared in onDestroyView.
     */
    private var checkinTimer: CheckinTimer? = null
    /**
     * Cancelled before each replacement in onSpeedUp and cleared in onDestroyView.
     */
    private var speedUpTimer: SpeedUpTimer? = null

    /**
     * Assigned in onCreateView. Because it is lateinit, any access before that, including from an
     * event or timer, throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: RewardDialogBinding
    private val loadingDialogManager = LoadingDialogManager()

    /**
     * Counts down to the moment the check-in badge can be claimed again. Each tick shows the
     * remaining minutes and seconds in okView; the end re-enables the badge and shows the claim
     * text.
     */
    inner class CheckinTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick2(millisUntilFinished: Long) {
            mBinding.okView.text = KarmaCountdownLiveData.formatMinutesSeconds(millisUntilFinished)
        }

        override fun onFinish() {
            mBinding.dolphinBadge.isEnabled = true
            mBinding.okView.text = SymeRoApplication.instance.getString(R.string.claim)
        }
    }

    /**
     * Lasts as long as one speed-up. Its end restores the speed-up label, re-enables the star
     * button and sets mAccelerateTimes back to 1 from the 2 that onSpeedUp set.
     */
    inner class SpeedUpTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick2(millisUntilFinished: Long) {
            mBinding.descView.text = KarmaCountdownLiveData.formatMinutesSeconds(millisUntilFinished)
        }

        override fun onFinish() {
            mBinding.descView.text = SymeRoApplication.instance.getString(R.string.speed_up)
            mBinding.starIcon.isEnabled = true
            mBinding.viewDragContainer.mAccelerateTimes = 1
        }
    }

    /**
     * Offers a timed dividend once the board has room; otherwise it keeps polling.
     */
    private val dividendRunnable = object : Runnable {
        override fun run() {
            // Square animals plus dividend dolphins must total fewer than 12, and the fragment
            // must be resumed. For example, 11 occupied passes, while 12 waits another
            // dailyOffsetMillis.
            if (CacheRegistry.squareAnimalStore.box().count() +
                CacheRegistry.dividendDolphinStore.box().count() < 12L &&
                isResumed
            ) {
                // Seeded from elapsed nanoseconds, so each run draws a different period.
                val rng = Random(SystemClock.elapsedRealtimeNanos())
                val gameData =
                    CacheRegistry.gameDataStore.get() as GameDataModel?
                var period =
                    rng.nextInt(gameData?.dividendPeriodFloor ?: 5, gameData?.dividendPeriodCeiling ?: 15).toLong()
                // Converts minutes to milliseconds. A draw of 7 becomes 420,000 ms.
                period *= 60_000L
                DividendStartDialog.newInstance(period).show(
                    childFragmentManager,
                    DividendStartDialog::class.java.name
                )
            } else {
                // Once the dialog has been shown, nothing here posts the runnable again. The next
                // offer waits for scheduleDividend.
                mBinding.root.postDelayed(this, dailyOffsetMillis)
            }
        }
    }

    /**
     * Flies the balloon only while a rewarded video can be shown.
     */
    private val balloonRunnable = object : Runnable {
        override fun run() {
            // With no rewarded video ready, it reposts whatever runnable sits in slot 2 after
            // balloonInterval seconds (180 by default) and returns without animating. The post
            // happens only when a handler exists in that slot.
            if (!IronSource.isRewardedVideoAvailable()) {
                SymeRoApplication.instance.let {
                    val index = 2
                    val handler = it.handlers[index]
                    if (handler != null) {
                        handler.removeCallbacks(it.runnables[index] as Runnable)
                        val gameData =
                            CacheRegistry.gameDataStore.get() as GameDataModel?
                        handler.postDelayed(
                            it.runnables[index] as Runnable,
                            1000L * (gameData?.balloonInterval ?: 180)
                        )
                    }
                }
                return
            }
            // Amplitude of the wave, passed to both evaluators.
            val motionRange = DimensionUtils.toPx(20f)
            // The start point comes from toPxDirectional(-70f). The far point is the width of the
            // balloon's parent, negated when isRtlLayout is true so the path is mirrored.
            val leftPoint =
                PointF(DimensionUtils.toPxDirectional(-70f), 0f)
            var rightX =
                (mBinding.topImage.parent as ViewGroup).width.toFloat()
            if (CoinFlyAnimator.isRtlLayout()) {
                rightX = -rightX
            }
            val rightPoint = PointF(rightX, 0f)
            val animatorSet = AnimatorSet()
            var endAnimator: ValueAnimator? = null

            // Builds a chain of six 15-second legs: forward, back, three times. Each leg starts
            // after the previous one ends, so the whole flight lasts 90 s. The two legs of one
            // pass share a single update listener.
            for (i in 1..3) {
                val updateListener = BalloonUpdateListener(this@HomeFragment)
                val leftToRight =
                    ValueAnimator.ofObject(WaveEvaluatorForward(motionRange, 4), leftPoint, rightPoint).apply {
                        duration = 15_000L
                        addUpdateListener(updateListener)
                    }
                val rightToLeft =
                    ValueAnimator.ofObject(WaveEvaluatorBackward(motionRange, 4), rightPoint, leftPoint).apply {
                        duration = 15_000L
                        addUpdateListener(updateListener)
                    }
                // On the first pass there is no earlier leg, so its forward leg plays when the set
                // starts. Later passes wait for the previous return leg.
                if (endAnimator == null) {
                    animatorSet.play(leftToRight)
                    animatorSet.play(rightToLeft).after(leftToRight)
                } else {
                    animatorSet.play(leftToRight).after(endAnimator)
                    animatorSet.play(rightToLeft).after(leftToRight)
                }
                endAnimator = rightToLeft
            }
            // The set listener receives the start point.
            animatorSet.addListener(BalloonAnimatorListener(this@HomeFragment, leftPoint))
            balloonAnimator = animatorSet
            balloonAnimator!!.start()
        }
    }

    /**
     * Keeps one cached white box available and then reposts itself.
     */
    private val autoCreateRunnable = object : Runnable {
        override fun run() {
            // Counts the white boxes whose cache flag is false.
            val box =
                CacheRegistry.whiteBoxStore.box().query()
            box.equal(WhiteBoxModel_.cache, false)
            val query = box.build()
            val empty = query.count() <= 0L
            query.close()
            // Only when that count is zero is a cached box stored. Its levels run from the
            // unlocked level to two above it; unlocked level 4 gives a box from 4 to 6.
            // placeCachedWhiteBoxes then puts it on the board.
            if (empty) {
                val unlocked = unlockedLevel()
                CacheRegistry.whiteBoxStore.box()
                    .put(WhiteBoxModel(levelBefore = unlocked, levelAfter = unlocked + 2, cache = true))
                mBinding.viewDragContainer.placeCachedWhiteBoxes()
            }
            // While not paused, it reposts slot 3's runnable after autoCreateAnimalInterval
            // seconds, 180 by default. When paused, the chain stops, and only scheduleAutoCreate
            // starts it again.
            if (!HomeFlags.isPaused()) {
                val app = SymeRoApplication.instance
                if (app.runnables[3] != null) {
                    val handler = app.handlers[3]
                    if (handler != null) {
                        handler.removeCallbacks(app.runnables[3] as Runnable)
                        val gameData =
                            CacheRegistry.gameDataStore.get() as GameDataModel?
                        handler.postDelayed(
                            app.runnables[3] as Runnable,
                            1000L * (gameData?.autoCreateAnimalInterval ?: 180)
                        )
                    }
                }
            }
        }
    }

    /**
     * Moves a bubble down by 20% of its own height over one second and back, repeating forever.
     * fillAfter keeps the final offset when the animation stops.
     */
    init {
        bubbleAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0.2f
        )
        bubbleAnimation.setDuration(1000L)
        bubbleAnimation.setFillAfter(true)
        bubbleAnimation.setInterpolator(AccelerateDecelerateInterpolator())
        bubbleAnimation.repeatMode = Animation.REVERSE
        bubbleAnimation.repeatCount = Animation.INFINITE
    }

    companion object {}

    /**
     * Unregisters from EventBus, matching the registration in onCreate.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        val size = mBinding.viewDragContainer.mDividendDolphinArr.size()
        // Cancels each dividend dolphin's countdown and drops its view reference before emptying
        // the array, so no timer keeps running after the fragment is destroyed.
        if (size != 0) {
            val dolphins = mBinding.viewDragContainer.mDividendDolphinArr
            val count = dolphins.size()
            for (i in 0 until count) {
                dolphins.keyAt(i)
                val dolphin = dolphins.valueAt(i)
                dolphin.countdownTimer?.cancel()
                dolphin.boxView = null
            }
            mBinding.viewDragContainer.mDividendDolphinArr.clear()
        }
        super.onDestroy()
    }

    /**
     * Removes the pending balloon and auto-create runnables from their handlers. This must happen
     * before the slots are dropped below, because afterwards the handler references are gone.
     */
    override fun onDestroyView() {
        val app = SymeRoApplication.instance
        for (i in 2..3) {
            (app.runnables[i] as? Runnable)?.let { app.handlers[i]?.removeCallbacks(it) }
        }
        checkinTimer?.cancel()
        checkinTimer = null
        speedUpTimer?.cancel()
        speedUpTimer = null
        // Emptying slots 1 to 3 means the next scheduleBalloon and scheduleAutoCreate register the
        // runnables of the current instance, since they fill only empty slots.
        app.handlers.remove(1)
        app.handlers.remove(2)
        app.handlers.remove(3)
        app.runnables.remove(1)
        app.runnables.remove(2)
        app.runnables.remove(3)
        // Stops the bubbles' infinite bobbing.
        bubbleViews?.forEach { it.clearAnimation() }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Clearing the pause flag lets autoCreateRunnable keep reposting itself.
        HomeFlags.setPaused(false)
        // Consumes the timestamp saved by onStop.
        showOfflineReward()
        // Called after showOfflineReward.
        mBinding.viewDragContainer.scheduleRewardTick()
    }

    override fun onStop() {
        // The pause flag stops autoCreateRunnable from reposting while the screen is hidden.
        HomeFlags.setPaused(true)
        // elapsedRealtime counts from boot. After a reboot the value read in onStart is smaller,
        // the difference is negative, and no offline reward is shown.
        KarmaPrefs.putLong2("key_offline_time_millis", SystemClock.elapsedRealtime())
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts until onDestroy, not just while the view exists.
        EventBus.getDefault().register(this)
        // The observers use the fragment itself as lifecycle owner, so they stay active until
        // onDestroy.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_merge, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyNotchInsets()
        mBinding.bottomImage.setOnClickListener(this)
        mBinding.dolphinBadge.setOnClickListener(this)
        mBinding.coinIcon.setOnClickListener(this)
        mBinding.dolphinImage.setOnClickListener(this)
        mBinding.glowIcon.setOnClickListener(this)
        mBinding.starIcon.setOnClickListener(this)
        mBinding.lightImage.setOnClickListener(this)
        mBinding.iconImage.setOnClickListener(this)
        mBinding.footerBinding.tvEarnMoney.setOnClickListener(this)
        mBinding.footerBinding.tvClearMoney.setOnClickListener(this)
        mBinding.leftImage.setOnClickListener(this)
        mBinding.rightImage.setOnClickListener(this)
        mBinding.topImage.setOnClickListener(this)
        mBinding.containerBubble.tvFirst.setOnClickListener(this)
        mBinding.containerBubble.tvSecond.setOnClickListener(this)
        mBinding.containerBubble.tvThird.setOnClickListener(this)

        // Fonts and animations are prepared before the container gets its listener and data.
        applyFonts()
        playLevelUpAnimations()
        mBinding.viewDragContainer.updateInfoListener = this
        // The new-user flag is consumed once, and the first time the level is set to 1.
        if (KarmaPrefs.getBoolean2("key_new_user", false)) {
            KarmaPrefs.putBoolean2("key_new_user", false)
            mViewModel.updateLevel(1)
        }
        // Runs before the container is bound, so the shortcut price shows from the start.
        refreshPrice()
        mBinding.viewDragContainer.apply {
            bindViews()
            refreshSquareViews()
            setupAnimations()
        }
        // Dividend dolphins saved in the store are put back on the board after bindViews.
        val dividendDolphins = CacheRegistry.dividendDolphinStore.box().getAll()
        mBinding.viewDragContainer.restoreDividendDolphins(dividendDolphins)
        startCheckinTimer()
        val gameData =
            CacheRegistry.gameDataStore.get() as GameDataModel?
        mBinding.rewardText = gameData?.currencyUnit
        // Record 2 holds the cash shown in the header. If it is missing, the cast to a non-null
        // type throws.
        mBinding.nodelInfo =
            CacheRegistry.nodelInfoStore.box().get(2L) as NodelInfo
        mBinding.scale = DimensionUtils.toPxDirectional(-70f)
        // Without game data or today's record, the rest waits for HomeRefreshEvent. Setting
        // firstLoad to false is what makes onRefreshBaseDataEvent run it.
        if (CacheRegistry.gameDataStore.get() == null || CacheRegistry.todayStore.get() == null) {
            firstLoad = false
            return
        }
        // Loads the lists and starts the dividend offer, bubbles, balloon flight and
        // auto-creation, in that order.
        mViewModel.loadAnimalList()
        mViewModel.loadUnlockList()
        scheduleDividend()
        initBubbles()
        scheduleBalloon()
        scheduleAutoCreate()
    }

    private fun observeViewModel() {
        // BindStateLoginRequired shows the loading dialog; every other event hides it.
        mViewModel.getEventFlow().observe(this) { event ->
            if (event is BindStateLoginRequired) {
                showLoadingWithText(this)
            } else {
                hideLoading(this)
            }
        }

        mViewModel.errorEvents.observe(this) {
            showToast(it.message)
        }

        // Each list update refreshes the shortcut price and posts an EventBus event, so screens
        // listening for that event can refresh too.
        mViewModel.animalList.observe(this) {
            refreshPrice()
            EventBus.getDefault().post(UpdateStoreEvent())
        }

        mViewModel.unlockList.observe(this) {
            refreshPrice()
            EventBus.getDefault().post(UpdateUnlockEvent())
        }

        mViewModel.priceIdxList.observe(this) {
            refreshPrice()
            EventBus.getDefault().post(UpdateAllPriceEvent())
        }

        // Square levels go straight to the drag container.
        mViewModel.squareLevelList.observe(this) {
            mBinding.viewDragContainer.reloadSquareLevels(it)
        }

        // Also receives the value that onNormalDolphinGranted pushes.
        mViewModel.dolphinNum.observe(this) {
            mBinding.dolphinNumModel = it
        }
    }

    /**
     * Shows the balance in the header and the formatted token speed in hintText.
     */
    @SuppressLint("SetTextI18n")
    override fun onBalanceChanged(balance: NodelInfo, speed: Long) {
        mBinding.bubbleNodelInfo = balance
        mBinding.hintText.text = SymeRoApplication.instance.getString(
            R.string.token_speed,
            CurrencyFormatter.formatAmount(speed)
        )
    }

    /**
     * Each call loads every typeface from assets again: medium for most texts, bold for the animal
     * item's level and price.
     */
    fun applyFonts() {
        val res = SymeRoApplication.instance.resources
        mBinding.subtitleText.typeface =
            Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
        mBinding.hintText.typeface =
            Typeface.createFromAsset(res.assets, "fonts/roboto_regular.ttf")
        mBinding.okView.typeface =
            Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
        mBinding.levelView.typeface =
            Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
        mBinding.nameView.typeface =
            Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
        mBinding.hintView.typeface =
            Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
        mBinding.buttonText.typeface =
            Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
        mBinding.descView.typeface =
            Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
        mBinding.noteText.typeface =
            Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
        mBinding.animalItem.tvLevel.typeface =
            Typeface.createFromAsset(res.assets, "fonts/roboto_bold.ttf")
        mBinding.animalItem.tvPrice.typeface =
            Typeface.createFromAsset(res.assets, "fonts/roboto_bold.ttf")
        mBinding.titleView.typeface =
            Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
        mBinding.countView.typeface =
            Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
        mBinding.amountText.typeface =
            Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")

        mBinding.animalItem.apply {
            text1.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
            text2.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
            text3.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
            text4.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
            text5.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
            text6.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
            text7.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
            text8.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
            text9.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
            text10.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
            text11.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
            text12.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
        }

        mBinding.containerBubble.apply {
            tvFirst.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
            tvSecond.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
            tvThird.typeface = Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
        }
    }

    /**
     * Restarts the hourly check-in countdown from the stored start time.
     */
    private fun startCheckinTimer() {
        val checkinTime =
            KarmaPrefs.getLong2("key_checkin_time_millis", -1L)
        val now = SystemClock.elapsedRealtime()
        checkinTimer?.cancel()
        // A missing key reads as -1. A new hour then starts now, the time is stored and the badge
        // stays disabled for 3,600,000 ms.
        if (checkinTime <= 0) {
            KarmaPrefs.putLong2("key_checkin_time_millis", now)
            mBinding.dolphinBadge.isEnabled = false
            checkinTimer = CheckinTimer(3_600_000L, 1000L).also { it.start() }
        } else {
            // If now is below the stored time, as after a reboot, now itself is used as the
            // elapsed time. For example, stored 1,000,000 and now 2,200,000 give 1,200,000, which
            // leaves a 2,400,000 ms countdown.
            val diff = if (now >= checkinTime) now - checkinTime else now
            // A full hour has already passed, so the badge is enabled at once and no timer runs.
            if (diff >= 3_600_000L) {
                mBinding.dolphinBadge.isEnabled = true
                mBinding.okView.text = getString(R.string.claim)
            } else {
                mBinding.dolphinBadge.isEnabled = false
                // Count down only the time left of the hour
                checkinTimer = CheckinTimer(3_600_000L - diff, 1000L).also { it.start() }
            }
        }
    }

    /**
     * Sets up four level-up animations that each play once. They stay idle until onLevelChanged
     * plays them together.
     */
    private fun playLevelUpAnimations() {
        mBinding.confettiAnim.apply {
            repeatCount = 0
            speed = 1.0f
            setAnimation(R.raw.anim_level_upgrade_blue)
            addAnimatorListener(LevelUpgradeListener(this))
        }
        mBinding.bubbleAnim.apply {
            repeatCount = 0
            speed = 1.0f
            setAnimation(R.raw.anim_level_upgrade_purple)
            addAnimatorListener(LevelUpgradeListener(this))
        }
        mBinding.glowAnim.apply {
            repeatCount = 0
            speed = 1.0f
            setAnimation(R.raw.anim_level_upgrade_red)
            addAnimatorListener(LevelUpgradeListener(this))
        }
        mBinding.fishAnim.apply {
            repeatCount = 0
            speed = 1.0f
            setAnimation(R.raw.anim_level_upgrade_yellow)
            addAnimatorListener(LevelUpgradeListener(this))
        }
    }

    /**
     * Shows the price index and animal of the unlocked level.
     */
    override fun refreshPrice() {
        val level = unlockedLevel()
        val animalModel =
            CacheRegistry.animalStore.box().get(level.toLong()) as AnimalModel?
        val priceIdxModel =
            CacheRegistry.priceIdxStore.box().get(level.toLong()) as PriceIdxModel? ?: return
        mBinding.rewardCount = priceIdxModel.priceIdx
        mBinding.animalModel = animalModel
    }

    @SuppressLint("SetTextI18n")
    fun onBubbleClicked(index: Int) {
        EventReporter.report("click_bubble")
        val bubbles = mBinding.bubbleRewards
        // Throws IllegalStateException if initBubbles has not yet set the rewards.
        checkNotNull(bubbles)
        // Marks the reward deleted and assigns the list again, so the binding redraws the bubble.
        bubbles[index].deleted = true
        mBinding.bubbleRewards = bubbles
        val nodelInfo = bubbles[index].toNodeInfo()
        CacheRegistry.bubbleRewardStore.box().remove(nodelInfo.id)
        bubbleViews?.get(index)?.clearAnimation()
        // The stored token balance in record 1 is raised at once. The displayed balance and the
        // upload wait for the first callback given to startFlyAnimation.
        val tokens = CacheRegistry.nodelInfoStore.box().get(1L) as NodelInfo
        tokens.number = tokens.number + nodelInfo.number
        CacheRegistry.nodelInfoStore.box().put(tokens)
        // Coins fly toward a 32 dp square at the top-left of contentLayout.
        val bottom = mBinding.contentLayout
        val animRect = RectF(
            bottom.x,
            bottom.y,
            bottom.x + DimensionUtils.toPx(32f),
            bottom.y + DimensionUtils.toPx(32f)
        )
        CoinFlyAnimator.startFlyAnimation(
            mBinding.containerAnim,
            mBinding.viewAnchor,
            mBinding.tvAppendCoin,
            animRect,
            nodelInfo.number,
            R.drawable.animation_coin,
            scaleForIcon = true,
            coinCount = 10,
            {
                mBinding.bubbleNodelInfo = tokens
                mViewModel.uploadReward(listOf(nodelInfo), "bubble")
            },
            {}
        )
    }

    /**
     * Loads at most three stored bubble rewards and animates only as many bubble views as there
     * are rewards. With two rewards, the first two bob and the third stays still.
     */
    private fun initBubbles() {
        bubbleViews = arrayOf(
            mBinding.containerBubble.tvFirst,
            mBinding.containerBubble.tvSecond,
            mBinding.containerBubble.tvThird,
        )
        val box =
            CacheRegistry.bubbleRewardStore.box().query()
        val query = box.build()
        // ObjectBox find takes an offset of 0 and a limit of 3.
        val list = query.find(0L, 3L)
        mBinding.bubbleRewards = list
        for (i in list.indices) {
            bubbleViews!![i].startAnimation(bubbleAnimation)
        }
    }

    /**
     * Turns the time since onStop into a one-time token reward.
     */
    private fun showOfflineReward() {
        val offlineTime = KarmaPrefs.getLong2("key_offline_time_millis", 0L)
        // The key is removed before anything else, so a second onStart without an onStop gives
        // nothing.
        KarmaPrefs.remove2("key_offline_time_millis")
        val now = SystemClock.elapsedRealtime()
        var diff = now - offlineTime
        // An absence under one minute, or no stored time, gives no dialog.
        if (offlineTime > 0L && diff >= 60_000L) {
            val oneDay = 86_400_000L
            // Capped at one day, 86,400,000 ms.
            if (diff > oneDay) {
                diff = oneDay
            }
            val squareList = CacheRegistry.squareAnimalStore.getAll()
            var tokenSpeed = 0L
            for (square in squareList) {
                tokenSpeed += square.tokenSpeed
            }
            // The summed speed times the seconds away, divided by 10. For example, a speed of 30
            // over 2 hours (7,200,000 ms) gives 30 × 7,200 = 216,000, then 21,600.
            var reward = tokenSpeed * diff / 1000L
            reward /= 10L
            // A zero or negative result is replaced by minTokenReward, or 10 when there is no game
            // data.
            if (reward <= 0L) {
                val gameData =
                    CacheRegistry.gameDataStore.get() as GameDataModel?
                reward = gameData?.minTokenReward ?: 10L
            }
            OfflineRevenueDialog.newInstance(NodelInfo(unit = "token", number = reward)).show(
                childFragmentManager,
                OfflineRevenueDialog::class.java.name,
            )
        }
    }

    /**
     * Posts dividendRunnable after dailyOffsetMillis, at most once per day.
     */
    fun scheduleDividend() {
        val gameData =
            CacheRegistry.gameDataStore.get() as GameDataModel?
        dailyOffsetMillis =
            gameData?.dailyLimitedDividendOffsetMillis ?: 0L
        if (dailyOffsetMillis <= 0) {
            return
        }
        // onStarted stores today's date under this key, so a dividend already started today skips
        // the post. A null stored date and a missing today model also compare equal and skip.
        if (KarmaPrefs.getString2("key_daily_limited_dividend_date") ==
            (CacheRegistry.todayStore.get() as TodayModel?)?.today
        ) {
            return
        }
        // Removed first, so repeated calls, one per refresh event, do not stack posts.
        mBinding.root.removeCallbacks(dividendRunnable)
        mBinding.root.postDelayed(
            dividendRunnable,
            dailyOffsetMillis
        )
    }

    /**
     * Gives the level whose animal the shortcut button buys, at least 1.
     */
    fun unlockedLevel(): Int {
        var level = 1
        // Record 3 holds the level written by onLevelChanged, and it is used as the key into
        // unlockStore. If the record is missing, the cast throws.
        val num =
            (CacheRegistry.nodelInfoStore.box().get(3L) as NodelInfo).number
        val unlock =
            CacheRegistry.unlockStore.box().get(num) as UnlockModel?
        if (unlock != null && unlock.shortcutLevel >= 1) {
            level = unlock.shortcutLevel
        }
        return level
    }

    /**
     * Does nothing unless balloonSwitch is explicitly true.
     */
    fun scheduleBalloon() {
        if ((CacheRegistry.gameDataStore.get() as GameDataModel?)?.balloonSwitch != true) {
            return
        }
        SymeRoApplication.instance.let { symeRoApplication ->
            val noHandler = symeRoApplication.handlers[2] == null
            // Slot 2 gets this fragment's runnable and the main handler only when empty. An entry
            // already present is kept.
            if (symeRoApplication.runnables[2] == null) {
                symeRoApplication.runnables.put(2, balloonRunnable)
            }
            if (noHandler) {
                symeRoApplication.handlers.put(2, symeRoApplication.mainHandler)
            }
            val handler = symeRoApplication.handlers[2]
            // Removing before posting keeps one pending flight. The first flight starts 15 s
            // later.
            handler!!.removeCallbacks(symeRoApplication.runnables[2] as Runnable)
            handler.postDelayed(symeRoApplication.runnables[2] as Runnable, 15_000L)
        }
    }

    /**
     * Does nothing unless autoCreateAnimalSwitch is explicitly true.
     */
    fun scheduleAutoCreate() {
        if ((CacheRegistry.gameDataStore.get() as GameDataModel?)?.autoCreateAnimalSwitch != true) {
            return
        }
        SymeRoApplication.instance.let {
            val autoCreate = 3
            // Slot 3 is filled only when empty, matching scheduleBalloon's use of slot 2.
            if (it.runnables[autoCreate] == null) {
                it.runnables.put(autoCreate, autoCreateRunnable)
            }
            if (it.handlers[autoCreate] == null) {
                it.handlers.put(autoCreate, it.mainHandler)
            }
            val handler = it.handlers[autoCreate]
            handler!!.removeCallbacks(it.runnables[autoCreate] as Runnable)
            // Uncached white boxes are placed before the first run, which comes 30 s later.
            mBinding.viewDragContainer.placeUncachedWhiteBoxes()
            handler.postDelayed(it.runnables[autoCreate] as Runnable, 30_000L)
        }
    }

    @Suppress("SetTextI18n")
    override fun onDividendAccrued(millis: Long) {
        val gameData =
            CacheRegistry.gameDataStore.get() as GameDataModel?
        val application = SymeRoApplication.instance
        val unit = gameData?.currencyUnit ?: application.getString(R.string.unit)
        val pool = gameData?.todayRewardPool ?: 1_000_000L
        // For example, one hour (3,600,000 ms) of the default 1,000,000 pool gives 1/24 of it,
        // truncated to 41,666.
        val nodelInfo = NodelInfo(unit = "cash", number = (millis / 86_400_000.0 * pool).toLong())
        // A resumed screen shows the result dialog. Otherwise the cash is uploaded directly as a
        // dividend, with both flags true.
        if (isResumed) {
            DividendFinishDialog.newInstance(millis, nodelInfo, unit)
                .show(childFragmentManager, DividendFinishDialog::class.java.name)
        } else {
            mViewModel.uploadReward(
                listOf(NodelInfo(unit = "cash", number = nodelInfo.number)),
                "dividend",
                true, true
            )
        }
    }

    override fun onRewardRequested(tokens: Long, type: String, callback: () -> Unit, forceAll: Boolean) {
        // Wraps the tokens as a token NodelInfo and passes the type and forceAll on to
        // uploadReward.
        mViewModel.uploadReward(listOf(NodelInfo(unit = "token", number = tokens)), type, forceAll)
    }

    override fun onNormalDolphinGranted() {
        // Starts from a new DolphinNumModel when none is stored.
        val dolphinNum =
            CacheRegistry.dolphinNumStore.get() as DolphinNumModel? ?: DolphinNumModel()
        dolphinNum.normalDolphin++
        CacheRegistry.dolphinNumStore.save(dolphinNum)
        // Setting the LiveData makes the dolphinNum observer update the binding.
        mViewModel.dolphinNum.value = dolphinNum
        SynthesizeDolphinDialog.newInstance(0)
            .show(childFragmentManager, SynthesizeDolphinDialog::class.java.name)
    }

    /**
     * Doubles earnings for earningsAccelerateDuration seconds, 60 by default. The star button
     * stays disabled until SpeedUpTimer ends and sets mAccelerateTimes back to 1.
     */
    override fun onSpeedUp() {
        val gameData =
            CacheRegistry.gameDataStore.get() as GameDataModel?
        val duration = gameData?.earningsAccelerateDuration ?: 60
        speedUpTimer?.cancel()
        speedUpTimer = SpeedUpTimer(duration * 1000L, 1000L).also { it.start() }
        mBinding.starIcon.isEnabled = false
        mBinding.viewDragContainer.mAccelerateTimes = 2
    }

    override fun onRewardReceived(reward: NodelInfo, double: Boolean) {
        // Record 1 is raised and saved before the animation. The displayed balance and the upload
        // of type checkin follow in the first callback.
        val tokens = CacheRegistry.nodelInfoStore.box().get(1L) as NodelInfo
        tokens.number = tokens.number + reward.number
        CacheRegistry.nodelInfoStore.box().put(tokens)
        val bottom = mBinding.contentLayout
        val animRect =
            RectF(
                bottom.x, bottom.y,
                bottom.x + DimensionUtils.toPx(32f),
                bottom.y + DimensionUtils.toPx(32f)
            )
        CoinFlyAnimator.startFlyAnimation(
            mBinding.containerAnim,
            mBinding.viewAnchor,
            mBinding.tvAppendCoin,
            animRect,
            reward.number,
            R.drawable.animation_coin,
            scaleForIcon = true,
            coinCount = 10,
            {
                mBinding.bubbleNodelInfo = tokens
                mViewModel.uploadReward(listOf(reward), "checkin")
            },
            {}
        )
    }

    override fun onRestConfirmed(rest: NodelInfo) {
        // Adds the amount from the insufficient-gold dialog to the token record. The upload of
        // type insufficient waits for the animation callback.
        val tokens = CacheRegistry.nodelInfoStore.box().get(1L) as NodelInfo
        tokens.number = tokens.number + rest.number
        CacheRegistry.nodelInfoStore.box().put(tokens)
        val bottom = mBinding.contentLayout
        val animRect = RectF(
            bottom.x,
            bottom.y,
            bottom.x + DimensionUtils.toPx(32f),
            bottom.y + DimensionUtils.toPx(32f)
        )
        CoinFlyAnimator.startFlyAnimation(
            mBinding.containerAnim,
            mBinding.viewAnchor,
            mBinding.tvAppendCoin,
            animRect,
            rest.number,
            R.drawable.animation_coin,
            scaleForIcon = true,
            coinCount = 10,
            {
                mBinding.bubbleNodelInfo = tokens
                mViewModel.uploadReward(listOf(rest), "insufficient")
            },
            {}
        )
    }

    @Suppress("SetTextI18n")
    override fun onFinished(reward: NodelInfo) {
        val cash = CacheRegistry.nodelInfoStore.box().get(2L) as NodelInfo
        cash.number = cash.number + reward.number
        val anim = AnimatorSet()
        val fadeIn = ObjectAnimator.ofFloat(mBinding.amountText, "alpha", 0f, 1f)
        fadeIn.duration = 500L
        fadeIn.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                mBinding.amountText.text =
                    SymeRoApplication.instance
                        .getString(
                            R.string.plus_str,
                            CurrencyFormatter.formatWithUnit(mBinding.rewardText, reward.number)
                        )
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            // The cash header changes only when the fade-in ends, while the record is saved at
            // once below.
            override fun onAnimationEnd(animation: Animator) {
                mBinding.nodelInfo = cash
            }

            override fun onAnimationCancel(animation: Animator) {
            }
        })
        val fadeOut = ObjectAnimator.ofFloat(mBinding.amountText, "alpha", 1f, 0f)
        fadeOut.duration = 500L
        anim.play(fadeIn)
        anim.play(fadeOut).after(fadeIn)
        anim.start()
        CacheRegistry.nodelInfoStore.box().put(cash)
        // Uploaded as cash with both flags true, the same as the non-resumed branch of
        // onDividendAccrued.
        mViewModel.uploadReward(
            listOf(NodelInfo(unit = "cash", number = reward.number)),
            "dividend",
            true, true
        )
    }

    /**
     * Both animal rows read here must exist, or the casts throw.
     */
    override fun onWhiteBoxOpened(whiteBoxModel: WhiteBoxModel) {
        val animalBefore =
            CacheRegistry.animalStore.box().get(whiteBoxModel.levelBefore.toLong()) as AnimalModel
        // With no rewarded video, the box opens directly to its lower level. Otherwise a dialog
        // offers the upgrade to levelAfter.
        if (!IronSource.isRewardedVideoAvailable()) {
            onAnimalBeforeShown(animalBefore, whiteBoxModel)
        } else {
            val animalAfter =
                CacheRegistry.animalStore.box().get(whiteBoxModel.levelAfter.toLong()) as AnimalModel
            AnimalUpgradeDialog.newInstance(animalBefore, animalAfter, whiteBoxModel)
                .show(childFragmentManager, AnimalUpgradeDialog::class.java.name)
        }
    }

    /**
     * The animal takes the square index of the box it replaces.
     */
    override fun onAnimalBeforeShown(animalBefore: AnimalModel, whiteBoxModel: WhiteBoxModel) {
        mBinding.viewDragContainer.removeWhiteBox(whiteBoxModel)
        mBinding.viewDragContainer.placeAnimal(animalBefore.level, whiteBoxModel.squareIdx)
    }

    override fun onAnimalUpgraded(animalAfter: AnimalModel, whiteBoxModel: WhiteBoxModel) {
        mBinding.viewDragContainer.removeWhiteBox(whiteBoxModel)
        mBinding.viewDragContainer.placeAnimal(animalAfter.level, whiteBoxModel.squareIdx)
    }

    /**
     * Places the yellow box's animal on the same square.
     */
    override fun onYellowBoxReady(yellowBoxModel: YellowBoxModel) {
        mBinding.viewDragContainer.removeYellowBox(yellowBoxModel)
        mBinding.viewDragContainer.placeAnimal(yellowBoxModel.level, yellowBoxModel.squareIdx)
    }

    override fun onOfflineRewardClaimed(reward: NodelInfo) {
        // Same token flow as the other claims, uploaded with type offline.
        val tokens = CacheRegistry.nodelInfoStore.box().get(1L) as NodelInfo
        tokens.number = tokens.number + reward.number
        CacheRegistry.nodelInfoStore.box().put(tokens)
        val bottom = mBinding.contentLayout
        val animRect = RectF(
            bottom.x, bottom.y, bottom.x + DimensionUtils.toPx(32f),
            bottom.y + DimensionUtils.toPx(32f)
        )
        CoinFlyAnimator.startFlyAnimation(
            mBinding.containerAnim,
            mBinding.viewAnchor,
            mBinding.tvAppendCoin,
            animRect,
            reward.number,
            R.drawable.animation_coin,
            scaleForIcon = true,
            coinCount = 10,
            {
                mBinding.bubbleNodelInfo = tokens
                mViewModel.uploadReward(listOf(reward), "offline")
            },
            {}
        )
    }

    override fun onUpgradeRewardClaimed(tokenInfo: NodelInfo) {
        // Same token flow, uploaded with type level.
        val tokens = CacheRegistry.nodelInfoStore.box().get(1L) as NodelInfo
        tokens.number = tokens.number + tokenInfo.number
        CacheRegistry.nodelInfoStore.box().put(tokens)
        val bottom = mBinding.contentLayout
        val animRect = RectF(
            bottom.x,
            bottom.y,
            bottom.x + DimensionUtils.toPx(32f),
            bottom.y + DimensionUtils.toPx(32f)
        )
        CoinFlyAnimator.startFlyAnimation(
            mBinding.containerAnim,
            mBinding.viewAnchor,
            mBinding.tvAppendCoin,
            animRect,
            tokenInfo.number,
            R.drawable.animation_coin,
            scaleForIcon = true,
            coinCount = 10,
            {
                mBinding.bubbleNodelInfo = tokens
                mViewModel.uploadReward(listOf(tokenInfo), "level")
            },
            {}
        )
    }

    /**
     * Stores the new level in record 3 first, because unlockedLevel and the check-in reward read
     * it.
     */
    override fun onLevelChanged(oldLevel: Int, newLevel: Int) {
        val nodelInfo =
            NodelInfo(3L, "level", newLevel.toLong())
        CacheRegistry.nodelInfoStore.box().put(nodelInfo)
        mViewModel.updateLevel(newLevel)
        // At level 1 or below, the method stops after saving, with no animations or dialogs.
        if (newLevel <= 1) {
            return
        }
        mBinding.let {
            it.confettiAnim.playAnimation()
            it.bubbleAnim.playAnimation()
            it.glowAnim.playAnimation()
            it.fishAnim.playAnimation()
        }
        val rng = Random(SystemClock.elapsedRealtimeNanos())
        val gameData =
            CacheRegistry.gameDataStore.get() as GameDataModel?
        var period = rng.nextInt(gameData?.dividendPeriodFloor ?: 5, gameData?.dividendPeriodCeiling ?: 15).toLong()
        period *= 60000L
        // Only levels 6, 11 and 16 meet this test, so only they offer a dividend.
        if (newLevel % 5 == 1 && newLevel > 1 && newLevel < 21) {
            DividendStartDialog.newInstance(period).show(
                childFragmentManager,
                DividendStartDialog::class.java.name
            )
        }
        // Level 2 shows the newcomer present. Every other level shows a reward of three times the
        // level animal's originPrice; an animal costing 500 gives 1,500 tokens.
        if (newLevel != 2) {
            val animalModel =
                CacheRegistry.animalStore.box().get(newLevel.toLong()) as AnimalModel
            val reward = NodelInfo(unit = "token", number = animalModel.originPrice * 3)
            LevelUpgradedDialog.newInstance(animalModel, reward)
                .show(childFragmentManager, LevelUpgradedDialog::class.java.name)
        } else {
            NewcomerPresentDialog.newInstance()
                .show(childFragmentManager, NewcomerPresentDialog::class.java.name)
        }
        // Every level from 37 to 49 grants one normal dolphin.
        if (newLevel in 37..49) {
            onNormalDolphinGranted()
        }
        // Adds a price index of 0 for a level that has none, so refreshPrice finds one.
        if (CacheRegistry.priceIdxStore.box().get(newLevel.toLong()) == null) {
            val priceIdxModel =
                PriceIdxModel(newLevel.toLong(), newLevel, 0)
            CacheRegistry.priceIdxStore.box().put(priceIdxModel)
        }
    }

    override fun onRewardClaimed(reward: NodelInfo) {
        // Same token flow, uploaded with type level.
        val tokens = CacheRegistry.nodelInfoStore.box().get(1L) as NodelInfo
        tokens.number = tokens.number + reward.number
        CacheRegistry.nodelInfoStore.box().put(tokens)
        val bottom = mBinding.contentLayout
        val animRect = RectF(
            bottom.x, bottom.y, bottom.x + DimensionUtils.toPx(32f),
            bottom.y + DimensionUtils.toPx(32f)
        )
        CoinFlyAnimator.startFlyAnimation(
            mBinding.containerAnim,
            mBinding.viewAnchor,
            mBinding.tvAppendCoin,
            animRect,
            reward.number,
            R.drawable.animation_coin,
            scaleForIcon = true,
            coinCount = 10,
            {
                mBinding.bubbleNodelInfo = tokens
                mViewModel.uploadReward(listOf(reward), "level")
            },
            {}
        )
    }

    /**
     * Replaces all yellow boxes with four cached ones at the unlocked level.
     */
    override fun onRewardConfirmed() {
        val level = unlockedLevel()
        val boxStore = AppDatabase.appBoxStore
        // Inside one transaction, so the removal and the four puts are stored together.
        boxStore.runInTx {
            CacheRegistry.yellowBoxStore.box().removeAll()
            for (i in 0 until 4) {
                CacheRegistry.yellowBoxStore.box().put(
                    YellowBoxModel(level = level, cache = true)
                )
            }
        }
        mBinding.viewDragContainer.placeYellowBoxes()
    }

    override fun onGoldInsufficient() {
    }

    @Suppress("SetTextI18n")
    override fun onStarted(millis: Long) {
        mBinding.viewDragContainer.addDividendBox(millis)
        val model =
            CacheRegistry.todayStore.get() as TodayModel?
        val today = model?.today ?: ""
        KarmaPrefs.putString2(
            "key_daily_limited_dividend_date",
            today
        )
    }

    /**
     * Counts merges and asks for a rating at most once.
     */
    override fun onMergeCompleted() {
        val todayModel =
            CacheRegistry.todayStore.get() as TodayModel?
        val ratingEnabled = todayModel?.showFiveStars ?: false
        val mergeTimes = KarmaPrefs.getInt2("key_merge_times", 0) + 1
        val currentDay =
            CacheRegistry.todayStore.get() as TodayModel?
        val today = currentDay?.today ?: ""
        val ratingDay = KarmaPrefs.getString2("key_rating_day")
        // The rating dialog needs the flag from today's model, at least 20 merges and no recorded
        // rating day. Once a day is stored, this branch never runs again, and the counter just
        // keeps growing.
        if (ratingEnabled && mergeTimes >= 20 && ratingDay.isNullOrBlank()) {
            KarmaPrefs.remove2("key_merge_times")
            KarmaPrefs.putString2("key_rating_day", today)
            RatingDialog.newInstance()
                .show(childFragmentManager, RatingDialog::class.java.name)
        } else {
            KarmaPrefs.putInt2("key_merge_times", mergeTimes)
        }
    }

    override fun onClick(view: View) {
        // Clicks arriving while detached from an activity are ignored.
        val activity = activity ?: return
        if (view == mBinding.bottomImage) {
            SoundManager.playSound(1, 0)
            RuleActivity.start(activity)
            EventReporter.report("click_home_play_rules")
            return
        } else if (view == mBinding.dolphinBadge) {
            SoundManager.playSound(1, 0)
            // Record 3's level selects the animal whose originPrice times 3 becomes the check-in
            // reward.
            val level =
                CacheRegistry.nodelInfoStore.box().get(3L) as NodelInfo
            val animalModel =
                CacheRegistry.animalStore.box().get(level.number) as AnimalModel
            val mergeAmount =
                NodelInfo(unit = "token", number = animalModel.originPrice * 3)
            ReceiveRewardDialog.newInstance(mergeAmount)
                .show(childFragmentManager, ReceiveRewardDialog::class.java.name)
            // Clearing the key makes startCheckinTimer begin a fresh hour, which disables the
            // badge.
            KarmaPrefs.remove2("key_checkin_time_millis")
            startCheckinTimer()
            EventReporter.report("click_home_checkin")
            return
        } else if (view == mBinding.coinIcon) {
            SoundManager.playSound(1, 0)
            val rankingsFragment = RankingsFragment.newInstance()
            rankingsFragment.show(
                childFragmentManager, RankingsFragment::class.java.name
            )
            EventReporter.report("click_home_rankings")
            return
        } else if (view == mBinding.dolphinImage) {
            SoundManager.playSound(1, 0)
            DolphinRulesActivity.start(activity)
            EventReporter.report("click_home_dolphin_rules")
            return
        } else if (view == mBinding.glowIcon) {
            SoundManager.playSound(1, 0)
            val dialog = LuckyWheelDialog.newInstance()
            dialog.show(childFragmentManager, LuckyWheelDialog::class.java.name)
            EventReporter.report("click_home_spin")
        } else if (view == mBinding.leftImage) {
            WithdrawalOptionsActivity.start(activity)
            EventReporter.report("click_home_cash")
        } else if (view == mBinding.rightImage) {
        } else if (view == mBinding.topImage) {
            // Stops the flight before the reward dialog opens.
            balloonAnimator?.cancel()
            BalloonRewardDialog.newInstance().apply {
                show(
                    this@HomeFragment.childFragmentManager, BalloonRewardDialog::class.java.name
                )
            }
            EventReporter.report("click_balloon")
            return
        } else if (view == mBinding.starIcon) {
            SpeedUpDialog.newInstance()
                .show(childFragmentManager, SpeedUpDialog::class.java.name)
            EventReporter.report("click_home_accelerate")
            return
        } else if (view == mBinding.lightImage) {
            // Buys the shortcut animal only when the token balance in record 1 covers its current
            // price.
            val level = unlockedLevel()
            val animalModel =
                CacheRegistry.animalStore.box().get(level.toLong()) as AnimalModel
            val nodelInfo =
                CacheRegistry.nodelInfoStore.box().get(1L) as NodelInfo
            val priceIdx =
                CacheRegistry.priceIdxStore.box().get(level.toLong()) as PriceIdxModel?
            if (priceIdx == null) {
                return
            }
            val price = animalModel.getCurrentPrice(priceIdx.priceIdx)
            if (nodelInfo.number < price) {
                // The dialog receives the full price, in the balance's unit.
                val diffNodeInfo = NodelInfo(unit = nodelInfo.unit, number = price)
                InsufficientGoldDialog.newInstance(diffNodeInfo)
                    .show(childFragmentManager, InsufficientGoldDialog::class.java.name)
                return
            }
            // Plays the sound and reports the click only after a purchase.
            mBinding.viewDragContainer.buyAnimal(level, true)
            SoundManager.playSound(1, 0)
            EventReporter.report("click_home_shortcut")
            return
        } else if (view == mBinding.iconImage) {
            StoreDialog.newInstance().show(
                childFragmentManager, StoreDialog::class.java.name
            )
            SoundManager.playSound(1, 0)
            EventReporter.report("click_home_store")
        } else if (view == mBinding.footerBinding.tvEarnMoney) {
            // Uploads a fixed token grant of 1,000,000,000 with type test_money.
            mViewModel.uploadReward(
                listOf(NodelInfo(unit = "token", number = 1_000_000_000L)),
                "test_money", true
            )
            return
        } else if (view == mBinding.footerBinding.tvClearMoney) {
            // Uploads the negative of the current token balance, so the change cancels it.
            val tokens = CacheRegistry.nodelInfoStore.box().get(1L) as NodelInfo
            mViewModel.uploadReward(
                listOf(NodelInfo(unit = "token", number = -tokens.number)),
                "test_money", true
            )
            return
        } else if (view == mBinding.containerBubble.tvFirst) {
            onBubbleClicked(0)
            return
        } else if (view == mBinding.containerBubble.tvSecond) {
            onBubbleClicked(1)
            return
        } else if (view == mBinding.containerBubble.tvThird) {
            onBubbleClicked(2)
            return
        } else {
            return
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshBaseDataEvent(refreshEvent: HomeRefreshEvent) {
        if (!firstLoad) {
            mViewModel.loadAnimalList()
            mViewModel.loadUnlockList()
            scheduleDividend()
            initBubbles()
            scheduleBalloon()
            scheduleAutoCreate()
        }
        val cash =
            CacheRegistry.nodelInfoStore.box().get(2L) as NodelInfo
        mBinding.nodelInfo = cash
        val gameData =
            CacheRegistry.gameDataStore.get() as GameDataModel?
        mBinding.rewardText = gameData?.currencyUnit
        val tokens =
            CacheRegistry.nodelInfoStore.box().get(3L) as NodelInfo
        // After a data clear, user data is reloaded only when record 3 exceeds 2. The flag is
        // cleared either way.
        if (KarmaPrefs.getBoolean2("key_clear_data", false) &&
            tokens.number > 2
        ) {
            mViewModel.loadUserData()
        }
        KarmaPrefs.putBoolean2("key_clear_data", false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetsChangedEvent(assetsChangedEvent: RewardEvent) {
        val tokens =
            CacheRegistry.nodelInfoStore.box().get(1L) as NodelInfo
        val cash =
            CacheRegistry.nodelInfoStore.box().get(2L) as NodelInfo
        mBinding.bubbleNodelInfo = tokens
        mBinding.nodelInfo = cash
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPurchaseAnimalEvent(storeEvent: StoreEvent) {
        mBinding.viewDragContainer.purchaseAnimal(
            storeEvent.level, storeEvent.squareIdx,
            storeEvent.useToken
        )
    }

    override fun onSynthesize(dolphinLevel: Int) {
    }

    /**
     * With a top inset, the guidelines sit at the inset and 60 dp below it. Otherwise they use the
     * dimension resources.
     */
    override fun onSafeInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        val res = SymeRoApplication.instance.resources
        if (top > 0) {
            mBinding.startGuideline.setGuidelineBegin(top)
            mBinding.endGuideline.setGuidelineBegin(top + DimensionUtils.toPxInt(60f))
        } else {
            mBinding.startGuideline.setGuidelineBegin(res.getDimensionPixelSize(R.dimen.top_margin))
            mBinding.endGuideline.setGuidelineBegin(res.getDimensionPixelSize(R.dimen.entry_top_margin))
        }
    }

    /**
     * Delegates to loadingDialogManager.
     */
    override fun showLoadingWithText(activityOrFragment: LifecycleOwner, txt: String, withBackBtn: Boolean) {
        loadingDialogManager.showLoadingWithText(activityOrFragment, txt, withBackBtn)
    }

    override fun hideLoading(activityOrFragment: LifecycleOwner) {
        loadingDialogManager.hideLoading(activityOrFragment)
    }
}
