/*
 * Opens the store listing or a given URL through ACTION_VIEW intents, reports which package
 * installed the app, and writes a string to a file in the external cache. If no activity can
 * handle the intent, both launchers switch to the web store listing. They add
 * FLAG_ACTIVITY_NEW_TASK whenever the context is not a KarmaBaseActivity.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.symero.SymeRoApplication
import com.symero.activity.base.KarmaBaseActivity
import java.io.File
import java.io.FileOutputStream

object StoreLauncher {
    fun getInstallerPackage(ctx: Context = SymeRoApplication.instance): String {
        val pkg = ctx.packageName
        val pm = ctx.packageManager
        var installer = ""
        if (pm != null) {
            // A null installer name becomes an empty string, so callers never get null.
            installer = pm.getInstallerPackageName(pkg) ?: ""
        }
        return installer
    }

    fun openStorePage(ctx: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("market://details?id=playgame.free.win.dolphin")
        // Fall back to the web store page when no market app can handle the link
        if (intent.resolveActivity(ctx.packageManager) == null) {
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=playgame.free.win.dolphin")
        }
        // Android requires NEW_TASK when an activity is started from a non-activity context.
        if (ctx !is KarmaBaseActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        ctx.startActivity(intent)
    }

    fun openUrl(ctx: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            // Any URL that has no handler falls back to the store listing, not only store links.
            if (resolveActivity(ctx.packageManager) == null) {
                data = Uri.parse("https://play.google.com/store/apps/details?id=playgame.free.win.dolphin")
            }
        }
        if (ctx !is KarmaBaseActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        ctx.startActivity(intent)
    }

    fun writeLineToCacheFile(line: String, fileName: String) {
        val ctx = SymeRoApplication.instance
        // externalCacheDir can be null when external storage is unavailable.
        val file = File(ctx.externalCacheDir, fileName)
        try {
            // FileOutputStream truncates the file, so it holds only the latest line with no
            // newline; use closes the stream even when write throws.
            val fos = FileOutputStream(file)
            fos.use { fos.write(line.toByteArray(Charsets.UTF_8)) }
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }
}
