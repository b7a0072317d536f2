package app.exception

/**
 * An error the app raises itself, with a numeric code beside the message.
 */
open class AppException(val code: Int, message: String?) : Exception(message)
