/*
 * Extends WebViewClient so that an SSL error is let through only when the server's certificate
 * matches one of the certificates bundled as raw resources. On construction each instance parses
 * those resources with an X.509 CertificateFactory into the certificates list. onReceivedSslError
 * then compares the failing certificate with that list field by field and either proceeds or
 * cancels. Because the list is filled in init, subclasses such as the activity's client see it
 * populated before any callback arrives.
 */
package com.symero.activity.base

import android.net.http.SslCertificate
import android.net.http.SslError
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.Keep
import com.symero.SymeRoApplication
import app.environments.AppLogger
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import playgame.free.win.dolphin.R

open class KarmaWebViewClient : WebViewClient() {

    /**
     * Filled once per instance by loadCertificates; its initializer sits above the init block, and
     * Kotlin runs initializers in textual order, so the list exists before init runs.
     */
    val certificates = mutableListOf<SslCertificate>()

    private fun loadCertificates() {
        try {
            val factory = CertificateFactory.getInstance("X.509")

            // A resource that fails to parse or is not X.509 is logged and skipped, so the list
            // may hold fewer entries than certificateRawIds; if the factory itself cannot be
            // created, the list stays empty and every SSL error is cancelled.
            for (rawId in certificateRawIds) {
                val inputStream: InputStream = SymeRoApplication.instance.resources.openRawResource(rawId)
                val buffer = BufferedInputStream(inputStream)
                try {
                    val certificate: Certificate = factory.generateCertificate(buffer)
                    if (certificate is X509Certificate) {
                        certificates.add(SslCertificate(certificate))
                    } else {
                        AppLogger.logDebug("Wrong Certificate format: $rawId", tag = "WebViewClient")
                    }
                } catch (e: CertificateException) {
                    AppLogger.logDebug("Cannot read certificate: $rawId", tag = "WebViewClient")
                } finally {
                    // Both streams are closed whatever the parse outcome, and closing the buffer
                    // also closes the raw stream it wraps.
                    try {
                        buffer.close()
                        inputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: CertificateException) {
            e.printStackTrace()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    @Keep
    override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // With no error object, the handler is neither told to proceed nor to cancel.
        if (error == null) return

        val sslCertificate = error.certificate
        val sslCertificateBundle = SslCertificate.saveState(sslCertificate)

        VERIFY@ for (certificate in certificates) {
            // Comparing the text forms is a quick filter; only certificates that pass it get the
            // field-by-field check below.
            if (!TextUtils.equals(sslCertificate.toString(), certificate.toString())) {
                continue@VERIFY
            }

            // 详细字段
            val certificateBundle = SslCertificate.saveState(certificate)
            var isMatch = true
            // Every key in the bundled certificate's saved state must match the same key in the
            // server's; keys that only the server's bundle holds are not checked, and byte-array
            // values are compared by content because == on arrays tests identity.
            for (key in certificateBundle.keySet()) {
                val valueInWebView = sslCertificateBundle.get(key)
                val valueOfMine = certificateBundle.get(key)

                val currentItemMatch = if (valueInWebView is ByteArray && valueOfMine is ByteArray) {
                    valueInWebView.contentEquals(valueOfMine)
                } else {
                    valueInWebView == valueOfMine
                }

                isMatch = isMatch && currentItemMatch
            }

            // The first full match proceeds and returns; with no match, including an empty list,
            // control falls through to cancel.
            if (isMatch) {
                handler?.proceed()
                return
            }
        }

        handler?.cancel()
        AppLogger.logDebug("SSL Error ${error.primaryError}", tag = "WebViewClient")
    }

    companion object {
        /**
         * Raw resource ids of the bundled certificate files, parsed in this order.
         */
        private val certificateRawIds = arrayOf(R.raw.luckyeverystar_com, R.raw.wordfunapp_com, R.raw.lqiaogames_com)
    }
    init {
        loadCertificates()
    }
}
