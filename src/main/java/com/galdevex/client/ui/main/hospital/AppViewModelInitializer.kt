/*
 * Supplies the AppViewModel scoped to ClientApplication.instant. Because the ViewModelProvider is
 * built on that one store, repeated calls return the same instance while the store lives.
 */
package com.galdevex.client.ui.main.hospital

import androidx.lifecycle.ViewModelProvider
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.viewmodel.AppViewModel

internal object AppViewModelInitializer : () -> AppViewModel {
    override fun invoke(): AppViewModel {
        return ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }
}
