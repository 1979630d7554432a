/*
 * Specializes SearchTabViewModel for DiscoverInfo items by overriding its queryData hook.
 */
package com.galdevex.client.viewmodel

import com.galdevex.client.bean.DiscoverInfo

//发现
class DiscoverViewModel:SearchTabViewModel<DiscoverInfo>() {
    override fun queryData(hashMap: HashMap<String, Any?>?) {
        TODO("Not yet implemented")
    }


}
