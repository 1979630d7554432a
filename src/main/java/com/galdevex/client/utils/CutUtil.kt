/*
 * Captures a view as a bitmap and stores bitmaps or image files where the system gallery can find
 * them. Below Android Q, images are written to a JPEG file in the TUI image folder and announced
 * with a media scan broadcast. From Q on, a new MediaStore entry is created under a DCIM subfolder
 * and the image is written into it at JPEG quality 100; the entry is deleted again if writing
 * fails. The album methods return false only on that Q-and-later failure path.
 */
package com.galdevex.client.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import com.tencent.qcloud.tuicore.TUIConfig
import com.tencent.qcloud.tuicore.util.ImageUtil
import java.io.File
import java.util.UUID

/**
 * 截图工具
 * */
class CutUtil {
    companion object {

        /**
         * The optional height lets the caller capture a taller or shorter area than the view's
         * own. The view should already be laid out, since Bitmap.createBitmap rejects a zero width
         * or height.
         */
        fun view2Bitmap(view: View, height: Int? = null): Bitmap {
            val bitmap =
                Bitmap.createBitmap(view.width, height ?: view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.TRANSPARENT)
            view.draw(canvas)
            return bitmap
        }

        fun saveBitmapInFile(bitmap: Bitmap): File {
            // Each call makes a new random name, so repeated saves get distinct files.
            val file = ImageUtil.storeBitmap(File(TUIConfig.getImageBaseDir() + UUID.randomUUID() + ".jpg"), bitmap)
            return file
        }

        fun saveBitmapInAlbum(context: Context, bitmap: Bitmap): Boolean {
            // The pre-Q branch returns true without checking the stored file.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val file = saveBitmapInFile(bitmap)
                val touchgalleryIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val uri: Uri = Uri.fromFile(file)
                touchgalleryIntent.data = uri
                context.sendBroadcast(touchgalleryIntent)
                true
            } else {

                var url = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                var values = ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, UUID.randomUUID().toString());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + "/dandan"
                );
                values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
                // insert can return null; the !! below then throws inside the try, which returns
                // false with nothing to delete.
                var uri = context.contentResolver.insert(url, values);
                try {
                    var os = context.contentResolver.openOutputStream(uri!!);
                    os.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    uri?.let { context.contentResolver.delete(it, null, null) }
                    return false
                }
                true
            }
        }

        fun saveFileInAlbum(context: Context, file: File): Boolean {
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Before Q, the file is only announced to the scanner where it lies; it is not
                // copied into any album folder.
                val touchgalleryIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val uri: Uri = Uri.fromFile(file)
                touchgalleryIntent.data = uri
                context.sendBroadcast(touchgalleryIntent)
                true
            } else {

                var url = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                var values = ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, UUID.randomUUID().toString());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + "/dandan"
                );
                values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
                var uri = context.contentResolver.insert(url, values);
                try {
                    var os = context.contentResolver.openOutputStream(uri!!);
                    os.use {
                        // decodeFile returns null for an unreadable file, and the compress call
                        // then throws, landing in the catch that removes the entry and returns
                        // false. The file is re-encoded as JPEG whatever its original format.
                        val bitmap = BitmapFactory.decodeFile(file.path)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                        bitmap.recycle()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    uri?.let { context.contentResolver.delete(it, null, null) }
                    return false
                }
                true
            }
        }
    }
}
