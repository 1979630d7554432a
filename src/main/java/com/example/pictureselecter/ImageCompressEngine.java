/*
 * Compresses a batch of picture-selector image URIs with Luban and reports each result to the
 * selector's key-value callback. onStartCompress builds a single Luban request. The request loads
 * the URI list, leaves files below the size threshold alone, and restricts compression to local
 * image paths. It names each output with a generated "CMP_" name that keeps the source extension,
 * then launches. Each success or error calls the callback with the source key and either the
 * compressed file's path or null.
 */
package com.example.pictureselecter;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * @description: 图片压缩引擎
 */
public class ImageCompressEngine implements CompressFileEngine {

    /**
     * Threshold in kilobytes passed to Luban's ignoreBy; stays 100 unless the int constructor
     * replaces it.
     */
    private int size = 100;

    public ImageCompressEngine() {
        // 默认压缩大小
    }

    /**
     * @param size 图片忽略的压缩大小，默认100kb
     */
    public ImageCompressEngine(int size) {
        this.size = size;
    }

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        Luban.with(context)
                .load(source)
                .ignoreBy(size)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Only paths that look like images and are not http addresses are
                        // compressed; remote URLs and non-image paths are excluded by this
                        // predicate.
                        return PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path);
                    }
                })
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        int indexOf = filePath.lastIndexOf(".");
                        // The extension is taken from the last dot. For example, "/x/photo.png"
                        // keeps ".png" and becomes the DateUtils "CMP_" name plus ".png". A path
                        // with no dot gets ".jpg".
                        String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                        return DateUtils.getCreateFileName("CMP_") + postfix;
                    }
                })
                .setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        if (call != null) {
                            // If the output is not a regular file, null is reported instead of a
                            // path.
                            call.onCallback(source, compressFile.isFile() ? compressFile.getAbsolutePath() : null);
                        }
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        if (call != null) {
                            // Failures still call back with the source key, so the caller gets an
                            // answer for that entry with a null path.
                            call.onCallback(source, null);
                        }
                    }
                }).launch();
    }
}
