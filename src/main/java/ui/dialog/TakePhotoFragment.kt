/*
 * Wraps the TakePhoto library in a fragment so a host can take a photo with the camera or pick one
 * from the gallery, optionally compressed and cropped. The result arrives through the host's own
 * TakeResultListener, which is looked up on each use: parent fragment first, then activity.
 * Without such a listener, getTakePhoto logs an error and every entry point does nothing. The
 * TakePhoto instance is built lazily behind TakePhotoInvocationHandler, which routes permission
 * checks through invoke. A WAIT result there stores the call so onRequestPermissionsResult can
 * resume it. Compression and crop settings live in the fragment arguments, are read back in
 * onCreate, and can be replaced with applyOptions.
 */
package ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.environments.AppLogger
import com.symero.SymeRoApplication
import karma.ui.NotchAwareFragment
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhoto.TakeResultListener
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.CropOptions
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.permission.InvokeListener
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler

class TakePhotoFragment : NotchAwareFragment(), InvokeListener {

    private lateinit var takePhoto: TakePhoto
    private lateinit var invokeParam: InvokeParam
    private var compressConfig: CompressConfig? = null
    private var cropOptions: CropOptions? = null
    private var cropEnabled: Boolean = false

    /**
     * Created on first use, so the application is asked for a temp image URI only when a capture
     * or crop actually needs one.
     */
    private val defaultUri: Uri by lazy {
        SymeRoApplication.getInstance().createTempImageUri()
    }

    /**
     * Used whenever no compress config came from the arguments or from applyOptions.
     */
    private val defaultCompressConfig: CompressConfig by lazy {
        CompressConfig.ofDefaultConfig()
    }

    /**
     * A 1:1 crop used when cropping is on but no crop options were stored.
     */
    private val defaultCropOptions: CropOptions by lazy {
        CropOptions.Builder().setAspectX(1).setAspectY(1).create()
    }

    var photoUriValue: Uri? = null
        private set

    /**
     * Evaluated on every access, so each call sees the current host. A parent fragment is
     * preferred over the activity.
     */
    private val takeResultListener: TakeResultListener?
        get() {
            var takeListener: TakeResultListener? = null
            val parent: Fragment? = parentFragment
            val activity = activity

            if (parent is TakeResultListener) {
                takeListener = parent
            } else if (activity is TakeResultListener) {
                takeListener = activity
            }

            return takeListener
        }

