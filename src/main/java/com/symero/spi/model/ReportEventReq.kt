/*
 * Wraps a list of ReportEvent objects, sent as JSON under the key "events" and passed through
 * Parcels. In a Parcel the list is a count followed by each event in list order. CREATOR reads the
 * count, then calls ReportEvent.CREATOR that many times.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.symero.business.eventmanager.ReportEvent

data class ReportEventReq(
    @Expose
    @SerializedName("events")
    var events: List<ReportEvent>,
) : BaseReq() {

    /**
     * The count goes first so the reader knows how many events follow; an empty list writes only
     * 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        val size = events.size
        writeInt(size)
        repeat(size) {
            events[it].writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportEventReq> =
            object : Parcelable.Creator<ReportEventReq> {
                // The events are rebuilt into a new ArrayList, so after unparcelling the list is
                // an ArrayList whatever type was passed in.
                override fun createFromParcel(source: Parcel): ReportEventReq = ReportEventReq(
                    arrayListOf<ReportEvent>().apply {
                        val size = source.readInt()
                        repeat(size) {
                            add(ReportEvent.CREATOR.createFromParcel(source))
                        }
                    }
                )

                override fun newArray(size: Int): Array<ReportEventReq?> = arrayOfNulls(size)
            }
    }
}
