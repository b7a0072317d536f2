/*
 * Gives callers one set of logging entry points that all share the same signature: a nullable
 * message, a tag that defaults to "karma_app" and an optional throwable. The bodies are empty, so
 * a call only evaluates its arguments at the call site, such as the string templates built in the
 * countdown class.
 */
package app.environments

/** Logging facade; all methods are no-ops. */
object AppLogger {

    /**
     * Callers override the default tag per call; the countdown class passes its own tag here.
     */
    fun logDebug(message: String? = "", tag: String = "karma_app", throwable: Throwable? = null) {
    }

    fun logWarning(message: String? = "", tag: String = "karma_app", throwable: Throwable? = null) {
    }

    fun logError(message: String? = "", tag: String = "karma_app", throwable: Throwable? = null) {
    }

    fun logInfo(message: String? = "", tag: String = "karma_app", throwable: Throwable? = null) {
    }

    fun log(message: String? = "", tag: String = "karma_app", throwable: Throwable? = null) {
    }

    fun logTrace(message: String? = "", tag: String = "karma_app", throwable: Throwable? = null) {
    }

    fun logVerbose(message: String? = "", tag: String = "karma_app", throwable: Throwable? = null) {
    }

    fun logNotice(message: String? = "", tag: String = "karma_app", throwable: Throwable? = null) {
    }

    fun logWarn(message: String? = "", tag: String = "karma_app", throwable: Throwable? = null) {
    }

    fun info(message: String? = "", tag: String = "karma_app", throwable: Throwable? = null) {
    }

    fun warn(message: String? = "", tag: String = "karma_app", throwable: Throwable? = null) {
    }
}
