package app.util

import com.ironsource.mediationsdk.IronSourceBannerLayout

/**
 * Single process-wide slot for the banner layout; null until assigned.
 */
object BannerHolder {
    @JvmField
    var bannerLayout: IronSourceBannerLayout? = null

    val instance: BannerHolder
        @JvmName("instance") get() = this

    fun getInstance(): BannerHolder = this

    /** A dialog hands its banner over before it opens the next one, which takes it from here. */
    fun setBannerLayout(layout: IronSourceBannerLayout?) {
        bannerLayout = layout
    }
}
