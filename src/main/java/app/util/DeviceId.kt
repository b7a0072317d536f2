/*
 * Produces a per-install identifier held in a companion field that all instances share. The first
 * construction reads it from private preferences; if none is stored, it derives one from
 * ANDROID_ID, or from a random UUID, and saves it. getDeviceId only returns the cached value, so
 * an instance must be constructed before that call is useful.
 */
package app.util

import android.content.Context
import android.provider.Settings
import java.io.UnsupportedEncodingException
import java.util.UUID

class DeviceId(context: Context) {
    init {
        // The outer check skips the lock once the id is set, and the inner check keeps two threads
        // that both saw null from deriving it twice.
        if (Companion.deviceId == null) {
            synchronized(DeviceId::class.java) {
                if (Companion.deviceId == null) {
                    val prefs = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE)
                    val id = prefs.getString(prefsKey, null)
                    if (id != null) {
                        Companion.deviceId = id
                    } else {
                        val androidId =
                            Settings.Secure.getString(context.contentResolver, "android_id")
                        try {
                            // "9774d56d682e549c" is an ANDROID_ID shared by many devices, so a random id is used instead
                            if ("9774d56d682e549c" != androidId) {
                                // nameUUIDFromBytes is name-based, so the same ANDROID_ID always
                                // yields the same id string.
                                Companion.deviceId =
                                    UUID.nameUUIDFromBytes(androidId.toByteArray(charset("utf8")))
                                        .toString()
                            } else {
                                Companion.deviceId = "GE_" + UUID.randomUUID()
                            }
                        } catch (e: UnsupportedEncodingException) {
                            throw RuntimeException(e)
                        }
                        // apply saves in the background, and the id is already in memory for this
                        // process.
                        prefs.edit().putString(prefsKey, Companion.deviceId).apply()
                    }
                }
            }
        }
    }

    fun getDeviceId(): String? {
        return Companion.deviceId
    }

    companion object {
        private var deviceId: String? = null
        private val prefsFileName: String = "device_id.xml"
        private val prefsKey: String = "device_id"
    }
}
