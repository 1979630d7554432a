// Stand-in for PictureSelector's OnResultCallbackListener (not served by any registry), written from
// the app's callers.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
