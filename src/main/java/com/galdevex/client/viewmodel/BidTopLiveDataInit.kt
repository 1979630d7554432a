/*
 * Unlike the other holders, builds one for paged ActivityInfo responses instead of single
 * BaseResponse results.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.ActivityInfo

internal val BidTopLiveDataInit = { MutableLiveData<BasePageResponse<ActivityInfo>>() }
