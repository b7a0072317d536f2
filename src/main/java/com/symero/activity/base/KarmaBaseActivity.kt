package com.symero.activity.base

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * The base of the app's activities: an AppCompatActivity that is also a CoroutineScope on the main
 * thread, cancelled when the activity is destroyed.
 */
open class KarmaBaseActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
