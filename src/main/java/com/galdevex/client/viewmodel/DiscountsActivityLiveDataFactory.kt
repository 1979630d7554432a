/*
 * Each call of this lambda creates a new, empty MutableLiveData that holds a BaseResponse wrapping
 * one ActivityItem.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selvenor.api.BaseResponse
import com.galdevex.client.bean.ActivityItem

val DiscountsActivityLiveDataFactory =
    { MutableLiveData<BaseResponse<ActivityItem>>() }
