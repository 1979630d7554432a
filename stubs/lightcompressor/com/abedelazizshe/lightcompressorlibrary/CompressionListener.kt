// Stand-in for LightCompressor's CompressionListener (not served by any registry), written from the
// app's callers.
package com.abedelazizshe.lightcompressorlibrary

interface CompressionListener {
    fun onProgress(percent: Float)

    fun onStart()

    fun onSuccess()

    fun onFailure(failureMessage: String)

    fun onCancelled()
}
