/*
 * Holds one cash record whose fields Gson maps to JSON keys, and carries it between Android
 * components as a Parcel. writeToParcel and the private constructor, reached through CREATOR, must
 * write and read the fields in the same order. If they differ, every later field is read from the
 * wrong bytes.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CashRecordModel(

    @Expose
    @SerializedName("createTime")
    var createTime:String?=null,

    @Expose
    @SerializedName("desc")
    var desc:String?=null,

    @Expose
    @SerializedName("income")
    var income: NodelInfo?=null,

    @Expose
    @SerializedName("type")
    var type:String?=null,

    @Expose
    @SerializedName("uid")
    var uid:Long=0L
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out!!.writeString(createTime)
        out!!.writeString(desc)
        // The 1 marker tells the reader that NodelInfo's own fields follow inline, written by its
        // writeToParcel rather than as a nested parcelable.
        if (income==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            income!!.writeToParcel(out,flags)
        }
        out!!.writeString(type)
        out!!.writeLong(uid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashRecordModel> = object : Parcelable.Creator<CashRecordModel> {
            override fun createFromParcel(source: Parcel): CashRecordModel? {
                return CashRecordModel(source!!)
            }

            override fun newArray(size: Int): Array<CashRecordModel?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Reached only through CREATOR. It starts from the default values, then overwrites each field
     * in the order writeToParcel wrote it.
     */
    private constructor(source: Parcel) : this() {
        createTime = source!!.readString()
        desc = source!!.readString()
        // a 0 marker means no income was written
        val hasIncome = source!!.readInt()
        income = if (hasIncome==0)null else NodelInfo.CREATOR.createFromParcel(source)
        type = source!!.readString()
        uid = source!!.readLong()

    }
}
