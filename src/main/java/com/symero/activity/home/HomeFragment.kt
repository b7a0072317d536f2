/*
 * Runs a three-tab home screen whose selected tab lives in the activity-scoped HomeViewModel's
 * badgeCount. Tab label clicks, MessageEvent posts and a stored notification flag all write an
 * index there, and the badgeCount observer is what swaps the matching child fragment into
 * main_fragment_id. The fragment registers on the default EventBus in onCreate and unregisters in
 * onDestroy, so its subscribers can fire while no view exists. The successData observer either
 * relaunches through a clear-task intent or shows a toast. The BannerDialogFragment callbacks
 * report the choice, and onCancel also starts logout.
 */
package com.symero.activity.home

import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.EventReporter
import app.databinding.TabBarBinding
import app.events.UserInfoUpdatedEvent
import app.events.MessageEvent
import app.events.NotificationEvent
import app.friend.HomeFriendFragment
import app.gamelist.HomeFragment as HomeDashboardFragment
import app.home.HomeViewModel
import app.launch.LauncherIntents
import app.profile.HomeSettingFragment
import app.util2.showToast
import com.symero.SymeRoApplication
import karma.core.AppPrefs as KarmaPrefs
import karma.ui.BannerDialogFragment
import karma.ui.NotchAwareFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import playgame.free.win.dolphin.R

