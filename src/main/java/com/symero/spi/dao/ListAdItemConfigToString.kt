/*
 * ObjectBox converter that stores a mutable list of AdItemConfig as a JSON array string, using
 * NetworkModule's shared Gson.
 */
package com.symero.spi.dao

import com.google.gson.reflect.TypeToken
import com.symero.spi.model.AdItemConfig
import io.objectbox.converter.PropertyConverter
import app.network.NetworkModule

class ListAdItemConfigToString : PropertyConverter<MutableList<AdItemConfig>, String> {

    override fun convertToDatabaseValue(entityProperty: MutableList<AdItemConfig>?): String {
        // Only null becomes "". An empty list is written as "[]" and decodes back to an empty list
        // through Gson, not through the blank branch.
        return if (null == entityProperty) "" else NetworkModule.exposeGson.toJson(
            entityProperty
        )
    }

    override fun convertToEntityProperty(databaseValue: String?): MutableList<AdItemConfig> {
        val arrayList = mutableListOf<AdItemConfig>()
        // A blank column gives a new empty list, so the property is never read back as null.
        return if (null == databaseValue || databaseValue.isBlank()) arrayList else {
            NetworkModule.exposeGson.fromJson(
                databaseValue,
                object: TypeToken<List<AdItemConfig>>(){}.type)
        }
    }
}
