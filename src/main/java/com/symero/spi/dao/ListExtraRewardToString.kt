/*
 * ObjectBox converter that keeps a mutable list of ExtraReward in a single JSON string column,
 * using NetworkModule's shared Gson.
 */
package com.symero.spi.dao

import com.google.gson.reflect.TypeToken
import com.symero.spi.model.ExtraReward
import io.objectbox.converter.PropertyConverter
import app.network.NetworkModule

class ListExtraRewardToString : PropertyConverter<MutableList<ExtraReward>, String> {

    override fun convertToDatabaseValue(entityProperty: MutableList<ExtraReward>?): String {
        // Only a null list is stored as "". A list with no items is stored as "[]".
        return if (null == entityProperty) "" else NetworkModule.exposeGson.toJson(
            entityProperty
        )
    }

    override fun convertToEntityProperty(databaseValue: String?): MutableList<ExtraReward> {
        val arrayList = mutableListOf<ExtraReward>()
        // Both "" and whitespace-only text return a fresh empty list. Any other text is parsed as
        // a JSON array of ExtraReward.
        return if (null == databaseValue || databaseValue.isBlank()) arrayList else  {
            NetworkModule.exposeGson.fromJson(databaseValue, object: TypeToken<List<ExtraReward>>(){}.type)
        }
    }
}
