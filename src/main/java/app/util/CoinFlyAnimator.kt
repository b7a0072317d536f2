/*
 * Animates a burst of coin views that scatter around an anchor view and then fly to the centre of
 * a target rectangle, reporting a running share of an amount and fading in a "+amount" label.
 * startFlyAnimation builds the coin views and their start, scatter and end points, then posts
 * playFlyAnimation so it runs after the new views are added. playFlyAnimation chains every coin,
 * the label and the sounds into one AnimatorSet, whose end calls callback and clears the
 * container. The object also holds click-throttling helpers that share one timestamp across all
 * callers, and a layout-direction check.
 */
package app.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.PointF
import android.graphics.RectF
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.symero.SymeRoApplication
import formatting.CurrencyFormatter
import playgame.free.win.dolphin.R
import kotlin.random.Random
import java.util.Locale

object CoinFlyAnimator {
    
    /**
     * Time of the last accepted click; it is shared by every caller of isRapidClick.
     */
    private var lastClickTime = 0L
    
    fun disableClickBriefly(view: View, delay: Long = 1000) {
        view.isClickable = false
        view.postDelayed({
            enableClick(view)
        }, delay)
    }
    
    fun enableClick(view: View) {
        view.isClickable = true
    }
    
    /**
     * Only an accepted call resets the timestamp, so repeated rapid calls do not extend the
     * window; e.g. accepted at 5000 ms, a call at 5800 returns true and one at 6001 returns false.
     */
    fun isRapidClick(delay: Long = 1000): Boolean {
        val now = SystemClock.elapsedRealtime()
        return if (now - this.lastClickTime > delay) {
            this.lastClickTime = SystemClock.elapsedRealtime()
            false
        } else {
            true
        }
    }
    
    /**
     * True only when the SDK is at least JELLY_BEAN_MR1, the tested bit is set in the application
     * flags, and the default locale's layout direction equals 1.
     */
    fun isRtlLayout(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && 
               (SymeRoApplication.instance.applicationInfo.flags and 4194304) == 4194304 && 
               TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1
    }
    
    fun startFlyAnimation(
        containerAnim: ConstraintLayout,
        anchorView: View,
        appendTextView: TextView,
        endRect: RectF,
        amount: Long,
        iconRes: Int,
        scaleForIcon: Boolean,
        coinCount: Int,
        callback: () -> Unit,
        midCallback: (Long) -> Unit
    ) {
        // Clears coins from an earlier run so that repeated calls do not pile up views.
        containerAnim.removeAllViews()
        val size = DimensionUtils.toPxInt(24.0f)
        val sizeHalf = size / 2
        val sizeHalfFloat = sizeHalf.toFloat()
        // Subtracting half the coin size centres the coin on the anchor; e.g. anchor x 100 and
        // width 80 with a 60 px coin gives 140 - 30 = 110.
        val srcPoint = PointF((anchorView.x + (anchorView.width / 2)) - sizeHalfFloat, (anchorView.y + (anchorView.height / 2)) - sizeHalfFloat)
        val destPoint = PointF((endRect.left + (endRect.width() / 2.0f)) - sizeHalfFloat, (endRect.top + (endRect.height() / 2.0f)) - sizeHalfFloat)
        // Scatter radius: each coin's mid point falls within this many pixels of the anchor centre
        // on each axis.
        val randomDistance = DimensionUtils.toPxInt(60.0f)
        val random = Random(System.currentTimeMillis())
        val wrapperList = ArrayList<ViewPosWrapper>()
        
        // Coins get ids 1..coinCount; if coinCount is zero or negative, no views are made.
        val lastCoinIndex = coinCount
        var i = 1
        
        if (i <= lastCoinIndex) {
            while (true) {
                val coinView = View(containerAnim.context)
                coinView.setId(i)
                coinView.setBackgroundResource(iconRes)

                val layoutParams = ConstraintLayout.LayoutParams(size, size)
                layoutParams.leftToLeft = anchorView.getId()
                layoutParams.rightToRight = anchorView.getId()
                layoutParams.topToTop = anchorView.getId()
                layoutParams.bottomToBottom = anchorView.getId()

                val randomDistanceFloat = randomDistance.toFloat()
                // nextInt(2d) yields 0..2d-1, so with d = 150 the x value falls in [centre-150,
                // centre+149].
                val destPointFromRandom = PointF(
                    ((anchorView.x + (anchorView.width / 2)) - randomDistanceFloat) + random.nextInt(randomDistance * 2),
                    ((anchorView.y + (anchorView.height / 2)) - randomDistanceFloat) + random.nextInt(randomDistance * 2)
                )

                wrapperList.add(ViewPosWrapper(coinView, srcPoint, destPointFromRandom, destPoint))
                containerAnim.addView(coinView, layoutParams)
                
                if (i == lastCoinIndex) break
                i++
            }
        }

        // Posting defers the animators until the newly added views have been handled by the
        // container.
        containerAnim.post {
            playFlyAnimation(coinCount, wrapperList, appendTextView, midCallback, amount, callback, containerAnim, scaleForIcon, random)
        }
    }
    
