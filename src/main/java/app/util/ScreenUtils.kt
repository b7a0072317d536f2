/*
 * Reports the screen width in raw pixels, not dp, from the context's display metrics.
 */
package app.util

import android.content.Context

object ScreenUtils {

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

}
