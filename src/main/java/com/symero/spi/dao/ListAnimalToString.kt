/*
 * ObjectBox converter that turns a mutable list of AnimalModel into JSON text and back, using
 * NetworkModule's shared Gson.
 */
package com.symero.spi.dao

import com.google.gson.reflect.TypeToken
import com.symero.spi.model.AnimalModel
import io.objectbox.converter.PropertyConverter
import app.network.NetworkModule

class ListAnimalToString : PropertyConverter<MutableList<AnimalModel>, String> {

    override fun convertToDatabaseValue(entityProperty: MutableList<AnimalModel>?): String {
        // Null is written as "", while an empty list is written as "[]". Both read back as an
        // empty list.
        return if (null == entityProperty) "" else NetworkModule.exposeGson.toJson(
            entityProperty
        )
    }

    override fun convertToEntityProperty(databaseValue: String?): MutableList<AnimalModel> {
        val arrayList = mutableListOf<AnimalModel>()
        return if (null == databaseValue || databaseValue.isBlank()) arrayList else {
            // The anonymous TypeToken subclass gives Gson the full List<AnimalModel> type, so the
            // elements are built as AnimalModel objects.
            NetworkModule.exposeGson.fromJson(
                databaseValue,
                object: TypeToken<List<AnimalModel>>(){}.type)
        }
    }
}
