package app.gamelist

import android.animation.Animator
import android.graphics.PointF
import app.cache.CacheRegistry
import com.symero.SymeRoApplication

/**
 * When the balloon's flight ends (or is cancelled by a tap) the balloon goes back to [startPoint]
 * and the next flight (runnable slot 2) comes after balloonInterval seconds.
 */
class BalloonAnimatorListener(private val fragment: HomeFragment, private val startPoint: PointF) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.mBinding.topImage.translationX = startPoint.x
        fragment.mBinding.topImage.translationY = startPoint.y
        val app = SymeRoApplication.instance
        val handler = app.handlers[2] ?: return
        val runnable = app.runnables[2] ?: return
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 1000L * (CacheRegistry.gameDataStore.get()?.balloonInterval ?: 180))
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
