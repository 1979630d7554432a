// Stand-in for PictureSelector's UriToFileTransformEngine (not served by any registry), written from
// the app's callers: copies a chosen item into the app's own storage, reporting the copy's path.
package com.luck.picture.lib.engine;

import android.content.Context;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

public interface UriToFileTransformEngine {
    void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call);
}
