/*
 * Requests chart data for a user and posts it to todayTotalLiveData; both error lambdas are empty.
 */
package com.galdevex.client.viewmodel

class ClueTodayViewModel : ClueViewModel() {


    fun getClueChartData(userId: String) {
        launch({
            val resp = mApiManager.getTodayChartData(userId)
            executeResponse(resp, {
                todayTotalLiveData.value = resp.data
            }, {})
        }, {

        })
    }

}
