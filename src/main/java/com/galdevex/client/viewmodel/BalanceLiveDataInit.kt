/*
 * Each call creates a fresh, empty holder for string balance responses.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse

internal val BalanceLiveDataInit = { MutableLiveData<BaseResponse<String>>() }
