/*
 * Each call of this lambda creates a new, empty MutableLiveData that holds paged responses of
 * CommentBean items.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.CommentBean

val CommentListLiveDateFactory =
    { MutableLiveData<BasePageResponse<CommentBean>>() }
