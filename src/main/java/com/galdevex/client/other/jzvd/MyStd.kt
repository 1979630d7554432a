/*
 * Adapts the JzvdStd player so the normal inline screen keeps the top and bottom control bars
 * hidden, shows only the thin bottom progress bar, and sends a tap to fullscreen instead of
 * toggling the controls. Both constructors fix fullscreen orientation to portrait, and every
 * data-source setup is routed to the JZMediaSystem engine. setUp(url) also loads a poster through
 * GlideHelper. setAllControlsVisiblity and gotoNormalScreen put the inline look back whenever the
 * base class changes control visibility.
 */
package com.galdevex.client.other.jzvd

import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import cn.jzvd.JZDataSource
import cn.jzvd.JZMediaSystem
import cn.jzvd.JZUtils
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.solvinia.utils.GlideHelper

class MyStd : JzvdStd {

    /**
     * This assigns a static on Jzvd, so it applies to every player, not just this instance.
     */
    constructor(context: Context) : super(context) {
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun setUp(jzDataSource: JZDataSource?, screen: Int) {
        // Every data-source setup runs on the MediaPlayer engine.
        setUp(jzDataSource, screen, JZMediaSystem::class.java)
    }

    fun setUp(url: String?) {
        // Passes an empty title.
        super.setUp(url, "")
        GlideHelper.loadOssVideo(url, posterImageView)
    }

    override fun clearFloatScreen() {
        // The floating player is attached to the activity's decor view, so it is removed there
        // before the engine is released and the current-player static is cleared.
        val vg = JZUtils.scanForActivity(context).window.decorView as ViewGroup
        vg.removeView(this)
        mediaInterface?.release()
        Jzvd.CURRENT_JZVD = null
    }

    override fun onClickUiToggle() {
        if (screen == SCREEN_NORMAL) {
            gotoFullscreen()
        } else {
            super.onClickUiToggle()
        }
    }

    override fun setAllControlsVisiblity(
        topCon: Int,
        bottomCon: Int,
        startBtn: Int,
        loadingPro: Int,
        posterImg: Int,
        bottomPro: Int,
        retryLayout: Int
    ) {
        // In SCREEN_NORMAL the caller's values for the top bar, bottom bar and bottom progress are
        // replaced; for example, a VISIBLE top bar becomes INVISIBLE and the bottom progress
        // becomes VISIBLE.
        super.setAllControlsVisiblity(
            if (screen == SCREEN_NORMAL) {
                View.INVISIBLE
            } else {
                topCon
            },
            if (screen == SCREEN_NORMAL) {
                View.INVISIBLE
            } else {
                bottomCon
            }, startBtn, loadingPro, posterImg,
            if (screen == SCREEN_NORMAL) {
                View.VISIBLE
            } else {
                bottomPro
            }, retryLayout
        )
    }

    override fun gotoNormalScreen() {
        try {
            super.gotoNormalScreen()
            topContainer.visibility = View.INVISIBLE
            bottomContainer.visibility = View.INVISIBLE
            bottomProgressBar.visibility = View.VISIBLE
            if (state == Jzvd.STATE_PLAYING) {
                startButton.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dissmissControlView() {

        // Inline controls are never shown, so there is nothing to dismiss.
        if (screen == SCREEN_NORMAL) {
            return
        }
        super.dissmissControlView()
    }
}
