/*
 * Publishes a failed comment-list result to the model's comments LiveData, carrying the response's
 * page data and message.
 */
package com.galdevex.client.viewmodel

import com.solvinia.api.BasePageResponse
import com.solvinia.bean.BaseResp
import com.solvinia.bean.Page
import com.galdevex.client.bean.CommentBean

internal fun commentListFailure(model: HospitalDetailModel, response: BaseResp<Page<CommentBean>>) {
    model.commentsLiveDate.value = BasePageResponse.error(response.data, response.message)
}
