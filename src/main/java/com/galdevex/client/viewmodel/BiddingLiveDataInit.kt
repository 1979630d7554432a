/*
 * Each call builds a separate, empty holder for untyped response payloads.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse

internal val BiddingLiveDataInit = { MutableLiveData<BaseResponse<Any>>() }
