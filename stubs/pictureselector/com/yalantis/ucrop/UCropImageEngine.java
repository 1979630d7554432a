// Stand-in for uCrop's UCropImageEngine (PictureSelector's uCrop fork, not served by any registry),
// written from the app's callers: the crop screen shows its image through loadImage(context, url,
// imageView).
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface UCropImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);

    interface OnCallbackListener<T> {
        void onCall(T data);
    }
}
