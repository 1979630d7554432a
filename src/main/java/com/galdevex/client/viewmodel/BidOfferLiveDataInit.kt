/*
 * Each call creates a new, empty holder for responses with untyped payloads.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse

internal val BidOfferLiveDataInit = { MutableLiveData<BaseResponse<Any>>() }
