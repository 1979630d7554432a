/*
 * A tab with two text lines and an indicator that is visible only while checked. Clicks toggle the
 * state, and becoming checked notifies a TalentTabLayout parent so it can uncheck sibling tabs.
 */
package com.galdevex.client.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.galdevex.client.R
import com.galdevex.client.databinding.ViewTalentTabBinding

/**
 *
 * Description: Tab标签
 *
 */
class TalentTabView @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0) : LinearLayout(context,attrs,defStyleAttr){
    private lateinit var binding: ViewTalentTabBinding
    private var isChecked:Boolean = false

    init {
        init(attrs,defStyleAttr)
    }
    private fun init(attrs:AttributeSet?, defStyleAttr:Int){
        orientation =  VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.view_talent_tab,this,true)
        binding = ViewTalentTabBinding.bind(this)
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.TalentTabView, defStyleAttr, 0
        )
        binding.tv1.text = a.getText(1)
        binding.tv2.text = a.getText(2)
        // isChecked starts as false, so a false attribute changes nothing and the indicator keeps
        // its inflated visibility. The constructor runs before the view has a parent, so no layout
        // is notified here.
        setChecked(a.getBoolean(0,false))
        a.recycle()

        setOnClickListener{
            toggle()
        }
    }

    fun setChecked(checked:Boolean) {
        // Only a change to checked reaches the parent. Unchecking, including when the layout does
        // it, never calls back.
        if (checked != isChecked){
            isChecked = checked
            binding.vIndicator.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
            val p = parent
            if (checked && p is TalentTabLayout){
                p.onChildChecked(this)
            }
        }
    }
     /**
      * Clicking a tab that is already checked unchecks it without informing the layout.
      */
     fun toggle(){
         setChecked(!isChecked)
    }
}
