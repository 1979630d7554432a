/*
 * Coordinates TalentTabView children so that checking one tab unchecks the others. It also reports
 * the checked tab's position to onTabSelectLister.
 */
package com.galdevex.client.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children

/**
 *
 * Description: Tab标签组
 *
 */
class TalentTabLayout @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0) : LinearLayout(context,attrs,defStyleAttr){
    fun onChildChecked(view: View){
        // The reported position is the index among all children, with non-tab views counted.
        for(index in children.withIndex()){
            if (index.value is TalentTabView){
                if (view == index.value){
                    onTabSelectLister?.onSelected(index.index)
                }else{
                    (index.value as TalentTabView).setChecked(false)
                }
            }
        }
    }
    interface OnTabSelectLister{
        fun onSelected(position:Int)
    }
    var onTabSelectLister: OnTabSelectLister? = null
}
