/*
 * Declares how one ad is loaded from its item config on an activity; the call suspends and returns
 * a non-null ad.
 */
package com.symero.ad.adload

import app.adload.AbstractAd
import app.adload.AdLoadException
import app.adload.AdManager
import com.symero.activity.base.KarmaBaseActivity
import com.symero.spi.model.AdItemConfig

interface AdLoader {
    /**
     * A failed load surfaces as one of these exceptions rather than a null result, so callers must
     * catch them.
     */
    @Throws(AdLoadException::class, NullPointerException::class, IllegalArgumentException::class)
    suspend fun loadAd(
        adItemConfig: AdItemConfig,
        activity: KarmaBaseActivity,
        adEventPosts: Set<Any>,
        exposureListener: AdManager,
    ): AbstractAd
}
