/*
 * Loads activity details and submits free signups through mApiManager, and publishes loading,
 * success and error states into LiveData for observers. A successful detail load restarts a
 * countdown from the returned countdown value. If the user is unregistered and status is 1, it
 * also starts a ten-second timer that ticks each second. Both timers are cancelled in onCleared.
 */
package com.galdevex.client.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.selvenor.utils.DateStrUtils
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.ActivityInfo
import com.galdevex.client.bean.ConsultInfo

class ActivityDetailViewModel : ApiViewModel() {

    /**
     * Receives loading first, then success or error; an exception thrown in the request becomes an
     * error with null data and the exception's message.
     */
    val detailLiveData by lazy { MutableLiveData<BaseResponse<ActivityInfo>>() }

    val freeConsultLiveData by lazy { MutableLiveData<BaseResponse<String>>() }
    /**
     * Holds the formatted remaining time while the activity countdown runs, and is set to null
     * when it finishes.
     */
    val cuntDownNum by lazy { MutableLiveData<String>() }
    /**
     * Holds the whole seconds left in the ten-second timer, then -1 on finish; for example, 9999
     * ms left gives 9.
     */
    val countTime by lazy { MutableLiveData<Int>() }

    fun activityOfferTop(id: String?, userId: String?) {
        launch({
            detailLiveData.value = BaseResponse.loading()
            val resp = mApiManager.activityDetail(id, userId)
            executeResponse(resp, {
                detailLiveData.value = BaseResponse.success(resp.data, resp.message)
                // Runs on every successful load, so it replaces any countdown left from an earlier
                // load.
                startCuntDown(resp.data?.getCountdown())
                // The comparison with false means that null data or a null registered value skips
                // the timer.
                if (resp.data?.registered == false && resp.data?.status == 1) {
                    startCountTime()
                }

            }, {
                detailLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            detailLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    fun freeSignup(consultInfo: ConsultInfo) {
        launch({
            freeConsultLiveData.value = BaseResponse.loading()
            val resp = mApiManager.freeSignup(consultInfo)
            executeResponse(resp, {
                freeConsultLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                freeConsultLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            freeConsultLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    var activityTimer: CountDownTimer? = null
    var timer: CountDownTimer? = null

    private fun startCuntDown(l: Long?) {
        // Rebuilt on each detail load so the timer uses the latest countdown value; an absent
        // value leaves no countdown running.
        activityTimer?.cancel()
        activityTimer = null
        if (l != null) {
            activityTimer = object : CountDownTimer(l, 1000) {
                override fun onFinish() {
                    cuntDownNum.value = null
                }

                override fun onTick(millisUntilFinished: Long) {
                    cuntDownNum.value = DateStrUtils.formatTime(millisUntilFinished)
                }

            }
        }
        activityTimer?.start()
    }

    private fun startCountTime() {
        // The timer object is built once and reused, so a later call starts the same instance
        // again from ten seconds.
        if (timer == null) {
            timer = object : CountDownTimer(10 * 1000, 1000) {
                override fun onFinish() {
                    countTime.value = -1
                }

                override fun onTick(millisUntilFinished: Long) {
                    countTime.value = (millisUntilFinished / 1000).toInt()
                }

            }
        }
        timer?.start()
    }

    override fun onCleared() {
        // Cancelling both timers stops their ticks from posting into the LiveData after the
        // ViewModel is cleared.
        activityTimer?.cancel()
        timer?.cancel()
        super.onCleared()
    }
}
