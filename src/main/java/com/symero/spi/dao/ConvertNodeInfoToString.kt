/*
 * ObjectBox converter that stores a single NodelInfo as a JSON string, using NetworkModule's
 * shared Gson.
 */
package com.symero.spi.dao

import com.symero.spi.model.NodelInfo
import io.objectbox.converter.PropertyConverter
import app.network.NetworkModule

class ConvertNodeInfoToString : PropertyConverter<NodelInfo, String> {

    override fun convertToDatabaseValue(entityProperty: NodelInfo?): String {
        return if (null == entityProperty) "" else NetworkModule.exposeGson.toJson(entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String?): NodelInfo? {
        // Null is written as "", and any blank column reads back as null. The entity property must
        // therefore accept null.
        return if (null == databaseValue || databaseValue.isBlank()) null else  NetworkModule.exposeGson.fromJson(databaseValue, NodelInfo::class.java)
    }
}
