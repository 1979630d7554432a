/*
 * Groups compile-time keys and numbers into one object so other code can refer to them by name.
 * Because each is const, its value is copied into every place that uses it.
 */
package com.galdevex.client.constant

object Constant {
    const val ID = "id"
    const val ROLE = "role"
    const val MODIFY = "modify"
    const val TYPE = "type"

    const val USER_ID = "user_id"

    const val BALANCE = "balance"

    const val POSITION = "position"

    const val JSON = "json"

    const val COUNTRY = "country"

    /**
     * RESULT_FOCUS and RESULT_DISCOVER hold the same string, so they are interchangeable as keys.
     */
    const val RESULT_FOCUS = "result_key"
    const val RESULT_DISCOVER = "result_key"

    const val PAGE = 1

    const val PAGE_SIZE = 20

    const val PAGE_SIZE_100 = 100

    const val PAGE_SIZE_5 = 5

    const val TYPE_0 = 0
    const val TYPE_1 = 1

    const val OBJECT = "object"

    const val TOPIC = "topicItem"

    const val WRITE_OFF_STATE = "write_off_state"
}
