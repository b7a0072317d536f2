/*
 * Creates an AdLoader for one ad item config; the activity may be null, and creation may throw
 * NullPointerException.
 */
package com.symero.ad.adload

import com.symero.activity.base.KarmaBaseActivity
import com.symero.spi.model.AdItemConfig

interface AdLoaderFactory {
    @Throws(NullPointerException::class)
    fun createLoader(activity: KarmaBaseActivity?, adItemConfig: AdItemConfig): AdLoader
}
