/*
 * Stores an AbDataItem property of an ObjectBox entity as JSON text, written and read through
 * NetworkModule.exposeGson.
 */
package com.symero.utils

import app.network.NetworkModule
import io.objectbox.converter.PropertyConverter
import json.AbDataItem

/**
 * Single-object form of ConvertListJsonObjectToString: null stores "", and blank text reads back
 * as null.
 */
class JsonObjectToString : PropertyConverter<AbDataItem?, String> {

    override fun convertToDatabaseValue(entityProperty: AbDataItem?): String {
        return if (null == entityProperty) "" else NetworkModule.exposeGson.toJson(entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String?): AbDataItem? {
        // An empty AbDataItem is written as "{}", which is not blank, so it reads back as an empty
        // item rather than null.
        return if (null == databaseValue || databaseValue.isBlank()) null else NetworkModule.exposeGson.fromJson(databaseValue, AbDataItem::class.java)
    }
}
