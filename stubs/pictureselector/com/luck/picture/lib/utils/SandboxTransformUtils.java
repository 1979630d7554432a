// Stand-in for PictureSelector's SandboxTransformUtils (not served by any registry), written from
// the app's callers: copies an item into the app's own files.
package com.luck.picture.lib.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SandboxTransformUtils {

    private SandboxTransformUtils() {
    }

    /**
     * Copies url (a content:// or file:// uri, or a file path) into the app's pictures or movies
     * folder; the copy's path, or null when it cannot be read.
     */
    public static String copyPathToSandbox(Context context, String url, String mimeType) {
        if (url == null) {
            return null;
        }
        Uri uri = url.startsWith("content:") || url.startsWith("file:") ? Uri.parse(url) : Uri.fromFile(new File(url));
        boolean video = mimeType != null && mimeType.startsWith("video/");
        File dir = context.getExternalFilesDir(video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Sandbox");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String extension = mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (extension == null) {
            extension = MimeTypeMap.getFileExtensionFromUrl(url);
        }
        File out = new File(dir, DateUtils.getCreateFileName("") + (extension == null || extension.isEmpty() ? "" : "." + extension));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                throw new IOException("no stream for " + url);
            }
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            out.delete();
            return null;
        }
    }
}
