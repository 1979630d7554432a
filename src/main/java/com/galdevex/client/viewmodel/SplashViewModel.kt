/*
 * Runs a five-second splash countdown, posting the whole seconds left to cuntDownNum and -1 when
 * done; onCleared cancels the timer so no ticks follow clearing.
 */
package com.galdevex.client.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData

class SplashViewModel: UserViewModel() {
    val cuntDownNum by lazy { MutableLiveData<Int>() }

     var timer: CountDownTimer? = null

    fun startCuntDown(){
        if (timer == null) {
            timer = object: CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division floors the time left, so 4999 ms posts 4.
                    cuntDownNum.value = (millisUntilFinished / 1000).toInt()
                }
                override fun onFinish() {
                    cuntDownNum.value = -1
                }
            }
        }
        timer?.start()
    }

    override fun onCleared() {
        timer?.cancel()
        super.onCleared()
    }

    override fun handleError(errorCode: Int?, msg: String?): Boolean {
        return false
    }
}
