/*
 * Shows a horizontally scrolling list of recommended topics plus a "more" button. Every
 * constructor leads into the four-argument one, which inflates the binding and wires the private
 * adapter. Callers then pass topics to setData and register callbacks for item taps and the more
 * button.
 */
package com.galdevex.client.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.R
import com.selvenor.utils.clickEnable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.bean.HomeRecommendTopicBean
import com.galdevex.client.databinding.ViewHomeTopicBinding

class HomeTopicView : ConstraintLayout {

    private lateinit var binding: ViewHomeTopicBinding

    constructor(context: Context) : this(context, null, 0, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        // Property initializers, including topicAdapter's lazy delegate and onItemClick's null,
        // run before this body, so init() can already use them.
        init()
    }

    private fun init() {
        // Passing this as the parent attaches the inflated views directly to this layout.
        binding = ViewHomeTopicBinding.inflate(LayoutInflater.from(context), this)
        binding.recycler.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = topicAdapter
        }
        // The listener reads onItemClick when a tap happens, so setOnItemClick works whether it is
        // called before or after init. With no callback set, a tap does nothing.
        topicAdapter.setOnItemClickListener { _, _, position ->
            onItemClick?.invoke(topicAdapter.getItem(position))
        }
    }

    private val topicAdapter by lazy {
        TopicAdapter()
    }

    fun setData(data: List<HomeRecommendTopicBean>?) {
        topicAdapter.setNewData(data)
    }

    fun setMoreClick(onClick: (() -> Unit)?) {
        binding.btnMore.let {
            // The value 500L is stored on the button under triggerDelayKey before the listener is
            // attached. onClick runs only when clickEnable() returns true for that button.
            it.setTag(R.id.triggerDelayKey, 500L);
            it.setOnClickListener {
                if (it.clickEnable()) {
                    onClick?.invoke()
                }
            }
        }
    }

    private var onItemClick: ((HomeRecommendTopicBean) -> Unit)? = null

    fun setOnItemClick(onItemClick: ((HomeRecommendTopicBean) -> Unit)?) {
        this.onItemClick = onItemClick
    }

    private class TopicAdapter :
        BaseQuickAdapter<HomeRecommendTopicBean, BaseViewHolder>(com.galdevex.client.R.layout.item_home_topic) {
        override fun convert(helper: BaseViewHolder, item: HomeRecommendTopicBean?) {
            // A null item leaves the row showing whatever it was last bound with.
            item ?: return
            helper.setText(com.galdevex.client.R.id.tvTitle, item.name)
                .setText(com.galdevex.client.R.id.tvCount, "热度${item.showHeat}")
        }

    }

}
