/*
 * String keys for values kept in shared preferences, one constant per stored value.
 */
package com.solvinia.other

const val SP_FIRST = "first"

const val SP_AGREE = "agree"

const val SP_TOKEN = "token"

const val SP_USER = "user"

const val SP_APP_TIME = "appTime"

const val SP_APP_TIME_DATE = "appTimeDate"

const val SP_APP_TIME_UPLOAD_DATE = "appTimeUploadDate"

const val SP_APP_OPEN_COUNT = "appOpenCount"
