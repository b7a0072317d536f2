/*
 * Launches gallery picks through a headless TakePhotoFragment that is kept in the owner's fragment
 * manager under the fixed tag "javaClass". attachFragment has to run first to add that fragment,
 * and dispatch then finds it by tag, applies the compression and crop options, and starts the
 * camera or gallery flow. When no fragment manager or no tagged fragment is found, the request is
 * dropped without any error.
 */
package ui.dialog

import androidx.lifecycle.LifecycleOwner
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.CropOptions
import app.util2.getFragmentManagerOf

class CompressLauncher : PhotoPickerHost {

    override fun selectPictureByGallery(
        activityOrFragment: LifecycleOwner,
        config: CompressConfig?,
        cropping: Boolean,
        cropOptions: CropOptions?
    ) {
        // Passing false picks the gallery branch in dispatch.
        dispatch(false, activityOrFragment, config, cropping, cropOptions)
    }

    // Adds the headless photo fragment to the host if it is not attached yet
    fun attachFragment(activityOrFragment: LifecycleOwner) {
        val fragmentManager = activityOrFragment.getFragmentManagerOf() ?: return
        val existing = fragmentManager.findFragmentByTag("javaClass") as? TakePhotoFragment
        if (existing == null) {
            val fragment = TakePhotoFragment.newInstance()
            fragmentManager.beginTransaction()
                .add(fragment, "javaClass")
                .commit()
            // Running the pending transactions makes the add take effect at once, so a dispatch
            // right after can find the fragment by tag.
            fragmentManager.executePendingTransactions()
            return
        }
        // A fragment that is found by tag but no longer added is added again under the same tag.
        if (!existing.isAdded) {
            fragmentManager.beginTransaction()
                .add(existing, "javaClass")
                .commit()
            fragmentManager.executePendingTransactions()
        }
    }

    private fun dispatch(
        takePhoto: Boolean,
        activityOrFragment: LifecycleOwner,
        config: CompressConfig?,
        cropping: Boolean,
        cropOptions: CropOptions?
    ) {
        val fragmentManager = activityOrFragment.getFragmentManagerOf() ?: return
        // If attachFragment was never called, the method returns here and no picker opens.
        val fragment = fragmentManager.findFragmentByTag("javaClass") as? TakePhotoFragment
            ?: return
        // The options are stored on the fragment before launching so the launched flow uses them.
        fragment.applyOptions(config, cropping, cropOptions)
        if (takePhoto) {
            fragment.takeFromCamera()
        } else {
            fragment.pickFromGallery()
        }
    }

}
