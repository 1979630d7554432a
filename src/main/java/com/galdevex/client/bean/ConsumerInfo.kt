package com.galdevex.client.bean

data class ConsumerInfo(
    val avatar: String,//	头像地址
    val careDiaryNum: Int,//	新日记
    val careNum: Int,//	关注数量
    val createPoints: Int,//	发帖增加能量
    val currentPoints: Int,//	当前能量
    val fansNum: Int,//	总粉丝数
    val isCare: Int,
    val isReadNum: Int,
    val nick: String,//	昵称
    val privateDiaryNum: Int,//	最终私密日记
    val publicDiaryNum: Int,//	最终公开日记
    val talentStatus: Boolean,
    val userId: String,//	userId	用户ID
    val sex: Int?,//	(  1:男，2:女)
) {
    /**
     * Any sex other than 1, including null, maps to 女.
     */
    val gender get() = if (sex != 1) "女" else "男"

}
