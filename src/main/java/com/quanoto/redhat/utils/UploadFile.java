/*
 * Turns a list of file paths into OkHttp multipart parts, all under the form field "files", each
 * typed as "image/" plus the file's extension. One method wraps the files as they are. The other
 * first runs each path through ImageUtil to scale and save it, then wraps the saved file.
 */
package com.quanoto.redhat.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class UploadFile {

    /**
     * Passed as the size argument to both ImageUtil calls in filesMultipartBody.
     */
    private static final int bitmapOutSize = 1280;

    /**
     * 直接上传文件
     *
     * @param filePaths 传入文件地址List
     */
    public static List<MultipartBody.Part> filesToMultipartBody(List<String> filePaths) {
        if (filePaths != null) {
            List<MultipartBody.Part> parts = new ArrayList<>();
            File file;
            for (String path : filePaths) {
                file = new File(path);
                if (!file.exists()) {
                    // A missing file is left out; the later paths still get their parts.
                    continue;
                }
                // The extension is whatever follows the last dot: "photo.jpg" gives "image/jpg". A
                // name with no dot gives index -1+1=0, so "scan" becomes "image/scan".
                RequestBody body = RequestBody.create
                        (MediaType.parse("image/" + file.getName().substring
                                (file.getName().lastIndexOf(".") + 1, file.getName().length())), file);
                parts.add(MultipartBody.Part.createFormData("files", file.getName(), body));
            }
            return parts;
        } else {
            // A null list yields null, not an empty list, so callers must check for it.
            return null;
        }
    }

    /**
     * 压缩图片上传
     *
     * @param filePaths 传入文件地址List
     */
    public static List<MultipartBody.Part> filesMultipartBody(List<String> filePaths) {
        if (filePaths != null) {
            List<MultipartBody.Part> parts = new ArrayList<>();
            String savePath;
            File file;
            for (String path : filePaths) {
                // The part is built from the saved file, so its name is the saved file's name.
                savePath = ImageUtil.saveImageToSD(ImageUtil.parseBitmapToSize(path, bitmapOutSize), 50, bitmapOutSize);
                file = new File(savePath);
                if (!file.exists()) {
                    // As above, a missing saved file is left out.
                    continue;
                }
                RequestBody body = RequestBody.create
                        (MediaType.parse("image/" + file.getName().substring
                                (file.getName().lastIndexOf(".") + 1, file.getName().length())), file);
                parts.add(MultipartBody.Part.createFormData("files", file.getName(), body));
            }
            return parts;
        } else {
            return null;
        }
    }
}
