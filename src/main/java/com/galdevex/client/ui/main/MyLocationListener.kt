/*
 * Turns each non-null location fix from the location SDK into a LocationCityBean holding province,
 * city, latitude and longitude, logs the coordinates, and publishes the bean through the shared
 * AppViewModel's locationLiveData.
 */
package com.galdevex.client.ui.main

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.blankj.utilcode.util.LogUtils
import com.galdevex.client.bean.LocationCityBean
import com.galdevex.client.viewmodel.AppViewModel

class MyLocationListener(val appViewModel: AppViewModel): BDAbstractLocationListener() {

    override fun onReceiveLocation(location: BDLocation?) {
        location?.let {
            val bean = LocationCityBean(
                it.province,
                it.city,
                it.latitude,
                it.longitude
            )
            LogUtils.d(bean.lat, bean.long)
            // postValue, unlike setValue, may be called off the main thread, so the SDK can
            // deliver fixes on its own thread.
            appViewModel.locationLiveData.postValue(bean)
        }

    }
}
