package app.environments

/** Logging facade; all methods are no-ops. */
object AppLogger {

    /**
     * Arguments are still evaluated at each call, for example string templates, even though the
     * body does nothing.
     */
    fun logDebug(message: String = "", tag: String = "karma_app", throwable: Throwable? = null) {
    }

    fun logWarning(message: String = "", tag: String = "karma_app", throwable: Throwable? = null) {
    }

    fun logError(message: String = "", tag: String = "karma_app", throwable: Throwable? = null) {
    }

    fun logInfo(message: String = "", tag: String = "karma_app", throwable: Throwable? = null) {
    }
}
