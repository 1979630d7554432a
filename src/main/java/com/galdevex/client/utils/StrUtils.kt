/*
 * Shortens strings for display by cutting them at a given length and appending an ellipsis.
 */
package com.galdevex.client.utils

object StrUtils {
    /**超出一定长度用省略号代替*/
    fun getEllipsisStr(str: String?, length: Int): String? {
        return str?.let {
            var strNew = str
            if (str.length > length) {
                // "abcdef" with length 3 gives "abc...".
                strNew = str.substring(0, length) + "..."
            }
            strNew
        }
    }
}
