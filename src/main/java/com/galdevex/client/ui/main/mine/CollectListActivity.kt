/*
 * Shows a vertical list of Int rows from CollectListAdapter with swipe menus turned on. initView
 * wires the refresh layout, sets a LinearLayoutManager and the adapter, loads eight entries, then
 * hooks the delete callback so a tapped delete button removes its own row.
 */
package com.galdevex.client.ui.main.mine

import androidx.recyclerview.widget.LinearLayoutManager
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityCollectListBinding

class CollectListActivity : BaseBottomMenuVMActivity<ApiViewModel>() {

    private val binding: ActivityCollectListBinding by inflate()

    /**
     * Built once on first use; passing true turns on the swipe menu of every row.
     */
    private val listAdapter by lazy {
        CollectListAdapter(true)
    }

    override fun initView() {
        setImmersionBar(R.color.main_color, true, false)

        binding.refreshLayout.setOnRefreshListener {

        }

        binding.refreshLayout.setOnLoadMoreListener {

        }

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = listAdapter

        // Placeholder entries
        listAdapter.setNewData(
            mutableListOf(
                1,
                1,
                1,
                1,
                1,
                1,
                1,
                1,
            )
        )

        listAdapter.onDeleteListener = object :CollectListAdapter.OnDeleteListener{
            override fun onDelete(item: Int, position: Int) {
                // Removes by the layout position captured at click time rather than by value,
                // since every entry here is 1.
                listAdapter.remove(position)
            }
        }
    }

    override fun initData() {
    }

    override fun providerVMClass(): Class<ApiViewModel> = ApiViewModel::class.java
}
