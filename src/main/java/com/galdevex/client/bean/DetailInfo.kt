/*
 * Holds one detail record whose fields arrive mostly as strings, with helpers that shorten the
 * name and introduction for sharing, keep the praise and collection counters in step with their
 * flags, and split comma-joined image fields into lists. The like and collect methods change the
 * record in place, so every holder of this instance sees the new flags and counts, and the show
 * getters clamp counts for display.
 */
package com.galdevex.client.bean

data class DetailInfo(
    val address: String?,
    val banner: String?,
    val cooperationIds: String?,
    val distance: String?,
    val environment: String?,
    val experts: String?,
    val honor: String?,
    val id: String?,
    val introduce: String?,
    val logo: String?,
    val name: String?,
    val price: String?,
    val serviceScope: String?,
    val type: String?,
    val longitude: String?, // 经度
    val latitude: String?, // 纬度
    val video: String?,
    var isPraise: Int,
    var praiseNum: Int,
    var isCollect: Int,
    var collectionTotal: Int,
    var comments: Int,
    // 专家详情
    var queryExpertsResponseList : List<DoctorInfo>?
) {

    fun getShareName(length : Int = 30) : String? {
        // A null name counts as length 0; with the default 30, a 35-character name becomes its
        // first 30 characters plus "...", 33 characters in all.
        return if (name?.length ?: 0 > length) {
            "${name?.substring(0, length)}..."
        } else {
            if (name.isNullOrBlank()) "示例健康" else name
        }
    }

    fun getShareDesc(length : Int = 40) : String? {
        return if (introduce?.length ?: 0 > length) {
            "${introduce?.substring(0, length)}..."
        } else {
            if (introduce.isNullOrBlank()) "..." else introduce
        }
    }

    val showPraiseNum : Int
        get() {
            // Counts at or below zero read as 0.
            return if (praiseNum > 0) praiseNum else 0
        }

    val showCollectionTotal : Int
        get() {
            return if (collectionTotal > 0) collectionTotal else 0
        }

    fun cancelLike() {
        isPraise = 0
        praiseNum--
    }

    fun addLike() {
        isPraise = 1
        praiseNum++
    }

    fun cancelCollect() {
        isCollect = 0
        collectionTotal--
    }

    fun addCollect() {
        isCollect = 1
        collectionTotal++
    }

    fun getBannerList() : List<String>? {
        return str2List(banner)
    }

    fun getBannerMediaList(): List<String>? {
        val bannerMediaList = arrayListOf<String>()
        video?.let {
            // The video, when present, comes first, ahead of the banner images; the method returns
            // null instead of an empty list when neither exists.
            bannerMediaList.add(video)
        }
        str2List(banner)?.apply {
            bannerMediaList.addAll(this)
        }
        return if (bannerMediaList.isEmpty()) {
            null
        } else {
            bannerMediaList
        }
    }

    fun getHonorList() : List<String>? {
        return str2List(honor)
    }

    fun getEnvironmentList() : List<String>? {
        return str2List(environment)
    }

    fun getExpertsList() : List<String>? {
        return str2List(experts)
    }

    private fun str2List(str : String?) : List<String>? {
        // Null input stays null; "a.png,b.png" becomes two entries.
        return str?.split(",")
    }

}
