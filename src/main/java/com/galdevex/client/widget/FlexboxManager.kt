/*
 * A FlexboxLayoutManager with the same three constructors, which turns whatever layout params
 * RecyclerView hands it into Flexbox layout params.
 */
package com.galdevex.client.widget

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

class FlexboxManager:FlexboxLayoutManager {
    constructor(context: Context):super(context)

    constructor(context: Context, flexDirection: Int):super(context, flexDirection)

    constructor(context: Context,flexDirection: Int,flexWrap: Int):super(context, flexDirection, flexWrap)

    /**
     * The branches look alike, but each one smart-casts lp, so Kotlin picks the LayoutParams
     * constructor overload for RecyclerView, margin or plain params and keeps the fields that type
     * carries.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return when(lp){
            is RecyclerView.LayoutParams->{
                FlexboxLayoutManager.LayoutParams(lp)
            }
            is ViewGroup.MarginLayoutParams->{
                FlexboxLayoutManager.LayoutParams(lp)
            }
            else->{
                FlexboxLayoutManager.LayoutParams(lp)
            }
        }

    }
}
