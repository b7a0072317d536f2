package app.exception

/**
 * Location is turned off on the device and the user did not turn it on.
 */
class LocationDisabledException(message: String = "location is disabled") : Exception(message)
