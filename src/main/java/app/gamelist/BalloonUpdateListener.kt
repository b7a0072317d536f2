package app.gamelist

import android.animation.ValueAnimator
import android.graphics.PointF

/** Moves the balloon (topImage) of [fragment] along the flight's animated point. */
class BalloonUpdateListener(private val fragment: HomeFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val point = animation.animatedValue as PointF
        fragment.mBinding.topImage.translationX = point.x
        fragment.mBinding.topImage.translationY = point.y
    }
}
