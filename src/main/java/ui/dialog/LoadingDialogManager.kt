/*
 * Implements LoadingDialogControl with one tagged LoadingDialog per fragment manager: show adds
 * one when none exists or updates a visible one, and hide dismisses it.
 */
package ui.dialog

import androidx.lifecycle.LifecycleOwner
import app.util2.getFragmentManagerOf

class LoadingDialogManager : LoadingDialogControl {

    override fun showLoadingWithText(activityOrFragment: LifecycleOwner,
                                     txt: String, cancelable: Boolean) {
        // Without a fragment manager for the owner, the call does nothing.
        val fm = activityOrFragment.getFragmentManagerOf() ?: return
        val tag = LoadingDialogManager::javaClass.name
        // An existing dialog that is not visible is left untouched, so the new text and cancelable
        // values are dropped.
        val dialog = fm.findFragmentByTag(tag) as? LoadingDialog
        when (dialog) {
            null -> LoadingDialog.newInstance(txt, cancelable).show(fm, tag)
            else ->
                if (dialog.isVisible) dialog.applyCancelable(txt, cancelable)
        }
    }

    override fun hideLoading(activityOrFragment: LifecycleOwner) {
        val fm = activityOrFragment.getFragmentManagerOf() ?: return
        // Same tag as in showLoadingWithText, so the dialog added there is found here.
        val tag = LoadingDialogManager::javaClass.name
        val dialog = fm.findFragmentByTag(tag)
        when (dialog) {
            is LoadingDialog -> dialog.dismissAllowingStateLoss()
        }
    }
}
