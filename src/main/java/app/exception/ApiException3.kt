package app.exception

import android.widget.Toast
import app.analytics.EventReporter
import com.symero.SymeRoApplication
import playgame.free.win.dolphin.R

/**
 * The network is unavailable, so the server could not be reached.
 */
open class ApiException3(message: String = "network unavailable") : Exception(message) {

    /** The notice shown when there is no network. */
    object ApiNetWorkException {
        fun show() {
            val application = SymeRoApplication.instance
            Toast.makeText(application, application.getString(R.string.connection_error_prompt), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /** The shared handling of an ApiException3 a screen receives: the no-network notice. */
        fun handle() = ApiNetWorkException.show()

        fun onNetworkUnavailable() = ApiNetWorkException.show()

        /** Records the failure in the analytics events. */
        fun report() = EventReporter.report("network_unavailable")
    }
}
