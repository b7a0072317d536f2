/*
 * Hosts the home navigation graph in home_host_fragment. On creation it sets the layout, starts
 * Tracker bound to this activity, reports an init event, requests home data asynchronously,
 * schedules UserWorthService and may show a developer-version dialog from cached data. Any new
 * intent sends the nav graph back to mainFragment.
 */
package com.symero.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.analytics.EventReporter
import app.cache.CacheRegistry
import app.home.HomeViewModel
import track.Tracker
import com.symero.activity.base.KarmaBaseActivity
import com.symero.service.UserWorthService
import playgame.free.win.dolphin.R
import ui.dialog.DevVersionDialog

class LuckyHomeActivity : KarmaBaseActivity() {



    /**
     * This view model is created on first access, which happens in onCreate, and it is scoped to
     * this activity.
     */
    val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    fun initTracker() {
        Tracker.init()
        Tracker.bind(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lucky_home)
        initTracker()

        EventReporter.report("home_page_init")
        viewModel.requestHomeDataByNetAsync()

        UserWorthService.scheduleImmediate()
        showTodayDialog()
    }

    /**
     * Any non-null intent navigates to mainFragment; its action and extras are not read.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            val navController = findNavController(R.id.home_host_fragment)
            navController.navigate(R.id.mainFragment)
        }
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.home_host_fragment)
        return navController.navigateUp();
    }

    /**
     * Shows the dialog only when the cached model exists and devVersion is true. A null model or a
     * false or null flag shows nothing. The dialog is tagged with its class name.
     */
    fun showTodayDialog() {
        val todayModel = CacheRegistry.todayStore.get()
        if (todayModel?.devVersion == true){
            val devDialog = DevVersionDialog.newInstance()
            devDialog.show(supportFragmentManager, DevVersionDialog::class.java.name)
        }
    }

    companion object Launcher{
        /**
         * Starts the activity with a plain explicit intent that carries no extras or flags.
         */
        fun start(ctx: Context) = ctx.startActivity(Intent(ctx, LuckyHomeActivity::class.java))
    }
}
