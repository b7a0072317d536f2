package app.adload

import com.symero.activity.base.KarmaBaseActivity

/**
 * One loaded ad, as a loader returns it and the helper queues it per placement id.
 */
interface AbstractAd {
    /** The platform, the placement id and the SDK object the loader stored. */
    val config: AdConfig

    /** The id the load is reported under: the placement id it was loaded for. */
    val adId: String
        get() = config.placementId

    /** Loaded means the loader stored the SDK object. */
    fun isLoaded(): Boolean = config.view != null

    fun isDisabled(): Boolean = false

    /** An ad can be shown while it is loaded and not disabled. */
    fun isAvailable(): Boolean = isLoaded() && !isDisabled()

    /** Whether destroying the ad also takes it off its queue. */
    fun isRemovable(): Boolean = true

    fun destroy(activity: KarmaBaseActivity)
}
