/*
 * Sorts the active connection into integer codes and names. getNetworkType reads the NetworkInfo
 * from getNetworkInfo. It returns -1 when there is none or it is unavailable, 1 for Wi-Fi, 2, 3 or
 * 4 for mobile generations and 5 for anything else. getNetworkTypeName turns those codes into
 * strings, and isNetworkAvailable applies the same null-and-available test. No state is kept, so
 * each call queries ConnectivityManager afresh.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager

/**
 * Network Utility
 */
object NetworkUtils {

    /**
     * These three subtype values are matched in getNetworkType alongside the TelephonyManager
     * constants: typeGsm counts as 2G, typeTdScdma as 3G and typeIwlan as 4G.
     */
    val typeGsm = 16

    val typeTdScdma = 17

    val typeIwlan = 18

    /**
     * Returns null when there is no active network. It also returns null when reading
     * activeNetworkInfo throws, for instance a SecurityException without network-state permission;
     * the trace is printed, and callers then treat the result as no network.
     */
    fun getNetworkInfo(context: Context): NetworkInfo? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return try {
            manager.activeNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getNetworkType(context: Context): Int {
        val info = getNetworkInfo(context)
        return if (info != null && info.isAvailable) {
            if (info.type == ConnectivityManager.TYPE_WIFI) {
                1
            } else if (info.type == ConnectivityManager.TYPE_MOBILE) {
                when (info.subtype) {
                    typeGsm,
                    TelephonyManager.NETWORK_TYPE_GPRS,
                    TelephonyManager.NETWORK_TYPE_EDGE,
                    TelephonyManager.NETWORK_TYPE_CDMA,
                    TelephonyManager.NETWORK_TYPE_1xRTT,
                    TelephonyManager.NETWORK_TYPE_IDEN -> 2
                    typeTdScdma,
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_UMTS,
                    TelephonyManager.NETWORK_TYPE_EHRPD,
                    TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    TelephonyManager.NETWORK_TYPE_HSPAP,
                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                    TelephonyManager.NETWORK_TYPE_EVDO_A -> 3
                    typeIwlan,
                    TelephonyManager.NETWORK_TYPE_LTE -> 4
                    else -> {
                        val subTypeName = info.subtypeName
                        if (subTypeName.equals("TD-SCDMA", ignoreCase = true)
                            || subTypeName.equals("WCDMA", ignoreCase = true)
                            || subTypeName.equals("CDMA2000", ignoreCase = true)
                        ) {
                            3
                        } else {
                            5
                        }

                    }
                }
            } else {
                // Connection types other than Wi-Fi and mobile, such as Ethernet, also give 5.
                5
            }
        } else {
            -1
        }
    }

    /**
     * Both -1 (no usable network) and 5 (unclassified) map to an empty string, so an empty result
     * does not tell these two cases apart.
     */
    fun getNetworkTypeName(context: Context): String {
        return when (getNetworkType(context)) {
            -1 -> {
                ""
            }
            1 -> {
                "wifi"
            }
            2 -> {
                "2g"
            }
            3 -> {
                "3g"
            }
            4 -> {
                "4g"
            }
            else -> ""
        }
    }

    /**
     * Same test as the first step of getNetworkType, without the classification.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val info = getNetworkInfo(context)
        return info != null && info.isAvailable
    }
}
