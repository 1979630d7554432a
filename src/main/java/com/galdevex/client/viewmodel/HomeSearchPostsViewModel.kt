/*
 * Runs a post search for the search tab and publishes loading, success or error states to the
 * inherited list LiveData.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.HomeSearchPostsItem

/**
 * 搜索顶部菜单栏帖子
 *
 */
class HomeSearchPostsViewModel : SearchTabViewModel<HomeSearchPostsItem>() {
  /**
   * 取消收藏
   */
  val delCollectLiveDate by lazy { MutableLiveData<BaseResponse<Int>>() }

  override fun queryData(hashMap: HashMap<String, Any?>?) {
    // A missing or null page defaults to 1 and pageSize to 20; a value of another type throws a
    // ClassCastException.
    val page = hashMap?.get("page") as Int? ?: 1
    val pageSize = hashMap?.get("pageSize") as Int? ?: 20
    val typeId = hashMap?.get("typeId") as Int?
    val keywords = hashMap?.get("keywords") as String?
    val userId = hashMap?.get("userId") as String?
    launch({
      listLiveData.value = BasePageResponse.loading()
      val resp = mApiManager.homeSearchPosts(userId, page, pageSize, keywords)
      executeResponse(resp, {
        // The requested page and pageSize go into the success state, e.g. page 2 with 20 items.
        listLiveData.value = BasePageResponse.success(resp.data, resp.message, page, pageSize)
      }, {
        listLiveData.value = BasePageResponse.error(resp.data, resp.message)
      })
    }, {
      // Reports the thrown error's message with no data.
      listLiveData.value = BasePageResponse.error(null, it.message)
    })
  }
}
