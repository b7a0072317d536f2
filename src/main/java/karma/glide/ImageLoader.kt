/*
 * Loads a URL into an ImageView through Glide with optional placeholder and error drawables, and
 * records under the view's bitmap_load_state tag whether the load delivered an image. The target
 * sets the tag to true only in onResourceReady and to false on failure or clearing, so other code
 * can tell a real image from a placeholder.
 */
package karma.glide

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.environments.AppLogger
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import playgame.free.win.dolphin.R

object ImageLoader {
    @JvmStatic
    @SuppressLint("CheckResult")
    fun load2(imageView: ImageView, url: String?, mPlaceHolder: Drawable?, mErrorDrawable: Drawable?) {
        val builder = Glide.with(imageView).load(url)
        // The returned builder is ignored, hence the CheckResult suppression; the options are
        // applied to builder itself.
        if (mPlaceHolder != null) {
            builder.placeholder(mPlaceHolder)
        }
        if (mErrorDrawable != null) {
            builder.error(mErrorDrawable)
        }
        builder.into(object : CustomViewTarget<ImageView, Drawable>(imageView) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                AppLogger.logDebug("onLoadFailed $errorDrawable", "karma_glide_into")
                this.view.setTag(R.id.bitmap_load_state, false)
                // The drawable can be null when no error drawable was given, which leaves the
                // view's current image in place.
                if (errorDrawable != null) {
                    this.view.setImageDrawable(errorDrawable)
                }
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                AppLogger.logDebug("onResourceCleared $placeholder", "karma_glide_into")
                this.view.setTag(R.id.bitmap_load_state, false)
                if (placeholder != null) {
                    this.view.setImageDrawable(placeholder)
                }
            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                AppLogger.logDebug("onResourceReady $resource", "karma_glide_into")
                this.view.setTag(R.id.bitmap_load_state, true)
                this.view.setImageDrawable(resource)
            }
        })
    }
}
