package track

import android.app.Activity
import androidx.lifecycle.ProcessLifecycleOwner
import com.symero.business.environments.ProcessLifecycleObserver

/**
 * Sets up ProcessLifecycleObserver, which tracks whether the app is in the foreground (saving and
 * restoring the events not yet uploaded as it leaves and comes back) and the task of the last
 * resumed activity: init() follows the process lifecycle, bind() every activity of the app. Both
 * leave the observer registered exactly once, whoever registered it before.
 */
object Tracker {

    fun init() {
        // Adding the same observer again changes nothing.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ProcessLifecycleObserver)
    }

    fun bind(activity: Activity) {
        val application = activity.application
        application.unregisterActivityLifecycleCallbacks(ProcessLifecycleObserver)
        application.registerActivityLifecycleCallbacks(ProcessLifecycleObserver)
    }
}
