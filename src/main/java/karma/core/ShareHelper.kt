/*
 * Builds a plain-text share made of the invitation slogan followed by today's cached share URL,
 * and launches it from the given activity. With no package name the user gets a system chooser.
 * With a package name, the intent goes straight to that app. When the network is unavailable, it
 * shows the network error and starts nothing.
 */
package karma.core

import android.app.Activity
import android.content.Intent
import androidx.core.app.ShareCompat
import app.cache.CacheRegistry
import app.exception.ApiException3
import app.util.NetworkUtils
import com.symero.SymeRoApplication
import playgame.free.win.dolphin.R

object ShareHelper {
    /**
     * 分享邀请码到三方
     */
    fun shareInvitationCode(activity: Activity, luckyCode: String, packageName: String?=null) {
        val application=SymeRoApplication.instance
        val shareInvitationCodeSlogan = application.getString(R.string.share_invitation_code_slogan,luckyCode)
        val shareUrl = CacheRegistry.todayStore.get()?.shareUrl
        // The check runs before any intent is built, so while offline no share screen opens.
        if (!NetworkUtils.isNetworkAvailable(application)) {
            ApiException3.ApiNetWorkException.show()
            return
        }

        val intentBuilder = ShareCompat.IntentBuilder.from(activity)
        intentBuilder.setType("text/plain")
        intentBuilder.setText("$shareInvitationCodeSlogan $shareUrl")
        // Example: a null or blank packageName gives a chooser wrapping the send intent; a package
        // name gives the bare send intent, which is restricted to that package below.
        val intent = if (packageName.isNullOrBlank()) intentBuilder.createChooserIntent() else intentBuilder.intent
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (!packageName.isNullOrBlank()){
            // If no activity in that package handles the send, startActivity throws
            // ActivityNotFoundException, which this method does not catch.
            intent.setPackage(packageName)
        }
        // 尝试打开分享界面
        activity.startActivity(intent)

    }
}
