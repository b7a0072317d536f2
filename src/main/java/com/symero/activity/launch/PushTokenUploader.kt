/*
 * Uploads the stored push token to the server, and makes no request when the token is blank. As a
 * () -> Unit object it is handed straight to WorkThreadUtils.runOnWorkThreadLock at launch, and
 * the result of executeOrNull is discarded.
 */
package com.symero.activity.launch

import app.network.NetworkModule
import app.util2.executeOrNull
import com.symero.spi.model.UploadPushTokenReq
import karma.core.AppPrefs as KarmaPrefs

object PushTokenUploader : () -> Unit {

    override fun invoke() {
        uploadPushToken()
    }

    private fun uploadPushToken() {
        val token = KarmaPrefs.instance.pushToken
        if (token.isBlank()) {
            return
        }
        NetworkModule.instance
                .getLuckyApiService()
                .uploadPushToken(UploadPushTokenReq(token))
                .executeOrNull()
    }

}
