// Stand-in for Luban (top.zibin.luban): shrinks images before upload, with the builder calls the app makes.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    /** Longest side, in px, a compressed image is brought down to (by halving). */
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreBy = 100;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> paths) {
            this.paths.addAll(paths);
            return this;
        }

        /** Images of at most this many KB are left as they are. */
        public Builder ignoreBy(int size) {
            ignoreBy = size;
            return this;
        }

        /** Compresses on the calling thread: one file per path, in order (the original where it is small enough). */
        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                File source = new File(paths.get(i));
                files.add(source.length() <= ignoreBy * 1024L ? source : compress(source, i));
            }
            return files;
        }

        /**
         * Halves the decoded size while the result keeps a long side of at least 1280 px, then
         * lowers JPEG quality from 90 in steps of 10, to no less than 30, until the bytes fit
         * ignoreBy; real Luban instead uses its own sample rule, one pass at quality 60, and EXIF
         * rotation.
         */
        private File compress(File source, int index) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getPath(), options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + source);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            while (bytes.size() > ignoreBy * 1024 && quality > 30) {
                quality -= 10;
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            }
            bitmap.recycle();
            File dir = new File(context.getCacheDir(), "luban");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File target = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
            FileOutputStream out = new FileOutputStream(target);
            try {
                bytes.writeTo(out);
            } finally {
                out.close();
            }
            return target;
        }
    }
}
