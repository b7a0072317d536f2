/*
 * Drives a LuckScratchView the way a finger would: after laying it out and drawing it at 100×100,
 * the test sends rows of horizontal strokes and counts onScratchComplete calls through its
 * listener, checking that a partial scratch gives none and a full one gives exactly one.
 */
package wheel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import com.symero.ui.widget.LuckScratchView
import model.UiStateLoading
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Scratching over 60 % of the mask completes the card once. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScratchCardTest {
    private var completions = 0

    /** Straight strokes across, one paintWidth (10 px) below the other, over the rows 0 until [toY]. */
    private fun LuckScratchView.scratch(toY: Int) {
        fun touch(action: Int, x: Int, y: Int) = onTouchEvent(MotionEvent.obtain(0, 0, action, x.toFloat(), y.toFloat(), 0))
        // With toY = 40 the strokes run at y = 5, 15, 25, 35, so about 40 of the 100 rows are
        // cleared; toY = 100 gives ten strokes over every row.
        for (y in 5 until toY step 10) {
            touch(MotionEvent.ACTION_DOWN, 0, y)
            touch(MotionEvent.ACTION_MOVE, 100, y)
            touch(MotionEvent.ACTION_UP, 100, y)
        }
    }

    @Test
    fun scratchingOverSixtyPercentCompletesOnce() {
        val view = LuckScratchView(RuntimeEnvironment.getApplication())
        view.onScratchListener = object : LuckScratchView.OnScratchListener {
            override fun onScratchStart() {}
            override fun onScratchComplete() { completions++ }
        }
        view.setItemsDrawIds(listOf(UiStateLoading("100"), UiStateLoading("x2")))
        view.layout(0, 0, 100, 100)
        view.draw(Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)))

        view.scratch(40)
        assertEquals(0, completions)
        view.scratch(100)
        assertEquals(1, completions)
        // Scratching the cleared card again must not call the listener a second time.
        view.scratch(100)
        assertEquals(1, completions)
    }
}
