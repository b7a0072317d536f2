package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

public data class InvitationStageModel(
  @a_2
  @c_2("stage")
  public var stage: Int = 1,
  @a_2
  @c_2("goals")
  public var goals: Long = 0L,
  @a_2
  @c_2("magnification")
  public var magnification: String? = null,
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * The order int, long, string must match createFromParcel.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(stage)
    out.writeLong(goals)
    // A null string can be written, and readString then returns null, so magnification stays null
    // across the round trip.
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
