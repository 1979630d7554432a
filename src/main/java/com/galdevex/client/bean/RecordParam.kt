package com.galdevex.client.bean

data class RecordParam(
    var currentPage: Int = 1, //当前页
    var size: Int = 20, // 分页几个
    var userId: String? = null, // 用户id
    var type: Int? = null,// 1: 充值 ;0 :使用
    var queryDate: String? = null, // 当类型是1的时候不能为空。时间必须是交易年月 2020-12
    var name: String? = null// 活动名称
) {
    /**
     * Sets paging and user, then clears type, queryDate and name, so filters from an earlier query
     * do not carry into this one.
     */
    fun defParam(userId: String?, page: Int, pageSize: Int) {
        this.currentPage = page
        this.size = pageSize
        this.userId = userId
        this.queryDate = null
        this.name = null
        this.type = null
    }
}




/*
{
    "currentPage": 1,
    "size": 20,
    "userId": "string",
    "type": 0,
    "queryDate": "string",
    "name": "string"
}*/
