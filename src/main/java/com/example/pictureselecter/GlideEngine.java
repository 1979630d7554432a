/*
 * Gives the picture picker an image loader backed by Glide, handing out one shared instance that
 * is created on first request.
 */
package com.example.pictureselecter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * @description: Glide图片加载引擎
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * One engine serves every picker.
     */
    public static synchronized GlideEngine createGlideEngine() {
        // Because the method is synchronized, this check and the creation run once even if two
        // threads call together.
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.ps_image_placeholder).into(imageView);
    }
}
