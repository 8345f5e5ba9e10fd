/*
 * Turns picture files and bitmaps into smaller JPEG files. parseBitmapToSize decodes a file at a
 * power-of-two sample size and then scales the result down exactly. saveImageToSD applies the same
 * scaleDown before compressing into a folder chosen by imageDir. Both rely on scaleDown, which
 * returns its input unchanged when it is already small enough.
 */
package com.quanoto.redhat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.quanoto.redhat.base.BaseContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales pictures down and writes them as JPEG files for upload.
 */
public class ImageUtil {

    /**
     * Reads the picture at path, scaled so that its longer side is at most maxSize pixels.
     * Null when the file cannot be read as a picture.
     */
    public static Bitmap parseBitmapToSize(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while half the longer side still reaches maxSize. Example 3000x2000
        // with maxSize 1000: 1500 passes and 750 does not, so sample is 2. The file decodes to
        // about 1500x1000, and scaleDown takes it to 1000x667.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return scaleDown(bitmap, maxSize);
    }

    /**
     * Writes bitmap (scaled so its longer side is at most maxSize) as a JPEG of the given quality
     * into the app's external cache folder (the internal one without external storage); returns
     * the file's path, or "" when there is nothing to write or writing fails.
     */
    public static String saveImageToSD(Bitmap bitmap, int quality, int maxSize) {
        if (bitmap == null) {
            return "";
        }
        Bitmap scaled = scaleDown(bitmap, maxSize);
        // Milliseconds plus the last four digits of nanoTime keep two saves in the same
        // millisecond from sharing a name.
        File file = new File(imageDir(), "IMG_" + System.currentTimeMillis() + "_" + System.nanoTime() % 10000 + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return file.getPath();
        } catch (IOException e) {
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static File imageDir() {
        Context context = BaseContext.getInstance();
        // The external cache is used only while external storage is mounted. getExternalCacheDir
        // can still return null, and that falls back to the internal cache.
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalCacheDir() : null;
        if (dir == null) {
            dir = context.getCacheDir();
        }
        File images = new File(dir, "images");
        images.mkdirs();
        return images;
    }

    private static Bitmap scaleDown(Bitmap bitmap, int maxSize) {
        if (bitmap == null) {
            return null;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= maxSize) {
            return bitmap;
        }
        float ratio = (float) maxSize / longer;
        // Math.max(1, ...) keeps a very thin side from rounding to 0: 4000x1 with maxSize 1000
        // gives 1000x1, not 1000x0.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
    }
}
