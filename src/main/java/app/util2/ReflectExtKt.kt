/*
 * Renders objects as debug text and as flat name-to-value maps built from their declared fields by
 * reflection. toSimpleMap3 follows Gson's Expose and SerializedName annotations to choose fields
 * and keys, and it reads String and primitive fields directly. It keeps other fields only when
 * they are JSON elements or, with simpleVal false, when their toString is overridden. A field
 * whose read fails is printed and skipped.
 */
package app.util2

import com.google.gson.JsonElement
import app.environments.AppLogger
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Field

//region reflect

/**
 * 获取对象在调试状态下的字符串
 */
fun toDebugString(o: Any?): String {
    if (o == null) {
        return "null"
    }
    val objStr = o.javaClass.name + "@" + Integer.toHexString(
        o.hashCode()
    )
    val thisToString = o.toString()
    // When toString is not overridden, it matches the identity string and is returned alone;
    // otherwise the result looks like "com.x.User@1a2b=User(id=1)".
    return if (objStr.equals(thisToString, true)) {
        thisToString
    } else {
        "$objStr=$thisToString"
    }
}

/**
 * 反射获取类的字段
 * 跳过[Expose.serialize] == false 的字段，暂不支持带[SerializedName.alternate]的字段
 * @param simpleVal 为 true 时只保留基本类型、String 及 [f_2] 类型的字段
 */

fun Any.toSimpleMap3(simpleVal: Boolean = true): MutableMap<String, Any?> {
    val clazz: Class<*> = this.javaClass
    val values = LinkedHashMap<String, Any?>()
    // Only fields declared on this exact class are read, not inherited ones.
    val fields: Array<Field> = clazz.declaredFields
    for (f in fields) {
        // Lets private fields be read instead of failing with IllegalAccessException.
        f.isAccessible = true
        //跳过 serialize == false 的字段
        val exposeAn = f.getAnnotation(Expose::class.java)
        if (exposeAn != null && !exposeAn.serialize) continue
        val an = f.getAnnotation(SerializedName::class.java)
        val name: String = if (an != null) {
            // A field with alternate names is dropped entirely rather than written under its main
            // name.
            if (an.alternate.isNotEmpty()) {
                AppLogger.logDebug("toSimpleMap() 目前暂时不支持alternate")
                continue
            }
            an.value
        } else {
            f.name
        }
        val propertyType = f.type
        try {
            val value: Any? = when {
                propertyType == String::class.java -> f[this]
                propertyType == Int::class.javaPrimitiveType -> f.getInt(this)
                propertyType == Boolean::class.javaPrimitiveType -> f.getBoolean(this)
                propertyType == Long::class.javaPrimitiveType -> f.getLong(this)
                propertyType == Float::class.javaPrimitiveType -> f.getFloat(this)
                propertyType == Double::class.javaPrimitiveType -> f.getDouble(this)
                propertyType == Short::class.javaPrimitiveType -> f.getShort(this)
                propertyType == Byte::class.javaPrimitiveType -> f.getByte(this)
                propertyType == Byte::class.javaPrimitiveType -> f.getByte(this)
                propertyType == Char::class.javaPrimitiveType -> f.getChar(this)
                else -> {
                    // A failed read leaves tempValue null, which drops the field.
                    var tempValue: Any? = null
                    try {
                        tempValue = f[this]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        when {
                            // JsonElement fields keep the object itself, whatever simpleVal is.
                            JsonElement::class.java.isAssignableFrom(propertyType) -> tempValue
                            tempValue == null -> null
                            simpleVal -> null
                            else -> {
                                // Rebuilds the default Object.toString form to compare against;
                                // for example, a list field with simpleVal false is kept as text
                                // like "[1, 2]".
                                val objStr = Integer.toHexString(tempValue.hashCode())
                                val objStr2 = tempValue.javaClass.name + "@" + objStr
                                val valueStr = tempValue.toString()
                                // 仅当 toString() 被重写过时才保留
                                if (valueStr != objStr2) valueStr else null
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // If building the text fails, the raw object is kept.
                        tempValue
                    }
                }
            }
            // Null results, including null String fields, never enter the map.
            if (value != null) {
                values[name] = value
            }
        } catch (e: Exception) {
            e.printStackTrace()
            continue
        }
    }
    return values
}
//endregion
