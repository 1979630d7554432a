/*
 * Returns the AppViewModel kept in the application's ViewModelStore, so each invoke yields the
 * same instance for as long as that store lives.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.galdevex.client.base.ClientApplication

internal object AppViewModelInit : Function0<AppViewModel> {
    override fun invoke(): AppViewModel {
        // Shared, application-scoped AppViewModel
        val factory = ViewModelProvider(ClientApplication.instant)
        val viewModel = factory.get(AppViewModel::class.java)
        return viewModel
    }
}
