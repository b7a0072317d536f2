package app.adload

import com.symero.activity.base.KarmaBaseActivity

/**
 * Keeps the loaded ads of a set of configs and loads more while the configs' rules allow.
 */
interface AdHelper : AdManager {
    fun preloadNextAd(activity: KarmaBaseActivity)

    fun destroyAbstractAd(activity: KarmaBaseActivity?, abstractAd: AbstractAd)
}
