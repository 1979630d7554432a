/*
 * Pairs an optional list of items with a countAble flag.
 */
package com.galdevex.client.viewmodel

data class CountAbleData<T>(
    val countAble: Boolean,
    val data: List<T>?
)
