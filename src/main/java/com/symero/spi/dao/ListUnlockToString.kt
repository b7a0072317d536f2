/*
 * ObjectBox converter that writes a mutable list of UnlockModel to a JSON string and parses it
 * back, using NetworkModule's shared Gson.
 */
package com.symero.spi.dao

import com.google.gson.reflect.TypeToken
import com.symero.spi.model.UnlockModel
import io.objectbox.converter.PropertyConverter
import app.network.NetworkModule

class ListUnlockToString : PropertyConverter<MutableList<UnlockModel>, String> {

    override fun convertToDatabaseValue(entityProperty: MutableList<UnlockModel>?): String {
        // Null becomes "". Empty and non-empty lists both go through Gson, so an empty list is
        // stored as "[]".
        return if (null == entityProperty) "" else NetworkModule.exposeGson.toJson(
            entityProperty
        )
    }

    override fun convertToEntityProperty(databaseValue: String?): MutableList<UnlockModel> {
        val arrayList = mutableListOf<UnlockModel>()
        // A blank column gives a new empty list. Otherwise the text must be a JSON array, or Gson
        // fails to parse it.
        return if (null == databaseValue || databaseValue.isBlank()) arrayList else {
            NetworkModule.exposeGson.fromJson(
                databaseValue, object: TypeToken<List<UnlockModel>>(){}.type
            )
        }
    }
}
