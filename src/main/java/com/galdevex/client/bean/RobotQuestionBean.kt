/*
 * Holds one robot question and its answer; both getters return the text with every newline
 * removed, or null when absent.
 */
package com.galdevex.client.bean

/**
 * 机器人问题
 */
data class RobotQuestionBean(
    // 答案
    private val answer: String?,
    // 创建时间
    val createdTime: String?,
    // id
    val id: Int?,
    // 问题
    private val topic: String?,
    // 修改时间
    val updatedTime: String?
){

    fun getTopic() = topic?.replace("\n", "")

    fun getAnswer() = answer?.replace("\n", "")

}
