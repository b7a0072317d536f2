package com.symero.utils

import app.util.TrustAllHostnameVerifier
import okhttp3.Call
import okhttp3.OkHttpClient

/**
 * The OkHttp client Glide loads image URLs through: the platform's default SSL socket factory and
 * trust manager, host names checked by TrustAllHostnameVerifier.
 */
object SslSocketUtil {
    val factory: Call.Factory? by lazy {
        OkHttpClient.Builder()
            .hostnameVerifier(TrustAllHostnameVerifier)
            .build()
    }
}
