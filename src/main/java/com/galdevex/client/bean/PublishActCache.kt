package com.galdevex.client.bean

/**
 * 活动缓存实体类。发布活动的时。在发布所有活动的时缓存内容.
 */
class PublishActCache(
    var actImages: MutableList<UploadResultBean>? = null, // 活动图
    var actTitle: String? = null,  //活动标题
    var actRule: String? = null,  // 活动规则
    var actIntro: String? = null,  //活动介绍
    var actStartTime: String? = null,  //活动开始时间
    var actEndTime: String? = null, //活动结束时间
    var actPrice: String? = null,  //活动价格
    var actCeilNum: String? = null, //活动上限
    var actVideoPath: String? = null,  //活动视频本地路径
    var actVideoName: String? = null, //活动视频上传的文件路径
    var actItemImage: UploadResultBean? = null,//视频封面
    var parameterStartTime: String? = null,  //提交参数活动开始时间
    var parameterEndTime: String? = null, //提交参数活动结束时间
)
