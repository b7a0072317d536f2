/*
 * Shows the gameplay rules screen. onCreate inflates activity_rule through data binding, then
 * applyFonts gives the title and the eight rule lines a medium font and the subtitle and note a
 * bold one. Tapping ivClose finishes the activity.
 */
package com.symero.activity.rules

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.symero.SymeRoApplication
import com.symero.activity.base.KarmaBaseActivity
import app.databinding.RuleBinding
import playgame.free.win.dolphin.R

/**
 * 关于玩法
 */
class RuleActivity : KarmaBaseActivity() {

    /**
     * Assigned in onCreate; applyFonts and the close listener both read it and rely on that
     * assignment having happened.
     */
    lateinit var mBinding: RuleBinding

    companion object Launcher {
        /**
         * Starts the screen with an explicit Intent that carries no extras, so the screen takes no
         * input.
         */
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, RuleActivity::class.java))
        }
    }

    /**
     * Loads the font file again for each view, so eleven Typeface objects are built each time
     * onCreate runs; a missing asset makes createFromAsset throw.
     */
    private fun applyFonts() {
        val context = SymeRoApplication.getAppContext()
        val resources = context.resources

        mBinding.tvTitle.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        mBinding.tvSubtitle.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_bold.ttf")
        mBinding.tvNote.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_bold.ttf")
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

        // Must precede applyFonts and the listener setup, since both reach views through the
        // binding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_rule)
        applyFonts()


        mBinding.ivClose.setOnClickListener { finish() }
    }
}
