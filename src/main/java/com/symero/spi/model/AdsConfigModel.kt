/*
 * Holds ad placement settings as seven nullable lists of AdItemConfig, filled from JSON keys
 * through Gson annotations and stored as an ObjectBox entity whose id is kept out of JSON. The
 * object can also cross Android component boundaries as a Parcelable. writeToParcel writes the id
 * and then each list in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order. A field added here must go into both methods at the same position, or every value after
 * it is read from the wrong bytes.
 */
package com.symero.spi.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.Identifiable
import io.objectbox.annotation.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Expose(false, false) on id keeps the database key out of JSON in both directions when Gson is
 * set to honour Expose, so a server payload cannot set it.
 */
@Entity
data class AdsConfigModel(
    @Expose(serialize = false, deserialize = false)
    override var id: Long = 0,

    @SerializedName("all")
    @Expose
    var all: MutableList<AdItemConfig>? = null,

    @SerializedName("interstitial")
    @Expose
    var interstitial: MutableList<AdItemConfig>? = null,

    @SerializedName("nativead")
    @Expose
    var nativead: MutableList<AdItemConfig>? = null,

    @SerializedName("banner")
    @Expose
    var banner: MutableList<AdItemConfig>? = null,

    @SerializedName("offerWall")
    @Expose
    var offerWall: MutableList<AdItemConfig>? = null,

    @SerializedName("fyber")
    @Expose
    var fyber: MutableList<AdItemConfig>? = null,


    @SerializedName("survey")
    @Expose
    var survey: MutableList<AdItemConfig>? = null,

    ) : Parcelable, Identifiable {

    /**
     * Zero means the parcel holds no file descriptors, since only longs, ints and item objects are
     * written.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each list is written as a presence flag, followed by its size and items when present.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The id goes first because createFromParcel reads a long before any list flag.
        dest.writeLong(id)
        // A null list writes only the flag 0 and no size, so the reader must skip the size too;
        // for example, all null and interstitial with two items gives 0, 1, 2, item, item.
        if (all == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // An empty list still writes 1 and then 0, so it comes back as an empty list rather
            // than null.
            dest.writeInt(all!!.size)
            for (index in all!!.indices) {
                all!![index].writeToParcel(dest, flags)
            }
        }
        if (interstitial == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(interstitial!!.size)
            for (index in interstitial!!.indices) {
                interstitial!![index].writeToParcel(dest, flags)
            }
        }
        if (nativead == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(nativead!!.size)
            for (index in nativead!!.indices) {
                nativead!![index].writeToParcel(dest, flags)
            }
        }
        if (banner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(banner!!.size)
            for (index in banner!!.indices) {
                banner!![index].writeToParcel(dest, flags)
            }
        }
        if (offerWall == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(offerWall!!.size)
            for (index in offerWall!!.indices) {
                offerWall!![index].writeToParcel(dest, flags)
            }
        }
        if (fyber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fyber!!.size)
            for (index in fyber!!.indices) {
                fyber!![index].writeToParcel(dest, flags)
            }
        }

        // survey is the last list, after all, interstitial, nativead, banner, offerWall and fyber;
        // the reader follows this same order.
        if (survey == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(survey!!.size)
            for (index in survey!!.indices) {
                survey!![index].writeToParcel(dest, flags)
            }
        }

    }

    /**
     * A companion object named CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<AdsConfigModel> {
        override fun createFromParcel(parcel: Parcel): AdsConfigModel {
            var all: MutableList<AdItemConfig>? = null
            var interstitial: MutableList<AdItemConfig>? = null
            var nativead: MutableList<AdItemConfig>? = null

            var banner: MutableList<AdItemConfig>? = null
            var offerWall: MutableList<AdItemConfig>? = null
            var fyber: MutableList<AdItemConfig>? = null
            var survey: MutableList<AdItemConfig>? = null

            val id = parcel.readLong()
            // A flag of 0 leaves the list null, which keeps the difference between absent and
            // empty.
            if ((parcel.readInt()) != 0) {
                all = mutableListOf<AdItemConfig>()
                // The range bound is evaluated once, so the size int is read a single time before
                // the item loop starts.
                for (index in 0 until parcel.readInt()) {
                    // Each item must consume exactly the bytes its own writeToParcel produced;
                    // otherwise every later flag and size is misread.
                    all.add(AdItemConfig.CREATOR.createFromParcel(parcel))
                }
            }
            if ((parcel.readInt()) != 0) {
                interstitial = mutableListOf<AdItemConfig>()
                for (index in 0 until parcel.readInt()) {
                    interstitial.add(AdItemConfig.CREATOR.createFromParcel(parcel))
                }
            }
            if ((parcel.readInt()) != 0) {
                nativead = mutableListOf<AdItemConfig>()
                for (index in 0 until parcel.readInt()) {
                    nativead.add(AdItemConfig.CREATOR.createFromParcel(parcel))
                }
            }

            if ((parcel.readInt()) != 0) {
                banner = mutableListOf<AdItemConfig>()
                for (index in 0 until parcel.readInt()) {
                    banner.add(AdItemConfig.CREATOR.createFromParcel(parcel))
                }
            }

            if ((parcel.readInt()) != 0) {
                offerWall = mutableListOf<AdItemConfig>()
                for (index in 0 until parcel.readInt()) {
                    offerWall.add(AdItemConfig.CREATOR.createFromParcel(parcel))
                }
            }
            if ((parcel.readInt()) != 0) {
                fyber = mutableListOf<AdItemConfig>()
                for (index in 0 until parcel.readInt()) {
                    fyber.add(AdItemConfig.CREATOR.createFromParcel(parcel))
                }
            }
            if ((parcel.readInt()) != 0) {
                survey = mutableListOf<AdItemConfig>()
                for (index in 0 until parcel.readInt()) {
                    survey.add(AdItemConfig.CREATOR.createFromParcel(parcel))
                }
            }
            // Arguments are positional and follow the constructor order, with id first.
            return AdsConfigModel(
                id,
                all,
                interstitial,
                nativead,
                banner,
                offerWall,
                fyber,
                survey
            )
        }

        override fun newArray(size: Int): Array<AdsConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}
