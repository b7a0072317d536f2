/*
 * Shows the dialog_push layout as an activity, and both click handlers only finish it, so either
 * answer just closes the screen.
 */
package com.symero.service.push

import android.os.Bundle
import android.view.View
import com.symero.activity.base.KarmaBaseActivity
import playgame.free.win.dolphin.R

class PushDialog : KarmaBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_push)
    }

    fun onClickNo(view: View) {
        finish()
    }

    fun onClickYes(view: View) {
        finish()
    }
}
