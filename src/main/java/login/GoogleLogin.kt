/*
 * Drives Google sign-in. login checks Play services, signs out any remembered account and starts
 * the sign-in intent with request code 100. onActivityResult2 then turns the returned intent into
 * an account and an OAuth token on a background coroutine. The callback and the request are stored
 * by login and reused when a network or internal error restarts the login. A recoverable auth
 * error launches its resolution intent with code 101, whose result re-enters the same handling
 * path.
 */
package login

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner

import app.environments.AppLogger
import app.exception.ApiException3
import app.util.NetworkUtils
import app.util2.asKarmaActivity
import app.util2.launchAsync
import app.util2.launchMain
import app.util2.showToast
import app.util2.startActivityForResult3
import app.util2.toContext

import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.symero.SymeRoApplication

import kotlinx.coroutines.CoroutineScope

import java.util.Objects

class GoogleLogin : LoginHandler {

    /**
     * Stored by login and cleared by clear; outcomes are reported through it as provider, token
     * and error.
     */
    var callback: ((LoginProviderType, String?, Exception?) -> Unit)? = null
    /**
     * Kept so resumeLogin can repeat login with the same request.
     */
    private var pendingRequest: LoginTokenRequest? = null

    /**
     * Built on first use, requesting email, ID token and server auth code, and bound to the
     * application rather than the owner.
     */
    private val googleSignInClient by lazy {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .build()

        GoogleSignIn.getClient(SymeRoApplication.getInstance(), options)
    }

    override fun clear(contextLifecycleOwner: LifecycleOwner) {
        callback = null
    }

    override fun onActivityResult2(contextLifecycleOwner: LifecycleOwner, activityRequestCode: Int,
                                            activityResultCode: Int, data: Intent?) {
        if (!isGoogleRequest(activityRequestCode))
            return

        // A missing intent is only logged; the callback is not invoked, so the caller gets no
        // result.
        if (data == null) {
            AppLogger.logError("onActivityResult($contextLifecycleOwner,$activityRequestCode,$activityResultCode,$data) of Intent must not be null")
            return
        }

        // launchMain below needs a CoroutineScope owner. Other owners are logged and the callback
        // is not invoked.
        if (contextLifecycleOwner !is CoroutineScope) {
            AppLogger.logError("$contextLifecycleOwner  needs to implements CoroutineScope")
            return
        }

        // Cancellation reports a null token and a null error.
        if (activityResultCode == Activity.RESULT_CANCELED) {
            callback?.invoke(GoogleLoginType, null, null)
            AppLogger.logWarning("google login result->${data.extras?.get("googleSignInStatus")}")
            return
        }
        if (activityRequestCode == requestCode || activityRequestCode == recoveryRequestCode) {

            contextLifecycleOwner.launchMain {

                // The background block reads the account from the intent and requires a non-empty
                // ID token. It then fetches an OAuth token for the account name, and a null token
                // becomes a NullPointerException from requireNonNull.
                val detailResult = launchAsync {
                    val googleSignInAccount = GoogleSignIn.getSignedInAccountFromIntent(data)
                            ?.getResult(ApiException::class.java)
                    if (googleSignInAccount == null || TextUtils.isEmpty(googleSignInAccount.getIdToken())) {
                        throw NullPointerException("fail to get token from intent")
                    }

                    val accessToken = fetchToken(contextLifecycleOwner, googleSignInAccount.account?.name)

                    Objects.requireNonNull(accessToken, "fail to get token from intent")
                }
                try {
                    // Exceptions from the background block are handled by the catches below, from
                    // the most specific down to the general Exception fallback.
                    val token = detailResult.await()
                    callback?.invoke(GoogleLoginType, token, null)

                    AppLogger.logInfo("app_login", "success to get google accessToken")

                } catch (e1: UserRecoverableAuthException) {
                    e1.printStackTrace()
                    // Let the user resolve the problem, then come back with the recovery request code
                    contextLifecycleOwner.startActivityForResult3(e1.intent, recoveryRequestCode)

                } catch (e1: ApiException) {
                    e1.printStackTrace()

                    val statusCode = e1.statusCode

                    when (statusCode) {
                        // A network error with no connectivity reports ApiException3 and stops;
                        // with connectivity, the whole login restarts, signing out again and
                        // relaunching the sign-in intent.
                        CommonStatusCodes.NETWORK_ERROR -> {
                            AppLogger.logWarning("app_login", "error happened。retry gmail login ApiException statusCode = " + e1.statusCode)
                            if (!NetworkUtils.isNetworkAvailable(SymeRoApplication.getInstance())) {
                                ApiException3.report()
                                callback?.invoke(GoogleLoginType, null, ApiException3())
                                return@launchMain
                            }
                            resumeLogin(contextLifecycleOwner)
                        }
                        CommonStatusCodes.INTERNAL_ERROR -> {
                            AppLogger.logWarning("app_login", "error happened。retry gmail login ApiException statusCode = " + e1.statusCode)
                            resumeLogin(contextLifecycleOwner)

                        }
                        else -> {
                            callback?.invoke(GoogleLoginType, null, e1)

                            // Status 12500 also shows a toast asking to update Play services;
                            // other codes are logged as errors.
                            if (statusCode == 12500) {
                                contextLifecycleOwner.toContext()?.showToast("Google Play services out of date!\nPlease update your Google Play Services to the latest version")
                            }else{
                                AppLogger.logError("app_login", "gmail login ApiException statusCode = " + e1.statusCode)
                            }
                        }
                    }
                } catch (e1: Exception) {
                    // Any other failure, including the NullPointerException for a missing token,
                    // goes to the callback as the error.
                    e1.printStackTrace()
                    callback?.invoke(GoogleLoginType, null, e1)
                }
            }
        }
    }