    private fun getTakePhoto(): TakePhoto? {

        val resultListener = takeResultListener
        if (resultListener == null) {
            AppLogger.logError("请检查是否设置photoResultListener")
            return null
        }
        // Built once and then reused, so the library state restored in onCreate stays with the
        // same instance. The listener found at this point is the one captured in TakePhotoImpl.
        if (!this::takePhoto.isInitialized) {
            takePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, resultListener)) as TakePhoto
        }
        return takePhoto
    }

    fun takeFromCamera() {
        getTakePhoto()?.apply {
            // Compression is set again before every pick, so a config changed by applyOptions
            // takes effect on the next one.
            onEnableCompress(
                    compressConfig ?: defaultCompressConfig,
                    true
            )
            // With cropping on, the captured image is written to photoUriValue or defaultUri and
            // cropped with the stored or default square options.
            if (cropEnabled) {
                onPickFromCaptureWithCrop(photoUriValue ?: defaultUri, cropOptions ?: defaultCropOptions)
            } else {
                onPickFromCapture(photoUriValue ?: defaultUri)
            }
        }
    }

    fun pickFromGallery() {
        getTakePhoto()?.apply {
            onEnableCompress(
                    compressConfig ?: defaultCompressConfig,
                    true
            )
            if (cropEnabled) {
                onPickFromGalleryWithCrop(photoUriValue ?: defaultUri, cropOptions ?: defaultCropOptions)
            } else {
                // Without cropping, a gallery pick is started without an output URI.
                onPickFromGallery()
            }
        }
    }

    /**
     * Writes into the existing arguments bundle when there is one, so its other keys survive;
     * otherwise a new bundle is created. Only the bundle changes here, and the live fields are
     * updated by applyOptions.
     */
    fun saveConfigArguments(compressConfig: CompressConfig?, enableUseOwnCrop: Boolean, cropOptions: CropOptions?) {
        val arguments = this.arguments
        if (arguments == null) {
            this.arguments = Bundle().apply {
                putConfigArgs(this, compressConfig, enableUseOwnCrop, cropOptions)
            }
        } else {
            putConfigArgs(arguments, compressConfig, enableUseOwnCrop, cropOptions)
        }
    }

    /**
     * The options for the next pick on this instance, saved in its arguments too. As in the
     * arguments, a null config or null options keep the current ones.
     */
    fun applyOptions(compressConfig: CompressConfig?, enableUseOwnCrop: Boolean, cropOptions: CropOptions?) {
        saveConfigArguments(compressConfig, enableUseOwnCrop, cropOptions)
        compressConfig?.let { this.compressConfig = it }
        cropOptions?.let { this.cropOptions = it }
        cropEnabled = enableUseOwnCrop
    }

    /**
     * On WAIT the call is kept so it can be resumed once the permission dialog answers. Every
     * result type is returned unchanged to the caller.
     */
    override fun invoke(invokeParam: InvokeParam): PermissionManager.TPermissionType {
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded first so the library can handle the camera, gallery or crop result and report
        // it to the listener.
        getTakePhoto()?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores library state before the arguments are read. If no listener is attached yet,
        // this step is skipped and the library instance is built on later use.
        getTakePhoto()?.onCreate(savedInstanceState)

        // Missing or wrongly typed entries become null, so the defaults apply at pick time. A
        // missing crop flag reads as false.
        arguments?.apply {
            compressConfig = getSerializable(KEY_CONFIG) as? CompressConfig
            cropOptions = getSerializable(KEY_CROP_OPTIONS) as? CropOptions
            cropEnabled = getBoolean(KEY_CROP_ENABLE, false)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Handled only when a listener exists and invoke has stored a pending call. A detached
        // fragment returns early.
        if (takeResultListener != null && ::invokeParam.isInitialized) {
            val activity = activity ?: return

            val resultType = PermissionManager.onRequestPermissionsResult(requestCode,
                    permissions, grantResults)
            PermissionManager.handlePermissionsResult(activity, resultType, invokeParam, takeResultListener)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved through the same instance so onCreate can restore it after the fragment is
        // recreated.
        getTakePhoto()?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    companion object {

        private const val KEY_CONFIG = "KEY_CONFIG"
        private const val KEY_CROP_OPTIONS = "KEY_CROP_OPTIONS"
        private const val KEY_CROP_ENABLE = "KEY_CROP_ENABLE"

        /**
         * New instances start with cropping on, square own-crop options and a capped compress
         * config, so picks crop and compress unless applyOptions changes that.
         */
        fun newInstance(): TakePhotoFragment {
            val fragment = TakePhotoFragment()
            fragment.arguments = Bundle().apply {
                putDefaultCropArgs(this)
            }
            return fragment
        }

        /**
         * A null config or null options leave any earlier entries in the bundle in place, while
         * the crop flag is always written.
         */
        fun putConfigArgs(outBundle: Bundle, compressConfig: CompressConfig?, enableUseOwnCrop: Boolean, cropOptions: CropOptions?) {
            outBundle.apply {
                putBoolean(KEY_CROP_ENABLE, enableUseOwnCrop)
                if (compressConfig != null) {
                    putSerializable(KEY_CONFIG, compressConfig)
                }
                if (cropOptions != null) {
                    putSerializable(KEY_CROP_OPTIONS, cropOptions)
                }
            }
        }

        /**
         * Unlike defaultCropOptions, these options also call setWithOwnCrop(true).
         */
        private fun putDefaultCropArgs(outBundle: Bundle) {
            val cropOptions = CropOptions.Builder()
                    .setAspectX(1)
                    .setAspectY(1)
                    .setWithOwnCrop(true)
                    .create()

            outBundle.apply {
                putBoolean(KEY_CROP_ENABLE, true)
                putSerializable(KEY_CROP_OPTIONS, cropOptions)
                putSerializable(KEY_CONFIG, CompressConfig.Builder()
                        .setMaxSize(32768)
                        .setMaxPixel(256)
                        .create()
                )
            }
        }
    }
}
