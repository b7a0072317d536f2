/*
 * Starts the frame animation of one coin view, whose background must be an AnimationDrawable.
 */
package app.util

import android.graphics.drawable.AnimationDrawable

class FrameAnimStarter(private val coinViews: List<CoinFlyAnimator.ViewPosWrapper>, private val index: Int) : Runnable {
    override fun run() {
        (coinViews[index].view.background as AnimationDrawable).start()
    }
}
