package app.routing

import java.io.IOException

/**
 * Connect failure of a route. Keeps the first and the last connect exception; later ones are
 * added to the first as suppressed.
 */
internal class RouteException(firstConnectException: IOException) : RuntimeException(firstConnectException) {
    val firstConnectException: IOException = firstConnectException
    var lastConnectException: IOException

    private set

    init {
        lastConnectException = firstConnectException
    }

    /**
     * Attaches `e` to the first exception as suppressed and makes it the newest; the cause stays
     * the first.
     */
    fun addConnectException(e: IOException) {
        firstConnectException.addSuppressed(e)
        lastConnectException = e
    }
}
