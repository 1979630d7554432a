package com.galdevex.client.bean

/**
 *
 * Description 田字型ui item
 */


data class FunctionInfo(val title: String, val logo: Int, val click: () -> Unit)
