// Stand-in for LightCompressor's VideoQuality (not served by any registry), written from the app's
// callers.
package com.abedelazizshe.lightcompressorlibrary

enum class VideoQuality {
    MEDIUM
}
