// Stand-in for LightCompressor's Configuration (not served by any registry), written from the app's
// callers. The stand-in copies instead of re-encoding, so the settings are only kept.
package com.abedelazizshe.lightcompressorlibrary.config

import com.abedelazizshe.lightcompressorlibrary.VideoQuality

class Configuration(
    val quality: VideoQuality,
    val frameRate: Int?,
    val isMinBitrateCheckEnabled: Boolean,
    val videoBitrate: Int?
)
