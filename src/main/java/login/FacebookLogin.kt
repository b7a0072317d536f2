/*
 * Runs a Facebook login through the SDK's LoginManager and reports the outcome through one stored
 * callback. login saves the callback, logs out any active token, then registers a FacebookCallback
 * and starts the login from a Fragment or Activity. The host must forward its activity result to
 * onActivityResult2 so the CallbackManager can dispatch it to that FacebookCallback. Success
 * yields the token string, an error yields the exception, and a cancel yields null for both.
 */
package login

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.DefaultAudience
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class FacebookLogin : LoginHandler {

    /**
     * Set by login and nulled by clear, so results arriving after clear are dropped.
     */
    private var callback: ((LoginProviderType, String?, Exception?) -> Unit)? = null

    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    /**
     * Empty, so no read permissions are requested explicitly.
     */
    private val permissions by lazy {
        emptyList<String>()
    }

    override fun clear(contextLifecycleOwner: LifecycleOwner) {
        callback = null
    }

    override fun onActivityResult2(contextLifecycleOwner: LifecycleOwner, activityRequestCode: Int,
                                            activityResultCode: Int, data: Intent?) {
        // Only results carrying the SDK's login request code reach the CallbackManager; others are
        // ignored.
        if (isLoginRequest(activityRequestCode))
            callbackManager.onActivityResult(activityRequestCode, activityResultCode, data)
    }

    override fun login(contextLifecycleOwner: LifecycleOwner, loginTokenReq: LoginTokenRequest, loginTokenResult: (provider: LoginProviderType, token: String?, e: Exception?) -> Unit) {
        if (loginTokenReq.provider !is FacebookLoginType)
            return

        this.callback = loginTokenResult

        // An active session is logged out before starting, rather than reusing its token.
        if (AccessToken.isCurrentAccessTokenActive()) logOut()
        startLogin(contextLifecycleOwner)
    }

    private fun isLoginRequest(code: Int): Boolean {
        return code == getLoginRequestCode()
    }

    private fun getLoginRequestCode(): Int = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()

    private fun createLoginManager(): LoginManager {
        return LoginManager.getInstance().apply {
            setDefaultAudience(DefaultAudience.FRIENDS)
            setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK)
            setAuthType("rerequest")
        }
    }

    private fun startLogin(owner: LifecycleOwner) {
        createLoginManager().apply {

            registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onError(exception: FacebookException) {
                    callback?.invoke(FacebookLoginType, null, exception)
                }

                override fun onSuccess(result: LoginResult) {
                    val token = result.accessToken
                    callback?.invoke(FacebookLoginType, token.token, null)
                }

                override fun onCancel() {
                    callback?.invoke(FacebookLoginType, null, null)
                }
            })

            // Owners that are neither a Fragment nor an Activity start no login, so the stored
            // callback is never invoked.
            when (owner) {
                is Fragment -> logInWithReadPermissions(owner, permissions)
                is Activity -> logInWithReadPermissions(owner, permissions)
            }
        }
    }

    private fun logOut() {
        createLoginManager().logOut()
    }
}
