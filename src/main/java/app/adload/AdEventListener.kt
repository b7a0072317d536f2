package app.adload

/**
 * An event post that hears of loads, clicks and impressions; a post overrides what it reports.
 */
interface AdEventListener {
    fun onAdLoaded(adId: String, platform: String, placementId: String) {}

    fun recordClick(platform: String, placementId: String?) {}

    fun recordImpression(platform: String, placementId: String?) {}

    fun recordRewardClosed(platform: String, placementId: String?) {}
}
