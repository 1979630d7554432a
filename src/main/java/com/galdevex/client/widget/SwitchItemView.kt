/*
 * Shows a labeled switch row whose label comes from a styled attribute or from setName. Its click
 * area forwards debounced taps to onSwitchListener. A tap does not flip the switch; its state
 * changes only through toggle or setSwitch.
 */
package com.galdevex.client.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvenor.utils.clickEnable
import com.galdevex.client.R
import com.galdevex.client.databinding.ViewSwitchItemBinding

class SwitchItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewSwitchItemBinding

    init {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context).inflate(R.layout.view_switch_item, this, true)
        binding = ViewSwitchItemBinding.bind(this)
        context.obtainStyledAttributes(attrs, R.styleable.SwitchItemView, defStyleAttr, 0)
            .apply {
                // Reads the attribute at index 1 of the SwitchItemView styleable; if it is unset,
                // this gives null and the label stays empty.
                binding.tvName.text = getString(1)
            }.recycle()
        // Debounce interval in ms, read back by clickEnable()
        binding.vClick.setTag(com.selvenor.R.id.triggerDelayKey, 500L)
        binding.vClick.setOnClickListener {
            if (it.clickEnable()) {
                onSwitchListener?.onSwitch()
            }
        }
    }

    fun setName(name: String?) {
        binding.tvName.text = name
    }

    fun setSwitch(isChecked: Boolean?) {
        // Null counts as off.
        binding.switch1.isChecked = isChecked == true
    }

    fun toggle(){
        binding.switch1.toggle()
    }

    var onSwitchListener: OnSwitchListener? = null

    interface OnSwitchListener {
        fun onSwitch()
    }
}
