/*
 * Turns an install referrer broadcast into a tracking request. The query string is split into
 * pairs and mapped through Gson onto TrackInstallReferrerReq. The request gets the device id from
 * a new CommonParam and is uploaded on a work thread, with the response ignored.
 */
package com.symero.service.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.symero.spi.model.CommonParam
import app.environments.AppLogger
import app.network.NetworkModule
import app.util.WorkThreadUtils
import app.util2.executeOrNull

class GoogleStoreReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val referrer = intent.getStringExtra(REFERRER_KEY)
        AppLogger.log(referrer, "INSTALL_REFERRER")
        // A missing or blank extra uploads nothing.
        if (referrer.isNullOrBlank()) {
            return
        }
        val params = mutableMapOf<String, String>()
        params[REFERRER_KEY] = referrer
        // The referrer is a query string of key=value pairs joined by '&'
        referrer.split("&").forEach {
            val field = it.split("=")
            // Pieces without exactly one '=', such as 'flag' or 'a=b=c', are dropped, and a pair
            // named referrer replaces the full string stored above.
            if (field.size == 2) {
                params[field[0].trim()] = field[1].trim()
            }
        }
        val json = NetworkModule.getPlainGson().toJson(params)
        // The map-to-JSON round trip lets the snake_case utm keys fill fields through their
        // alternate names.
        val req = NetworkModule.getPlainGson().fromJson(json, TrackInstallReferrerReq::class.java)
        val commonParam = CommonParam()
        req.deviceId = commonParam.deviceId
        req.commonParam = commonParam

        WorkThreadUtils.runOnWorkThreadLock(ReferrerUploadTask(req))
    }

    private class ReferrerUploadTask(private val req: TrackInstallReferrerReq) : () -> Unit {

        override fun invoke() {
            trackInstallReferrer()
        }

        private fun trackInstallReferrer() {
            val api = NetworkModule.getLuckyApiService()
            api.trackInstallReferrer(req).executeOrNull()
        }
    }


    companion object {
        const val REFERRER_KEY = "referrer"
    }

}
