package app.exception

/**
 * The action needs a logged-in user and there is none.
 */
class AuthException(message: String = "not logged in") : Exception(message)
