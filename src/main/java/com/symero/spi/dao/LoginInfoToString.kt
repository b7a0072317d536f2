/*
 * ObjectBox converter that stores an optional LoginInfo as JSON text, using NetworkModule's shared
 * Gson.
 */
package com.symero.spi.dao

import com.symero.spi.model.LoginInfo
import io.objectbox.converter.PropertyConverter
import app.network.NetworkModule

class LoginInfoToString : PropertyConverter<LoginInfo, String> {

    override fun convertToDatabaseValue(info: LoginInfo?): String {
        return if (null == info) "" else NetworkModule.exposeGson.toJson(info)
    }

    override fun convertToEntityProperty(databaseValue: String?): LoginInfo? {
        // A blank column decodes to null, matching the "" that is written for a null LoginInfo.
        return if (null == databaseValue || databaseValue.isBlank()) null else  NetworkModule.exposeGson.fromJson(databaseValue, LoginInfo::class.java)
    }
}
