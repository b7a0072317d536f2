/*
 * Shows a two-button prompt and reports the choice to the listener returned by getListener(). Each
 * button calls one listener method, only when a listener exists, and then dismisses without
 * checking saved state, so a tap after onSaveInstanceState still closes the dialog.
 */
package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DialogLogoutAskBinding
import karma.ui.BannerDialogFragment

class ConfirmDialog : BannerDialogFragment() {

    private lateinit var binding: DialogLogoutAskBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogLogoutAskBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.noBtn.setOnClickListener {
            getListener()?.onConfirm()
            dismissAllowingStateLoss()
        }
        binding.yesBtn.setOnClickListener {
            getListener()?.onCancel()
            dismissAllowingStateLoss()
        }
    }
}
