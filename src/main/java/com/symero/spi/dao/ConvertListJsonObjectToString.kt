package com.symero.spi.dao

import a9.i_2
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter
import app.network.NetworkModule

class ConvertListJsonObjectToString : PropertyConverter<MutableList<i_2>, String> {

    /**
     * Null and empty lists both store "", so either reads back as a new empty list.
     */
    override fun convertToDatabaseValue(entityProperty: MutableList<i_2>?): String {
        return if (null == entityProperty || entityProperty.isEmpty()) "" else NetworkModule.exposeGson.toJson(
            entityProperty
        )
    }

    override fun convertToEntityProperty(databaseValue: String?): MutableList<i_2> {
        val arrayList = mutableListOf<i_2>()
        return if (null == databaseValue || databaseValue.isBlank()) arrayList else {
            // The TypeToken keeps i_2 as the element type, which erasure would otherwise drop.
            NetworkModule.exposeGson.fromJson(databaseValue, object: TypeToken<List<i_2>>(){}.type)
        }
    }
}
