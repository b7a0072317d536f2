/*
 * Detaches views from their parent and drops taps that come within 1000 ms of the last one.
 */
package app.util2

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup

private var lastClickTime = 0L

fun removeFromParent(view: View?) {
    val parent = view?.parent as? ViewGroup
    parent?.removeView(view)
}

fun View.setOnSafeClickListener(listener: (view: View) -> Unit) {
    setOnClickListener { view ->
        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
            listener(view)
        }
        // This is updated even for dropped taps, and it is shared by all views.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
