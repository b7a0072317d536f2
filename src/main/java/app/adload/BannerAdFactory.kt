/*
 * Maps a banner config to its loader by checking the facebook_banner, ironsource_banner and
 * adcolony_banner keys in that order, the first match winning. Any other config throws
 * UnsupportedOperationException, which loadAndQueue catches as an ordinary load failure and
 * answers with the normal request interval.
 */
package app.adload

import com.symero.activity.base.KarmaBaseActivity
import com.symero.ad.adload.AdLoader
import com.symero.ad.adload.AdLoaderFactory
import com.symero.spi.model.AdItemConfig
import ads.adcolony.AdColonyBannerLoader
import ad.facebook.FacebookBannerAdLoadWorker

class BannerAdFactory : AdLoaderFactory {
    override fun createLoader(activity: KarmaBaseActivity?, itemConfigInfo: AdItemConfig): AdLoader {
        return when {
            itemConfigInfo.isTargetAd("facebook_banner") -> FacebookBannerAdLoadWorker()
            itemConfigInfo.isTargetAd("ironsource_banner") -> IronSourceBannerLoader
            itemConfigInfo.isTargetAd("adcolony_banner") -> AdColonyBannerLoader()
            else -> {
                throw UnsupportedOperationException(
                    "Unsupported Banner ad platform,configInfo:\n$itemConfigInfo"
                )
            }
        }
    }
}
