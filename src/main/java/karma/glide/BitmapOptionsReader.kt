/*
 * Reads an image file's header into BitmapFactory options, so callers learn its size without
 * loading the pixels.
 */
package karma.glide

import android.graphics.BitmapFactory

object BitmapOptionsReader {

    fun decodeBounds(imgPath: String): BitmapFactory.Options? {
        val bmpFactoryOptions = BitmapFactory.Options()
        bmpFactoryOptions.inJustDecodeBounds = true
        try {
            // With inJustDecodeBounds set, this call returns no bitmap and writes the size into
            // outWidth and outHeight.
            BitmapFactory.decodeFile(imgPath, bmpFactoryOptions)
            return bmpFactoryOptions
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        return null
    }
}
