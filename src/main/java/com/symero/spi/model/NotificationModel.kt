/*
 * Describes a notification: its text, an action key and an optional image path. Gson fills the
 * exposed fields, ObjectBox stores the record by id, and writeToParcel and CREATOR share one field
 * order. getBitmap turns the record into a picture. It prefers the file at imgPath and falls back
 * to a bundled drawable chosen by action.
 */
package com.symero.spi.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.symero.SymeRoApplication
import io.objectbox.annotation.Entity
import playgame.free.win.dolphin.R
import app.cache.Identifiable

@Entity
data class NotificationModel(
    @Expose(serialize = false, deserialize = false)
    override var id: Long = 0,

    @Expose
    @SerializedName("image")
    var image: String? = null,

    @Expose
    @SerializedName("action")
    var action: String? = null,

    @Expose
    @SerializedName("title")
    var title: String? = null,

    @Expose
    @SerializedName("body")
    var body: String? = null,

    @Expose
    @SerializedName("imgPath")
    var imgPath: String? = null,
) : Parcelable, Identifiable {
    /**
     * These are the action keys matched in getBitmap. Each dolphin key selects its own bundled
     * picture; any other value, including ACTION_HOME or null, selects the default picture.
     */
    companion object {
        const val ACTION_DOLPHIN_1 = "dolphin_1"
        const val ACTION_DOLPHIN_2 = "dolphin_2"
        const val ACTION_DOLPHIN_3 = "dolphin_3"
        const val ACTION_HOME = "home"

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationModel> =
            object : Parcelable.Creator<NotificationModel> {
                override fun createFromParcel(source: Parcel): NotificationModel {
                    // Reads id and then five nullable strings in the order writeToParcel writes
                    // them, so any text field may come back null.
                    return NotificationModel(source.readLong(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString())
                }

                override fun newArray(size: Int): Array<NotificationModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeLong(id)
        writeString(image)
        writeString(action)
        writeString(title)
        writeString(body)
        writeString(imgPath)
    }

    /**
     * Copies image, action, title and body from model. This object's id and imgPath keep their
     * current values.
     */
    fun reset(model: NotificationModel) {
        this.image = model.image
        this.action = model.action
        this.title = model.title
        this.body = model.body
    }

    fun getBitmap(): Bitmap {
        // Bundled picture chosen by the notification's action
        fun localRes(): Bitmap {
            when (action) {
                ACTION_DOLPHIN_1 -> return BitmapFactory.decodeResource(SymeRoApplication.getInstance().resources, R.drawable.pic_notification_dolphin1)
                ACTION_DOLPHIN_2 -> return BitmapFactory.decodeResource(SymeRoApplication.getInstance().resources, R.drawable.pic_notification_dolphin2)
                ACTION_DOLPHIN_3 -> return BitmapFactory.decodeResource(SymeRoApplication.getInstance().resources, R.drawable.pic_notification_dolphin3)
                else -> return BitmapFactory.decodeResource(SymeRoApplication.getInstance().resources, R.drawable.pic_notification_default)
            }
        }

        // Copied into a local val because Kotlin cannot smart-cast a mutable property to non-null
        // for the checks below.
        val imgPath = this.imgPath
        if (imgPath == null || imgPath.isBlank()) {
            return localRes()
        } else {
            // decodeFile yields null when the file is missing or cannot be decoded, which also
            // falls back to the bundled picture. For example, action "dolphin_2" with imgPath "  "
            // is blank, skips the file and returns pic_notification_dolphin2.
            return BitmapFactory.decodeFile(imgPath) ?: localRes()
        }
    }
}