    private fun playFlyAnimation(
        coinCount: Int,
        wrapperList: List<ViewPosWrapper>,
        appendTextView: TextView,
        midCallback: (Long) -> Unit,
        amount: Long,
        callback: () -> Unit,
        containerAnim: ConstraintLayout,
        scaleForIcon: Boolean,
        random: Random
    ) {
        val animatorSet = AnimatorSet()
        // Plays a coin sound every soundInterval-th coin: 25 coins gives 2 (coins 0, 2, 4, …), and
        // 9 or fewer gives every coin.
        val soundInterval = (coinCount / 10).coerceAtLeast(1)
        // Index of the coin whose flight end gates the label fade; 25 coins gives 20, and 5 or
        // fewer gives 0.
        val soundThreshold = (coinCount - 5).coerceAtLeast(0)
        var lastAnimator: Animator? = null
        
        var index = 0
        if (0 < coinCount) {
            while (true) {
                // Captured as a val so that each listener sees its own coin's index.
                val currentIndex = index++
                val viewWrapper = wrapperList[currentIndex]
                
                val animatorX = ObjectAnimator.ofFloat(viewWrapper.view, "translationX", viewWrapper.startPos.x, viewWrapper.midPos.x)
                animatorX.duration = 500L
                
                val animatorY = ObjectAnimator.ofFloat(viewWrapper.view, "translationY", viewWrapper.startPos.y, viewWrapper.midPos.y)
                animatorY.duration = 500L
                
                val animatorEndX = ObjectAnimator.ofFloat(viewWrapper.view, "translationX", viewWrapper.midPos.x, viewWrapper.endPos.x)
                animatorEndX.startDelay = 500L
                // Later coins fly longer: with 10 coins, index 0 gives 200/10+100 = 120 → 600 ms,
                // and index 9 gives 2000/10+100 = 300 → 1500 ms.
                val progress = ((currentIndex + 1) * 2 * 100) / coinCount + 100
                val duration = ((progress * 500) / 100).toLong()
                animatorEndX.duration = duration
                
                animatorEndX.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animator: Animator) {
                        // Reports a cumulative share that reaches the full amount on the last
                        // coin; e.g. amount 1000 over 3 coins reports 333, 666, 1000.
                        midCallback((amount * (currentIndex + 1)) / coinCount)
                        if (currentIndex % soundInterval == 0) {
                            SoundManager.playSound(8, 0)
                        }
                    }
                    
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                    override fun onAnimationStart(animator: Animator) {}
                })
                
                val animatorEndY = ObjectAnimator.ofFloat(viewWrapper.view, "translationY", viewWrapper.midPos.y, viewWrapper.endPos.y)
                animatorEndY.startDelay = 500L
                animatorEndY.duration = duration
                
                animatorSet.play(animatorX).with(animatorY)
                // Each coin's end phase waits for its own scatter phase; coins have no links
                // between them, so all scatter together.
                animatorSet.play(animatorEndX).with(animatorEndY).after(animatorX)
                
                if (currentIndex == soundThreshold) {
                    lastAnimator = animatorEndX
                }
                
                if (currentIndex >= coinCount - 1) break
            }
        }
        
        // The label text is set at fade-in start, so it shows the formatted amount only once the
        // fade begins.
        val alphaAnimator = ObjectAnimator.ofFloat(appendTextView, "alpha", 0.0f, 1.0f)
        alphaAnimator.duration = 300L
        alphaAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {}
            
            override fun onAnimationEnd(animator: Animator) {}
            
            override fun onAnimationRepeat(animator: Animator) {}
            
            override fun onAnimationStart(animator: Animator) {
                appendTextView.text = appendTextView.context.resources.getString(R.string.plus_str, CurrencyFormatter.format(amount))
            }
        })
        
        // Both fades start together under with(), so the label fades in over 300 ms, stays fully
        // visible until 1000 ms and fades out by 1300 ms.
        val alphaAnimator2 = ObjectAnimator.ofFloat(appendTextView, "alpha", 1.0f, 0.0f)
        alphaAnimator2.startDelay = 1000L
        alphaAnimator2.duration = 300L
        
        val alphaBuilder = animatorSet.play(alphaAnimator).with(alphaAnimator2)
        // With no coins, lastAnimator stays null and the label fades as soon as the set starts.
        if (lastAnimator != null) alphaBuilder.after(lastAnimator)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {}
            
            // Runs callback before the coin views are removed.
            override fun onAnimationEnd(animator: Animator) {
                callback()
                containerAnim.removeAllViews()
            }
            
            override fun onAnimationRepeat(animator: Animator) {}
            
            override fun onAnimationStart(animator: Animator) {
                if (scaleForIcon) {
                    var startIndex = 0
                    val size = wrapperList.size
                    if (0 < size) {
                        while (true) {
                            // Starts each coin's frame animation after a random delay of 0, 100,
                            // …, 700 ms; FrameAnimStarter casts the coin background to
                            // AnimationDrawable.
                            containerAnim.postDelayed(FrameAnimStarter(wrapperList, startIndex), random.nextLong(8L) * 100)
                            if (startIndex >= size - 1) break
                            startIndex++
                        }
                    }
                    SoundManager.playSound(7, 0)
                }
            }
        })
        animatorSet.start()
    }
    
    /**
     * Holds a coin view and the translation values it moves through: start to mid in the first
     * phase, mid to end in the second.
     */
    data class ViewPosWrapper(
        val view: View,
        val startPos: PointF,
        val midPos: PointF,
        val endPos: PointF
    )
}
