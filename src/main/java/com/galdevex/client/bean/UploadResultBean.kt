/*
 * Uploaded-file entry for the photo picker; its path is accessPort concatenated directly with
 * fileName.
 */
package com.galdevex.client.bean

import com.galdevex.client.ui.main.posts.publish.PhotoSelectAdapter

data class UploadResultBean(
    val fileName: String?,
    val accessPort: String?
) :PhotoSelectAdapter.PhotoSelectItemItf {

    constructor() : this(null, null)

    override fun getPath() = getUrl()

    fun getUrl(): String? {
        // Null or blank in either part yields null.
        return if (accessPort.isNullOrBlank() || fileName.isNullOrBlank()){
            null
        } else {
            accessPort + fileName
        }
    }


}
