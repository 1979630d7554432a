// Stand-in for TUICore (Tencent TUIKit), written from the app's callers: image helpers.
package com.tencent.qcloud.tuicore.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {
    /** Writes the bitmap to the file as a JPEG (making its folder) and returns the file. */
    public static File storeBitmap(File file, Bitmap bitmap) {
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        return file;
    }
}
