/*
 * Feeds a nullable string list to a WheelView, treating a null list as empty: count 0, item "",
 * and indexOf 0 rather than -1.
 */
package com.galdevex.client.ui.dialog.wheel

import com.contrarywind.adapter.WheelAdapter

class ArrayWheelAdapter(private val data: MutableList<String>?) : WheelAdapter<String> {

    override fun getItemsCount(): Int {
        return data?.size ?: 0
    }

    override fun getItem(index: Int): String {
        return data?.get(index) ?: ""
    }

    override fun indexOf(o: String?): Int {
        return data?.indexOf(o) ?: 0
    }

}
