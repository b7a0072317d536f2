/*
 * Base dialog fragment shown as a titleless, transparent, full-screen window that extends into the
 * display cutout and may hold an IronSource banner. onDestroyView destroys bannerView unless
 * keepBanner is set, so a banner meant to outlive the dialog needs that flag set first.
 * getListener finds the callback target, and show drops the call when the manager can no longer
 * commit.
 */
package karma.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.environments.AppLogger
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout

open class BannerDialogFragment : DialogFragment() {
    var bannerView: IronSourceBannerLayout? = null
    var keepBanner = false
    /**
     * Delegates to keepBanner, so Java callers get setIsKeepBanner and both names share one value.
     */
    @set:JvmName("setIsKeepBanner") var isKeepBanner by this::keepBanner

    fun showBanner() {
        // Does nothing before the fragment is attached, so a banner set early keeps its current
        // visibility.
        if (!isAdded) return
        bannerView?.visibility = View.VISIBLE
    }

    fun getListener(): SimpleDialogListener? {
        // The parent fragment wins over the activity; the result is null when neither implements
        // the interface.
        var listener: SimpleDialogListener? = parentFragment as? SimpleDialogListener
        if (listener == null) {
            listener = activity as? SimpleDialogListener
        }
        return listener
    }

    interface SimpleDialogListener {
        fun onConfirm()
        fun onCancel() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dialog is normally still null in onCreate, so onCreateDialog repeats this request on the
        // newly created window.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val created = super.onCreateDialog(savedInstanceState)
        created.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return created
    }

    override fun onDestroyView() {
        if (!keepBanner) {
            bannerView?.let { IronSource.destroyBanner(it) }
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Make dialog full screen with transparent background
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        try {
            dialog?.window?.setLayout(width, height)
        } catch (e: Exception) {
            e.printStackTrace()
            dialog?.window?.setLayout(width, height)
        }
        val w = dialog?.window
        w?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Short-edges mode lets the window draw into a cutout on the short screen edges;
        // reassigning attributes makes the window apply the change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && w != null) {
            val wm = w.attributes
            wm.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            w.attributes = wm
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Committing after state is saved would throw, so the call is logged and no dialog
        // appears.
        if (manager.isStateSaved || manager.isDestroyed) {
            AppLogger.warn("manager.isStateSaved || manager.isDestroyed = (${manager.isStateSaved} || ${manager.isDestroyed})")
        } else {
            super.show(manager, tag)
        }
    }
}
