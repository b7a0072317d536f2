/*
 * Checks that the banner ad dialog adds an IronSource banner only when the stored ad setting
 * allows pop-up banners, and what happens to that banner when the dialog closes. showDialog saves
 * the setting, initialises the SDK on a set-up activity, shows the dialog and idles the main
 * looper so the dialog's views exist. close dismisses the dialog and idles again so its teardown
 * has run before the assertions.
 */
package karma.ui

import android.os.Looper
import app.cache.CacheRegistry
import com.ironsource.mediationsdk.IronSource
import com.symero.activity.base.KarmaBaseActivity
import com.symero.spi.model.AdsSettingData
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.dialog.BannerAdDialog

@RunWith(RobolectricTestRunner::class)
class BannerDialogFragmentTest {
    /**
     * One activity is built for each test instance and hosts every dialog that test shows.
     */
    private val activity = Robolectric.buildActivity(KarmaBaseActivity::class.java).setup().get()

    private fun showDialog(popUpBanners: Boolean): BannerAdDialog {
        CacheRegistry.adsSettingStore.save(AdsSettingData(showPopUpsBannerAds = popUpBanners))
        IronSource.init(activity, "key", IronSource.AD_UNIT.BANNER)
        return BannerAdDialog.create().also {
            it.show(activity.supportFragmentManager, "banner")
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun BannerDialogFragment.close() {
        dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aBannerIsAddedOnlyWhenTheSettingAsksAndEndsWithTheDialog() {
        assertNull(showDialog(popUpBanners = false).bannerView)

        val dialog = showDialog(popUpBanners = true)
        val banner = dialog.bannerView!!
        assertTrue(banner.isShown && banner.height > 0)
        dialog.close()
        // A banner listener cleared to null shows the banner was released together with the
        // dialog.
        assertNull(banner.bannerListener)
    }

    @Test
    fun keepBannerLeavesTheBannerAliveForTheNextDialog() {
        val dialog = showDialog(popUpBanners = true)
        val banner = dialog.bannerView!!
        // keepBanner is set before dismissing, so the close below leaves the banner's listener in
        // place.
        dialog.keepBanner = true
        dialog.close()
        assertNotNull(banner.bannerListener)
    }
}
