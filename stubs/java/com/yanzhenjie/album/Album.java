// Stand-in for Album 1.x (com.yanzhenjie.album.Album): picks images with the system picker and returns their paths.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Album {

    /** The result extra holding the picked paths (a String ArrayList). */
    public static final String KEY_OUTPUT_IMAGE_PATH_LIST = "KEY_OUTPUT_IMAGE_PATH_LIST";

    /**
     * Picks up to limitCount images. checked (paths picked before) and the colours of the album
     * screen are not used by the system picker.
     */
    public static void startAlbum(Activity activity, List<String> checked, int requestCode, int limitCount,
                                  int toolbarColor, int statusBarColor) {
        Intent intent = picker();
        // limitCount only turns multiple selection on, so the system picker sets no cap, unlike
        // Album's own screen, which stops at limitCount.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limitCount > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Picks one image to be cropped by the picker where it can. */
    public static void startAlbumWithCrop(Activity activity, List<String> checked, int requestCode,
                                          int toolbarColor, int statusBarColor) {
        Intent intent = picker();
        intent.putExtra("crop", "true");
        activity.startActivityForResult(intent, requestCode);
    }

    /** Picks one image to be cropped to aspectX:aspectY and outputX px wide by the picker where it can. */
    public static void startAlbumWithCrop(Activity activity, List<String> checked, int requestCode,
                                          int toolbarColor, int statusBarColor, int outputX, int aspectX, int aspectY) {
        Intent intent = picker();
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", aspectX == 0 ? outputX : outputX * aspectY / aspectX);
        activity.startActivityForResult(intent, requestCode);
    }

    private static Intent picker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /**
     * The picked paths: the KEY_OUTPUT_IMAGE_PATH_LIST extra, else the paths of the result's Uris
     * (several picks come as ClipData); null when the result holds none.
     */
    public static ArrayList<String> parseResult(Intent data) {
        if (data == null) {
            return null;
        }
        ArrayList<String> paths = data.getStringArrayListExtra(KEY_OUTPUT_IMAGE_PATH_LIST);
        if (paths != null) {
            return paths;
        }
        // Album's own parseResult reads only the extra above, but this stub also falls back to the
        // Uris that the system picker returns.
        paths = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addPath(paths, clip.getItemAt(i).getUri());
            }
        }
        if (paths.isEmpty()) {
            addPath(paths, data.getData());
        }
        return paths.isEmpty() ? null : paths;
    }

    private static void addPath(List<String> paths, Uri uri) {
        if (uri != null && uri.getPath() != null) {
            paths.add(uri.getPath());
        }
    }
}
