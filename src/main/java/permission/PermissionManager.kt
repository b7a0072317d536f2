package permission

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.WeakHashMap

/**
 * Asks an activity's user for runtime permissions and answers through the callbacks set in the
 * block passed to [checkPermission]. The activity calls [onCreate] from its own onCreate, because
 * the result launcher must be registered before the activity starts.
 */
object PermissionManager {
    private val requests = WeakHashMap<ComponentActivity, Request>()

    fun onCreate(activity: ComponentActivity) {
        val request = Request()
        request.launcher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { request.deliver(it) }
        requests[activity] = request
    }

    /**
     * Permissions already held give onGranted at once; the others are asked for. The answer gives
     * onGranted when all are granted, onDenied with the refused ones, or onCanceled when the
     * request was interrupted and came back empty.
     */
    fun checkPermission(
        activity: ComponentActivity,
        permissions: Array<String>,
        requestCode: Int,
        block: Callbacks.() -> Unit
    ) {
        val callbacks = Callbacks(requestCode).apply(block)
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callbacks.granted?.invoke()
            return
        }
        val request = requests.getValue(activity)
        request.callbacks = callbacks
        request.launcher.launch(missing.toTypedArray())
    }

    class Callbacks(val requestCode: Int) {
        internal var granted: (() -> Unit)? = null
        internal var denied: ((Int, List<String>) -> Unit)? = null
        internal var canceled: (() -> Unit)? = null

        fun onGranted(action: () -> Unit) {
            granted = action
        }

        /**
         * The action receives the request code and the permissions that were refused.
         */
        fun onDenied(action: (requestCode: Int, deniedPermissions: List<String>) -> Unit) {
            denied = action
        }

        fun onCanceled(action: () -> Unit) {
            canceled = action
        }
    }

    private class Request {
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        var callbacks: Callbacks? = null

        fun deliver(result: Map<String, Boolean>) {
            val callbacks = callbacks ?: return
            this.callbacks = null
            val deniedPermissions = result.filterValues { !it }.keys.toList()
            when {
                result.isEmpty() -> callbacks.canceled?.invoke()
                deniedPermissions.isEmpty() -> callbacks.granted?.invoke()
                else -> callbacks.denied?.invoke(callbacks.requestCode, deniedPermissions)
            }
        }
    }
}
