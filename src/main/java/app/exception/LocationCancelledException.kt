package app.exception

/**
 * The user left the location step without picking a location.
 */
class LocationCancelledException(message: String = "location was cancelled") : Exception(message)
