// Stand-in for PictureSelector's PictureSelectionModel (not served by any registry), written from
// the app's callers: the settings of one pick, and forResult, which opens the system picker through
// PictureSelectorFragment.
package com.luck.picture.lib.basic;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

public class PictureSelectionModel {
    private final PictureSelector selector;
    final int chooseMode;
    boolean isGif = true;
    boolean isPreviewVideo;
    /** In KB; 0 is no limit. */
    long selectMaxFileSize;
    ImageEngine imageEngine;
    CompressFileEngine compressFileEngine;
    CropFileEngine cropFileEngine;
    UriToFileTransformEngine sandboxFileEngine;
    PictureSelectorStyle selectorStyle;
    /** One item unless setMaxSelectNum asks for more. */
    int maxSelectNum = 1;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        this.isGif = isGif;
        return this;
    }

    /**
     * Only kept here: the system picker has no such setting, while PictureSelector plays videos in
     * its own preview screen when this is set.
     */
    public PictureSelectionModel isPreviewVideo(boolean isPreviewVideo) {
        this.isPreviewVideo = isPreviewVideo;
        return this;
    }

    /** Items larger than fileKbSize KB cannot be chosen. */
    public PictureSelectionModel setSelectMaxFileSize(long fileKbSize) {
        this.selectMaxFileSize = fileKbSize;
        return this;
    }

    /**
     * Only kept here: the system picker draws its own thumbnails, while PictureSelector loads its
     * gallery grid through this engine.
     */
    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        this.compressFileEngine = engine;
        return this;
    }

    public PictureSelectionModel setCropEngine(CropFileEngine engine) {
        this.cropFileEngine = engine;
        return this;
    }

    public PictureSelectionModel setSandboxFileEngine(UriToFileTransformEngine engine) {
        this.sandboxFileEngine = engine;
        return this;
    }

    /**
     * Only kept here; PictureSelector themes its own screens with it.
     */
    public PictureSelectionModel setSelectorUIStyle(PictureSelectorStyle style) {
        this.selectorStyle = style;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = Math.max(1, maxSelectNum);
        return this;
    }

    public PictureSelectionModel setSelectionMode(int selectionMode) {
        if (selectionMode == SelectModeConfig.SINGLE) {
            maxSelectNum = 1;
        }
        return this;
    }

    /** Opens the picker; the listener gets the chosen items, or onCancel. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        Context context = selector.context;
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof FragmentActivity)) {
            listener.onCancel();
            return;
        }
        PictureSelectorFragment fragment = new PictureSelectorFragment();
        fragment.setUp(this, listener);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, PictureSelectorFragment.TAG).commitAllowingStateLoss();
    }
}
