package app.exception

/**
 * The server answered with an OK code but without the data the caller needs.
 */
class NoDataException(code: Int, message: String?) : AppException(code, message)