class HomeFragment : NotchAwareFragment(), View.OnClickListener,
    BannerDialogFragment.SimpleDialogListener {


    /**
     * Elapsed-realtime milliseconds of the last back press that showed the exit hint. It starts at
     * 0, so in practice the first press always shows the hint.
     */
    private var lastBackPressTime = 0L

    private lateinit var binding: TabBarBinding
    private lateinit var viewModel: HomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        return binding.root
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginInfoChangedEvent(event: UserInfoUpdatedEvent) {
        viewModel.publishLoginInfo()
    }

    /**
     * Registration lasts until onDestroy, so the event can arrive while the fragment is detached.
     * The isAdded check skips it then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotificationEvent(notificationEvent: NotificationEvent) {
        if (isAdded) {
            handleNotificationAction()
        }
    }

    /**
     * Checks the notification flag again on each start, so a flag set while the fragment was
     * stopped is used when it comes back.
     */
    override fun onStart() {
        super.onStart()
        handleNotificationAction()
    }

    /**
     * The event's tabIndex goes through the view model rather than straight to the UI. The
     * badgeCount observer then does the actual tab switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchHomeTabEvent(event: MessageEvent) {
        viewModel.setBadgeCount(event.tabIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        applyTypefaces()
        binding.bottomNavigation.setOnClickListener(this)
        binding.homeLabel.setOnClickListener(this)
        binding.friendsLabel.setOnClickListener(this)
        binding.meLabel.setOnClickListener(this)
        // The activity-scoped view model keeps the last index when the view is recreated. Seeding
        // 0 only when it is empty restores the previous tab instead of resetting it.
        if (viewModel.badgeCount.value == null) {
            viewModel.setBadgeCount(0)
        }
    }

    /**
     * Each label gets its own Typeface created from assets, and this runs again every time the
     * view is created.
     */
    private fun applyTypefaces() {
        val resources = SymeRoApplication.instance().resources
        binding.homeLabel.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.friendsLabel.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
        binding.meLabel.typeface = Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
    }

    /**
     * The labels map to tabs 0, 1 and 2. bottomNavigation also uses this listener but matches no
     * branch, so clicking it changes nothing.
     */
    override fun onClick(view: View?) {
        if (view == binding.homeLabel) {
            viewModel.setBadgeCount(0)
            EventReporter.report("click_tab_home")
        } else if (view == binding.friendsLabel) {
            viewModel.setBadgeCount(1)
            EventReporter.report("click_tab_invite")
        } else if (view == binding.meLabel) {
            viewModel.setBadgeCount(2)
            EventReporter.report("click_tab_me")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Scoping the view model to the activity gives this fragment the same instance as anything
        // else that asks for HomeViewModel by this activity.
        viewModel = ViewModelProvider(requireActivity()).get(
            HomeViewModel::class.java
        )
        // Back press only exits when pressed twice within two seconds
        addBackPressCallback {
            // Example: with lastBackPressTime 0, a press at 10000 ms gives a gap over 2000, stores
            // 10000, shows the hint and returns true. A second press at 11500 ms gives a gap of
            // 1500 and returns false.
            if (SystemClock.elapsedRealtime() - lastBackPressTime > 2000) {
                lastBackPressTime = SystemClock.elapsedRealtime()
                showToast(
                    getString(R.string.exit_app_hint)
                )
                true
            } else {
                false
            }
        }
    }

    private fun observeViewModel() {
        viewModel.successData.observe(viewLifecycleOwner) { success: Boolean? ->
            handleLoginResult(
                success
            )
        }
        // This observer is the only path that changes the visible child fragment. Every tab switch
        // has to go through badgeCount.
        viewModel.badgeCount.observe(viewLifecycleOwner) { index: Int -> handleTabIndex(index) }
    }

    /**
     * Both null and false show the "fail" toast. Only true leaves for the clear-task launcher
     * intent.
     */
    private fun handleLoginResult(success: Boolean?) {
        if (success == true) {
            activity?.let {
                startActivity(
                    LauncherIntents.createClearTaskIntent(
                        it
                    )
                )
            }
        } else {
            showToast("fail")
        }
    }

    private fun handleTabIndex(index: Int) {
        // A negative index is clamped to 0 for both the binding and the fragment. An index above 2
        // still reaches setSelectedTab, but showTabFragment has no branch for it, so the shown
        // fragment stays the same.
        binding.setSelectedTab(if (index < 0) 0 else index)
        if (index < 0) {
            showTabFragment(0)
        } else {
            showTabFragment(index)
        }
    }

    /**
     * Reads the is_notification flag and clears it to 0 before acting, so each notification
     * selects the home tab at most once. The action defaults to "home", so a flag of 1 with no
     * stored action still returns to tab 0.
     */
    private fun handleNotificationAction() {
        val prefs = KarmaPrefs
        val push_action = prefs.getString2("key_notification_action", "home")
        val isNotifyShow = prefs.getInt2("is_notification", 0)
        prefs.putInt2("is_notification", 0)
        if ("home" == push_action && isNotifyShow == 1) {
            viewModel.setBadgeCount(0)
        }
    }

    /**
     * Each branch hides the other two tabs' fragments, found by their class-name tags, then shows
     * its own. It creates the fragment if the tag is missing, shows it if already added, and
     * otherwise adds it again. Calling executePendingTransactions right after commit applies the
     * change at once, so the next findFragmentByTag sees it.
     */
    private fun showTabFragment(index: Int) {
        when (index) {
            0 -> {
                val fragmentManager = childFragmentManager
                val occupyClass = arrayOf(
                    HomeFriendFragment::class.java,
                    HomeSettingFragment::class.java
                )
                var fragment: Fragment?
                var fTag: String?
                val ft = fragmentManager.beginTransaction()
                for (i in occupyClass.indices) {
                    fTag = occupyClass[i].name
                    fragment = fragmentManager.findFragmentByTag(fTag)
                    if (fragment != null) {
                        ft.hide(fragment)
                    }
                }
                val fTag2 = HomeDashboardFragment::class.java.name
                val fragment2 = fragmentManager.findFragmentByTag(fTag2)
                if (fragment2 == null) {
                    // Reflective newInstance needs a public no-argument constructor on the
                    // fragment class.
                    val fragmentNew = HomeDashboardFragment::class.java.newInstance()
                    ft.add(R.id.main_fragment_id, fragmentNew, fTag2)
                    ft.show(fragmentNew)
                } else if (fragment2.isAdded) {
                    ft.show(fragment2)
                } else {
                    ft.add(R.id.main_fragment_id, fragment2, fTag2)
                    ft.show(fragment2)
                }
                ft.commit()
                fragmentManager.executePendingTransactions()
            }
            1 -> {
                val fragmentManager1 = childFragmentManager
                val occupyClass1 = arrayOf(
                    HomeDashboardFragment::class.java,
                    HomeSettingFragment::class.java
                )
                var fragment1: Fragment?
                var fTag1: String?
                val ft1 = fragmentManager1.beginTransaction()
                for (j in occupyClass1.indices) {
                    fTag1 = occupyClass1[j].name
                    fragment1 = fragmentManager1.findFragmentByTag(fTag1)
                    if (fragment1 != null) {
                        ft1.hide(fragment1)
                    }
                }
                val fTag3 = HomeFriendFragment::class.java.name
                val fragment3 = fragmentManager1.findFragmentByTag(fTag3)
                if (fragment3 == null) {
                    val fragmentNew = HomeFriendFragment::class.java.newInstance()
                    ft1.add(R.id.main_fragment_id, fragmentNew, fTag3)
                    ft1.show(fragmentNew)
                } else if (fragment3.isAdded) {
                    ft1.show(fragment3)
                } else {
                    ft1.add(R.id.main_fragment_id, fragment3, fTag3)
                    ft1.show(fragment3)
                }
                ft1.commit()
                fragmentManager1.executePendingTransactions()
            }
            2 -> {
                val fragmentManager2 = childFragmentManager
                val occupyClass2 = arrayOf(
                    HomeDashboardFragment::class.java,
                    HomeFriendFragment::class.java
                )
                var fragment4: Fragment?
                var fTag4: String?
                val ft2 = fragmentManager2.beginTransaction()
                for (k in occupyClass2.indices) {
                    fTag4 = occupyClass2[k].name
                    fragment4 = fragmentManager2.findFragmentByTag(fTag4)
                    if (fragment4 != null) {
                        ft2.hide(fragment4)
                    }
                }
                val fTag5 = HomeSettingFragment::class.java.name
                val fragment5 = fragmentManager2.findFragmentByTag(fTag5)
                if (fragment5 == null) {
                    val fragmentNew = HomeSettingFragment::class.java.newInstance()
                    ft2.add(R.id.main_fragment_id, fragmentNew, fTag5)
                    ft2.show(fragmentNew)
                } else if (fragment5.isAdded) {
                    ft2.show(fragment5)
                } else {
                    ft2.add(R.id.main_fragment_id, fragment5, fTag5)
                    ft2.show(fragment5)
                }
                ft2.commit()
                fragmentManager2.executePendingTransactions()
            }
        }
    }

    /**
     * The confirm button only reports an analytics event and has no other effect.
     */
    override fun onConfirm() {
        EventReporter.report("click_log_out_no")
    }

    /**
     * The cancel button is the one that triggers logout through the view model.
     */
    override fun onCancel() {
        viewModel.startLogOut()
        EventReporter.report("click_log_out_yes")
    }
}
