/*
 * Carries one JSON object through Gson, parcels and Kotlin equality. The adapter passes the
 * wrapped JsonObject straight through in both directions. writeToParcel and CREATOR round-trip its
 * text. equals and hashCode defer to JsonObject, so two items with the same members compare equal.
 */
package json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * A free-form JSON object (AB-test parameters, event data). Gson's JsonObject is final, so this
 * wraps one; Gson reads and writes it as the plain object, and a parcel carries its JSON text.
 */
@JsonAdapter(AbDataItem.GsonAdapter::class)
class AbDataItem(val jsonObject: JsonObject = JsonObject()) : Parcelable {

    /**
     * A null value is stored as JSON null rather than dropped, and an existing key is overwritten.
     */
    fun putString(key: String, value: String?) {
        jsonObject.addProperty(key, value)
    }

    fun putDouble(key: String, value: Double?) {
        jsonObject.addProperty(key, value)
    }

    override fun equals(other: Any?): Boolean = other is AbDataItem && other.jsonObject == jsonObject

    override fun hashCode(): Int = jsonObject.hashCode()

    override fun toString(): String = jsonObject.toString()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(jsonObject.toString())
    }

    class GsonAdapter : JsonSerializer<AbDataItem>, JsonDeserializer<AbDataItem> {
        /**
         * Returns the wrapped object itself, so the output holds exactly its members.
         */
        override fun serialize(src: AbDataItem, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            src.jsonObject

        /**
         * asJsonObject throws IllegalStateException when the element is not an object, such as an
         * array or a string.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AbDataItem =
            AbDataItem(json.asJsonObject)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AbDataItem> {
            // Parses the text written by writeToParcel back into a JsonObject.
            override fun createFromParcel(parcel: Parcel): AbDataItem =
                AbDataItem(JsonParser.parseString(parcel.readString()).asJsonObject)

            override fun newArray(size: Int) = arrayOfNulls<AbDataItem>(size)
        }
    }
}
