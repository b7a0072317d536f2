/*
 * ObjectBox converter that stores an optional GiftConf as JSON text, using NetworkModule's shared
 * Gson.
 */
package com.symero.spi.dao

import com.symero.spi.model.GiftConf
import io.objectbox.converter.PropertyConverter
import app.network.NetworkModule

class GiftConfToString : PropertyConverter<GiftConf?, String> {

    override fun convertToDatabaseValue(entityProperty: GiftConf?): String {
        return if (null == entityProperty) "" else NetworkModule.exposeGson.toJson(entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String?): GiftConf? {
        // An empty or whitespace-only column gives null, which matches the "" written for a null
        // GiftConf.
        return if (null == databaseValue || databaseValue.isBlank()) null else  NetworkModule.exposeGson.fromJson(databaseValue, GiftConf::class.java)
    }
}
