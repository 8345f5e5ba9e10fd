/*
 * Every method passes the address through onServer, then builds one Glide request bound to the
 * given context. Depending on the method, the request adds a circle crop, a placeholder and error
 * image, or a center crop with rounded corners.
 */
package com.quanoto.android.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quanoto.redhat.api.RetrofitClient;

/**
 * Loads images into ImageViews with Glide: as they are, as circles, or with rounded corners. Web
 * addresses are fetched from the server the app is configured for; file:// paths stay local.
 */
public class ImageLoadedrManager {
    /**
     * Made eagerly when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final ImageLoadedrManager instance = new ImageLoadedrManager();

    private ImageLoadedrManager() {
    }

    public static ImageLoadedrManager getInstance() {
        return instance;
    }

    public void display(Context context, String url, ImageView imageView) {
        Glide.with(context).load(onServer(url)).into(imageView);
    }

    public void displayCycle(Context context, String url, ImageView imageView) {
        Glide.with(context).load(onServer(url)).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /** As displayCycle, showing defaultResId while loading and when the load fails. */
    public void displayCycle(Context context, String url, ImageView imageView, int defaultResId) {
        Glide.with(context).load(onServer(url))
                .apply(RequestOptions.circleCropTransform().placeholder(defaultResId).error(defaultResId))
                .into(imageView);
    }

    /** Center-cropped with corners of radiusPx pixels. */
    public void displayRound(Context context, String url, ImageView imageView, int radiusPx) {
        Glide.with(context).load(onServer(url))
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(Math.max(radiusPx, 1))))
                .into(imageView);
    }

    private static String onServer(String url) {
        // Null is passed on as null without calling toServerUrl, so Glide gets a null model.
        return url == null ? null : RetrofitClient.toServerUrl(url);
    }
}
