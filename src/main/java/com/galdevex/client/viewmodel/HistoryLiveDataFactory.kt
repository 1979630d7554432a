/*
 * Supplies new, empty LiveData holders for paged history activity results, wherever a factory
 * function is expected.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.ActivityInfo

/**
 * 历史竞价活动数据源LiveData Factory
 */
object HistoryLiveDataFactory : () -> MutableLiveData<BasePageResponse<ActivityInfo>> {
    /**
     * Each call builds a separate holder, so nothing is cached or shared between callers.
     */
    override fun invoke() = MutableLiveData<BasePageResponse<ActivityInfo>>()
}
