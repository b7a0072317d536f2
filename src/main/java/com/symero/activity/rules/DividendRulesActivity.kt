/*
 * Shows a rules screen. onCreate inflates its layout through data binding, styles eight earnings
 * text views with a bundled font, and routes taps on four views to the single onClick handler. Two
 * of those views close the screen. One opens MyDividendDialog. One shares the invitation code from
 * SettingViewModel when that code is not blank. Closing through ivPlaceholder also posts a
 * MessageEvent(0) on the default EventBus.
 */
package com.symero.activity.rules

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.symero.SymeRoApplication
import com.symero.activity.base.KarmaBaseActivity
import karma.core.ShareHelper
import app.databinding.AnimalLayoutBinding
import app.dolphin.ui.MyDividendDialog
import app.events.MessageEvent
import org.greenrobot.eventbus.EventBus
import playgame.free.win.dolphin.R
import app.profile.SettingViewModel

/**
 * 分红规则
 */
class DividendRulesActivity : KarmaBaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate; applyFonts and onClick read it, so they depend on onCreate having run
     * first, or the lateinit access throws.
     */
    lateinit var mBinding: AnimalLayoutBinding

    companion object Launcher {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, DividendRulesActivity::class.java))
        }
    }

    /**
     * Loads the asset through the application context once per text view, so each of the eight
     * views gets its own Typeface instance of the same font file.
     */
    private fun applyFonts() {
        val context = SymeRoApplication.getAppContext()
        val resources = context.resources

        mBinding.tvEarnings08.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvEarnings04.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvEarnings05.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvEarnings01.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvEarnings03.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvEarnings02.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvEarnings07.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvEarnings06.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
    }

    /**
     * Matches the tapped view by reference against the binding's views; the first match wins, and
     * any other view, or null, does nothing.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.ivShortcutPrice) {
            finish()
        } else if (v == mBinding.ivLogo) {
            val fragment = MyDividendDialog.create()
            fragment.show(supportFragmentManager, MyDividendDialog::class.java.name)
        } else if (v == mBinding.animMerge) {
            val invitationCode = SettingViewModel.getInvitationCode()
            // A null, empty or whitespace-only code skips sharing, so the tap then has no visible
            // effect.
            if (invitationCode != null && !invitationCode.isNullOrBlank()) {
                ShareHelper.shareInvitationCode(this, invitationCode)
            }
        } else if (v == mBinding.ivPlaceholder) {
            // finish only schedules the close, so the event below is still posted during this same
            // call.
            finish()
            EventBus.getDefault().post(MessageEvent(0))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dividend_rules)
        applyFonts()

        mBinding.ivShortcutPrice.setOnClickListener(this)
        mBinding.ivLogo.setOnClickListener(this)
        mBinding.animMerge.setOnClickListener(this)
        mBinding.ivPlaceholder.setOnClickListener(this)
    }
}
