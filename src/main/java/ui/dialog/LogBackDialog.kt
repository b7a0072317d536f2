/*
 * Shows a confirmation dialog that cannot be cancelled and whose only button reports through
 * OnLogBackDialogListener, then closes the dialog.
 */
package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import karma.ui.BannerDialogFragment
import app.databinding.DialogLogBackBinding

class LogBackDialog : BannerDialogFragment() {

    interface OnLogBackDialogListener {
        fun onLogBack()
    }

    private lateinit var mBinding: DialogLogBackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close it, so the confirm button is the only way
        // out.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is set here, before onViewCreated attaches the click listener that uses it.
        mBinding = DialogLogBackBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.confirmButton.setOnClickListener { onConfirmClick() }
    }

    // Notifies the parent fragment, or else the hosting activity, then closes the dialog
    private fun onConfirmClick() {
        ((parentFragment as? OnLogBackDialogListener)
            ?: (activity as? OnLogBackDialogListener))?.onLogBack()
        // Dismissing allowing state loss lets the dialog close even after the host has saved its
        // state.
        dismissAllowingStateLoss()
    }

}
