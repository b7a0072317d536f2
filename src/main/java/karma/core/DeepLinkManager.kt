/*
 * Fetches the deferred app link from the Facebook SDK on a worker thread, derives an install
 * source from its target URI, and reports it to the backend together with the device id.
 * getDeepLinkData turns the callback-based AppLinkData API into a suspend call, and
 * DeepLinkCallback either resumes it with the URI or fails it with an exception. checkDeepLink
 * catches every exception, so a missing link, an unsupported scheme or a failed request ends the
 * attempt without a report.
 */
package karma.core

import android.net.Uri
import android.text.TextUtils
import app.network.NetworkModule
import app.util.DeviceId
import app.util.WorkThreadUtils
import app.util2.executeOrNull
import app.environments.AppLogger
import com.facebook.applinks.AppLinkData
import com.symero.SymeRoApplication
import com.symero.service.broadcast.TrackInstallReferrerReq
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object DeepLinkManager {


    fun checkDeepLink(){
        // The block is a suspend lambda, which lets it await getDeepLinkData.
        WorkThreadUtils.runOnWorkThreadLockWithSuspend {
            try {
                val uri=getDeepLinkData()
                val installSource=extractInstallSource(uri)
                // If no device id is available, !! throws, the catch below absorbs it, and no
                // request is sent.
                val deviceId=DeviceId(SymeRoApplication.instance).getDeviceId()!!
                val req=TrackInstallReferrerReq(
                    deviceId=deviceId,
                    installSource= installSource
                )
                // The response is discarded; only sending the report matters here.
                NetworkModule.luckyApiService.trackInstallReferrer(req).executeOrNull()
            }catch (e:Exception){
                // failures while reading or reporting the deep link are ignored
            }
        }
    }

    /**
     * The call stays suspended until DeepLinkCallback resumes it. If the SDK never calls back, it
     * ends only when the caller is cancelled.
     */
    suspend fun getDeepLinkData()= suspendCancellableCoroutine<Uri> { cont->
        AppLogger.logDebug("开始请求deeplink数据", "karma_deeplink")
        val deepLinkCallback=DeepLinkCallback(cont)
        AppLinkData.fetchDeferredAppLinkData(SymeRoApplication.instance,deepLinkCallback)
    }

    fun extractInstallSource(deepLinkUri: Uri):String?{
        val ret=deepLinkUri.getQueryParameter("install_source")
        return if (ret.isNullOrBlank()) deepLinkUri.toString() else ret
    }

    class DeepLinkCallback(val continuation: CancellableContinuation<Uri>):AppLinkData.CompletionHandler{
        override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
            AppLogger.logDebug("deeplink recall back, start to process data", "karma_deeplink")
            if (appLinkData==null){
                AppLogger.logDebug("deeplink回调成功，appLinkData == null 跳过deeplink", "karma_deeplink")
                // Each resume is guarded by isActive, so a continuation that is cancelled or
                // already finished is left alone.
                if (continuation.isActive){
                    continuation.resumeWithException(NullPointerException("deeplink回调成功，appLinkData == null, skip"))
                    return
                }
            }
            val uri=appLinkData!!.getTargetUri()
            if (uri==null || TextUtils.isEmpty(uri.toString())){
                AppLogger.logDebug("deeplink recall success，appLinkData != null，uri = null,uri=$uri  skip deeplink", "karma_deeplink")
                if (continuation.isActive){
                    continuation.resumeWithException(NullPointerException("deeplink回调成功，appLinkData != null，uri = null,uri=$uri skip deeplink"))
                }
                return
            }
            if (uri.scheme=="karma"){
                AppLogger.logDebug("deeplink recall success，url=$uri", "karma_deeplink")
                if (continuation.isActive){
                    continuation.resume(uri)
                    return
                }
            }else{
                AppLogger.logWarning("deepLink未匹配到支持的type,url=$uri", "karma_deeplink")
                if (continuation.isActive){
                    continuation.resumeWithException(NullPointerException("deepLink未匹配到支持的type,url=$uri"))
                    return
                }
            }
        }

    }


}
