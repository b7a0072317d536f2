/*
 * ObjectBox entity keyed by id that stores an ad platform, a placement id, a minimum next-request
 * interval and lastErrorTimes.
 */
package com.symero.spi.dao

import app.cache.Identifiable
import io.objectbox.annotation.Entity

@Entity
data class AdIntervalModel(
    val adPatform: String = "facebook",
    val minNextRequestInterval: Long = 0L,
    val adPlacementId: String?, // ad place
    val lastErrorTimes: Long,
    override var id: Long = 0L
) : Identifiable
