package app.adload

import app.exception.AppException

/**
 * A load that ended without an ad; [code] is the SDK's error code, or -1 when it gave none.
 */
open class AdLoadException(code: Int, message: String? = null) :
    AppException(code, message ?: "ad load failed, code=$code")

/** The platform has no ad to give now (no fill, internal or server error). */
class AdLoadUnavailableException(code: Int) : AdLoadException(code)

/**
 * The request itself failed: the helper waits the config's request_error_wait_ms before the
 * placement is asked again.
 */
open class AdRequestErrorException(code: Int, message: String? = null) : AdLoadException(code, message)

/** An SDK error other than no fill or too frequent. */
class AdLoadErrorException(code: Int) : AdRequestErrorException(code)

/** The SDK reported the request as failed. */
class AdLoadSdkError(code: Int) : AdRequestErrorException(code)

/** The SDK refused a parameter of the load (for example the user id). */
class AdLoadInvalidParamError(message: String) : AdLoadException(-1, message)
