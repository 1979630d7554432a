/*
 * Base for search tab view models: each holds one lazily created LiveData of page responses, and
 * subclasses supply queryData.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import java.util.HashMap

abstract class SearchTabViewModel<T> : ApiViewModel() {
     val listLiveData by lazy {
        MutableLiveData<BasePageResponse<T>>()
    }

    abstract fun queryData(hashMap: HashMap<String, Any?>?)
}
