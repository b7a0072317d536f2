package app.util

import com.ironsource.mediationsdk.IronSourceBannerLayout

/**
 * Single process-wide slot for the banner layout; null until assigned.
 */
object BannerHolder {
    var bannerLayout: IronSourceBannerLayout? = null
}
