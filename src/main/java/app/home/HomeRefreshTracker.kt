package app.home

/**
 * Remembers when the home data was last loaded from the server.
 */
object HomeRefreshTracker {
    /** The elapsedRealtime of the last load; 0 before the first. */
    var lastRefreshMillis = 0L
        private set

    fun markRefreshed(elapsedRealtime: Long) {
        lastRefreshMillis = elapsedRealtime
    }
}
