/*
 * Publishes a successful balance response on balanceLiveData with the amount already converted to
 * text.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.selvenor.utils.toStripTrailingZerosScaleString
import com.solvinia.bean.BaseResp

import java.math.BigDecimal

fun BiddingViewModel.setBalanceSuccess(baseResp: BaseResp<BigDecimal>) {
    balanceLiveData.value =
        BaseResponse.Companion.success(baseResp.data?.toStripTrailingZerosScaleString(), baseResp.message)

}
