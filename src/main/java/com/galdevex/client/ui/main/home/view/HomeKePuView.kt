/*
 * Shows a chapter heading, up to two recommended items from a KePuRecommendBean and a more button.
 * setData fills the two item views and hides the ones it does not use. Tapping an item passes its
 * KePuBean to the callback from setOnItemClick and then calls read() on that item view. The
 * setters return the view so calls can be chained.
 */
package com.galdevex.client.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.bean.KePuBean
import com.galdevex.client.bean.KePuRecommendBean
import com.galdevex.client.databinding.ViewHomeKePuBinding

class HomeKePuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {


    private lateinit var binding: ViewHomeKePuBinding


    private var data: KePuRecommendBean? = null

    private var onItemClick: ((KePuBean) -> Unit)? = null

    init {
        init()
    }


    private fun init() {
        // Passing this as root adds the inflated children straight into this layout. It must run
        // before any setter, because binding is lateinit.
        binding = ViewHomeKePuBinding.inflate(LayoutInflater.from(context), this)
        binding.itemView1.clickWithTrigger {
            // read() still runs when the item has no data or no callback is set.
            it.getData()?.let { data -> onItemClick?.invoke(data) }
            it.read()
        }
        binding.itemView2.clickWithTrigger {
            it.getData()?.let { data -> onItemClick?.invoke(data) }
            it.read()
        }
    }

    fun setChapterText(chapterText: String?): HomeKePuView {
        binding.tvChapter.text = chapterText
        return this
    }

    fun setData(data: KePuRecommendBean?): HomeKePuView {
        this.data = data
        // Null data is stored, but the item views keep their current state.
        data?.apply {
            if (list.isNullOrEmpty()) {
                // INVISIBLE keeps the items' space, so the layout does not shift.
                binding.itemView1.visibility = View.INVISIBLE
                binding.itemView2.visibility = View.INVISIBLE
            } else if (list.size == 1) {
                binding.itemView1.visibility = View.VISIBLE
                binding.itemView1.setData(list[0])
                binding.itemView2.visibility = View.INVISIBLE
            } else {
                binding.itemView1.visibility = View.VISIBLE
                binding.itemView1.setData(list[0])
                binding.itemView2.visibility = View.VISIBLE
                binding.itemView2.setData(list[1])
            }
        }
        return this
    }

    fun getChapterId(): Int {
        // Returns -1 when data or its wiki is null.
        return data?.wiki?.id ?: -1
    }

    fun setMoreClick(onClick: (() -> Unit)?) {
        binding.btnMore.clickWithTrigger {
            onClick?.invoke()
        }
    }

    fun setOnItemClick(onItemClick: ((KePuBean) -> Unit)?) {
        // The click handlers read this field at tap time, so it can be set before or after
        // setData.
        this.onItemClick = onItemClick
    }

}
