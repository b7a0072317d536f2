/*
 * Checks two ad callbacks under Robolectric. The first hosts the spin dialog in WheelHost, which
 * records what the dialog hands back. With a banner set in BannerHolder and keepBanner on, the
 * dialog shows that same banner, and its OK button pays five spins, reports the banner as kept and
 * detaches it. The second puts an observer on StateNotifier while an interstitial shows and
 * expects one notification and a new interstitial ready afterwards.
 */
package com.symero.activity.launch

import android.os.Looper
import android.view.View
import app.calvobex.GetSpinDialog
import app.util.BannerHolder
import app.util.StateNotifier
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.symero.activity.base.KarmaBaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playgame.free.win.dolphin.R
import java.util.Observer

@RunWith(RobolectricTestRunner::class)
class VideoCallbacksTest {

    /** Stands where the lucky wheel opens the spin dialog and hears its result. */
    class WheelHost : KarmaBaseActivity(), GetSpinDialog.GetSpinDialogListener {
        /**
         * Set only through onSpinResult, so any value but 0 shows the dialog called back.
         */
        var paidSpins = 0
        var bannerKept = false
        override fun onSpinResult(count: Int, isKeepBanner: Boolean) {
            paidSpins = count
            bannerKept = isKeepBanner
        }
        override fun onSpinDialogClosed(isKeepBanner: Boolean) {}
    }

    @Test
    fun watchingTheVideoInTheSpinDialogPaysTheSpinsAndHandsTheKeptBannerBack() {
        val host = Robolectric.buildActivity(WheelHost::class.java).setup().get()
        IronSource.setRewardedVideoListener(RewardedVideoCallback())
        IronSource.init(host, "key", IronSource.AD_UNIT.REWARDED_VIDEO)
        val banner = IronSource.createBanner(host, ISBannerSize.BANNER)
        // The banner is set before the dialog shows; the dialog's bannerView is then checked to be
        // this same object.
        BannerHolder.setBannerLayout(banner)

        val dialog = GetSpinDialog.newInstance(keepBanner = true)
        dialog.show(host.supportFragmentManager, "spin")
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(banner, dialog.bannerView)
        assertTrue(banner.isShown)

        dialog.requireView().findViewById<View>(R.id.btn_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, host.paidSpins)
        assertTrue(host.bannerKept)
        // No parent after the tap: the dialog took the banner out of its layout when handing it
        // back.
        assertNull(banner.parent)
    }

    @Test
    fun closingTheInterstitialTellsTheWaitingScreenAndLoadsTheNext() {
        val activity = Robolectric.buildActivity(KarmaBaseActivity::class.java).setup().get()
        IronSource.setInterstitialListener(InterstitialCallback())
        IronSource.init(activity, "key", IronSource.AD_UNIT.INTERSTITIAL)
        IronSource.loadInterstitial()
        var told = 0
        val screen = Observer { _, _ -> told++ }
        StateNotifier.instance.addObserver(screen)
        // The observer is removed in finally, so it doesn't stay on the shared notifier if showing
        // throws.
        try {
            IronSource.showInterstitial()
        } finally {
            StateNotifier.instance.deleteObserver(screen)
        }
        assertEquals(1, told)
        // Ready again right after closing means the close callback started the next load.
        assertTrue(IronSource.isInterstitialReady())
    }
}
