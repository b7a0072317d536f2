package track

import android.app.Activity
import androidx.lifecycle.ProcessLifecycleOwner
import com.symero.business.environments.ProcessLifecycleObserver

/**
 * Sets up ProcessLifecycleObserver, which tracks whether the app is in the foreground (saving and
 * restoring the events not yet uploaded as it leaves and comes back) and the task of the last
 * resumed activity: init() follows the process lifecycle, bind() every activity of the app.
 */
object Tracker {
    private var bound = false

    fun init() {
        // Adding the same observer again changes nothing.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ProcessLifecycleObserver)
    }

    fun bind(activity: Activity) {
        // The callbacks are registered once, for every activity of the application.
        if (bound) return
        bound = true
        activity.application.registerActivityLifecycleCallbacks(ProcessLifecycleObserver)
    }
}
