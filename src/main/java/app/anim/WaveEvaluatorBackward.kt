package app.anim

import android.animation.TypeEvaluator
import android.graphics.PointF
import kotlin.math.PI
import kotlin.math.sin

/**
 * The way back of [WaveEvaluatorForward]: the same sway of [range] pixels and [waves] waves,
 * mirrored, so a forward and a backward run join into one path.
 */
class WaveEvaluatorBackward(private val range: Float, private val waves: Int) : TypeEvaluator<PointF> {
    override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF): PointF {
        val x = startValue.x + fraction * (endValue.x - startValue.x)
        val y = startValue.y + fraction * (endValue.y - startValue.y) - range * sin(2 * PI * waves * fraction).toFloat()
        return PointF(x, y)
    }
}
