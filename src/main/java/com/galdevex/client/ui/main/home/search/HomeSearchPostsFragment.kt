/*
 * Shows post search results as a list with keyword highlighting, on top of SearchListFragment,
 * which drives loading through getQueryMap, getAdapter and providerVMClass. The adapter picks one
 * of three row layouts from each item's view type and tints every match of the current keywords
 * inside titles and contents. Tapping a row opens the post detail screen for a result; when that
 * screen returns RESULT_OK the list reloads. Tapping an avatar opens the author's home page unless
 * the post is anonymous.
 */
package com.galdevex.client.ui.main.home.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.selvenor.utils.setCompoundDrawables
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.HomeSearchPostsItem
import com.galdevex.client.bean.PostsItem
import com.galdevex.client.ui.main.posts.post.PostDetailActivity
import com.galdevex.client.ui.main.posts.user.UserHomePageActivity
import com.galdevex.client.ui.searchtab.SearchListFragment
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.HomeSearchPostsViewModel
import com.galdevex.client.widget.PostsImagesView

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class HomeSearchPostsFragment : SearchListFragment<HomeSearchPostsItem, HomeSearchPostsViewModel>() {

    /**
     * Scoped to the application object rather than this fragment, so other holders of that owner
     * get the same instance; created on first access.
     */
    private val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results that come back under this fragment's own REQUEST_CODE (3), started from the
        // row click listener below, trigger a reload.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            reLoadData()
        }
    }

    override fun getQueryMap(): HashMap<String, Any?> {
        // Extends whatever query the base class builds, adding the current user's id to every
        // search request.
        val map = super.getQueryMap()
        map["userId"] = appViewModel.getUserId()
        return map
    }

    override fun getAdapter(): BaseQuickAdapter<HomeSearchPostsItem, BaseViewHolder> {
        return object : BaseMultiItemQuickAdapter<HomeSearchPostsItem, BaseViewHolder>(null), SearchListFragment.MyAdapter {

            /**
             * Search term used for highlighting; it is read on each bind, so rows already on
             * screen keep their old highlighting until they are bound again.
             */
            private var keywords: String? = null

            init {
                // View types 0, 1 and 2 must match the item type each HomeSearchPostsItem reports;
                // convert branches on the same three numbers.
                addItemType(0, R.layout.item_home_search_posts_image)
                addItemType(1, R.layout.item_home_search_posts_image1)
                addItemType(2, R.layout.item_home_search_posts_vote)
            }

            override fun convert(holder: BaseViewHolder, item: HomeSearchPostsItem?) {
                if (item == null) return
                // Smart-casts the item so the PostsItem getters below can be used; every bound
                // item must therefore be a PostsItem or binding fails.
                item as PostsItem
                holder.setText(R.id.tvNickName, item.getShowNick())
                    .addOnClickListener(R.id.ivPortrait)
                GlideHelper.loadPortrait(item.getShowAvatar(), holder.getView(R.id.ivPortrait))
                holder.getView<TextView>(R.id.tvNickName).apply {
                    // Only level 1 gets the expert badge next to the nickname; every other level
                    // takes the alternate call, so a reused row does not keep the badge.
                    if (item.getLevel() == 1) {
                        setCompoundDrawables(R.drawable.ic_logo_community_expert, 2)
                    } else {
                        setCompoundDrawables(0, -1)
                    }
                }
                when (holder.itemViewType) {
                    /*帖子*/
                    0 -> {
                        // A null title or content gives a null result here, which skips setText.
                        getHtmlStr(item.title, keywords)?.let {
                            holder.getView<TextView>(R.id.tvTitle).setText(Html.fromHtml(it))
                        }
                        getHtmlStr(item.content, keywords)?.let {
                            holder.getView<TextView>(R.id.tvContent).setText(Html.fromHtml(it))
                        }
                        holder.setGone(R.id.tvTitle, !item.title.isNullOrBlank())
                            .setGone(R.id.tvContent, !item.content.isNullOrBlank())
                        holder.getView<PostsImagesView>(R.id.imagesView).setImages(item.imgList)
                    }
                    1 -> {
                        getHtmlStr(item.title, keywords)?.let {
                            holder.getView<TextView>(R.id.tvTitle).setText(Html.fromHtml(it))
                        }
                        getHtmlStr(item.content, keywords)?.let {
                            holder.getView<TextView>(R.id.tvContent).setText(Html.fromHtml(it))
                        }
                        holder.setGone(R.id.tvTitle, !item.title.isNullOrBlank())
                            .setGone(R.id.tvContent, !item.content.isNullOrBlank())
                        // Layout 1 shows just the first image of the post.
                        GlideHelper.load(item.imgList?.get(0), holder.getView(R.id.iv))
                    }
                    2 -> {
                        getHtmlStr(item.title, keywords)?.let {
                            holder.getView<TextView>(R.id.tvTitle).setText(Html.fromHtml(it))
                        }
                        holder.setGone(R.id.tvTitle, !item.title.isNullOrBlank())
                            .setText(R.id.tvEndTime, item.getSurplusDayText())
                        // A vote index of -1 shows the join-vote prompt on the teal background;
                        // any other index shows the joined label on the grey one.
                        if (item.getVoteIndex() == -1){
                            holder.setText(R.id.tvState, "立即参与投票")
                                .setBackgroundRes(R.id.tvState, R.drawable.bg_circle_5fe1d8)
                        }else{
                            holder.setText(R.id.tvState, "已参与")
                                .setBackgroundRes(R.id.tvState, R.drawable.bg_circle_c1c8ce)
                        }
                    }
                }
            }

            /**
             * Wraps every case-sensitive occurrence of s in a teal font tag for Html.fromHtml; for
             * example value "ab cab" with s "ab" gives two tagged "ab" spans. A blank or null
             * keyword returns value unchanged.
             */
            private fun getHtmlStr(value: String?, s: String?): String? {
                return if (!value.isNullOrBlank() && !s.isNullOrBlank()) {
                    value.replace(s, "<font color='#5FE1D8'>${s}</font>")
                } else {
                    value
                }
            }

            /**
             * Stores the term for later binds only; nothing here re-binds the list.
             */
            override fun setKeywords(keywords: String?) {
                this.keywords = keywords
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                getItem(position)?.let {
                    val postId = it.id
                    val intent = Intent(requireActivity(), PostDetailActivity::class.java)
                    intent.putExtra("id", postId)
                    // Started for a result so that onActivityResult can reload the list after the
                    // detail screen finishes.
                    startActivityForResult(intent, REQUEST_CODE)
                }
            }
            setOnItemChildClickListener { _, view, position ->
                val id = view.id
                if (id == R.id.ivPortrait) {
                    getItem(position)?.let {
                        // Anonymous posts ignore avatar taps.
                        if (!it.isAnonym()) {
                            val intent = Intent(requireActivity(), UserHomePageActivity::class.java)
                            intent.putExtra("user_id", it.userId)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    override fun providerVMClass(): Class<HomeSearchPostsViewModel>? {
        return HomeSearchPostsViewModel::class.java
    }

    companion object {

        /**
         * Shared by startActivityForResult and onActivityResult in this fragment.
         */
        const val REQUEST_CODE = 3

        @JvmStatic
        fun newInstance(collectType: Int?, keywords: String?) =
            HomeSearchPostsFragment().apply {
                arguments = Bundle().apply {
                    // Null arguments are left out of the bundle rather than stored as nulls.
                    collectType?.let { putInt(ARG_PARAM1, it) }
                    keywords?.let { putString(ARG_PARAM2, it) }
                }
            }
    }
}
