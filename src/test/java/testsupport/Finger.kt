package testsupport

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

/** What a person does and sees: a finger's tap on a view, and the screen drawn to a PNG. */
object Finger {
    /**
     * A down and an up at the centre of [view], sent to the window that shows it: whatever lies on top at
     * that point gets the touch, so a covered or 0-px view is not reached.
     */
    fun tap(view: View) {
        // A window shown since the last frame is laid out and drawn before a finger can reach it.
        if (view.rootView.isLayoutRequested) shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val window = view.rootView
        val down = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x, y, 0))
        AppHost.idle()
    }

    /** The first view under [root] (depth first) with this text, shown or not. */
    fun withText(root: View, text: String): View? = when {
        root is android.widget.TextView && root.text.toString() == text -> root
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { withText(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * Draws the activity's window, and [dialog]'s window centred over it behind a dim, to
     * target/screens/[name].png (needs @GraphicsMode(NATIVE)).
     */
    fun snapshot(activity: Activity, name: String, dialog: Dialog? = null): File {
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        dialog?.window?.decorView?.let { window ->
            canvas.drawColor(Color.argb(150, 0, 0, 0))
            canvas.save()
            canvas.translate((bitmap.width - window.width) / 2f, (bitmap.height - window.height) / 2f)
            window.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/$name.png").also { it.parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
