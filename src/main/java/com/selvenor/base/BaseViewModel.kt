package com.selvenor.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model of the base activities and fragments, which add it as a lifecycle observer. Requests
 * go through [mApiManager], made once by [providerAM].
 */
abstract class BaseViewModel<AM> : ViewModel(), DefaultLifecycleObserver {

    @Suppress("UNCHECKED_CAST")
    val mApiManager: AM by lazy { providerAM() as AM }

    open fun providerAM(): AM? = null

    /**
     * Runs block on the main thread, so it may set LiveData values; whatever it throws (but a
     * cancellation) goes to error.
     */
    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(Throwable) -> Unit = {},
    ): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            error(e)
        }
    }
}
