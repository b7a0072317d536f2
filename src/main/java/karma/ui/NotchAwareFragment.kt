/*
 * Base fragment that provides a main-thread coroutine scope, which is cancelled in onDestroy, plus
 * back-press handling and reporting of display-cutout insets. addBackPressCallback stores a
 * predicate and registers one lazily created callback tied to this fragment's lifecycle; when the
 * predicate does not return true, the activity finishes. applyNotchInsets waits for a post on the
 * decor view before reading the insets, then passes the safe insets to onSafeInsetsChanged for
 * subclasses.
 */
package karma.ui

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import app.environments.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

open class NotchAwareFragment : Fragment(), CoroutineScope {
    private val scope: CoroutineScope = MainScope()
    val backCallback by lazy { BackPressCallback() }
    var created = false

    /**
     * Constructed enabled, so it takes back presses as soon as it is registered.
     */
    inner class BackPressCallback : OnBackPressedCallback(true) {
        var backPressPredicate: (() -> Boolean)? = null
        override fun handleOnBackPressed() {
            // A null predicate counts as not handled, so the activity finishes.
            if (backPressPredicate?.invoke() != true) {
                activity?.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        created = true
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    fun addBackPressCallback(onBackpressed: () -> Boolean) {
        // A second call replaces the predicate, and the same callback object is added to the
        // dispatcher again.
        backCallback.backPressPredicate = onBackpressed
        val activity = activity
        activity?.onBackPressedDispatcher?.addCallback(this, backCallback)
    }

    @TargetApi(Build.VERSION_CODES.P)
    fun applyNotchInsets() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        // notch, display cutout
        val decorView = requireActivity().window.decorView
        // rootWindowInsets is null until the view is attached, so the reading waits for a posted
        // run.
        decorView.post { logNotchInfo(decorView) }
    }

    open fun onSafeInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {}

    @RequiresApi(Build.VERSION_CODES.P)
    private fun logNotchInfo(decorView: View) {
        val windowInsets = decorView.rootWindowInsets
        val displayCutout = windowInsets?.displayCutout
        // Without a cutout nothing is reported, so onSafeInsetsChanged is never called on such
        // devices.
        if (windowInsets != null && displayCutout != null) {
            AppLogger.info(
                "SafeInset[ ${displayCutout.safeInsetLeft}, ${displayCutout.safeInsetTop}, " +
                        "${displayCutout.safeInsetRight}, ${displayCutout.safeInsetBottom}]",
                "karma_notch"
            )
            onSafeInsetsChanged(
                displayCutout.safeInsetLeft, displayCutout.safeInsetTop,
                displayCutout.safeInsetRight, displayCutout.safeInsetBottom
            )
            val boundingRects = displayCutout.boundingRects
            if (boundingRects.isEmpty()) {
                AppLogger.info("not notch", "karma_notch")
            } else {
                AppLogger.info("size: ${boundingRects.size}", "karma_notch")
                boundingRects.forEach {
                    AppLogger.info("notch area\uff1a$it", "karma_notch")
                }
            }
        }
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
