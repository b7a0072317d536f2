/*
 * ObjectBox converter that stores a mutable list of NotificationModel as a JSON array string,
 * using NetworkModule's shared Gson.
 */
package com.symero.spi.dao

import com.google.gson.reflect.TypeToken
import com.symero.spi.model.NotificationModel
import io.objectbox.converter.PropertyConverter
import app.network.NetworkModule

class NotificationModelToString : PropertyConverter<MutableList<NotificationModel>, String> {

    override fun convertToDatabaseValue(entityProperty: MutableList<NotificationModel>?): String {
        // Only null is stored as "". An empty list is written as "[]", which Gson decodes back to
        // an empty list.
        return if (null == entityProperty) "" else NetworkModule.exposeGson.toJson(
            entityProperty
        )
    }

    override fun convertToEntityProperty(databaseValue: String?): MutableList<NotificationModel> {
        val arrayList = mutableListOf<NotificationModel>()
        // Blank text returns a fresh empty list, so callers get a list rather than null even when
        // nothing was stored.
        return if (null == databaseValue || databaseValue.isBlank()) arrayList else {
            NetworkModule.exposeGson.fromJson(
                databaseValue, object: TypeToken<List<NotificationModel>>(){}.type
            )
        }
    }
}
