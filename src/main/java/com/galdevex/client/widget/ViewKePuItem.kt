/*
 * A list item view that inflates its own layout into itself, takes an optional icon from its
 * styled attributes, and shows a KePuBean's title and synopsis in colors that mark whether it was
 * read. setData fills the texts and picks colors from isRead. read marks the stored bean as read
 * and switches to the read colors at once, without another setData.
 */
package com.galdevex.client.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.galdevex.client.R
import com.galdevex.client.bean.KePuBean
import com.galdevex.client.databinding.ViewKePuItemBinding

class ViewKePuItem(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int,
    defStyleRes: Int
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private lateinit var binding: ViewKePuItemBinding
    private var data: KePuBean? = null

    constructor(context: Context) : this(context, null, 0, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    /**
     * Every secondary constructor delegates to the primary one, so inflation runs once per
     * instance.
     */
    init {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        binding = ViewKePuItemBinding.inflate(LayoutInflater.from(context), this)
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ViewKePuItem, defStyleAttr, 0
        )
        val dr = typedArray.getDrawable(0)
        if (dr != null) {
            binding.iv.setImageDrawable(dr)
        }
        // Recycling releases the typed array once the drawable has been read.
        typedArray.recycle()
    }

    fun setIcon(iconRes: Int) {
        binding.iv.setImageResource(iconRes)
    }

    fun setData(data: KePuBean?) {
        this.data = data
        // A null bean is stored, but the previous texts and colors stay on screen.
        if (data != null) {
            binding.tvTitle.text = data.title
            binding.tvDesc.text = data.synopsis
            if (data.isRead()) {
                binding.tvTitle.setTextColor(Color.parseColor("#AEAEAE"))
                binding.tvDesc.setTextColor(Color.parseColor("#D5D5D5"))
            } else {
                binding.tvTitle.setTextColor(Color.parseColor("#333333"))
                binding.tvDesc.setTextColor(Color.parseColor("#BCBCBC"))
            }
        }
    }

    fun read() {
        data?.read()
        binding.tvTitle.setTextColor(Color.parseColor("#AEAEAE"))
        binding.tvDesc.setTextColor(Color.parseColor("#D5D5D5"))
    }

    fun getData() = data
}
