// Stand-in for LightCompressor's VideoCompressor (not served by any registry), written from the
// app's callers. Re-encoding needs MediaCodec on a device, so this copies the source video to the
// destination unchanged, reporting start, progress and success (or failure) on the main thread.
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import java.io.File
import java.io.FileInputStream

object VideoCompressor {

    fun start(
        context: Context,
        srcUri: Uri?,
        srcPath: String?,
        destPath: String,
        streamableFile: String?,
        listener: CompressionListener,
        configureWith: Configuration
    ) {
        val main = Handler(Looper.getMainLooper())
        listener.onStart()
        Thread {
            try {
                val input = when {
                    srcUri != null -> context.contentResolver.openInputStream(srcUri)
                    srcPath != null -> FileInputStream(srcPath)
                    else -> null
                } ?: throw IllegalArgumentException("没有视频源")
                val total = (if (srcPath != null) File(srcPath).length() else input.available().toLong())
                    .coerceAtLeast(1L)
                input.use { source ->
                    File(destPath).outputStream().use { out ->
                        val buffer = ByteArray(64 * 1024)
                        var done = 0L
                        var reported = -1
                        while (true) {
                            val n = source.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            done += n
                            val percent = (done * 100f / total).coerceAtMost(100f)
                            if (percent.toInt() != reported) {
                                reported = percent.toInt()
                                main.post { listener.onProgress(percent) }
                            }
                        }
                    }
                }
                // The streamable file here is a plain byte copy of the destination, while
                // LightCompressor writes that file with the video's index moved to the front for
                // streaming.
                streamableFile?.let { File(destPath).copyTo(File(it), overwrite = true) }
                main.post { listener.onSuccess() }
            } catch (e: Exception) {
                main.post { listener.onFailure(e.message ?: e.toString()) }
            }
        }.start()
    }
}
