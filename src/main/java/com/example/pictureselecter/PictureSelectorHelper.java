/*
 * Provides static entry points that open the picture selector gallery and deliver the chosen files
 * as a String array to an OnPictureSelectListener. Image selection wires in Glide loading, an
 * optional ImageCompressEngine with a 200 KB threshold, and an optional ImageCropEngine. It also
 * sets a sandbox copier and the shared style, and switches to single mode when maxNum is at most
 * 1. Each image result resolves to one path in a fixed preference order: compressed, cropped,
 * real, sandbox, then the raw path. Video selection caps file size and returns real paths,
 * treating an empty result as a cancel.
 */
package com.example.pictureselecter;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.util.ArrayList;

/**
 * @description: 图片选择器帮助类
 */
public class PictureSelectorHelper {

    /**
     * 选取照片(正方形，压缩)
     *
     * @param context
     * @param onPictureSelectListener
     */
    public static void selectSquarePicture(Context context, OnPictureSelectListener onPictureSelectListener) {
        // Single pick with cropping and compression, using the fixed 1:1 crop box.
        selectPicture(context, 1, true, true, true, onPictureSelectListener);
    }

    /**
     * 选取照片(默认,压缩)
     *
     * @param context
     * @param onPictureSelectListener
     */
    public static void selectPicture(Context context, OnPictureSelectListener onPictureSelectListener) {
        // Same as the square variant but with free-form cropping.
        selectPicture(context, 1, true, true, false, onPictureSelectListener);
    }


    /**
     * 选取视频(默认不压缩)
     *
     * @param context
     * @param maxFileSize 视频的最大文件大小
     */
    public static void selectVideo(Context context, long maxFileSize, OnPictureSelectListener onPictureSelectListener) {
        // No compress or crop engine is set, so videos come back as picked.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofVideo())
                .setSelectMaxFileSize(maxFileSize)
                .isPreviewVideo(true)
                .setImageEngine(GlideEngine.createGlideEngine())//图片加载引擎，不能为空
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The array matches the result length; slots whose real path is empty stay
                        // null.
                        String[] data = new String[result.size()];
                        // An empty result is reported as a cancel, not as a zero-length array.
                        if (result.size() == 0) {
                            onPictureSelectListener.onCancel();
                            return;
                        }
                        for (int i = 0; i < result.size(); i++) {
                            LocalMedia media = result.get(i);
                            // The listener may receive null elements for items without a real
                            // path.
                            if (!TextUtils.isEmpty(media.getRealPath())) {
                                data[i] = media.getRealPath();
                            }
                        }
                        onPictureSelectListener.onResult(data);
                    }

                    @Override
                    public void onCancel() {
                        onPictureSelectListener.onCancel();
                    }
                });
    }

    /**
     * 选取照片(默认封装)
     *
     * @param context
     * @param maxNum         最多选择照片的张数；maxNum为1时，是单选模式
     * @param isCut          是否剪裁
     * @param isCompress     是否压缩
     * @param isSquare       是否是正方形剪裁
     * @param selectListener
     */
    public static void selectPicture(Context context, int maxNum, boolean isCut, boolean isCompress, boolean isSquare, OnPictureSelectListener selectListener) {
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())//图片类型
                .isGif(false)
                .setImageEngine(GlideEngine.createGlideEngine())//图片加载引擎，不能为空
                .setCompressEngine(isCompress ? new ImageCompressEngine(200) : null)//压缩的引擎
                .setCropEngine(isCut ? new ImageCropEngine(isSquare) : null)//剪切引擎
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                        if (call != null) {
                            // The copy runs inside this callback and reports the source path as
                            // key with the sandbox copy's path as value, only when a callback is
                            // given.
                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                        }
                    }
                })
                .setSelectorUIStyle(PictureSelectorStyleHelper.getDefaultStyle());//PS的样式配置;
        // For example, maxNum 3 allows up to three picks. Any value of 1 or less, including 0 or
        // negatives, gives single selection.
        if (maxNum > 1) {
            pictureSelectionModel.setMaxSelectNum(maxNum);//最多可选择的数量
        } else {
            pictureSelectionModel.setSelectionMode(SelectModeConfig.SINGLE);//设置单选模式
        }
        pictureSelectionModel.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                String[] data = new String[result.size()];
                // Each result maps to exactly one slot in list order. When both a compressed and a
                // cropped path exist, the compressed one wins.
                for (int i = 0; i < result.size(); i++) {
                    LocalMedia localMedia = result.get(i);
                    if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                        data[i] = localMedia.getCompressPath(); //如果压缩图不为空，取压缩图；
                    } else if (!TextUtils.isEmpty(localMedia.getCutPath())) {
                        data[i] = localMedia.getCutPath(); //如果剪切图不为空，取剪切图；
                    } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                        data[i] = localMedia.getRealPath();
                    } else if (localMedia.isToSandboxPath()) {
                        data[i] = localMedia.getSandboxPath();
                    } else {
                        data[i] = localMedia.getPath();
                    }
                }
                selectListener.onResult(data);
            }

            @Override
            public void onCancel() {
                selectListener.onCancel();
            }
        });
    }

    /**
     * Callback for both selectors: onResult gets one path per picked item, and onCancel fires on
     * dismissal or, for video, an empty pick.
     */
    public interface OnPictureSelectListener {
        void onResult(String[] path);

        void onCancel();
    }

}
