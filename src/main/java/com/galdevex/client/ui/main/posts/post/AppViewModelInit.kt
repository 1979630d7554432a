package com.galdevex.client.ui.main.posts.post

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.viewmodel.AppViewModel

/**
 * Created on first access, then the same AppViewModel is returned for the rest of the process.
 */
private val app by lazy {
    getAppViewModel(ClientApplication.instant)
}

/**
 * The application is the ViewModelStoreOwner, so every caller shares one application-scoped
 * AppViewModel.
 */
private fun getAppViewModel(application: ClientApplication): AppViewModel {
    return ViewModelProvider(
        application
    )[AppViewModel::class.java]
}
