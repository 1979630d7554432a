/*
 * Publishes a successful comment page, with page number and size, to the model's comments
 * LiveData.
 */
package com.galdevex.client.viewmodel

import com.solvinia.api.BasePageResponse
import com.solvinia.bean.BaseResp
import com.solvinia.bean.Page
import com.galdevex.client.bean.CommentBean

internal fun commentListSuccess(
    model: HospitalDetailModel,
    response: BaseResp<Page<CommentBean>>,
    page: Int,
    pageSize: Int
) {
    // Sends the total count as text in the message slot; null data or null total gives "0".
    model.commentsLiveDate.value = BasePageResponse.success(response.data,
        "${(response.data?.total) ?: 0}", page, pageSize)
}
