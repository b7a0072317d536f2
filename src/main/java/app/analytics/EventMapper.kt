/*
 * Holds tables from internal event types to Facebook event names and Adjust tokens, filled once in
 * init. It also builds the parameter bundle for each mapped Facebook event. AnalyticsReporter
 * reads both maps and calls buildFacebookParams only for mapped types.
 */
package app.analytics

import android.os.Bundle

/**
 * Maps internal event types to external SDK event names.
 */
object EventMapper {

    val facebookEventNames: MutableMap<String, String> = mutableMapOf()
    val adjustEventTokens: MutableMap<String, String> = mutableMapOf()

    init {
        facebookEventNames["ads_rewarded_completed"] = "ad impression"
        facebookEventNames["home_page_init"] = "complete registration"
        facebookEventNames["level_up"] = "Achieve level"

        // Only these two types have Adjust entries, so any other event type is never tracked in
        // Adjust.
        adjustEventTokens["home_page_init"] = "YOUR_ADJUST_EVENT_TOKEN_REGISTRATION"
        adjustEventTokens["level_up"] = "YOUR_ADJUST_EVENT_TOKEN_LEVEL_UP"
    }

    /**
     * Returns true for the event types that are queued for upload.
     */
    fun isStandardEvent(eventType: String): Boolean {
        // EventReporter enqueues only these two types for upload; "level_up" reaches the SDKs but
        // is not queued.
        return eventType == "ads_rewarded_completed"
            || eventType == "home_page_init"
    }

    /**
     * Builds the Bundle for Facebook standard events.
     */
    fun buildFacebookParams(eventType: String, bundle: Bundle?): Bundle {
        when (eventType) {
            "ads_rewarded_completed" -> {
                val adTypeBundle = Bundle()
                adTypeBundle.putString("ad_type", "rewardedVideo")
                return adTypeBundle
            }
            "home_page_init" -> {
                val regBundle = Bundle()
                regBundle.putString("fb_registration_method", "home_page_init")
                return regBundle
            }
            "level_up" -> {
                val levelBundle = Bundle()
                // The elvis applies only when bundle is null; level 5 becomes "5", and a null
                // bundle gives "0".
                val levelStr: Any? = bundle?.getInt("level") ?: 0
                levelBundle.putString("fb_level", levelStr.toString())
                return levelBundle
            }
            else -> return Bundle()
        }
    }
}
