/*
 * Shows a retry prompt whose title, message and code are carried in the fragment arguments, and
 * passes that code back to the host when the retry button is pressed. newInstance writes the
 * arguments and onCreate copies them into fields. onViewCreated then binds the text and wires the
 * button, so the fields are filled before the view reads them. Because the values live in the
 * arguments, they are available again when the fragment is recreated.
 */
package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.RetryDialogBinding
import com.symero.SymeRoApplication
import karma.ui.BannerDialogFragment
import playgame.free.win.dolphin.R

class RetryDialog : BannerDialogFragment() {
    interface OnRetryDialogListener {
        fun onRetry(code: Int)
    }

    companion object Factory {
        private const val KEY_TITLE_TXT = "key_title_txt"
        private const val KEY_MSG_TXT = "key_msg_txt"
        private const val KEY_CODE = "key_code"

        /**
         * The defaults give the connection-error texts and code -1. For example, newInstance()
         * with no arguments leads to onRetry(-1) when the button is pressed.
         */
        fun newInstance(
            title: String = SymeRoApplication.instance.getString(R.string.connection_error),
            msg: String = SymeRoApplication.instance.getString(R.string.connection_error_prompt),
            code: Int = -1
        ): RetryDialog {
            val dialog = RetryDialog()
            val args = Bundle().apply {
                putString(KEY_TITLE_TXT, title)
                putString(KEY_MSG_TXT, msg)
                putInt(KEY_CODE, code)
            }
            dialog.arguments = args
            return dialog
        }
    }

    private lateinit var mBinding: RetryDialogBinding
    /**
     * These start as 0 and empty strings and keep those values only if the dialog was created
     * without any arguments.
     */
    private var retryCode = 0
    private var title: String = ""
    private var message: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // The fallback texts are used only when a key is missing or holds null, because
            // newInstance always writes all three keys.
            title = getString(KEY_TITLE_TXT, getString(R.string.connection_error))
            message = getString(KEY_MSG_TXT, getString(R.string.connection_error_prompt))
            retryCode = getInt(KEY_CODE, -1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = RetryDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.retryTitleText.text = title
        mBinding.retryDescText.text = message
        mBinding.retryButton.setOnClickListener {
            when {
                // The parent fragment is checked before the activity. With neither implementing
                // the listener, the code is not reported, but the dialog still closes.
                parentFragment is OnRetryDialogListener -> parentFragment as OnRetryDialogListener
                activity is OnRetryDialogListener -> activity as OnRetryDialogListener
                else -> null
            }?.onRetry(retryCode)
            dismissAllowingStateLoss()
        }
    }
}
