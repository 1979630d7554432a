/*
 * Pushes the response's Boolean data straight into appViewModel's sign-in state LiveData, with no
 * success or error wrapper.
 */
package com.galdevex.client.viewmodel

import com.solvinia.bean.BaseResp

internal fun HomeViewModel.publishSignInState(response: BaseResp<Boolean>) {
    appViewModel.signInStateLiveData.value = response.data
}
