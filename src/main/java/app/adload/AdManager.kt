package app.adload

import com.symero.activity.base.KarmaBaseActivity

/**
 * Handed to every loader with the load: the loaded ad reports its showing and its closing here.
 */
interface AdManager {
    fun onAdExposure(activity: KarmaBaseActivity?, abstractAd: AbstractAd)

    /** A full-screen ad was closed: it has been seen, like an exposure. */
    fun onClose(activity: KarmaBaseActivity, abstractAd: AbstractAd) {
        onAdExposure(activity, abstractAd)
    }
}
