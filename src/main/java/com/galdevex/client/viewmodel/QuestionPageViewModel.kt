/*
 * Loads one page of questions, optionally filtered by type id and keywords, and publishes loading,
 * success or error states to the inherited list LiveData.
 */
package com.galdevex.client.viewmodel

import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.HotQuestionBean

class QuestionPageViewModel : SearchTabViewModel<HotQuestionBean>() {

    override fun queryData(hashMap: HashMap<String, Any?>?) {
        // A null map or missing key defaults to page 1 and size 20; a value that is not an Int
        // throws on the cast.
        val page = (hashMap?.get("page") ?: 1) as Int
        val pageSize = (hashMap?.get("pageSize") ?: 20) as Int
        val typeId = hashMap?.get("typeId") as Int?
        val keywords = hashMap?.get("keywords") as String?
        launch({
            listLiveData.value = BasePageResponse.loading()
            val resp = mApiManager.getQuestionList(page, pageSize,typeId,keywords)
            executeResponse(resp, {
                // The page and size travel with the result for observers.
                listLiveData.value = BasePageResponse.success(resp.data,resp.message,page,pageSize)
            },{
                listLiveData.value = BasePageResponse.error(resp.data,resp.message)
            })
        }, { e ->
            listLiveData.value = BasePageResponse.error(null, e.message)
        })
    }
}
