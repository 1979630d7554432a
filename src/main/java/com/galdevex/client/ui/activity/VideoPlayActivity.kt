/*
 * Plays one video whose path comes from the launching intent. The same path feeds both the poster
 * image and the Jzvd player once the view is built. Back presses go to the player before the
 * activity, and playback is stopped whenever the screen pauses.
 */
package com.galdevex.client.ui.activity

import cn.jzvd.Jzvd

import com.selvenor.base.BaseVMActivity
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.databinding.ActivityVideoPlayBinding
import com.selvenor.utils.inflate

/**
 * 视频播放页
 */
class VideoPlayActivity : BaseVMActivity<ApiViewModel>() {
    companion object {
        const val VIDEO_PATH = "video_path"
    }

    private val videoPath by lazy {
        // Null when the intent lacks the extra.
        intent?.getStringExtra(VIDEO_PATH)
    }

    private val mBinding: ActivityVideoPlayBinding by inflate()
    override fun initImmersionBar() {
        setImmersionBar(R.color.white, true, true)
    }

    override fun initView() {
        GlideHelper.load(videoPath, mBinding.jzVideo.posterImageView)
        mBinding.jzVideo.setUp(videoPath, "", Jzvd.SCREEN_NORMAL)
    }


    override fun initData() {
    }

    override fun providerVMClass(): Class<ApiViewModel> = ApiViewModel::class.java

    override fun onBackPressed() {
        // When Jzvd reports that it handled the press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }


}
