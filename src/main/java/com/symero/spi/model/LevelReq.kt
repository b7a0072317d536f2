/*
 * Wraps one level number as a BaseReq subclass, with Gson key level, and parcels it as a single
 * int.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public data class LevelReq(
  @Expose
  @SerializedName("level")
  public var level: Int = 0,
) : BaseReq() {
  /**
   * Writes only level and makes no super call, so createFromParcel reads back exactly one int.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(level)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<LevelReq> = object : Parcelable.Creator<LevelReq> {
      override fun createFromParcel(`in`: Parcel): LevelReq = LevelReq(
          level = `in`.readInt(),
        )

      override fun newArray(size: Int): Array<LevelReq?> = arrayOfNulls(size)
    }
  }
}
