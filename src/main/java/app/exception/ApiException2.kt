package app.exception

import com.symero.spi.model.BaseRes

/**
 * The server refused a request: [code] is the HTTP status when that was outside 2xx, otherwise the
 * BaseRes code, and [res] the refused response when there was one.
 */
open class ApiException2(code: Int, message: String?, val res: BaseRes<*>? = null) :
    AppException(code, message) {

    /** The text to show the user. */
    fun errorMessage(): String? = message
}
