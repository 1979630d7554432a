/*
 * Immutable pair of integer answer and stage values with generated equality.
 */
package com.galdevex.client.bean

data class KePuStageBean(val answer: Int, val stage: Int)
