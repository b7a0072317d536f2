/*
 * Holds a nullable list of NodelInfo entries under the JSON key assets. It parcels the list as a
 * presence flag, a count, then each entry written by NodelInfo itself, and CREATOR reads these
 * back in the same order.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public data class LevelRes(
  @Expose
  @SerializedName("assets")
  public var assets: MutableList<NodelInfo>? = null,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    assets?.let {
      out.writeInt(1)
      out.writeInt(it.size)
      it.forEach { item -> item.writeToParcel(out, flags) }
    } ?: run {
      out.writeInt(0)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<LevelRes> = object : Parcelable.Creator<LevelRes> {
      override fun createFromParcel(`in`: Parcel): LevelRes = LevelRes(
          assets = (if (`in`.readInt() == 0) {
            null
          } else {
            mutableListOf<NodelInfo>().apply {
              repeat(`in`.readInt()) {
                add(NodelInfo.CREATOR.createFromParcel(`in`))
              }
            }
          }),
        )

      override fun newArray(size: Int): Array<LevelRes?> = arrayOfNulls(size)
    }
  }
}
