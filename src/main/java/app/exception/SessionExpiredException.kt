package app.exception

/**
 * The login session is no longer valid (the server's code [CODE]); the user has to log in again.
 */
class SessionExpiredException(message: String? = "login expired, please log in again") : ApiException2(CODE, message) {
    companion object {
        const val CODE = 5001
    }
}
