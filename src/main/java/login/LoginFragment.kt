package login

import android.content.Intent
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * The headless fragment LoginFragmentController adds under its class name. It holds the sign-in
 * handlers: each request goes to all of them (a handler ignores other providers), their sign-in
 * screens are started from this fragment, and the results come back here to be handed on. It is a
 * CoroutineScope because GoogleLogin reads its result in one.
 */
class LoginFragment : Fragment(), CoroutineScope by MainScope() {

    private val handlers: List<LoginHandler> = listOf(FacebookLogin(), GoogleLogin())

    fun requestLogin(loginTokenReq: LoginTokenRequest, loginTokenResult: (provider: LoginProviderType, token: String?, e: Exception?) -> Unit) {
        handlers.forEach { it.login(this, loginTokenReq, loginTokenResult) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handlers.forEach { it.onActivityResult2(this, requestCode, resultCode, data) }
    }

    override fun onDestroy() {
        handlers.forEach { it.clear(this) }
        cancel()
        super.onDestroy()
    }
}
