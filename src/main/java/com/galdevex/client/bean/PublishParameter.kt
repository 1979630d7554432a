package com.galdevex.client.bean

/**
 *          "picture": "string",
 *          "title": "string",
 *          "smallPicture": "string",
 *          "rules": "string",
 *          "startTime": "2021-02-18 21:45:20",
 *          "endTime": "2021-02-18 21:45:20",
 *          "bid": "string",
 *          "number": "string",
 *          "userId": "string",
 *          "introduction": "string",
 *          "subtext": "string"
 */
data class PublishParameter(
    var picture: String? = null,   //picture:活动图片
    var title: String? = null,     //title活动标题
    var rules: String? = null,     // rules:活动规则
    var startTime: String? = null, // startTime:开始时间
    var endTime: String? = null,  //endTime:结束时间
    var bid: String? = null,  //bid:活动价格
    var number: String? = null, //number:活动上限人数
    var userId: String? = null,  //userId:用户id
    var introduction: String? = null, // introduction:详细介绍
    var subtext: String? = null,//subtext:"<p style=\"text-align: left;\">社区活动xxxxxxxxx</p>"
    var smallPicture: String? = null,  // smallPicture: 视频发布时。传视频封面
) {
    /**
     * Builds the subtext HTML from rules, not from the subtext field. A null rules puts the text
     * "null" inside the paragraph, and the spaces around the value stay in the result.
     */
    fun publishSubText(): String {
        return "<p style=\"text-align: left;\"> $rules </p>"
    }
}
