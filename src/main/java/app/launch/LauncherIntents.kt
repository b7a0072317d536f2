package app.launch

import android.content.Context
import android.content.Intent
import com.symero.activity.launch.LuckyLoginActivity

object LauncherIntents {
    /**
     * Intent for [LuckyLoginActivity].
     */
    fun createLoginIntent(ctx: Context): Intent =
        Intent(ctx, LuckyLoginActivity::class.java)

    /**
     * Intent that clears the task stack and starts [LuckyLoginActivity] fresh.
     */
    fun createClearTaskIntent(ctx: Context): Intent =
        Intent(ctx, LuckyLoginActivity::class.java).apply {
            // CLEAR_TASK only takes effect together with NEW_TASK; the pair removes every activity
            // in the existing task before the login screen starts.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
}