    override fun login(contextLifecycleOwner: LifecycleOwner, loginTokenReq: LoginTokenRequest, loginTokenResult: (provider: LoginProviderType, token: String?, e: Exception?) -> Unit) {
        // Only GoogleLoginType requests are handled. Others return without invoking
        // loginTokenResult.
        if (loginTokenReq.provider !is GoogleLoginType)
            return

        this.callback = loginTokenResult
        this.pendingRequest = loginTokenReq

        if (loginTokenReq.provider is GoogleLoginType) {

            val googleAPI = GoogleApiAvailability.getInstance()
            val result = googleAPI.isGooglePlayServicesAvailable(contextLifecycleOwner.toContext())
            // When Play services are unavailable, an error dialog is shown if the owner yields an
            // activity, and the caller gets a null token and a null error.
            if (result != ConnectionResult.SUCCESS) {
                contextLifecycleOwner.asKarmaActivity()?.also {activity ->
                    googleAPI.getErrorDialog(activity, result, 0)?.also {
                        it.show()
                    }
                }

                callback?.invoke(GoogleLoginType, null, null)
                return
            }

            if (GoogleSignIn.getLastSignedInAccount(SymeRoApplication.getInstance()) != null)
                googleSignInClient.signOut()

            val signInIntent = googleSignInClient.getSignInIntent()
            // If no activity can handle the intent, nothing starts and the callback is not
            // invoked.
            if (signInIntent.resolveActivity(SymeRoApplication.getInstance().packageManager) != null)
                contextLifecycleOwner.startActivityForResult3(signInIntent, requestCode)
        }
    }

    private fun isGoogleRequest(code: Int): Boolean {
        return code == requestCode || code == recoveryRequestCode
    }

    /**
     * Request code for the first sign-in launch; results with this code or the recovery code are
     * handled.
     */
    val requestCode: Int = 100

    /** Request code used after a recoverable auth error. */
    private val recoveryRequestCode: Int = 101

    /**
     * Returns null when the owner has no context or the name is empty; otherwise, it returns the
     * token for the plus-login scope. GoogleAuthUtil.getToken blocks and may throw, so this is
     * called from the background block.
     */
    fun fetchToken(owner: LifecycleOwner, name: String?): String? {
        val context = owner.toContext()
        if (context == null || TextUtils.isEmpty(name))
            return null
        val accessToken = GoogleAuthUtil.getToken(context, name, "oauth2:" + Scopes.PLUS_LOGIN)
        AppLogger.logInfo("google_singin: token received")
        return accessToken
    }

    /**
     * Requires a prior login, since both stored values are asserted non-null.
     */
    private fun resumeLogin(owner: LifecycleOwner) {
        this.login(owner, pendingRequest!!, callback!!)
    }
}
