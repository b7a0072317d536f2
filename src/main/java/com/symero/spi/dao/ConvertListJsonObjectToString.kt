/*
 * ObjectBox property converter that stores a mutable list of AbDataItem as a JSON string. It uses
 * the shared Gson from NetworkModule in both directions.
 */
package com.symero.spi.dao

import json.AbDataItem
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter
import app.network.NetworkModule

class ConvertListJsonObjectToString : PropertyConverter<MutableList<AbDataItem>, String> {

    override fun convertToDatabaseValue(entityProperty: MutableList<AbDataItem>?): String {
        // Null and empty lists are both written as "" rather than "[]", so neither one reaches
        // Gson.
        return if (null == entityProperty || entityProperty.isEmpty()) "" else NetworkModule.exposeGson.toJson(
            entityProperty
        )
    }

    override fun convertToEntityProperty(databaseValue: String?): MutableList<AbDataItem> {
        val arrayList = mutableListOf<AbDataItem>()
        // A blank column returns a fresh empty list instead of null, so readers always get a list
        // object to work with.
        return if (null == databaseValue || databaseValue.isBlank()) arrayList else {
            // The TypeToken keeps AbDataItem as the element type, which erasure would otherwise drop.
            NetworkModule.exposeGson.fromJson(databaseValue, object: TypeToken<List<AbDataItem>>(){}.type)
        }
    }
}
