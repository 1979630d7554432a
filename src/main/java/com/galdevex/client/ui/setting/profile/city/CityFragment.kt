/*
 * Loads a lettered city list through ProfileCityViewModel, shows it in a four-column grid with a
 * side letter bar, and returns the tapped city to the hosting activity as its result. The keywords
 * argument decides the layout: without it the list starts with the current city and hot cities,
 * and with it only the matching lettered groups appear. startObserve flattens the response into
 * CityItem rows and builds Letters entries whose positions index those rows, which the letter bar
 * listener scrolls to. One empty view serves as the loading indicator, the empty message and the
 * retry button.
 */
package com.galdevex.client.ui.setting.profile.city

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.clickWithTrigger
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galdevex.client.R
import com.galdevex.client.bean.LetterCityBean
import com.galdevex.client.bean.ProvinceCityBean
import com.galdevex.client.databinding.EmptyHospitalLoadStateBinding
import com.galdevex.client.databinding.FragmentCityBinding
import com.galdevex.client.viewmodel.ProfileCityViewModel
import com.example.lettersbar.LettersInf

private const val ARG_PARAM1 = "param1"

class CityFragment : BaseVMFragment<ProfileCityViewModel>(R.layout.fragment_city) {
    private val binding by FragmentBindingDelegate(FragmentCityBinding::class.java)
    var keywords: String? = null

    private val cityAdapter: CityAdapter by lazy {
        CityAdapter()
    }
    private lateinit var emptyBinding: EmptyHospitalLoadStateBinding

