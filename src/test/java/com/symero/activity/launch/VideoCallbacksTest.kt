package com.symero.activity.launch

import android.app.Activity
import app.util.ChangeNotifier
import app.util.StateNotifier
import com.ironsource.mediationsdk.IronSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Observer

@RunWith(RobolectricTestRunner::class)
class VideoCallbacksTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun closingTheRewardedVideoTellsTheWaitingDialog() {
        IronSource.setRewardedVideoListener(RewardedVideoCallback())
        IronSource.init(activity, "key", IronSource.AD_UNIT.REWARDED_VIDEO)
        var paid = 0
        val dialog = Observer { _, _ -> paid++ }
        ChangeNotifier.instance.addObserver(dialog)
        try {
            IronSource.showRewardedVideo()
        } finally {
            ChangeNotifier.instance.deleteObserver(dialog)
        }
        assertEquals(1, paid)
    }

    @Test
    fun closingTheInterstitialTellsTheWaitingScreenAndLoadsTheNext() {
        IronSource.setInterstitialListener(InterstitialCallback())
        IronSource.init(activity, "key", IronSource.AD_UNIT.INTERSTITIAL)
        IronSource.loadInterstitial()
        var told = 0
        val screen = Observer { _, _ -> told++ }
        StateNotifier.instance.addObserver(screen)
        try {
            IronSource.showInterstitial()
        } finally {
            StateNotifier.instance.deleteObserver(screen)
        }
        assertEquals(1, told)
        assertTrue(IronSource.isInterstitialReady())
    }
}
