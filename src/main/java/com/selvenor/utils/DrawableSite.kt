/*
 * Defines an IntDef annotation so that lint limits annotated parameters, fields and functions to
 * these five int values for a TextView drawable's side.
 */
package com.selvenor.utils

import androidx.annotation.IntDef

/**
 * 用来限定drawable的TextView的上下左右显示
 */
@IntDef(DrawableSite.NULL, DrawableSite.LEFT, DrawableSite.TOP, DrawableSite.RIGHT, DrawableSite.BOTTOM)
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
@MustBeDocumented
annotation class DrawableSite {
    /**
     * NULL is -1, which keeps it apart from the four sides numbered 0 to 3.
     */
    companion object {
        /**
         * 为空
         */
        const val NULL = -1

        /**
         * 左边
         */
        const val LEFT = 0

        /**
         * 顶部
         */
        const val TOP = 1


        /**
         * 右边
         */
        const val RIGHT = 2

        /**
         * 底部
         */
        const val BOTTOM = 3
    }
}
