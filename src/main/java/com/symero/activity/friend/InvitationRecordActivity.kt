/*
 * Lists the direct and indirect invited friends from an InvitationModel passed in the Intent, each
 * on its own page of a view flipper that a tab group switches. onCreate fills both adapters once
 * from the model, and nothing later fetches new data. The binding's refreshing flag follows the
 * page being shown: it is true when that page has no items, and it is recomputed on each tab
 * change. Pull-to-refresh on either page goes to one shared listener.
 */
package com.symero.activity.friend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.TabbedListBinding
import app.friend.InvitationRecordAdapter
import com.symero.activity.base.KarmaBaseActivity
import com.symero.spi.model.InvitationModel
import com.symero.ui.layout.FixLinearLayoutManager
import playgame.free.win.dolphin.R

class InvitationRecordActivity : KarmaBaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    companion object {

        private const val KEY_INVITATION_MODEL = "key_invitation_model"

        fun start(ctx: Context, invitationModel: InvitationModel) {
            Intent(ctx, InvitationRecordActivity::class.java).apply {
                putExtra(KEY_INVITATION_MODEL, invitationModel)
            }.also {
                ctx.startActivity(it)
            }
        }

    }

    lateinit var mBinding: TabbedListBinding

    val directAdapter: InvitationRecordAdapter by lazy { InvitationRecordAdapter() }

    val indirectAdapter: InvitationRecordAdapter by lazy { InvitationRecordAdapter() }

    lateinit var mInvitationModel: InvitationModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_invitation_record)
        // The !! throws if the activity is started without the model extra, so start is the
        // expected entry point.
        mInvitationModel = intent.getParcelableExtra(KEY_INVITATION_MODEL)!!

        mBinding.backButton.setOnClickListener { finish() }

        // Both refresh layouts report to the same onRefresh, which tells them apart by the
        // flipper's displayed child.
        mBinding.directRefresh.setOnRefreshListener(this)
        mBinding.indirectRefresh.setOnRefreshListener(this)

        mBinding.directList.layoutManager = FixLinearLayoutManager(this)
        mBinding.directList.adapter = directAdapter

        mBinding.indirectList.layoutManager = FixLinearLayoutManager(this)
        mBinding.indirectList.adapter = indirectAdapter

        directAdapter.submitMessages(mInvitationModel.directFriends)
        directAdapter.notifyDataSetChanged()
        // With 0 direct friends, itemCount is 0 and the flag becomes true; with one or more
        // friends it is false.
        mBinding.refreshing = directAdapter.itemCount <= 0

        indirectAdapter.submitMessages(mInvitationModel.indirectFriends)
        indirectAdapter.notifyDataSetChanged()

        mBinding.tabGroup.setOnCheckedChangeListener { _, checkedId ->
            mBinding.viewFlipper.displayedChild = when (checkedId) {
                // tab_2 selects page 1, the indirect list. Any other checked id selects page 0.
                R.id.tab_2 -> {
                    mBinding.refreshing = indirectAdapter.itemCount <= 0
                    1
                }
                else -> {
                    mBinding.refreshing = directAdapter.itemCount <= 0
                    0
                }
            }
        }
    }

    override fun onRefresh() {
        // Nothing is reloaded; only the spinner of the visible page is stopped.
        when (mBinding.viewFlipper.displayedChild) {
            0 -> mBinding.directRefresh.isRefreshing = false
            1 -> mBinding.indirectRefresh.isRefreshing = false
        }
    }

}
