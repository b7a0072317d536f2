/*
 * Converts dp and sp values to pixels with a context's display metrics, using the application
 * instance when no context is given. It also caches common dp sizes, each computed on first
 * access.
 */
package app.util

import android.content.Context
import android.util.TypedValue
import com.symero.SymeRoApplication

object DimensionUtils {
	/**
	 * Each lazy value is computed once from the metrics at its first read and then reused.
	 */
	val dp1Point5 by lazy { toPx(1.5F) }
	val dp1 by lazy { toPx(1F) }
	val dp2 by lazy { toPx(2F) }
	val dp3 by lazy { toPx(3F) }
	val dp4 by lazy { toPx(4F) }
	val dp5 by lazy { toPx(5F) }
	val dp6 by lazy { toPx(6F) }
	val dp7 by lazy { toPx(7F) }
	val dp8 by lazy { toPx(8F) }
	val dp10 by lazy { toPx(10F) }
	val dp12 by lazy { toPx(12F) }
	val dp16 by lazy { toPx(16F) }
	val dp19 by lazy { toPx(19F) }
	val dp20 by lazy { toPx(20F) }
	val dp24 by lazy { toPx(24F) }
	val dp26 by lazy { toPx(26F) }
	val dp28 by lazy { toPx(28F) }
	val dp30 by lazy { toPx(30F) }
	val dp32 by lazy { toPx(32F) }
	val dp40 by lazy { toPx(40F) }
	val dp43 by lazy { toPx(43F) }
	val dp44 by lazy { toPx(44F) }
	val dp48 by lazy { toPx(48F) }
	val dp56 by lazy { toPx(56F) }
	val dp88 by lazy { toPx(88F) }
	val dp240 by lazy { toPx(240F) }
	val dp360 by lazy { toPx(360F) }

	fun toSp(f: Float, ctx: Context = SymeRoApplication.instance): Float {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, f, ctx.resources.displayMetrics)
	}

	// Negates the value in right-to-left layouts
	fun toPxDirectional(f: Float, ctx: Context = SymeRoApplication.instance): Float {
		// At density 2.0, an input of 8F gives 16F in left-to-right layouts and -16F when
		// CoinFlyAnimator reports RTL.
		val f2 = if(CoinFlyAnimator.isRtlLayout()) -f else f
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f2, ctx.resources.displayMetrics)
	}

	fun toPx(f: Float, ctx: Context = SymeRoApplication.instance): Float {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, ctx.resources.displayMetrics)
	}

	fun toPxInt(f: Float, ctx: Context = SymeRoApplication.instance): Int {
		// toInt truncates toward zero, so 1.5 dp at density 1.5 gives 2.25 px and returns 2.
		return toPx(f, ctx).toInt()
	}
}
