/*
 * Each call of this lambda creates a new, empty MutableLiveData for string-typed BaseResponse
 * values.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selvenor.api.BaseResponse

val CommentLiveDateFactory =
    { MutableLiveData<BaseResponse<String>>() }
