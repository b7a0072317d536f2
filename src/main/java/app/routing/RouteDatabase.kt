package app.routing

import okhttp3.Route

/**
 * Set of routes that failed to connect.
 */
class RouteDatabase {
    /**
     * The methods below lock this instance; recording an already recorded route leaves the set
     * unchanged.
     */
    val failedRoutes: MutableSet<Route> = LinkedHashSet()

    /** Records a failure connecting to `failedRoute`.  */
    @Synchronized
    fun failed(failedRoute: Route) {
        failedRoutes.add(failedRoute)
    }

    /** Records success connecting to `route`.  */
    @Synchronized
    fun connected(route: Route) {
        failedRoutes.remove(route)
    }

    /** Returns true if `route` is recorded as failed.  */
    @Synchronized
    operator fun contains(route: Route): Boolean {
        return failedRoutes.contains(route)
    }
}
