package app.exception

/**
 * The login session is no longer valid; the user has to log in again.
 */
class SessionExpiredException(message: String = "login expired, please log in again") : Exception(message)
