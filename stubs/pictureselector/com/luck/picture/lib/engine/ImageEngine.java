// Stand-in for PictureSelector's ImageEngine (not served by any registry), written from the app's
// callers. The stand-in's gallery is the system picker, which draws its own thumbnails, so the
// picker keeps the engine without calling it.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
