/*
 * ObjectBox converter for one NodelInfo. It uses the same JSON mapping as ConvertNodeInfoToString,
 * through NetworkModule's shared Gson.
 */
package com.symero.spi.dao

import com.symero.spi.model.NodelInfo
import io.objectbox.converter.PropertyConverter
import app.network.NetworkModule

class NodeInfoToString : PropertyConverter<NodelInfo, String> {

    override fun convertToDatabaseValue(info: NodelInfo?): String {
        return if (null == info) "" else NetworkModule.exposeGson.toJson(info)
    }

    override fun convertToEntityProperty(databaseValue: String?): NodelInfo? {
        // The read side returns null for an empty or whitespace-only column. Any other text is
        // parsed as a NodelInfo object.
        return if (null == databaseValue || databaseValue.isBlank()) null else  NetworkModule.exposeGson.fromJson(databaseValue, NodelInfo::class.java)
    }
}
