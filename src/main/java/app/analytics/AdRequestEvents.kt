package app.analytics

/**
 * Ad request event names by platform.
 */
object AdRequestEvents {

    /**
     * The platform is appended after an underscore: "x" gives "banner_ads_request_success_x".
     */
    fun bannerAdsRequestSuccess(platform: String): String {
        return "banner_ads_request_success_$platform"
    }

    fun adsRequestSuccess(platform: String): String {
        return "ads_request_success_$platform"
    }
}
