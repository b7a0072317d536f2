/*
 * Contract for picking a picture from the gallery for an activity or fragment, with optional
 * compression settings and crop options.
 */
package ui.dialog

import androidx.lifecycle.LifecycleOwner
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.CropOptions

interface PhotoPickerHost {

    fun selectPictureByGallery(activityOrFragment: LifecycleOwner,
                               config: CompressConfig? = null,
                               compress: Boolean = false,
                               options: CropOptions? = null)
}
