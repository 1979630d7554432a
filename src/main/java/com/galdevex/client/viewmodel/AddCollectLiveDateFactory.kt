/*
 * Each call of this lambda creates a new, empty MutableLiveData for integer BaseResponse values.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selvenor.api.BaseResponse

val AddCollectLiveDateFactory = { MutableLiveData<BaseResponse<Int>>() }
