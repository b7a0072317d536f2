package badge

import android.content.Context
import android.content.Intent

/**
 * Sets the number on the launcher icon through the badge broadcast that launchers listen for.
 */
object LaunchBadgeHelper {

    const val ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE"

    fun setBadgeCount(context: Context, count: Int) {
        // The badge belongs to the activity the launcher starts.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
        val intent = Intent(ACTION_BADGE_COUNT_UPDATE)
        intent.putExtra("badge_count", count)
        intent.putExtra("badge_count_package_name", launcher.packageName)
        intent.putExtra("badge_count_class_name", launcher.className)
        context.sendBroadcast(intent)
    }

    fun clearBadge(context: Context) {
        setBadgeCount(context, 0)
    }
}
