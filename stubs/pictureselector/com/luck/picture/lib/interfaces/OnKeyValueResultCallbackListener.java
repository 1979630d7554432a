// Stand-in for PictureSelector's OnKeyValueResultCallbackListener (not served by any registry),
// written from the app's callers.
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {
    void onCallback(String srcPath, String resultPath);
}
