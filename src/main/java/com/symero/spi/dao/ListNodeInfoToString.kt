/*
 * ObjectBox converter that stores a mutable list of NodelInfo as a JSON array string, using
 * NetworkModule's shared Gson.
 */
package com.symero.spi.dao

import com.google.gson.reflect.TypeToken
import com.symero.spi.model.NodelInfo
import io.objectbox.converter.PropertyConverter
import app.network.NetworkModule

class ListNodeInfoToString : PropertyConverter<MutableList<NodelInfo>, String> {

    override fun convertToDatabaseValue(entityProperty: MutableList<NodelInfo>?): String {
        // A null list is stored as "", which reads back as an empty list, so null does not survive
        // a round trip.
        return if (null == entityProperty) "" else NetworkModule.exposeGson.toJson(
            entityProperty
        )
    }

    override fun convertToEntityProperty(databaseValue: String?): MutableList<NodelInfo> {
        val arrayList = mutableListOf<NodelInfo>()
        return if (null == databaseValue || databaseValue.isBlank()) arrayList else {
            // The TypeToken gives Gson the full List<NodelInfo> type, so each element is decoded
            // as a NodelInfo object.
            NetworkModule.exposeGson.fromJson(
                databaseValue,
                object: TypeToken<List<NodelInfo>>(){}.type)
        }
    }
}
