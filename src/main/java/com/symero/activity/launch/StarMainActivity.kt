/*
 * Serves as the launch entry. It marks the application active and drops a duplicate launcher start
 * on a task that is already running. It then sets up the IronSource, Facebook, Tapjoy, Chartboost
 * and Unity Ads SDKs, starts the push token upload and a capped deep-link check, and hands off to
 * the login screen before finishing. reportImpression turns each IronSource impression into an
 * internal report event and an Adjust revenue event.
 */
package com.symero.activity.launch

import tapjoy.TapjoySdkManager
import android.content.Intent
import android.os.Bundle
import app.analytics.EventReporter
import app.environments.AppLogger
import app.launch.LauncherIntents
import app.network.NetworkModule
import app.util.WorkThreadUtils
import app.util2.toContext
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.chartboost.sdk.Chartboost
import com.facebook.ads.AdSettings
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.symero.SymeRoApplication
import com.symero.activity.base.KarmaBaseActivity
import com.symero.business.eventmanager.ReportEvent
import com.unity3d.ads.metadata.MetaData
import json.AbDataItem
import karma.core.DeepLinkManager
import karma.core.AppPrefs as KarmaPrefs

class StarMainActivity : KarmaBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the application is marked active before the base
        // activity's setup runs.
        SymeRoApplication.instance.markActive()
        super.onCreate(savedInstanceState)
        AppLogger.logDebug("StarMainActivity ${intent?.extras?.size()}", "karma_push")
        // A launcher tap on an already running task must not start a second launch flow
        if (!isTaskRoot) {
            val intent = intent
            // Only a MAIN intent in the LAUNCHER category is dropped; any other intent goes on
            // with the launch even when this activity is not the task root.
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
                finish()
                return
            }
        }
        initIronSource()
        init()
        openMainScreen()
    }

    /**
     * A later intent is only logged, and the launch flow does not run again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        AppLogger.logDebug("StarMainActivity ${intent?.extras?.size()}", "karma_push")
    }

    fun initIronSource() {
        // Consent and all three listeners are set before IronSource.init. Impressions go to
        // reportImpression, and closed ads reach RewardedVideoCallback and InterstitialCallback.
        IronSource.setConsent(true)
        IronSource.setImpressionDataListener { impressionData ->
            reportImpression(impressionData)
        }
        // Set the RewardedVideoListener
        IronSource.setRewardedVideoListener(RewardedVideoCallback())
        // Set the InterstitialVideoListener
        IronSource.setInterstitialListener(InterstitialCallback())
        // Init the IronSource SDK
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY",
                IronSource.AD_UNIT.REWARDED_VIDEO,
                IronSource.AD_UNIT.INTERSTITIAL,
                IronSource.AD_UNIT.BANNER)
        // Preloads the first interstitial; InterstitialCallback requests each later one when an ad
        // closes.
        IronSource.loadInterstitial()
    }

    private fun init() {
        EventReporter.report("open_app")
        com.facebook.FacebookSdk.sdkInitialize(this)
        TapjoySdkManager.initSdk(this, "YOUR_SDK_KEY")
        val chartBoostAppId: String = "YOUR_CHARTBOOST_APP_ID"
        val chartBoostSign: String = "YOUR_CHARTBOOST_APP_SIGNATURE"
        Chartboost.startWithAppId(toContext(), chartBoostAppId, chartBoostSign)
        val metaData = MetaData(this)
        // The Unity Ads consent value takes effect only once commit is called.
        metaData.set("gdpr.consent", true)
        metaData.commit()
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE)
        // PushTokenUploader is itself a () -> Unit, so the object is passed as the task.
        WorkThreadUtils.runOnWorkThreadLock(PushTokenUploader)
        KarmaPrefs.instance.apply {
            // The deep-link check runs on at most 10 launches. A stored count from 0 through 9
            // triggers it and is raised by one, so on the 11th launch the count reads 10 and the
            // check is skipped.
            val count = getLong2("UPLOAD_DEEPLINK_COUNT", 0)
            if (count < 10) {
                DeepLinkManager.checkDeepLink()
                putLong2("UPLOAD_DEEPLINK_COUNT", count + 1)
            }
        }
    }

    /**
     * Finishing right after starting the login intent keeps this activity off the back stack.
     */
    private fun openMainScreen() {
        val loginIntent = LauncherIntents.createLoginIntent(this)
        startActivity(loginIntent)
        finish()
    }

    companion object {
        /**
         * Copies the impression fields into an AbDataItem and reports it as an
         * ads_rewarded_completed event. It then sends an Adjust event with the impression revenue
         * in USD, using 0.0 when revenue is null. A null impression throws at the !!, and that
         * exception, like any other here, is caught and only printed, so nothing is reported.
         */
        fun reportImpression(impressionData: ImpressionData?) {
            try {
                val gson = NetworkModule.instance.getPlainGson()
                val json = gson.toJson(impressionData)
                val item = gson.fromJson(json, AbDataItem::class.java)
                val abData = AbDataItem()
                abData.putString("auctionId", impressionData!!.auctionId)
                abData.putString("adUnit", impressionData.adUnit)
                abData.putString("country", impressionData.country)
                abData.putString("ab", impressionData.ab)
                abData.putString("segmentName", impressionData.segmentName)
                abData.putString("placement", impressionData.placement)
                abData.putString("adNetwork", impressionData.adNetwork)
                abData.putString("instanceName", impressionData.instanceName)
                abData.putString("instanceId", impressionData.instanceId)
                abData.putDouble("revenue", impressionData.revenue)
                abData.putString("precision", impressionData.precision)
                abData.putDouble("lifetimeRevenue", impressionData.lifetimeRevenue)
                abData.putString("encryptedCPM", impressionData.encryptedCPM)
                EventReporter.logEvent(ReportEvent(eventType = "ads_rewarded_completed", dataObject = abData))
                val adjustEvent = AdjustEvent("qsfys4")
                adjustEvent.setRevenue(impressionData.revenue?.toDouble() ?: 0.0, "USD")
                Adjust.trackEvent(adjustEvent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
