/*
 * Holds a payment result and a Boolean flag as LiveData for observers to share. Each is created
 * only on first access, and the flag starts as true.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galdevex.client.bean.PayResult

class PayResultViewModel : ViewModel() {
    val payResultLiveData: MutableLiveData<PayResult> by lazy {
        MutableLiveData<PayResult>()
    }

    val doWXResultLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData(true)
    }
}
