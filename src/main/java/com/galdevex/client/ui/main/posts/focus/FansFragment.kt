/*
 * Binds the shared user list screen to FansViewModel, using FocusInfo rows.
 */
package com.galdevex.client.ui.main.posts.focus

import com.galdevex.client.bean.FocusInfo
import com.galdevex.client.viewmodel.FansViewModel

class FansFragment : CommunityFocusFragment<FocusInfo, FansViewModel>() {

    override fun providerVMClass() = FansViewModel::class.java
}
