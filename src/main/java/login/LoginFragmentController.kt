/*
 * Keeps one LoginFragment, found by its class-name tag, attached to an owner's FragmentManager,
 * and routes login requests to it. attach must run before requestLoginToken, because requests go
 * through the stored owner. A request is dropped silently when the owner is null or no fragment is
 * found. detach clears the owner and removes the fragment.
 */
package login

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import app.util2.getFragmentManagerOf

internal class LoginFragmentController {
    private var owner: LifecycleOwner? = null

    private fun findLoginFragment(fragmentManager: FragmentManager): Pair<String, LoginFragment?> {
        val tag = LoginFragment::class.java.name
        val loginFragment = fragmentManager.findFragmentByTag(tag)
        return Pair(tag, if (loginFragment is LoginFragment) loginFragment else null)
    }

    fun attach(lifeOwer: LifecycleOwner) {
        this.owner = lifeOwer
        lifeOwer.getFragmentManagerOf()?.also { fragmentManager ->
            findLoginFragment(fragmentManager).let { (tag, loginFragment) ->
                if (loginFragment == null) {
                    // Pending transactions run at once so a following requestLoginToken can find
                    // the fragment by tag; commitAllowingStateLoss lets this proceed after state
                    // is saved.
                    fragmentManager.beginTransaction().add(LoginFragment(), tag).commitAllowingStateLoss()
                    fragmentManager.executePendingTransactions()
                } else if (!loginFragment.isAdded) {
                    fragmentManager.beginTransaction().add(loginFragment, tag).commitAllowingStateLoss()
                    fragmentManager.executePendingTransactions()
                }
            }
        }
    }

    fun requestLoginToken(loginTokenReq: LoginTokenRequest, loginTokenResult: (provider: LoginProviderType, token: String?, e: Exception?) -> Unit) {
        owner?.also { lifecycle ->
            lifecycle.getFragmentManagerOf()?.also { fragmentManager ->
                ((fragmentManager.findFragmentByTag(LoginFragment::class.java.name)) as? LoginFragment)?.requestLogin(loginTokenReq, loginTokenResult)
            }
        }
    }


    fun detach(lifeOwer: LifecycleOwner) {
        owner = null
        lifeOwer.getFragmentManagerOf()?.also { fragmentManager ->
            val loginFragment = fragmentManager.findFragmentByTag(LoginFragment::class.java.name)
                    .let { it as? LoginFragment } ?: return

            fragmentManager.beginTransaction().remove(loginFragment).commitAllowingStateLoss()
            fragmentManager.executePendingTransactions()
        }
    }
}
