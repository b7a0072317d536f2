package app.adload

import ub.AppException

/**
 * Error code 1002 is used for load-too-frequently failures.
 */
internal class AdLoadTooFrequentException : AppException(1002, "ad load too frequently")
