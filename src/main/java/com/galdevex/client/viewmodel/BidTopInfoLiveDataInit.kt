/*
 * Each call creates a new, empty holder for BidTopInfo responses.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.bean.BidTopInfo

internal val BidTopInfoLiveDataInit = { MutableLiveData<BaseResponse<BidTopInfo>>() }
