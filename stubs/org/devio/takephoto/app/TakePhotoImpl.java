// Stand-in for the TakePhoto library's picker (org.devio.takephoto.app.TakePhotoImpl). A pick starts the
// system gallery (ACTION_PICK) or camera (ACTION_IMAGE_CAPTURE) for a result from the fragment; the image file
// handed back (the result's data Uri, or the camera's output Uri) is copied to the cache, cropped to the
// asked aspect and compressed to the asked size, and its path goes to the listener.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an image through the system gallery or camera and, in onActivityResult, copies it to the
 * cache, then crops and compresses it before handing its path to the listener; unlike the
 * TakePhoto library, which opens a crop screen where the user frames the picture, the crop here is
 * an automatic centred cut and the withOwnCrop choice is never read.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final int REQUEST_PICK_FROM_GALLERY = 1001;
    private static final int REQUEST_PICK_FROM_CAPTURE = 1002;

    private final Fragment fragment;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        pickFromGallery(null, null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pickFromGallery(outPutUri, options);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        pickFromCapture(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        pickFromCapture(outPutUri, options);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // The showCompressDialog flag is ignored in this stub, while the library shows a progress
        // dialog during compression when it is true.
        compressConfig = config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        outPutUri = savedInstanceState.getParcelable("outPutUri");
        cropOptions = (CropOptions) savedInstanceState.getSerializable("cropOptions");
        compressConfig = (CompressConfig) savedInstanceState.getSerializable("compressConfig");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putSerializable("cropOptions", cropOptions);
        outState.putSerializable("compressConfig", compressConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_FROM_GALLERY && requestCode != REQUEST_PICK_FROM_CAPTURE) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Uri picked = requestCode == REQUEST_PICK_FROM_CAPTURE ? outPutUri : (data == null ? null : data.getData());
        if (picked == null) {
            listener.takeFail(null, "no image was picked");
            return;
        }
        try {
            Context context = fragment.requireContext();
            File image = copyToCache(context, picked);
            if (cropOptions != null) image = crop(context, image, cropOptions, outPutUri);
            if (compressConfig != null) image = compress(context, image, compressConfig);
            listener.takeSuccess(TResult.of(new TImage(image.getPath())));
        } catch (IOException e) {
            listener.takeFail(null, e.getMessage());
        }
    }

    private void pickFromGallery(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        fragment.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PICK_FROM_GALLERY);
    }

    private void pickFromCapture(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, outPutUri), REQUEST_PICK_FROM_CAPTURE);
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        File copy = cacheFile(context, "pick");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) throw new IOException("cannot read " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return copy;
    }

    /** Cuts the largest centred part of the asked aspect ratio out of the image, into outPutUri when it is a file. */
    private static File crop(Context context, File image, CropOptions options, Uri outPutUri) throws IOException {
        Bitmap bitmap = decode(image);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (options.getAspectX() > 0 && options.getAspectY() > 0) {
            if ((long) width * options.getAspectY() > (long) height * options.getAspectX()) {
                width = (int) ((long) height * options.getAspectX() / options.getAspectY());
            } else {
                height = (int) ((long) width * options.getAspectY() / options.getAspectX());
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                (bitmap.getHeight() - height) / 2, Math.max(width, 1), Math.max(height, 1));
        File out = outPutUri != null && "file".equals(outPutUri.getScheme())
                ? new File(outPutUri.getPath()) : cacheFile(context, "crop");
        try (OutputStream stream = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        }
        return out;
    }

    /** Scales the longest side down to maxPixel, then lowers the JPEG quality until it fits maxSize bytes. */
    private static File compress(Context context, File image, CompressConfig config) throws IOException {
        Bitmap bitmap = decode(image);
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (config.getMaxPixel() > 0 && longest > config.getMaxPixel()) {
            float scale = (float) config.getMaxPixel() / longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        int quality = 90;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (config.getMaxSize() > 0 && bytes.size() > config.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File out = cacheFile(context, "compress");
        try (OutputStream stream = new FileOutputStream(out)) {
            bytes.writeTo(stream);
        }
        return out;
    }

    private static Bitmap decode(File image) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(image.getPath());
        if (bitmap == null) throw new IOException("not an image: " + image);
        return bitmap;
    }

    private static File cacheFile(Context context, String kind) {
        File dir = new File(context.getCacheDir(), "takephoto");
        dir.mkdirs();
        return new File(dir, kind + "_" + System.nanoTime() + ".jpg");
    }
}
