/*
 * Two-pane picker: the left list shows the provinces passed in cityList and the right list shows
 * the cities of the selected province. Tapping a province swaps the right list, and tapping a city
 * reports the selected province and that city through CityCallBack, then dismisses. initData
 * preselects the province named by selectProvince, or otherwise shows the first province's cities.
 * It relies on initView having bound the views and filled provinceAdapter.
 */
package com.galdevex.client.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selvenor.base.BaseBottomDialogFragment
import com.galdevex.client.R
import com.galdevex.client.databinding.DialogCityLayoutBinding

class FullDialog(
    private val cityList: List<ProvinceBean>? = null,
    private val selectProvince: String? = null,
    private val callBack: CityCallBack? = null,
) : BaseBottomDialogFragment() {

    private lateinit var binding: DialogCityLayoutBinding

    private val provinceAdapter: ProvinceAdapter by lazy {
        ProvinceAdapter()
    }

    private val cityAdapter: CityAdapter by lazy {
        CityAdapter()
    }

    override fun initView(view: View) {
        binding = DialogCityLayoutBinding.bind(view)
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.leftRecycler.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        (binding.leftRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.leftRecycler.adapter = provinceAdapter
        provinceAdapter.setNewData(cityList)
        provinceAdapter.setOnItemClickListener { adapter, view, position ->
            if (provinceAdapter.selectItem != position) {
                provinceAdapter.selectItem = position
                cityAdapter.setNewData(provinceAdapter.data[position].cityResponse)
            }
        }
        binding.rightRecycler.adapter = cityAdapter
        binding.rightRecycler.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        cityAdapter.setOnItemClickListener { adapter, view, position ->
            callBack?.onSelected(provinceAdapter.getSelectItem(), cityAdapter.getItem(position))
            dismiss()
        }
    }

    override fun initData() {

        // A blank selectProvince shows the first province's cities without changing selectItem.
        if (selectProvince.isNullOrBlank()) cityAdapter.setNewData(cityList?.get(0)?.cityResponse)
        else provinceAdapter.data.forEachIndexed { index, provinceBean ->
            if (selectProvince == provinceBean.province) {
                provinceAdapter.selectItem = index
                cityAdapter.setNewData(provinceBean.cityResponse)
                // Scrolls the left list so the preselected province is on screen.
                binding.leftRecycler.scrollToPosition(index)
            }
        }
    }

    override fun setWindowAttributes(window: Window?) {
        window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setGravity(Gravity.BOTTOM)
        }
    }

    interface CityCallBack {
        /**
         * province can be null, as the signature allows.
         */
        fun onSelected(province: ProvinceBean?, city: CityBean?)
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_city_layout
    }

}
