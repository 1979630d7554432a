/*
 * Compresses one image file with Luban, leaving files under 100 KB alone. It names the output
 * "CMP_" plus the source extension and hands the result file, or null on error, to a one-method
 * generic callback.
 */
package com.example.pictureselecter.other;

import android.content.Context;

import com.luck.picture.lib.utils.DateUtils;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

public class CompressUtil {

    /**
     * 压缩图片
     *
     * @param context
     * @param source
     * @param listener
     */
    public static void onCompress(Context context, File source, OnCallbackListener<File> listener) {
        // No filter predicate is set here, so every loaded file goes to Luban subject only to the
        // size threshold.
        Luban.with(context)
                .load(source)
                .ignoreBy(100)
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        int indexOf = filePath.lastIndexOf(".");
                        String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                        return DateUtils.getCreateFileName("CMP_") + postfix;
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int i, File file) {
                        // The listener is called without a null check, so callers must pass one;
                        // the index argument is ignored.
                        listener.onCall(file);
                    }

                    @Override
                    public void onError(int i, Throwable e) {
                        // Null signals to the caller that compression failed.
                        listener.onCall(null);
                    }
                }).launch();
    }

    /**
     * Generic single-value callback used to deliver the compressed file or null.
     */
    public interface OnCallbackListener<T> {
        void onCall(T t);
    }
}
