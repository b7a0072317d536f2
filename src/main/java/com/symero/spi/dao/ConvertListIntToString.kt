/*
 * ObjectBox property converter that stores a List<Int> as one comma-joined string column and
 * splits it back into integers.
 */
package com.symero.spi.dao

import android.text.TextUtils
import io.objectbox.converter.PropertyConverter

class ConvertListIntToString: PropertyConverter<List<Int>, String> {

    override fun convertToDatabaseValue(entityProperty: List<Int>?): String {
        // Null and empty lists are both stored as "", so [3, 7] is stored as "3,7", and either
        // null or [] reads back as an empty list.
        return if (null == entityProperty || entityProperty.isEmpty()) "" else TextUtils.join(",", entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String?): List<Int> {
        val arrayList = ArrayList<Int>()
        return if (null == databaseValue || databaseValue.isBlank()) arrayList else {
            for (s in databaseValue.split(",")) {
                // Each piece must be a bare integer. A space or any other text makes toInt throw
                // NumberFormatException.
                arrayList.add(s.toInt())
            }
            arrayList
        }
    }
}
