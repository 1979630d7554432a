/*
 * Compresses a local video into one fixed output file in an app folder under external storage. It
 * reports progress as whole percentages through a CallBacks.Int callback. The folder path is built
 * once, when the object is first used, and every call writes to the same output path, so a second
 * compression started before the first ends targets the same file. Failures are only logged, so in
 * that case the callback never receives 100.
 */
package com.galdevex.client.utils

import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.UriUtils
import com.galdevex.client.base.ClientApplication
import java.io.File

object BusinessHelper {
    val mCompressVideoDir =
        "${PathUtils.getExternalStoragePath()}${File.separator}${ClientApplication.instant.packageName}"
    val mCompressOutputPath = "${mCompressVideoDir}/output.mp4"

    fun compressVideo(videoLocal: String, compressCallBack: CallBacks.Int) {
        val videoDir = File(mCompressVideoDir)
        if (!videoDir.exists()) {
            // mkdir creates only the last folder level, and its result is not checked.
            videoDir.mkdir()
        }

        VideoCompressor.start(
            ClientApplication.instant,
            UriUtils.file2Uri(File(videoLocal)),
            null,
            File(mCompressOutputPath).absolutePath,
            null,
            object : CompressionListener {
                override fun onProgress(percent: Float) {
                    compressCallBack.onCallBack(percent.toInt())
                }

                override fun onStart() {
                }

                override fun onSuccess() {
                    compressCallBack.onCallBack(100)
                }

                override fun onFailure(failureMessage: String) {
                    LogUtils.e(failureMessage)
                }

                override fun onCancelled() {
                }
            },
            Configuration(
                VideoQuality.MEDIUM,
                24,
                false,
                null
            )
        )
    }

}
