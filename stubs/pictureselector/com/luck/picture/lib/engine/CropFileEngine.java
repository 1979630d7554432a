// Stand-in for PictureSelector's CropFileEngine (not served by any registry), written from the app's
// callers: starts a crop screen whose result comes back to fragment under requestCode.
package com.luck.picture.lib.engine;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public interface CropFileEngine {
    void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode);
}
