/*
 * Binds topic search results to item_topic_search: topicName goes to the content text, and tv_num
 * gets diaryNum when id is -1, otherwise showSearchText().
 */
package com.galdevex.client.ui.main.posts.topic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.TopicItem

class SearchAdapter(data: MutableList<TopicItem>? = null) : BaseQuickAdapter<TopicItem, BaseViewHolder>(R.layout.item_topic_search,data) {

    override fun convert(holder: BaseViewHolder, item: TopicItem?) {
        // A null item leaves the row's texts unchanged.
        item?.let {
            holder
                .setText(R.id.tv_content,it.topicName)
                .setText(R.id.tv_num,if(it.id==-1) it.diaryNum else it.showSearchText())
        }
    }
}
