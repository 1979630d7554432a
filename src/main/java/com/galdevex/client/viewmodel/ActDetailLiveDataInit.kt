/*
 * Each call builds a separate, initially empty holder for activity detail responses.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.bean.ActivityInfo

internal val ActDetailLiveDataInit = { MutableLiveData<BaseResponse<ActivityInfo>>() }
