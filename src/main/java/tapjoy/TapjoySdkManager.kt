/*
 * Starts the Tapjoy SDK connection with consent settings and logging enabled; the load workers
 * poll Tapjoy.isConnected until this connection succeeds.
 */
package tapjoy

import android.content.Context
import app.environments.AppLogger
import com.tapjoy.TJConnectListener
import com.tapjoy.Tapjoy
import java.util.Hashtable

object TapjoySdkManager {
    fun initSdk(ctx:Context,tapjoySdkKey:String){
        val tFlags = Hashtable<String, Any?>()
        tFlags["TJC_OPTION_ENABLE_LOGGING"] = "true"
        // Consent and GDPR status are set before connect is called.
        Tapjoy.setUserConsent("1")
        Tapjoy.subjectToGDPR(true)
        // The application context is passed rather than the given context.
        Tapjoy.connect(
            ctx.applicationContext,
            tapjoySdkKey,
            tFlags,
            object : TJConnectListener {
                // Debug mode is turned off only after a successful connect. A failure is only
                // logged, so loaders waiting on isConnected keep polling.
                override fun onConnectSuccess() {
                    // Handle success
                    Tapjoy.setDebugEnabled(false);
                    AppLogger.logError("TapjoySdkManager->onConnectSuccess",TAPJOY_LOG_TAG)
                }
                override fun onConnectFailure() {
                    // Handle failure
                    AppLogger.logWarning("TapjoySdkManager->onConnectFailure",TAPJOY_LOG_TAG)
                }
            }
        )
    }
}
