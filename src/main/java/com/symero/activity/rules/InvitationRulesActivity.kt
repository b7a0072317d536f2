/*
 * Shows the invitation rules screen. onCreate inflates the layout via data binding, then
 * applyFonts gives the title and the eight rule lines a medium font and the subtitle a bold one.
 * Tapping ivClose finishes the activity, and Launcher.start opens it from any Context with a plain
 * explicit Intent.
 */
package com.symero.activity.rules

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.symero.SymeRoApplication
import com.symero.activity.base.KarmaBaseActivity
import app.databinding.InvitationRulesBinding
import playgame.free.win.dolphin.R

/**
 * 邀请好友规则
 */
class InvitationRulesActivity : KarmaBaseActivity() {

    /**
     * Set in onCreate before applyFonts runs; applyFonts and the close listener read it, so using
     * them earlier would throw for an uninitialized lateinit property.
     */
    lateinit var mBinding: InvitationRulesBinding

    companion object Launcher {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, InvitationRulesActivity::class.java))
        }
    }

    /**
     * Each assignment loads the asset again through the application context, so every view
     * receives a separate Typeface object; createFromAsset throws if a font file is missing, which
     * would abort onCreate.
     */
    private fun applyFonts() {
        val context = SymeRoApplication.getAppContext()
        val resources = context.resources

        mBinding.tvTitle.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvSubtitle.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_bold.ttf")
        mBinding.tvRule1.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvRule2.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvRule3.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvRule4.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvRule5.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvRule6.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvRule7.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvRule8.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before applyFonts and the click listener below touch its views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_invitation_rules)
        applyFonts()


        mBinding.ivClose.setOnClickListener { finish() }
    }
}
