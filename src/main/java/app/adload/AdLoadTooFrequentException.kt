/*
 * Marks an ad load rejected as too frequent; loadAndQueue answers it with a 30-minute block.
 */
package app.adload

import app.exception.AppException

internal class AdLoadTooFrequentException : AppException(1002, "ad load too frequently")
