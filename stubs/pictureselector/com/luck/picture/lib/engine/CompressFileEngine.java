// Stand-in for PictureSelector's CompressFileEngine (not served by any registry), written from the
// app's callers: compresses the chosen images, reporting each source's compressed path (or null).
package com.luck.picture.lib.engine;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

public interface CompressFileEngine {
    void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call);
}
