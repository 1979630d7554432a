/*
 * Starts a uCrop session for the picture selector's crop step, shaped by a square or free-form
 * flag. onStartCrop builds UCrop from the source URI, destination URI and selection list. It
 * attaches a Glide-backed loader, applies the options from buildOptions, and launches from the
 * fragment so the result returns under requestCode. buildOptions hides the bottom controls, shows
 * the frame and grid, and locks a 1:1 non-resizable box when isSquare is set. It also points the
 * output at a "Sandbox" folder under the app's external files directory, which getSandboxPath
 * creates on first use.
 */
package com.example.pictureselecter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;

/**
 * @description: 图片裁剪引擎
 */
public class ImageCropEngine implements CropFileEngine {

    /**
     * True by default, giving a fixed 1:1 crop box; false allows free-style resizing.
     */
    private boolean isSquare = true;

    public ImageCropEngine() {
        // 默认裁剪
    }

    /**
     * @param isSquare true，正方形裁剪，false，随意裁剪
     */
    public ImageCropEngine(boolean isSquare) {
        this.isSquare = isSquare;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        // uCrop loads preview images through this engine; the URL variant uses Glide directly into
        // the view.
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                Glide.with(context).load(url).into(imageView);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {

            }
        });
        uCrop.withOptions(buildOptions(fragment));
        // Started with both activity and fragment so the crop result is delivered to the fragment
        // with the given requestCode.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }

    //裁剪参数配置 https://github.com/Yalantis/uCrop
    private UCrop.Options buildOptions(Fragment fragment) {
        //裁剪参数
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        if (isSquare) {
            //固定1:1比例
            options.withAspectRatio(1, 1);
            //不能自由调整裁剪框
            options.setFreeStyleCropEnabled(false);
        } else {
            options.setFreeStyleCropEnabled(true);
        }
        // Cropped files are written into the app's own Sandbox directory rather than beside the
        // source.
        options.setCropOutputPathDir(getSandboxPath(fragment));
        options.isCropDragSmoothToCenter(false);
        options.isForbidSkipMultipleCrop(false);
        options.setStatusBarColor(ContextCompat.getColor(fragment.requireContext(),
                R.color.ps_color_grey));
        options.setToolbarColor(ContextCompat.getColor(fragment.requireContext(),
                R.color.ps_color_grey));
        options.setToolbarWidgetColor(ContextCompat.getColor(fragment.requireContext(),
                R.color.ps_color_white));
        return options;
    }

    /**
     * 获取裁剪的输出路径
     */
    private String getSandboxPath(Fragment fragment) {
        File externalFilesDir = fragment.requireContext().getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        // The directory is created on first use and reused on later calls.
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        // The trailing separator makes the string usable as a directory prefix for output files.
        return customFile.getAbsolutePath() + File.separator;
    }

}
