/*
 * Carries a stage number, a goals amount and a nullable magnification string, mapped by Gson from
 * the named keys and copied through a Parcel as an int, a long, then a string.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public data class InvitationStageModel(
  @Expose
  @SerializedName("stage")
  public var stage: Int = 1,
  @Expose
  @SerializedName("goals")
  public var goals: Long = 0L,
  @Expose
  @SerializedName("magnification")
  public var magnification: String? = null,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(stage)
    out.writeLong(goals)
    // writeString accepts null and readString gives null back, so a missing magnification survives
    // the copy; createFromParcel must keep the same int, long, string order.
    out.writeString(magnification)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<InvitationStageModel> = object :
        Parcelable.Creator<InvitationStageModel> {
      override fun createFromParcel(`in`: Parcel): InvitationStageModel = InvitationStageModel(
          stage = `in`.readInt(),
          goals = `in`.readLong(),
          magnification = `in`.readString(),
        )

      override fun newArray(size: Int): Array<InvitationStageModel?> = arrayOfNulls(size)
    }
  }
}
