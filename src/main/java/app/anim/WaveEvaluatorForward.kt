package app.anim

import android.animation.TypeEvaluator
import android.graphics.PointF
import kotlin.math.PI
import kotlin.math.sin

/**
 * A straight run from the start point to the end point that sways up and down by [range] pixels,
 * [waves] times on the way.
 */
class WaveEvaluatorForward(private val range: Float, private val waves: Int) : TypeEvaluator<PointF> {
    override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF): PointF {
        val x = startValue.x + fraction * (endValue.x - startValue.x)
        val y = startValue.y + fraction * (endValue.y - startValue.y) + range * sin(2 * PI * waves * fraction).toFloat()
        return PointF(x, y)
    }
}
