package app.exception

/**
 * A failure with no known cause.
 */
class UnknownException(message: String = "unknown error") : Exception(message)
