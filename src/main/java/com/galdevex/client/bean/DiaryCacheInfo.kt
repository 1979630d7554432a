/*
 * Holds a diary's text, topic, model, anonymity flag and images; every field has a default,
 * allowing empty construction.
 */
package com.galdevex.client.bean

data class DiaryCacheInfo(
    var title : String? = null,
    var content : String? = null,
    var topicName : String? = null,
    var topicId : String? = null,
    var model : Int? = 0,
    var anonymous : Boolean = false,
    var imgList : List<UploadResultBean>? = null,
    var imgUrl : String? = null,
)
