package style

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * Lays a screen out under a transparent status bar, the way the full-screen dialogs draw.
 */
object ActivityStyler {

    fun style(activity: Activity) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
