/*
 * Holds post draft fields for caching, including title, content, topic, model, anonymity and
 * uploaded images.
 */
package com.galdevex.client.bean

data class PostCacheInfo(
    var title :String? = null,
    var content :String? = null,
    var topicName :String? = null,
    var topicId : Int? = null,
    var model : Int? = 0,
    var anonymous : Boolean = false,
    var imgList : List<UploadResultBean>? = null
)
