/*
 * Shows a loading indicator whose text and cancelability are passed as arguments by newInstance
 * and read back in onCreate. onViewCreated starts the image animation and applies the cancelable
 * flag to the dialog. A tap on the root view dismisses the dialog only when the flag is true.
 */
package ui.dialog

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.LoadingDialogBinding
import karma.ui.BannerDialogFragment

class LoadingDialog : BannerDialogFragment() {

    companion object {
        /**
         * Ignores the tap when the dialog was created as non-cancelable.
         */
        private fun onCancelClick(dlg: LoadingDialog, v: View) {
            if (dlg.cancelable) {
                dlg.dismissAllowingStateLoss()
            }
        }

        /**
         * The argument keys must match the ones read in onCreate.
         */
        fun newInstance(txt: String, cancelable: Boolean): LoadingDialog {
            val dialog = LoadingDialog()
            val arguments = Bundle()
            arguments.putString("KEY_LOADING_TXT", txt)
            arguments.putBoolean("KEY_CANNEL_ENABLE", cancelable)
            dialog.arguments = arguments
            return dialog
        }
    }

    lateinit var binding: LoadingDialogBinding

    /**
     * Defaults to true, matching the getBoolean fallback used when the key is missing.
     */
    private var cancelable = true

    private var loadingText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            cancelable = it.getBoolean("KEY_CANNEL_ENABLE", true)
            loadingText = it.getString("KEY_LOADING_TXT")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoadingDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.loadingImage.drawable as? AnimationDrawable)?.start()

        applyCancelable(loadingText, cancelable)

        // Taps anywhere on the root view go through the cancelable check.
        view.setOnClickListener { onCancelClick(this@LoadingDialog, it) }
    }

    fun applyCancelable(loadingText: String?, cancelable: Boolean) {
        // isCancelable controls whether back presses and outside touches dismiss the dialog.
        isCancelable = cancelable
    }
}
