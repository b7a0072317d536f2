/*
 * Shows a non-cancelable update prompt bound to the cached configuration. When the update button
 * is pressed, it passes that configuration to the host's listener and closes.
 */
package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.cache.CacheRegistry
import app.databinding.DialogUpdateAppBinding
import app.util2.setOnSafeClickListener
import com.symero.spi.model.ConfModel
import karma.ui.BannerDialogFragment
import playgame.free.win.dolphin.R

class KarmaUpdateAppDialog : BannerDialogFragment() {
    interface OnUpdateAppDialogListener {
        fun onUpdateClicked(update: ConfModel?)
    }

    private lateinit var mBinding: DialogUpdateAppBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_update_app, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The configuration is read only once. The same instance, which may be null, is both shown
        // by the layout and passed to onUpdateClicked, so the listener gets exactly what the user
        // saw.
        val conf = CacheRegistry.confStore.get()
        mBinding.confModel = conf
        mBinding.updateBtn.setOnSafeClickListener {
            when {
                // The parent fragment is checked first and then the activity. If neither
                // implements the listener, the dialog simply closes.
                parentFragment is OnUpdateAppDialogListener -> parentFragment as OnUpdateAppDialogListener
                activity is OnUpdateAppDialogListener -> activity as OnUpdateAppDialogListener
                else -> null
            }?.onUpdateClicked(conf)
            dismissAllowingStateLoss()
        }
    }

}
