/*
 * Publishes a failed balance response on balanceLiveData, turning the BigDecimal amount into text
 * first.
 */
package com.galdevex.client.viewmodel

import com.selvenor.api.BaseResponse
import com.selvenor.utils.toStripTrailingZerosScaleString
import com.solvinia.bean.BaseResp

import java.math.BigDecimal

fun BiddingViewModel.setBalanceError(baseResp: BaseResp<BigDecimal>) {
    balanceLiveData.value =
        BaseResponse.Companion.error(baseResp.data?.toStripTrailingZerosScaleString(), baseResp.message)
}
