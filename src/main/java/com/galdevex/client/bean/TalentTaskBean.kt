/*
 * Holds a project's current count beside its satisfaction count.
 */
package com.galdevex.client.bean

data class TalentTaskBean(
    val currentNumber: Int,
    val projectName: String?,
    val satisfactionNumber: Int
)
