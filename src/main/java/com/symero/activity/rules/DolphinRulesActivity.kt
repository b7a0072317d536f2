/*
 * Shows the dolphin rules as a scrolling list. onCreate binds the layout, attaches a
 * FixLinearLayoutManager and the adapter to the RecyclerView, fills the adapter once from
 * GameDataRepository.dolphinRules and refreshes it, while tapping emptyText closes the screen.
 */
package com.symero.activity.rules

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.symero.activity.base.KarmaBaseActivity
import com.symero.ui.layout.FixLinearLayoutManager
import app.databinding.BaseListBinding
import app.dolphin.ui.DolphinRuleAdapter
import app.environments.GameDataRepository
import playgame.free.win.dolphin.R

class DolphinRulesActivity : KarmaBaseActivity() {

    lateinit var mBinding: BaseListBinding

    /**
     * Built on first access, which happens in onCreate when it is attached to the RecyclerView.
     */
    private val adapter: DolphinRuleAdapter by lazy {
        DolphinRuleAdapter()
    }


    companion object Launcher {

        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, DolphinRulesActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dolphin_rules)

        mBinding.emptyText.setOnClickListener { finish() }
        mBinding.recyclerView.layoutManager = FixLinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        // The notifyDataSetChanged call on the next line makes the list redraw with these items.
        adapter.setItems(GameDataRepository.dolphinRules)
        adapter.notifyDataSetChanged()
    }
}
