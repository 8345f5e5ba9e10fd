/*
 * onHandleIntent runs on the IntentService's worker thread, one intent at a time. It reads the two
 * extras and calls download, which streams the HTTP response body into a file. Both outcomes end
 * in a log line and a toast, which UIUtil posts to the main thread.
 */
package com.quanoto.apkupdate;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.android.common.utils.UIUtil;
import com.quanoto.base.R;
import com.quanoto.redhat.api.RetrofitClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new version's apk named by the extras "url" and "fileName" into the app's
 * external files folder Download, off the main thread, and tells the user when it is done or
 * failed. It is fetched with the app's HTTP client, so from the server the app is configured for.
 */
public class ApkDownloadService extends IntentService {
    public ApkDownloadService() {
        super("ApkDownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra("url");
        String fileName = intent.getStringExtra("fileName");
        try {
            // A missing url is thrown so it takes the same failure path as a failed download.
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException("no url");
            }
            // An empty or missing fileName becomes update.apk.
            File apk = download(url, TextUtils.isEmpty(fileName) ? "update.apk" : fileName);
            LogUtils.d("apk downloaded to " + apk.getPath());
            UIUtil.showToast(getString(R.string.base_apk_downloaded));
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.e("apk download failed: " + e.getMessage());
            UIUtil.showToast(getString(R.string.base_apk_download_failed));
        }
    }

    /**
     * Fetches url into the download folder as fileName, replacing an older file of that name.
     */
    public File download(String url, String fileName) throws IOException {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        File target = new File(dir, fileName);
        // A blocking call, made on the worker thread rather than the main thread.
        Response response = RetrofitClient.getClient().newCall(new Request.Builder().url(url).build()).execute();
        try {
            // A non-2xx code or a missing body becomes an IOException carrying the status, e.g.
            // HTTP 404.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            InputStream in = response.body().byteStream();
            // FileOutputStream truncates an existing file of the same name, which is how an older
            // apk is replaced.
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // Closed in finally, so a read or write error still releases the file handle
                // before the exception leaves.
                out.close();
            }
        } finally {
            // Closing the response releases the connection and body, whether the copy succeeded or
            // threw.
            response.close();
        }
        return target;
    }
}
