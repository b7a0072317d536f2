/*
 * Sends one event to Facebook, Firebase and Adjust in turn. Each SDK call sits in its own
 * try/catch, so a throw from one is printed and the others still run. Facebook and Adjust also
 * look up EventMapper's tables for extra names or tokens.
 */
package app.analytics

import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.symero.SymeRoApplication

/**
 * Aggregates multiple analytics SDK dispatches.
 */
object AnalyticsReporter {

    /**
     * Both loggers are created on first use, so the application instance must exist before the
     * first logEvent call.
     */
    val facebookLogger: AppEventsLogger by lazy { AppEventsLogger.newLogger(SymeRoApplication.getInstance()) }
    val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(SymeRoApplication.getInstance()) }

    fun logEvent(eventType: String, bundle: Bundle?) {
        // Facebook
        try {
            facebookLogger.logEvent(eventType, bundle)
            // Only types in this map get a second Facebook event; "level_up" is logged under its
            // own name and again as "Achieve level".
            val fbEventName = EventMapper.facebookEventNames[eventType]
            if (fbEventName != null) {
                val fbBundle = EventMapper.buildFacebookParams(eventType, bundle)
                facebookLogger.logEvent(fbEventName, fbBundle)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // Firebase
        try {
            firebaseAnalytics.logEvent(eventType, bundle)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // Adjust
        try {
            val token = EventMapper.adjustEventTokens[eventType]
            if (token != null) {
                Adjust.trackEvent(AdjustEvent(token))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
