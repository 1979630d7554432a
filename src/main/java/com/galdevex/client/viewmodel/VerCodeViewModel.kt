/*
 * Wraps two verification-code requests, fetching a code and checking one, plus a 60-second
 * countdown, all published as observable LiveData. Each request posts loading first, then a
 * success or error built from the response, or an error holding only the exception message. A
 * successful fetch starts the countdown, and onCleared cancels it.
 */
package com.galdevex.client.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel

open class VerCodeViewModel : ApiViewModel() {
    val cuntDownNum : MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    /**
     * Stays null until the first countdown, then the same 60000 ms timer is reused for later
     * starts.
     */
    var timer : CountDownTimer? = null

    val verCodeLiveData: MutableLiveData<BaseResponse<Any?>> by lazy {
        MutableLiveData<BaseResponse<Any?>>()
    }
    val checkLiveData: MutableLiveData<BaseResponse<Any?>> by lazy {
        MutableLiveData<BaseResponse<Any?>>()
    }

    fun checkVerCode(phone: String?, code: String, type: Int){
        launch({
            checkLiveData.value = BaseResponse.loading()
            val resp = mApiManager.checkVerCode(phone, code, type)
            executeResponse(resp, {
                // Success carries the phone passed in rather than resp.data.
                checkLiveData.value = BaseResponse.success(phone, resp.message)
            }) {
                checkLiveData.value = BaseResponse.error(resp.data, resp.message)
            }
        }, { e ->
            checkLiveData.value = BaseResponse.error(null, e.message)
        })
    }

    fun getVerCode(phone: String, type: Int){
        launch({
            verCodeLiveData.value = BaseResponse.loading()
            val resp = mApiManager.getVerCode(phone, type)
            executeResponse(resp, {
                verCodeLiveData.value = BaseResponse.success(resp.data, resp.message)
                // The countdown starts only after a successful fetch, not after an error or
                // exception.
                startCuntDown()
            }) {
                verCodeLiveData.value = BaseResponse.error(resp.data, resp.message)
            }
        }, { e ->
            verCodeLiveData.value = BaseResponse.error(null, e.message)
        })
    }

    // 60 second countdown, publishing the remaining seconds and -1 when done
    fun startCuntDown() {
        if (timer == null){
            timer = object : CountDownTimer(60000,1000){
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so 59999 ms left publishes 59.
                    cuntDownNum.value = (millisUntilFinished / 1000).toInt()
                }

                override fun onFinish() {
                    // -1 marks the end, apart from any tick value.
                    cuntDownNum.value = -1
                }
            }
        }

        timer?.start()
    }

    override fun onCleared() {
        // Cancelling stops ticks from writing LiveData after the ViewModel is cleared.
        timer?.cancel()
        super.onCleared()
    }
}
