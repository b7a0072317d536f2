/*
 * Supports only facebook_native configs, giving a new loader on each call; any other config throws
 * UnsupportedOperationException, which loadAndQueue treats as an ordinary load failure.
 */
package app.adload

import com.symero.activity.base.KarmaBaseActivity
import com.symero.ad.adload.AdLoader
import com.symero.ad.adload.AdLoaderFactory
import com.symero.spi.model.AdItemConfig
import ad.facebook.FacebookNativeAdLoadWorker

internal class NativeAdFactory : AdLoaderFactory {
    override fun createLoader(activity: KarmaBaseActivity?, itemConfigInfo: AdItemConfig): AdLoader {
        return when {
            itemConfigInfo.isTargetAd("facebook_native") -> FacebookNativeAdLoadWorker()
            else -> throw UnsupportedOperationException(
                "Unsupported Banner ad platform,configInfo:\n$itemConfigInfo"
            )
        }
    }
}
