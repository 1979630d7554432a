/*
 * Binds the shared user list screen to FollowViewModel, using FocusInfo rows.
 */
package com.galdevex.client.ui.main.posts.focus

import com.galdevex.client.bean.FocusInfo
import com.galdevex.client.viewmodel.FollowViewModel

class FollowFragment : CommunityFocusFragment<FocusInfo, FollowViewModel>() {

    override fun providerVMClass() = FollowViewModel::class.java
}
