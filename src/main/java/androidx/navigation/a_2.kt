/*
 * Extension on Activity that returns the NavController found by Navigation for the view with the
 * given id.
 */
@file:JvmName("a_2")

package androidx.navigation

import android.app.Activity

inline fun Activity.findNavController(viewId: Int): NavController {
    val navController = Navigation.findNavController(this,viewId)
    return navController
}
