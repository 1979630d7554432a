/*
 * Carries a collected topic's id, with a nullable name and collect time.
 */
package com.galdevex.client.bean

data class CollectTopicBean(
    val collectTime: String?,
    val id: Int,
    val name: String?,
)
