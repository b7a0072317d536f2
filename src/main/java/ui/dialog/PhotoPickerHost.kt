package ui.dialog

import androidx.lifecycle.LifecycleOwner as p_2
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.CropOptions

interface PhotoPickerHost {

    /**
     * Defaults to no compression config, no crop options and no compression.
     */
    fun selectPictureByGallery(activityOrFragment: p_2,
                               config: CompressConfig? = null,
                               compress: Boolean = false,
                               options: CropOptions? = null)
}
