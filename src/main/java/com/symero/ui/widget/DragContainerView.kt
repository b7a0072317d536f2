package com.symero.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.SystemClock
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.customview.widget.ViewDragHelper
import app.cache.CacheRegistry
import app.environments.KarmaCountdownLiveData
import app.events.UpdateSinglePriceEvent
import app.gamelist.HomeMergeViewModel
import app.listener.HomeActionListener
import app.util.SoundManager
import app.util2.showToast
import com.symero.SymeRoApplication
import com.symero.spi.model.AnimalModel
import com.symero.spi.model.DividendDolphinModel
import com.symero.spi.model.NodelInfo
import com.symero.spi.model.PriceIdxModel
import com.symero.spi.model.SquareAnimalModel
import com.symero.spi.model.SquareLevelModel
import com.symero.spi.model.WhiteBoxModel
import com.symero.spi.model.WhiteBoxModel_
import com.symero.spi.model.YellowBoxModel
import com.symero.ui.home.CountDownTimer
import formatting.CurrencyFormatter
import org.greenrobot.eventbus.EventBus
import playgame.free.win.dolphin.R

/**
 * The merge grid of the game screen: 12 squares (4 x 3, a DragHelperGridView) holding animals,
 * white and yellow boxes and dividend dolphins. An animal dragged onto another of its level merges
 * into the next level, onto a free square moves there, onto the recycle area is removed. Every
 * tick the animals earn their token speed times [mAccelerateTimes].
 */
