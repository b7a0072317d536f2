/*
 * Contract for showing and hiding a loading dialog tied to an activity or fragment.
 */
package ui.dialog

import androidx.lifecycle.LifecycleOwner

interface LoadingDialogControl {

    fun showLoadingWithText(activityOrFragment: LifecycleOwner,
                            txt: String = "", cancelable: Boolean = false)

    fun hideLoading(activityOrFragment: LifecycleOwner)

}
