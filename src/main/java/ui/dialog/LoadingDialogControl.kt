package ui.dialog

import androidx.lifecycle.p_2

interface LoadingDialogControl {

    /**
     * Defaults to empty text and a dialog that cannot be cancelled.
     */
    fun showLoadingWithTxtDialog(activityOrFragment: p_2,
                                 txt: String = "", cancelable: Boolean = false)

}
