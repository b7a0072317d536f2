/*
 * Contract for login providers: login starts a flow and stores the result callback,
 * onActivityResult2 receives forwarded activity results, and clear drops the callback.
 */
package login

import android.content.Intent

import androidx.lifecycle.LifecycleOwner

interface LoginHandler {
    /**
     * onActivityResult回调转发到此
     * */
    fun onActivityResult2(contextLifecycleOwner: LifecycleOwner, activityRequestCode: Int, activityResultCode: Int, data: Intent?)

    /**
     * 登陆入口统一方法
     * */
    fun login(contextLifecycleOwner: LifecycleOwner,
                       loginTokenReq: LoginTokenRequest, loginTokenResult: (provider: LoginProviderType, token: String?, e: Exception?) -> Unit)

    fun clear(contextLifecycleOwner: LifecycleOwner)
}
