/*
 * Shows the user's invite code, their direct and indirect invite counts and whether they have an
 * inviter, and routes taps to copy, share, bind or view that inviter. start packs the two counts
 * into the Intent, onCreate reads them back, and bindViews pushes them with the invite code into
 * the binding. Whether an inviter exists comes from the cached login info at startup, or from
 * onInviterBound after the bind dialog succeeds. Both paths disable the inviter label and call
 * loadInviterInfo, which fetches the inviter and then re-enables the label. inviterInfo stays null
 * until that fetch succeeds.
 */
package com.symero.activity.friend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.cache.CacheRegistry
import app.databinding.InviteRulesBaseBinding
import app.network.NetworkModule
import app.profile.SettingViewModel
import app.util2.executeBaseRes
import app.util2.launchAsync
import app.util2.launchMain
import com.symero.SymeRoApplication
import com.symero.activity.base.KarmaBaseActivity
import com.symero.spi.model.MyInviterInfo
import karma.core.ShareHelper
import playgame.free.win.dolphin.R
import ui.dialog.BindInviterDialog
import ui.dialog.MyInviterDialog

class InvitationActivity : KarmaBaseActivity(), View.OnClickListener, BindInviterDialog.BindInviterDialogListener {

    companion object {

        private const val KEY_DIRECT_NUM = "key_direct_num"

        private const val KEY_INDIRECT_NUM = "key_indirect_num"

        fun start(ctx: Context, directNum: Int, indirectNum: Int) {
            Intent(ctx, InvitationActivity::class.java).apply {
                putExtra(KEY_DIRECT_NUM, directNum)
                putExtra(KEY_INDIRECT_NUM, indirectNum)
            }.also { ctx.startActivity(it) }
        }

    }

    lateinit var mBinding: InviteRulesBaseBinding

    var directNum: Int = 0

    var indirectNum: Int = 0

    var inviterInfo: MyInviterInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_invitation)
        // Missing extras fall back to 0, so an Intent built without start shows zero for both
        // counts.
        directNum = intent.getIntExtra(KEY_DIRECT_NUM, 0)
        indirectNum = intent.getIntExtra(KEY_INDIRECT_NUM, 0)
        bindViews()
    }

    fun bindViews() {
        mBinding.backIcon.setOnClickListener(this)
        mBinding.inviterLabel.setOnClickListener(this)
        mBinding.copyButton.setOnClickListener(this)
        mBinding.inviteButton.setOnClickListener(this)

        mBinding.rules = SettingViewModel.getInviteCode()
        mBinding.cumulativeLeft = directNum
        mBinding.cumulativeRight = indirectNum

        val inviterCode = CacheRegistry.loginInfoStore.get()?.invitedLuckyCode
        // A null cached login and a null or blank code both count as having no inviter, so the
        // label then opens the bind dialog instead of the inviter dialog.
        mBinding.inviter = !inviterCode.isNullOrBlank()
        if (mBinding.inviter) {
            // The label stays disabled until loadInviterInfo finishes, so it cannot be tapped
            // before inviterInfo has had a chance to be set.
            mBinding.inviterLabel.isEnabled = false
            loadInviterInfo()
        }
    }

    override fun onClick(v: View?) {
        when {
            v == mBinding.backIcon -> finish()
            v == mBinding.inviterLabel -> if (mBinding.inviter) {
                // If the fetch failed or has not yet returned, inviterInfo is null and the tap
                // does nothing.
                inviterInfo?.let {
                    MyInviterDialog.newInstance(it)
                }?.also {
                    it.show(supportFragmentManager, MyInviterDialog::class.java.name)
                }
            } else {
                val newInstance = BindInviterDialog.newInstance()
                newInstance.show(supportFragmentManager, BindInviterDialog::class.java.name)
            }
            // Copy and share both skip silently when the invite code is null or blank.
            v == mBinding.copyButton -> SettingViewModel.getInviteCode()?.takeIf {
                !it.isBlank()
            }?.also {
                SymeRoApplication.instance.copyToClipboard(it, getString(R.string.copy_finished))
            }
            v == mBinding.inviteButton -> SettingViewModel.getInviteCode()?.takeIf {
                !it.isBlank()
            }?.also {
                ShareHelper.shareInvitationCode(this, it)
            }
        }
    }

    override fun onInviterBound(invitedLuckyCode: String) {
        // Uses the same check as bindViews, so a blank code from the dialog leaves the label
        // enabled for another bind attempt.
        mBinding.inviter = !invitedLuckyCode.isBlank()
        if (mBinding.inviter) {
            mBinding.inviterLabel.isEnabled = false
            loadInviterInfo()
        }
    }

    fun loadInviterInfo() {
        launchMain {
            val deferred = launchAsync {
                val resp = NetworkModule.getLuckyApiService().getMyInviter()
                executeBaseRes(resp)
            }
            try {
                inviterInfo = deferred.await()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs on success and on failure alike, so a failed fetch leaves the label enabled
                // while inviterInfo is still null.
                mBinding.inviterLabel.isEnabled = true
            }
        }
    }

}
