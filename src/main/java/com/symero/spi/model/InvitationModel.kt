/*
 * Holds friend counts, revenue totals, stage progress and three friend lists. Gson reads and
 * writes them through the SerializedName keys, and the class copies them into an Android Parcel
 * and back. A Parcel stores values by position, with no names, so writeToParcel and
 * CREATOR.createFromParcel must visit the fields in the same order. Each nullable list is stored
 * as a presence flag, then a size, then its items. The items are written by their own
 * writeToParcel and rebuilt through their type's CREATOR.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so an instance can be built from any subset of values; by default
 * currentStage is 1 and all lists are null.
 */
public data class InvitationModel(
  @Expose
  @SerializedName("activeFriendsNum")
  public var activeFriendsNum: Int = 0,
  @Expose
  @SerializedName("currentStage")
  public var currentStage: Int = 1,
  @Expose
  @SerializedName("unlockedStagePercentage")
  public var unlockedStagePercentage: Float = 0F,
  @Expose
  @SerializedName("friendMessageList")
  public var friendMessageList: MutableList<FriendMessageModel>? = null,
  @Expose
  @SerializedName("invitedFriendsNum")
  public var invitedFriendsNum: Int = 0,
  @Expose
  @SerializedName("revenueDirectToday")
  public var revenueDirectToday: Long = 0L,
  @Expose
  @SerializedName("revenueIndirectToday")
  public var revenueIndirectToday: Long = 0L,
  @Expose
  @SerializedName("revenueToday")
  public var revenueToday: Long = 0L,
  @Expose
  @SerializedName("totalRevenue")
  public var totalRevenue: Long = 0L,
  @Expose
  @SerializedName("stages")
  public var stages: MutableList<InvitationStageModel>? = null,
  @Expose
  @SerializedName("directFriends")
  public var directFriends: MutableList<FriendMessageModel>? = null,
  @Expose
  @SerializedName("indirectFriends")
  public var indirectFriends: MutableList<FriendMessageModel>? = null,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(activeFriendsNum)
    out.writeInt(currentStage)
    out.writeFloat(unlockedStagePercentage)
    // A null list writes a single 0. A present list writes 1, its size, then each item, so two
    // friends give 1, 2, item, item. An empty list writes 1, 0, so it reads back as an empty list,
    // not null.
    friendMessageList?.let {
      out.writeInt(1)
      out.writeInt(it.size)
      it.forEach { item -> item.writeToParcel(out, flags) }
    } ?: run {
      out.writeInt(0)
    }
    out.writeInt(invitedFriendsNum)
    out.writeLong(revenueDirectToday)
    out.writeLong(revenueIndirectToday)
    out.writeLong(revenueToday)
    out.writeLong(totalRevenue)
    // Same flag, size, items layout; stages comes after the four revenue longs, and
    // createFromParcel reads it at that point.
    stages?.let {
      out.writeInt(1)
      out.writeInt(it.size)
      it.forEach { item -> item.writeToParcel(out, flags) }
    } ?: run {
      out.writeInt(0)
    }
    directFriends?.let {
      out.writeInt(1)
      out.writeInt(it.size)
      it.forEach { item -> item.writeToParcel(out, flags) }
    } ?: run {
      out.writeInt(0)
    }
    indirectFriends?.let {
      out.writeInt(1)
      out.writeInt(it.size)
      it.forEach { item -> item.writeToParcel(out, flags) }
    } ?: run {
      out.writeInt(0)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<InvitationModel> = object :
        Parcelable.Creator<InvitationModel> {
      // Kotlin evaluates named arguments in the order they are written, and that order keeps each
      // read lined up with its write, so reordering these arguments would misread every later
      // field.
      override fun createFromParcel(`in`: Parcel): InvitationModel = InvitationModel(
          activeFriendsNum = `in`.readInt(),
          currentStage = `in`.readInt(),
          unlockedStagePercentage = `in`.readFloat(),
          friendMessageList = (if (`in`.readInt() == 0) {
            null
          } else {
            mutableListOf<FriendMessageModel>().apply {
              // The flag was already read as nonzero, so the next int is the count, and repeat
              // reads that many items; each item uses up exactly what its writeToParcel produced.
              repeat(`in`.readInt()) {
                add(FriendMessageModel.CREATOR.createFromParcel(`in`))
              }
            }
          }),
          invitedFriendsNum = `in`.readInt(),
          revenueDirectToday = `in`.readLong(),
          revenueIndirectToday = `in`.readLong(),
          revenueToday = `in`.readLong(),
          totalRevenue = `in`.readLong(),
          stages = (if (`in`.readInt() == 0) {
            null
          } else {
            mutableListOf<InvitationStageModel>().apply {
              repeat(`in`.readInt()) {
                add(InvitationStageModel.CREATOR.createFromParcel(`in`))
              }
            }
          }),
          directFriends = (if (`in`.readInt() == 0) {
            null
          } else {
            mutableListOf<FriendMessageModel>().apply {
              repeat(`in`.readInt()) {
                add(FriendMessageModel.CREATOR.createFromParcel(`in`))
              }
            }
          }),
          indirectFriends = (if (`in`.readInt() == 0) {
            null
          } else {
            mutableListOf<FriendMessageModel>().apply {
              repeat(`in`.readInt()) {
                add(FriendMessageModel.CREATOR.createFromParcel(`in`))
              }
            }
          }),
        )

      override fun newArray(size: Int): Array<InvitationModel?> = arrayOfNulls(size)
    }
  }
}