class DragContainerView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** 2 while the speed-up runs, else 1. */
    var mAccelerateTimes = 1

    /** Animals by square index. */
    val mAnimalArr = SparseArray<SquareAnimalModel>()

    /** Dividend dolphins by square index. */
    val mDividendDolphinArr = SparseArray<DividendDolphinModel>()

    private val whiteBoxArr = SparseArray<WhiteBoxModel>()
    private val yellowBoxArr = SparseArray<YellowBoxModel>()

    /** The earnings labels of the 12 squares, in square order. */
    val earningsIds: List<Int> = listOf(
        R.id.tv_earnings_01, R.id.tv_earnings_02, R.id.tv_earnings_03, R.id.tv_earnings_04,
        R.id.tv_earnings_05, R.id.tv_earnings_06, R.id.tv_earnings_07, R.id.tv_earnings_08,
        R.id.tv_earnings_09, R.id.tv_earnings_10, R.id.tv_earnings_11, R.id.tv_earnings_12,
    )

    var updateInfoListener: HomeActionListener? = null

    private lateinit var gridView: DragHelperGridView
    private lateinit var hostView: View
    private var recycleView: View? = null
    private var earningsAnimator: ValueAnimator? = null
    private val cells = ArrayList<FrameLayout>(SQUARE_COUNT)

    private val tickRunnable = Runnable { rewardTick() }

    /** The grid is 4 squares wide and 3 high: a wrap_content height follows the width. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            val height = MeasureSpec.getSize(widthMeasureSpec) * 3 / 4
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /** Builds the 12 squares and finds the earnings labels and the recycle area around the grid. */
    fun bindViews() {
        hostView = (parent as? View) ?: this
        recycleView = hostView.findViewById(R.id.container_entry_recycler)
        removeAllViews()
        cells.clear()
        gridView = DragHelperGridView(context)
        gridView.dragHelper = ViewDragHelper.create(gridView, DragCallback())
        for (i in 0 until SQUARE_COUNT) {
            val cell = FrameLayout(context)
            cell.addView(AppCompatImageView(context), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            val label = AppCompatTextView(context)
            label.gravity = Gravity.CENTER
            label.setTextColor(Color.BLACK)
            label.setShadowLayer(3f, 0f, 0f, Color.WHITE)
            cell.addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
            cells.add(cell)
            gridView.addView(cell, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        addView(gridView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Reads the animals of the squares from the store and shows them. */
    fun refreshSquareViews() {
        mAnimalArr.clear()
        for (animal in CacheRegistry.squareAnimalStore.box().all) {
            if (animal.squareIdx in 0 until SQUARE_COUNT) {
                animal.earningsView = earningsViewAt(animal.squareIdx)
                mAnimalArr.put(animal.squareIdx, animal)
            }
        }
        for (i in 0 until SQUARE_COUNT) {
            showSquare(i)
        }
    }

    /** The earnings labels float up each tick; the end of a float schedules the next tick. */
    fun setupAnimations() {
        earningsAnimator?.cancel()
        earningsAnimator = ValueAnimator.ofFloat(0f, -30f).apply {
            duration = 800L
            addUpdateListener { animator ->
                for (i in 0 until mAnimalArr.size()) {
                    mAnimalArr.valueAt(i).earningsView?.translationY = animator.animatedValue as Float
                }
            }
            addListener(AnimalAnimatorListener(this@DragContainerView, this@DragContainerView, hostView))
        }
    }

    /** Starts the earnings tick (runnable and handler slot 1 of the application). */
    fun scheduleRewardTick() {
        val app = SymeRoApplication.instance
        app.runnables.put(1, tickRunnable)
        app.handlers.put(1, app.mainHandler)
        app.mainHandler.removeCallbacks(tickRunnable)
        app.mainHandler.postDelayed(tickRunnable, 1000L)
    }

    private fun rewardTick() {
        val tokens = CacheRegistry.nodelInfoStore.box().get(1L)
        var speed = 0L
        for (i in 0 until mAnimalArr.size()) {
            val animal = mAnimalArr.valueAt(i)
            val earnings = animal.tokenSpeed * mAccelerateTimes
            speed += earnings
            animal.earningsView?.apply {
                text = context.getString(R.string.plus_str, CurrencyFormatter.formatAmount(earnings))
                alpha = 1f
            }
        }
        if (tokens != null) {
            tokens.number = tokens.number + speed
            CacheRegistry.nodelInfoStore.box().put(tokens)
            updateInfoListener?.onBalanceChanged(tokens, speed)
        }
        val animator = earningsAnimator
        if (animator == null) {
            scheduleRewardTick()
        } else {
            animator.start()
        }
    }

    /** Restores the dividend dolphins of the store with the time each has left. */
    fun restoreDividendDolphins(dolphins: List<DividendDolphinModel>) {
        val now = SystemClock.elapsedRealtime()
        for (dolphin in dolphins) {
            val elapsed = (now - dolphin.elapsedRealtimeStart).coerceAtLeast(0L)
            startDividendDolphin(dolphin, dolphin.timeMillis - elapsed)
        }
    }

    /** Puts a dividend dolphin of [millis] on a free square. */
    fun addDividendBox(millis: Long) {
        val squareIdx = freeSquare()
        if (squareIdx < 0) {
            showToast(context.getString(R.string.not_enough_space))
            return
        }
        val dolphin = DividendDolphinModel(
            squareIdx = squareIdx,
            timeMillis = millis,
            elapsedRealtimeStart = SystemClock.elapsedRealtime()
        )
        CacheRegistry.dividendDolphinStore.box().put(dolphin)
        startDividendDolphin(dolphin, millis)
    }

    private fun startDividendDolphin(dolphin: DividendDolphinModel, leftMillis: Long) {
        mDividendDolphinArr.put(dolphin.squareIdx, dolphin)
        dolphin.boxView = cells.getOrNull(dolphin.squareIdx)
        dolphin.countdownTimer?.cancel()
        dolphin.countdownTimer = object : CountDownTimer(leftMillis.coerceAtLeast(0L), 1000L) {
            override fun onTick2(millisUntilFinished: Long) {
                labelAt(dolphin.squareIdx)?.text = KarmaCountdownLiveData.formatHms(millisUntilFinished)
            }

            override fun onFinish() {
                CacheRegistry.dividendDolphinStore.box().remove(dolphin.id)
                mDividendDolphinArr.remove(dolphin.squareIdx)
                dolphin.boxView = null
                showSquare(dolphin.squareIdx)
                updateInfoListener?.onDividendAccrued(dolphin.timeMillis)
            }
        }.start()
        showSquare(dolphin.squareIdx)
    }

    /** Places the white boxes waiting in the store (cache = true) on free squares. */
    fun placeCachedWhiteBoxes() {
        val query = CacheRegistry.whiteBoxStore.box().query().equal(WhiteBoxModel_.cache, true).build()
        for (box in query.find()) {
            val squareIdx = freeSquare()
            if (squareIdx < 0) {
                return
            }
            box.squareIdx = squareIdx
            box.cache = false
            CacheRegistry.whiteBoxStore.box().put(box)
            whiteBoxArr.put(squareIdx, box)
            showSquare(squareIdx)
        }
    }

    /** Shows the white boxes the store has on the grid already (cache = false). */
    fun placeUncachedWhiteBoxes() {
        val query = CacheRegistry.whiteBoxStore.box().query().equal(WhiteBoxModel_.cache, false).build()
        for (box in query.find()) {
            whiteBoxArr.put(box.squareIdx, box)
            showSquare(box.squareIdx)
        }
    }

    fun removeWhiteBox(whiteBoxModel: WhiteBoxModel) {
        CacheRegistry.whiteBoxStore.box().remove(whiteBoxModel.id)
        whiteBoxArr.remove(whiteBoxModel.squareIdx)
        showSquare(whiteBoxModel.squareIdx)
    }

    /** Places the yellow boxes waiting in the store (cache = true) on free squares. */
    fun placeYellowBoxes() {
        for (box in CacheRegistry.yellowBoxStore.box().all) {
            if (!box.cache) {
                yellowBoxArr.put(box.squareIdx, box)
                showSquare(box.squareIdx)
                continue
            }
            val squareIdx = freeSquare()
            if (squareIdx < 0) {
                continue
            }
            box.squareIdx = squareIdx
            box.cache = false
            CacheRegistry.yellowBoxStore.box().put(box)
            box.boxView = cells[squareIdx]
            yellowBoxArr.put(squareIdx, box)
            showSquare(squareIdx)
        }
    }

    fun removeYellowBox(yellowBoxModel: YellowBoxModel) {
        CacheRegistry.yellowBoxStore.box().remove(yellowBoxModel.id)
        yellowBoxArr.remove(yellowBoxModel.squareIdx)
        yellowBoxModel.boxView = null
        showSquare(yellowBoxModel.squareIdx)
    }

    /** The squares the server holds: the store's animals are replaced by these levels. */
    fun reloadSquareLevels(squareLevels: List<SquareLevelModel>?) {
        if (squareLevels == null) {
            return
        }
        val animals = ArrayList<SquareAnimalModel>()
        for (squareLevel in squareLevels) {
            val squareIdx = squareLevel.squareIdx
            if (squareIdx !in 0 until SQUARE_COUNT || mDividendDolphinArr.get(squareIdx) != null ||
                animals.any { it.squareIdx == squareIdx }
            ) {
                continue
            }
            val animal = CacheRegistry.animalStore.box().get(squareLevel.level.toLong()) ?: continue
            animals.add(squareAnimalOf(animal, squareIdx))
        }
        CacheRegistry.squareAnimalStore.box().removeAll()
        CacheRegistry.squareAnimalStore.box().put(animals)
        refreshSquareViews()
    }

    /** Puts an animal of [level] on [squareIdx], or on a free square if that one is taken. */
    fun placeAnimal(level: Int, squareIdx: Int) {
        val animal = CacheRegistry.animalStore.box().get(level.toLong()) ?: return
        val square = if (squareIdx in 0 until SQUARE_COUNT && isFree(squareIdx)) squareIdx else freeSquare()
        if (square < 0) {
            showToast(context.getString(R.string.not_enough_space))
            return
        }
        val squareAnimal = squareAnimalOf(animal, square)
        CacheRegistry.squareAnimalStore.box().put(squareAnimal)
        squareAnimal.earningsView = earningsViewAt(square)
        mAnimalArr.put(square, squareAnimal)
        showSquare(square)
        HomeMergeViewModel.uploadUserDataStatic()
    }

    /** The shortcut button: an animal of [level] on a free square. */
    fun buyAnimal(level: Int, useToken: Boolean) {
        purchaseAnimal(level, -1, useToken)
    }

    /**
     * Buys an animal of [level] for [squareIdx] (-1: any free square). With [useToken] its price is
     * paid in tokens and the level's price index goes up by one.
     */
    fun purchaseAnimal(level: Int, squareIdx: Int, useToken: Boolean) {
        if (freeSquare() < 0) {
            showToast(context.getString(R.string.not_enough_space))
            return
        }
        val animal = CacheRegistry.animalStore.box().get(level.toLong()) ?: return
        if (useToken) {
            val tokens = CacheRegistry.nodelInfoStore.box().get(1L) ?: return
            val priceIdx = CacheRegistry.priceIdxStore.box().get(level.toLong())
                ?: PriceIdxModel(level.toLong(), level, 0)
            val price = animal.getCurrentPrice(priceIdx.priceIdx)
            if (tokens.number < price) {
                showToast(context.getString(R.string.insufficient_gold))
                return
            }
            tokens.number = tokens.number - price
            CacheRegistry.nodelInfoStore.box().put(tokens)
            priceIdx.priceIdx = priceIdx.priceIdx + 1
            CacheRegistry.priceIdxStore.box().put(priceIdx)
            updateInfoListener?.onBalanceChanged(tokens, tokenSpeed())
            updateInfoListener?.refreshPrice()
            EventBus.getDefault().post(UpdateSinglePriceEvent(level))
        }
        placeAnimal(level, squareIdx)
    }

    private fun squareAnimalOf(animal: AnimalModel, squareIdx: Int): SquareAnimalModel =
        animal.toSquareAnimal().also {
            // A new row: the animal's id is its level, which two squares may share.
            it.id = 0L
            it.nameRes = animal.nameRes
            it.squareIdx = squareIdx
        }

    private fun tokenSpeed(): Long {
        var speed = 0L
        for (i in 0 until mAnimalArr.size()) {
            speed += mAnimalArr.valueAt(i).tokenSpeed * mAccelerateTimes
        }
        return speed
    }

    private fun isFree(squareIdx: Int): Boolean =
        mAnimalArr.get(squareIdx) == null && mDividendDolphinArr.get(squareIdx) == null &&
            whiteBoxArr.get(squareIdx) == null && yellowBoxArr.get(squareIdx) == null

    private fun freeSquare(): Int = (0 until SQUARE_COUNT).firstOrNull { isFree(it) } ?: -1

    private fun earningsViewAt(squareIdx: Int): TextView? =
        if (::hostView.isInitialized) hostView.findViewById(earningsIds[squareIdx]) else null

    private fun labelAt(squareIdx: Int): TextView? = cells.getOrNull(squareIdx)?.getChildAt(1) as TextView?

    /** Draws what square [squareIdx] holds. */
    private fun showSquare(squareIdx: Int) {
        val cell = cells.getOrNull(squareIdx) ?: return
        val image = cell.getChildAt(0) as AppCompatImageView
        val label = cell.getChildAt(1) as TextView
        val animal = mAnimalArr.get(squareIdx)
        val dolphin = mDividendDolphinArr.get(squareIdx)
        image.setBackgroundColor(Color.TRANSPARENT)
        image.setImageDrawable(null)
        label.text = null
        when {
            animal != null -> {
                image.setImageDrawable(animal.getImgDrawable())
                label.text = context.getString(R.string.animal_level, animal.level)
            }
            dolphin != null -> image.setImageResource(R.drawable.rule_dolphin_0)
            whiteBoxArr.get(squareIdx) != null -> image.setBackgroundResource(R.drawable.bg_white_box)
            yellowBoxArr.get(squareIdx) != null -> image.setBackgroundResource(R.drawable.bg_yellow_box)
        }
    }

    private fun onSquareTapped(squareIdx: Int) {
        whiteBoxArr.get(squareIdx)?.let {
            updateInfoListener?.onWhiteBoxOpened(it)
            return
        }
        yellowBoxArr.get(squareIdx)?.let {
            updateInfoListener?.onYellowBoxReady(it)
        }
    }

    /** The animal of square [from] was dropped on square [to]. */
    private fun onAnimalDropped(from: Int, to: Int) {
        val animal = mAnimalArr.get(from) ?: return
        if (to == from) {
            return
        }
        val target = mAnimalArr.get(to)
        if (target == null) {
            if (!isFree(to)) {
                return
            }
            mAnimalArr.remove(from)
            animal.squareIdx = to
            animal.earningsView?.alpha = 0f
            animal.earningsView = earningsViewAt(to)
            mAnimalArr.put(to, animal)
            CacheRegistry.squareAnimalStore.box().put(animal)
            showSquare(from)
            showSquare(to)
            HomeMergeViewModel.uploadUserDataStatic()
            return
        }
        if (target.level != animal.level) {
            return
        }
        val merged = CacheRegistry.animalStore.box().get((animal.level + 1).toLong()) ?: return
        mAnimalArr.remove(from)
        animal.earningsView?.alpha = 0f
        CacheRegistry.squareAnimalStore.box().remove(animal.id)
        val upgraded = squareAnimalOf(merged, to).also { it.id = target.id }
        upgraded.earningsView = target.earningsView
        mAnimalArr.put(to, upgraded)
        CacheRegistry.squareAnimalStore.box().put(upgraded)
        showSquare(from)
        showSquare(to)
        SoundManager.playSound(2, 0)
        val playerLevel = CacheRegistry.nodelInfoStore.box().get(3L)?.number?.toInt() ?: 1
        updateInfoListener?.onMergeCompleted()
        if (merged.level > playerLevel) {
            updateInfoListener?.onLevelChanged(playerLevel, merged.level)
        }
        HomeMergeViewModel.uploadUserDataStatic()
    }

    private fun onAnimalRecycled(from: Int) {
        val animal = mAnimalArr.get(from) ?: return
        mAnimalArr.remove(from)
        animal.earningsView?.alpha = 0f
        CacheRegistry.squareAnimalStore.box().remove(animal.id)
        showSquare(from)
        SoundManager.playSound(3, 0)
        HomeMergeViewModel.uploadUserDataStatic()
    }

    /** Whether the point ([x], [y]) of the grid lies on the recycle area. */
    private fun isOverRecycleArea(x: Int, y: Int): Boolean {
        val recycle = recycleView ?: return false
        if (!recycle.isShown) {
            return false
        }
        val gridLocation = IntArray(2)
        gridView.getLocationInWindow(gridLocation)
        val recycleLocation = IntArray(2)
        recycle.getLocationInWindow(recycleLocation)
        val rect = Rect(
            recycleLocation[0], recycleLocation[1],
            recycleLocation[0] + recycle.width, recycleLocation[1] + recycle.height
        )
        return rect.contains(gridLocation[0] + x, gridLocation[1] + y)
    }

    private inner class DragCallback : ViewDragHelper.Callback() {
        private var startLeft = 0
        private var startTop = 0

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            val squareIdx = cells.indexOf(child)
            return squareIdx >= 0 && (mAnimalArr.get(squareIdx) != null ||
                whiteBoxArr.get(squareIdx) != null || yellowBoxArr.get(squareIdx) != null)
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            startLeft = capturedChild.left
            startTop = capturedChild.top
            capturedChild.translationZ = 1f
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int = left

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = top

        override fun getViewHorizontalDragRange(child: View): Int = gridView.width

        override fun getViewVerticalDragRange(child: View): Int = gridView.height

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val from = cells.indexOf(releasedChild)
            val slop = gridView.dragHelper.touchSlop
            val moved = Math.abs(releasedChild.left - startLeft) > slop || Math.abs(releasedChild.top - startTop) > slop
            val centerX = releasedChild.left + releasedChild.width / 2
            val centerY = releasedChild.top + releasedChild.height / 2
            releasedChild.translationZ = 0f
            releasedChild.offsetLeftAndRight(startLeft - releasedChild.left)
            releasedChild.offsetTopAndBottom(startTop - releasedChild.top)
            gridView.requestLayout()
            if (!moved) {
                onSquareTapped(from)
                return
            }
            if (mAnimalArr.get(from) == null) {
                return
            }
            val cellWidth = gridView.width / 4
            val cellHeight = gridView.height / 3
            if (centerX in 0 until cellWidth * 4 && centerY in 0 until cellHeight * 3) {
                onAnimalDropped(from, centerY / cellHeight * 4 + centerX / cellWidth)
            } else if (isOverRecycleArea(centerX, centerY)) {
                onAnimalRecycled(from)
            }
        }
    }

    companion object {
        const val SQUARE_COUNT = 12

        /**
         * Whether the grid has a free square: the animals, the dividend dolphins and the placed
         * boxes of the store take fewer than 12.
         */
        @JvmStatic
        fun hasSpace(): Boolean {
            val taken = CacheRegistry.squareAnimalStore.box().count() +
                CacheRegistry.dividendDolphinStore.box().count() +
                CacheRegistry.whiteBoxStore.box().query().equal(WhiteBoxModel_.cache, false).build().count() +
                CacheRegistry.yellowBoxStore.box().all.count { !it.cache }
            return taken < SQUARE_COUNT
        }

        /**
         * Drops from [squareLevels] the squares a running dividend dolphin of the store holds: the
         * dolphin keeps its square until its timer ends.
         */
        @JvmStatic
        fun findDividendDolphinByTimer(squareLevels: MutableList<SquareLevelModel>?) {
            if (squareLevels == null) {
                return
            }
            val dolphinSquares = CacheRegistry.dividendDolphinStore.box().all.map { it.squareIdx }.toSet()
            squareLevels.removeAll { it.squareIdx in dolphinSquares }
        }
    }
}
