/*
 * Holds one reported event as a value that can be stored as an ObjectBox entity, turned into JSON
 * through Gson's Expose and SerializedName annotations, and passed inside a Parcel. writeToParcel
 * and ParcelCreator.createFromParcel form a matched pair: they must write and read the same fields
 * in the same order, or every later field is read from the wrong bytes. The nullable number and
 * flag fields carry a presence marker in the parcel. equals and hashCode cover every field, id
 * included.
 */
package com.symero.business.eventmanager

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheRegistry
import app.cache.Identifiable
import com.symero.spi.dao.TodayModel
import io.objectbox.annotation.Entity
import json.AbDataItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * id is left out of JSON in both directions. userTimestamp defaults to the time of construction.
 * today is read from the cached TodayModel at construction and stays null when that cache holds
 * nothing.
 */
@Entity
class ReportEvent(
    @Expose(deserialize = false, serialize = false)
    override var id: Long = 0,
    @Expose
    @SerializedName("eventType")
    val eventType: String,
    @Expose
    @SerializedName("index")
    val index: Int = -1,
    @Expose
    @SerializedName("level")
    val level: Int = -1,
    @Expose
    @SerializedName("userTimestamp")
    val userTimestamp: Long = System.currentTimeMillis(),
    @Expose
    @SerializedName("today")
    val today: String? = (CacheRegistry.todayStore.get() as TodayModel?)?.today,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("incomeNumber")
    val incomeNumber: Long? = null,
    @Expose
    @SerializedName("incomeUnit")
    val incomeUnit: String? = null,
    @Expose
    @SerializedName("costNumber")
    val costNumber: Long? = null,
    @Expose
    @SerializedName("costUnit")
    val costUnit: String? = null,
    @Expose
    @SerializedName("doubled")
    val doubled: Boolean? = null,
    @Expose
    @SerializedName("placementId")
    val placementId: String? = null,
    @Expose
    @SerializedName("dataObject")
    val dataObject: AbDataItem? = null,
    @Expose
    @SerializedName("abtestStrategy")
    val abParam: AbDataItem? = null
): Parcelable, Identifiable {

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ReportEvent(id=$id, eventType=$eventType, index=$index, level=$level, userTimestamp=$userTimestamp, today=$today, name=$name, incomeNumber=$incomeNumber, incomeUnit=$incomeUnit, costNumber=$costNumber, costUnit=$costUnit, doubled=$doubled, placementId=$placementId, dataObject=$dataObject, abParam=$abParam)"
    }

    /**
     * Fields are written in constructor order. ParcelCreator reads them back in exactly this
     * order, so adding or moving a field means changing both methods together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(this.id)
        out.writeString(this.eventType)
        out.writeInt(this.index)
        out.writeInt(this.level)
        out.writeLong(this.userTimestamp)
        out.writeString(this.today)
        out.writeString(this.name)
        // A nullable Long is written as a marker and then the value. For example, incomeNumber 50
        // writes 1 and then 50, while null writes only 0.
        if (this.incomeNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(this.incomeNumber.toLong())
        }

        out.writeString(this.incomeUnit)
        if (this.costNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(this.costNumber.toLong())
        }

        out.writeString(this.costUnit)
        // doubled takes two ints when present: true writes 1,1, false writes 1,0 and null writes
        // only 0.
        if (this.doubled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.doubled) 1 else 0)
        }

        out.writeString(this.placementId)
        // writeValue stores a type tag with the object, so readValue can rebuild it using the
        // class loader it is given.
        out.writeValue(this.dataObject)
        out.writeValue(this.abParam)
    }

    /**
     * Because id is compared, two events that differ only in id are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportEvent) return false
        return this.id == other.id && this.eventType == other.eventType && this.index == other.index && this.level == other.level && this.userTimestamp == other.userTimestamp && this.today == other.today && this.name == other.name && this.incomeNumber == other.incomeNumber && this.incomeUnit == other.incomeUnit && this.costNumber == other.costNumber && this.costUnit == other.costUnit && this.doubled == other.doubled && this.placementId == other.placementId && this.dataObject == other.dataObject && this.abParam == other.abParam
    }

    /**
     * Uses the same fields as equals, with the usual 31 multiplier. Each null field adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + eventType.hashCode()
        result = 31 * result + index
        result = 31 * result + level
        result = 31 * result + userTimestamp.hashCode()
        result = 31 * result + (today?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (incomeNumber?.hashCode() ?: 0)
        result = 31 * result + (incomeUnit?.hashCode() ?: 0)
        result = 31 * result + (costNumber?.hashCode() ?: 0)
        result = 31 * result + (costUnit?.hashCode() ?: 0)
        result = 31 * result + (doubled?.hashCode() ?: 0)
        result = 31 * result + (placementId?.hashCode() ?: 0)
        result = 31 * result + (dataObject?.hashCode() ?: 0)
        result = 31 * result + (abParam?.hashCode() ?: 0)
        return result
    }

    private class ParcelCreator: Parcelable.Creator<ReportEvent> {

        override fun createFromParcel(parcel: Parcel): ReportEvent {
            val id = parcel.readLong()
            // eventType is non-null when written, so a parcel from writeToParcel always has it.
            // The !! throws if the parcel holds null there.
            val eventType = parcel.readString()!!
            val index = parcel.readInt()
            val level = parcel.readInt()
            val userTimestamp = parcel.readLong()
            val today = parcel.readString()
            val name = parcel.readString()
            // The marker int is read first, and the Long is read only when the marker is non-zero,
            // mirroring writeToParcel.
            val incomeNumber = if (parcel.readInt() == 0) null else parcel.readLong()
            val incomeUnit = parcel.readString()
            val costNumber = if (parcel.readInt() == 0) null else parcel.readLong()
            val costUnit = parcel.readString()
            val doubled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val placementId = parcel.readString()
            // If null was written, it reads back as null, and the nullable cast accepts it.
            val dataObject = parcel.readValue(ReportEvent::class.java.getClassLoader()) as AbDataItem?
            val abParam = parcel.readValue(ReportEvent::class.java.getClassLoader()) as AbDataItem?
            return ReportEvent(id, eventType, index, level, userTimestamp, today, name, incomeNumber, incomeUnit, costNumber, costUnit, doubled, placementId, dataObject, abParam)
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<ReportEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportEvent> = ParcelCreator()
    }



}
