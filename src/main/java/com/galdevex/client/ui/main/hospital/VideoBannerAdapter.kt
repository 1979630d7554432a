/*
 * Shows a list of URL strings as banner pages: URLs ending in mp4 get a video page holding a
 * cached MyStd player, and the rest get a full-size ImageView loaded through GlideHelper.
 * bindBanner links the banner's page changes and the owner's pause to stopVideo, and on destroy it
 * clears saved progress and releases every cached player. getAllData and getMojitoItemHelper give
 * image-only views of the data, and the helper maps between an index in that image list and a
 * position in the full banner.
 */
package com.galdevex.client.ui.main.hospital

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.util.forEach
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.jzvd.JZUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.other.jzvd.MyStd
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder

class VideoBannerAdapter(val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER) :
    BannerAdapter<String, RecyclerView.ViewHolder>(null) {

    /**
     * Keeps the image-only URLs in order, each paired with its index in the full data list, so
     * positions can be converted in both directions.
     */
    class BannerMojitoHelper {
        private val items by lazy { mutableListOf<BannerMojitoItem>() }
        val urls by lazy { mutableListOf<String>() }

        data class BannerMojitoItem(val value: String, val bannerPosition: Int)

        fun add(item: BannerMojitoItem) {
            items.add(item)
            urls.add(item.value)
        }

        /**
         * An out-of-range index falls back to 0; for example, position 5 with 3 items returns 0.
         */
        fun getBannerPosition(position: Int): Int {
            return if (position in 0 until items.size) {
                items[position].bannerPosition
            } else {
                0
            }
        }

        /**
         * Returns the first matching index. For data [a.mp4, b.jpg, c.jpg] the items are (b,1) and
         * (c,2), so bannerPosition 2 gives 1, while the video's position 0 matches nothing and
         * also gives 0.
         */
        fun getMojitoPosition(bannerPosition: Int): Int {
            items.forEachIndexed { index, mojitoItem ->
                if (mojitoItem.bannerPosition == bannerPosition) {
                    return index
                }
            }
            return 0
        }
    }


    /**
     * setDatas only ever sets this to true, and getAllData reads it to decide whether to filter.
     */
    private var hasVideo = false

    /**
     * One player per real data position, reused on later binds so a recycled page gets the same
     * player back.
     */
    private val myStds by lazy { SparseArray<MyStd>() }
    private var isFirstVideoAutoStart = true

    override fun setDatas(datas: List<String>?) {
        super.setDatas(datas)
        datas?.forEach {
            if (it.endsWith(".mp4")) hasVideo = true
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A viewType of 1 comes from getItemViewType for mp4 URLs; every other type gets an image
        // page.
        return if (viewType == 1) {
            BaseViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.banner_video, parent, false)
            )
        } else {
            ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The qualified this picks the adapter's constructor value, not the ImageView's
                // own scaleType.
                scaleType = this@VideoBannerAdapter.scaleType
            }.run {
                BannerImageHolder(this)
            }

        }

    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder,
        data: String?,
        realPosition: Int,
        size: Int
    ) {
        if (holder is BannerImageHolder) {
            GlideHelper.load(data, holder.imageView)
            return
        }
        if (holder is BaseViewHolder && data != null) {
            holder.let {
                val jzVideoParent = it.getView<ViewGroup>(R.id.jzVideoParent)
                // On the first bind the player is created, cached and set up with the URL; later
                // binds only reattach the cached player.
                var myStd = myStds.get(realPosition)
                if (myStd == null) {
                    myStd = MyStd(it.itemView.context).also { stdPlayer ->
                        myStds.put(realPosition, stdPlayer)
                        stdPlayer.setUp(data)
                    }
                    addVideoView(jzVideoParent, myStd)
                } else {
                    addVideoView(jzVideoParent, myStd)

                }
            }
        }


    }

    /**
     * Null parent or view is ignored. The player is detached from any previous parent first,
     * because a view cannot be added while it still has one.
     */
    private fun addVideoView(parent: ViewGroup?, newView: MyStd?) {
        if (parent == null || newView == null) return
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            //add to prevent 'already has a parent' exception occurred after item recycler view
            parent.removeAllViews()
            newView.parent?.let { view ->
                (view as ViewGroup).removeView(newView)
            }
        }
        parent.addView(newView, params)
    }

    override fun getItemViewType(position: Int): Int {
        // getRealPosition turns the banner's adapter position into an index into mDatas.
        return if (mDatas[getRealPosition(position)]?.endsWith("mp4") == true) 1 else 2
    }


    fun bindBanner(lifecycleOwner: LifecycleOwner, banner: Banner<*, *>) {
        banner.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            // Switching pages stops whichever video is playing.
            override fun onPageSelected(position: Int) {
                //停止播放
                stopVideo()
            }
        })

        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onPause(owner: LifecycleOwner) {
                //停止播放
                stopVideo()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // For each cached player, the saved progress for its current URL is reset to 0
                // before its media interface is released.
                myStds.forEach { _, std ->
                    std?.run {
                        jzDataSource?.currentUrl?.also { url ->
                            //清除保存的播放进度
                            JZUtils.saveProgress(context, url, 0)
                        }
                        mediaInterface?.release()
                    }
                }

            }
        })

    }

    /**
     * 停止播放
     */
    fun stopVideo() {
        myStds.forEach { _, std ->
            // 5: playing state
            if (std?.state == 5) {
                std.startButton?.performClick()
            }
        }
    }

    /**
     * 获取全部图片地址集合
     */
    fun getAllData(): List<String> {
        // For [a.jpg, b.mp4, c.jpg] this returns [a.jpg, c.jpg]. Without any video, mDatas itself
        // is returned.
        return if (hasVideo) {
            val tempList = mutableListOf<String>()
            mDatas.forEach {
                if (!it.endsWith(".mp4")) {
                    tempList.add(it)
                }
            }
            tempList
        } else {
            mDatas
        }
    }

    fun getMojitoItemHelper(): BannerMojitoHelper {
        // A new helper is built from the current mDatas on every call, so it reflects the data at
        // the time of the call.
        val helper = BannerMojitoHelper()
        mDatas.forEachIndexed { index, item ->
            if (!item.endsWith(".mp4")) {
                helper.add(BannerMojitoHelper.BannerMojitoItem(item, index))
            }
        }

        return helper
    }

}