    override fun providerVMClass() = ProfileCityViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            keywords = it.getString(ARG_PARAM1)
        }
    }

    override fun initView() {
        // emptyBinding must be set here before initListener and the observer use it.
        emptyBinding = EmptyHospitalLoadStateBinding.inflate(layoutInflater)
        // Four columns fit hot cities; every other row type is declared fixed in CityAdapter and
        // so spans the whole row.
        binding.recycler.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recycler.adapter = cityAdapter
        cityAdapter.setEmptyView(emptyBinding.root)
        // Child clicks come only from views registered in convert (hot and city rows); a row with
        // null data is ignored. The extra joins the parts, e.g. province "A", city "B" gives
        // "A-B".
        cityAdapter.setOnItemChildClickListener { _, _, position ->
            cityAdapter.getItem(position)?.data?.let {
                val data = Intent()
                data.putExtra("city", "${it.province}-${it.city}")
                requireActivity().setResult(Activity.RESULT_OK, data)
                requireActivity().finish()
            }
        }
    }

    override fun initListener() {
        emptyBinding.root.clickWithTrigger {
            // Retries with the same keywords after a failure or an empty result.
            mViewModel.getLetterCityList(keywords)
        }
        binding.lettersBar.setOnLetterChangeListener { _, showValue ->
            (showValue as? Letters)?.let {
                (binding.recycler.layoutManager as GridLayoutManager).scrollToPositionWithOffset(it.position, 0)
            }
        }
    }

    override fun initData() {
        mViewModel.getLetterCityList(keywords)
    }

    override fun startObserve() {
        mViewModel.letterCityLiveData.observe(this,
            object : BaseObserver<LetterCityBean> {
                override fun onLoading() {
                    // The empty view shows an animated loading image while the request runs.
                    Glide.with(requireContext())
                        .load(R.drawable.ic_loading_pager_gif)
                        .into(emptyBinding.iv)
                }

                override fun onSuccess(t: LetterCityBean?, msg: String?) {
                    if (t == null || t.isEmpty()) {
                        emptyBinding.iv.setImageResource(R.mipmap.empty_image)
                        emptyBinding.tv.text = "对不起，目前没有数据"
                    } else {
                        val data = ArrayList<CityItem>()
                        val lettersList = ArrayList<LettersInf>()
                        if (keywords.isNullOrBlank()) {
                            // The elvis applies first, so a missing list counts as size 0. With
                            // two or more entries the first two become province and city, e.g.
                            // ["A","B"] gives ProvinceCityBean("A","B"); otherwise both are empty
                            // strings.
                            val now = if (mViewModel.getNowCity()?.size
                                    ?: 0 > 1
                            ) ProvinceCityBean(mViewModel.getNowCity()?.get(0),
                                mViewModel.getNowCity()?.get(1)) else ProvinceCityBean(
                                "",
                                "")
                            data.add(CityItem(CityItem.TYPE_NOW, now))
                            data.add(CityItem(CityItem.TYPE_HOT_HEADER))
                            t.hot?.forEach {
                                data.add(CityItem(CityItem.TYPE_HOT, it))
                            }
                            // "#" points at row 0 so the bar can jump back to the current and hot
                            // sections.
                            lettersList.add(Letters(0, "#"))
                        }
                        t.cityPage?.forEach {
                            // data.size is taken before the header is added, so the entry points
                            // at that header. For example, current + header + 3 hot cities is 5
                            // rows, so the first letter maps to 5. A null letter shows as "~".
                            lettersList.add(Letters(data.size, it?.firstLetter ?: "~"))
                            data.add(CityItem(CityItem.TYPE_LETTER, label = it?.firstLetter))
                            it?.provincesCities?.forEach { city ->
                                data.add(CityItem(CityItem.TYPE_CITY, city))
                            }
                        }
                        // Replaces all rows and the letter index together so the positions stay in
                        // step.
                        cityAdapter.setNewData(data)
                        binding.lettersBar.setLetters(lettersList)
                    }
                }

                override fun onError(t: LetterCityBean?, msg: String?) {
                    emptyBinding.iv.setImageResource(R.drawable.ic_institution_load_error)
                    emptyBinding.tv.text = "网络加载失败\n请点击重试"
                }
            })
    }

    companion object {
        @JvmStatic
        fun newInstance(keywords: String?) =
            CityFragment().apply { arguments = Bundle().apply { putString(ARG_PARAM1, keywords) } }
    }

    private class CityAdapter :
        BaseMultiItemQuickAdapter<CityItem, BaseViewHolder>(null) {
        init {
            addItemType(CityItem.TYPE_NOW, R.layout.item_letter_city_now)
            addItemType(CityItem.TYPE_HOT_HEADER, R.layout.item_letter_city_hot_header)
            addItemType(CityItem.TYPE_HOT, R.layout.item_letter_city_hot)
            addItemType(CityItem.TYPE_LETTER, R.layout.item_letter_city_letter)
            addItemType(CityItem.TYPE_CITY, R.layout.item_letter_city)
        }

        /**
         * Hot header rows have no case and show their layout unchanged. The current city has no
         * click listener, so it cannot be picked.
         */
        override fun convert(holder: BaseViewHolder, item: CityItem?) {
            item?.run {
                when (holder.itemViewType) {
                    CityItem.TYPE_NOW -> holder.setText(R.id.tv, data?.city)
                    CityItem.TYPE_HOT -> holder.setText(R.id.tv, data?.city).addOnClickListener(R.id.tv)
                    CityItem.TYPE_LETTER -> holder.setText(R.id.tv, item.label)
                    CityItem.TYPE_CITY -> holder.setText(R.id.tv, data?.city).addOnClickListener(R.id.tv)
                }
            }
        }

        override fun isFixedViewType(type: Int): Boolean {
            // Every type except TYPE_HOT is fixed, so only hot cities share a row, four to a line.
            return super.isFixedViewType(type) || type == CityItem.TYPE_NOW || type == CityItem.TYPE_HOT_HEADER || type == CityItem.TYPE_LETTER || type == CityItem.TYPE_CITY
        }
    }

    /**
     * data is filled for current, hot and city rows; label is filled only for letter headers.
     */
    private class CityItem(val type: Int, val data: ProvinceCityBean? = null, val label: String? = null) : MultiItemEntity {
        override fun getItemType() = type

        companion object {
            const val TYPE_NOW = 0
            const val TYPE_HOT = 1
            const val TYPE_HOT_HEADER = 2
            const val TYPE_LETTER = 3
            const val TYPE_CITY = 4
        }
    }

    /**
     * position is an adapter index into the flattened rows, and value is the text shown on the
     * letter bar.
     */
    private class Letters(val position: Int, val value: String) : LettersInf {
        override fun getShowValue() = value
    }
}
