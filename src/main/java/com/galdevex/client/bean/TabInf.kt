/*
 * Lets any type supply the text shown on its tab.
 */
package com.galdevex.client.bean

/**
 * 标签
 */
interface TabInf {
    val tab: String
}
