/*
 * Searches KePuBean entries by keyword and pushes loading, success or error states into
 * listLiveData, with the same paging defaults and error handling as the hospital search but no
 * type or location filter.
 */
package com.galdevex.client.viewmodel

import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.KePuBean
import java.util.HashMap

class HomeSearchKePuViewModel : SearchTabViewModel<KePuBean>() {
    override fun queryData(hashMap: HashMap<String, Any?>?) {
        val page = hashMap?.get("page") as Int? ?: 1
        val pageSize = hashMap?.get("pageSize") as Int? ?: 20
        val typeId = hashMap?.get("typeId") as Int?
        val keywords = hashMap?.get("keywords") as String?
        val userId = hashMap?.get("userId") as String?
        launch(
            {
                listLiveData.value = BasePageResponse.loading()
                // Only keywords and the paging values are sent with this request.
                val resp = mApiManager.searchKePuList( keywords, page, pageSize)
                executeResponse(resp, {
                    listLiveData.value = BasePageResponse.success(resp.data, resp.message,
                        page, pageSize)
                }, {
                    listLiveData.value = BasePageResponse.error(resp.data, resp.message)
                })
            },
            {
                // A thrown failure carries no data, only its message.
                listLiveData.value = BasePageResponse.error(null, it.message)
            }
        )
    }
}
