package com.symero.utils

import app.util.DefaultHostnameVerifier
import okhttp3.Call
import okhttp3.OkHttpClient

/**
 * The OkHttp client Glide loads image URLs through: the platform's default SSL socket factory and
 * trust manager, host names checked by DefaultHostnameVerifier.
 */
object SslSocketUtil {
    val factory: Call.Factory? by lazy {
        OkHttpClient.Builder()
            .hostnameVerifier(DefaultHostnameVerifier)
            .build()
    }
}
