package app.adload

/**
 * Error code 1002 is used for load-too-frequently failures.
 */
internal class AdLoadTooFrequentException : AdLoadException(1002, "ad load too frequently")
