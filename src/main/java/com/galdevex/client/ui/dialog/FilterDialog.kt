/*
 * Shows a full-screen bottom dialog for filtering by price range, province and city, and for
 * opening a country subdialog. initView binds the layout, builds four three-column grids, wires
 * the clicks and then clears all selections. Each reset method sets its adapter's selectItem,
 * redraws the adapter and writes the chosen item into the shared intervalInfo. Confirm posts
 * intervalInfo through the view model's filterLiveData. initData observes that same LiveData and
 * re-selects the price, province and city whose names match the posted value. isSpreadLiveData
 * switches the province grid from its short list to the full one.
 */
package com.galdevex.client.ui.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.selvenor.base.BaseBottomDialogFragment
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SizeUtils
import com.galdevex.client.R
import com.galdevex.client.bean.CountryItem
import com.galdevex.client.bean.IntervalInfo
import com.galdevex.client.bean.IntervalItem
import com.galdevex.client.constant.MapData
import com.galdevex.client.databinding.DialogFilterLayoutBinding
import com.galdevex.client.viewmodel.MainHospitalModel

/**
 * Holds one selection each of province, city and price in intervalInfo. A position of NO_POSITION
 * (-1) means "nothing selected".
 */
class FilterDialog(private val index:Int = 0,private val provinceBeans: List<ProvinceBean>? = null, private val countryBean: List<CountryItem>?=null, private val owner: ViewModelStoreOwner? = null) :
    BaseBottomDialogFragment() {

    private lateinit var mBinding: DialogFilterLayoutBinding

    /**
     * filterData clears and refills this one list on every call, so the province adapter keeps
     * holding the same instance.
     */
    private val mData: MutableList<ProvinceBean> by lazy {
        mutableListOf()
    }

    /**
     * A null owner falls back to the host activity, so the dialog shares the model held in that
     * activity's store.
     */
    private val mViewModel: MainHospitalModel by lazy {
        ViewModelProvider(owner?:requireActivity()).get(MainHospitalModel::class.java)
    }
    private val cityFilterAdapter: CityFilterAdapter by lazy {
        CityFilterAdapter()
    }
    private val priceFilterAdapter: PriceFilterAdapter by lazy {
        PriceFilterAdapter()
    }
    private val provinceFilterAdapter: ProvinceFilterAdapter by lazy {
        ProvinceFilterAdapter()
    }

    private val countryAdapter : CountryAdapter by lazy {
        CountryAdapter()
    }
    private val intervalInfo:IntervalInfo by lazy {
        IntervalInfo()
    }

    /**
     * This single decoration instance is added to all four recyclers; its column count of 3
     * matches their GridLayoutManager span.
     */
    private val spacingItemDecoration: GridSpacingItemDecoration by lazy {
        GridSpacingItemDecoration(3, SizeUtils.dp2px(15f), false)
    }


    override fun getLayoutResId(): Int {
        return R.layout.dialog_filter_layout
    }

    override fun initView(view: View) {
        mBinding = DialogFilterLayoutBinding.bind(view)
        setupList()
        initListener()
        // NO_POSITION deselects every grid and sets all three fields of intervalInfo to null, so
        // the dialog opens with nothing chosen.
        restItem(NO_POSITION)
    }

    private fun initListener(){
        mBinding.close.setOnClickListener {
            dismiss()
        }
        mBinding.reset.setOnClickListener {
            restItem(NO_POSITION)

        }
        mBinding.confirm.setOnClickListener {
            // Both branches post intervalInfo and dismiss. Only when nothing is selected is
            // isSpreadLiveData posted false first; the observer in initData acts on true alone.
            if(intervalInfo.cityBean != null || intervalInfo.provinceBean != null || intervalInfo.intervalItem != null){
                mViewModel.filterLiveData.postValue(intervalInfo)
                dismiss()
            }else{
                mViewModel.isSpreadLiveData.postValue(false)
                mViewModel.filterLiveData.postValue(intervalInfo)
                dismiss()
            }
        }
    }

    override fun setWindowAttributes(window: Window?) {
        window?.let {
            it.setLayout(MATCH_PARENT, MATCH_PARENT)
            it.setGravity(Gravity.BOTTOM)
        }
    }

    override fun initData() {
        // When true, this replaces the short list built by filterData (at most eight provinces
        // plus the "more" entry) with the full provinceBeans.
        mViewModel.isSpreadLiveData.observe(this){
            if(it){
                provinceFilterAdapter.setNewData(provinceBeans)
            }
        }

        mViewModel.filterLiveData.observe(this){

            // Items are matched by itemName, and every match calls resetPriceItem, so with
            // duplicate names the last match stays selected.
            priceFilterAdapter.data.forEachIndexed { position, intervalItem ->
                if(it?.intervalItem?.itemName == intervalItem.itemName ){
                    resetPriceItem(position)

                }
            }

            // The city grid is reloaded from the matched province before the city loop runs, so
            // that loop searches this province's cities rather than the previous ones.
            provinceFilterAdapter.data.forEachIndexed { position, provinceBean ->
                if(it?.provinceBean?.province == provinceBean.province ){
                    resetProvinceItem(position)
                    cityFilterAdapter.setNewData(provinceFilterAdapter.getItem(position)?.cityResponse)

                }
            }

            // If no city name matches, the current city selection is left unchanged.
            cityFilterAdapter.data.forEachIndexed { position, cityBean ->
                if(it?.cityBean?.city == cityBean.city ){
                    resetCityItem(position)
                }
            }
        }
    }
    private fun setupList() {
        mBinding.countryRecycler.apply {
            adapter = countryAdapter

            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(spacingItemDecoration)
        }
        countryAdapter.setNewData(countryBean)
        mBinding.moneyRecycler.apply {
            adapter = priceFilterAdapter
            addItemDecoration(spacingItemDecoration)
            layoutManager = GridLayoutManager(context, 3)
        }
        priceFilterAdapter.setNewData(MapData.screenData())

        (mBinding.moneyRecycler.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =false

        mBinding.provinceRecycler.apply {
            adapter = provinceFilterAdapter
            addItemDecoration(spacingItemDecoration)
            layoutManager = GridLayoutManager(context, 3)
        }
        provinceFilterAdapter.setNewData(filterData(provinceBeans))
        mBinding.cityRecycler.apply {
            adapter = cityFilterAdapter
            addItemDecoration(spacingItemDecoration)
            layoutManager = GridLayoutManager(context, 3)
        }
        // At first the city grid shows the cities of the first province, or nothing when the
        // province list is empty.
        cityFilterAdapter.setNewData(provinceFilterAdapter.getItem(0)?.cityResponse)

        // The first country entry opens nothing; any other entry opens FilterForeignDialog with
        // index and that item's name.
        countryAdapter.setOnItemClickListener { _, _, position ->
            if(position == 0){
                return@setOnItemClickListener
            }
            val data =countryAdapter.getItem(position)
            FilterForeignDialog.newInstance(index,data?.name)  .show(childFragmentManager,"FilterForeignDialog")

        }
        priceFilterAdapter.setOnItemClickListener { _, _, position ->
            resetPriceItem(position)
        }

        cityFilterAdapter.setOnItemClickListener { _, _, position ->

            resetCityItem(position)

        }
        provinceFilterAdapter.setOnItemClickListener { _, _, position ->

            val bean = provinceFilterAdapter.getItem(position)
            // The "-1" id marks the "more" entry appended by filterData. Clicking it shows the
            // full list and selects nothing.
            if(bean?.provinceId == "-1"){
                provinceFilterAdapter.setNewData(provinceBeans)
                return@setOnItemClickListener
            }

            // In the short list, index 8 is the "more" entry, which has already returned above. So
            // position >= 8 means a province past the first eight, and posting true keeps the full
            // list shown.
            if(position >= 8){
                mViewModel.isSpreadLiveData.postValue(true)
            }
            resetProvinceItem(position)
            cityFilterAdapter.setNewData(provinceFilterAdapter.getItem(position)?.cityResponse)
            // The city selection is cleared because the old index would now point into a different
            // province's cities.
            resetCityItem(NO_POSITION)
        }
    }

    /**
     * Example: 20 provinces give 8 plus "more", which is 9 items; 5 provinces give 6 items. For
     * null or empty input, both labels are hidden and mData is returned as it is.
     */
    private fun filterData(beans: List<ProvinceBean>?): List<ProvinceBean> {
        return if (CollectionUtils.isNotEmpty(beans)) {
            val filterBean = beans?.take(8)
            mData.clear()
            filterBean?.let { mData.addAll(it) }
            mData.add(ProvinceBean(null, "查看更多", "-1"))
            mData
        } else {
            mBinding.cityText.visibility = View.GONE
            mBinding.provinceText.visibility = View.GONE
            mData

        }
    }

    //恢复默认数据
    private fun restItem(position: Int){
        resetProvinceItem(position)
        resetCityItem(position)
        resetPriceItem(position)
    }

    //重置城市
    @SuppressLint("NotifyDataSetChanged")
    fun resetCityItem(position:Int){
        cityFilterAdapter.selectItem = position
        cityFilterAdapter.notifyDataSetChanged()

        // A position other than NO_POSITION must be a valid index into the city adapter's current
        // data.
        intervalInfo.cityBean =if(position != NO_POSITION)  cityFilterAdapter.getItem(position)else null

    }

    //重置价格范围
    @SuppressLint("NotifyDataSetChanged")
    fun resetPriceItem(position:Int){
        priceFilterAdapter.selectItem = position
        priceFilterAdapter.notifyDataSetChanged()

        // The price is read from a fresh MapData.screenData() call, not from the adapter, so it
        // relies on that call returning items in the same order as the data given in setupList.
        intervalInfo.intervalItem =if(position != NO_POSITION) MapData.screenData()[position] else null

    }

    //重置省
    @SuppressLint("NotifyDataSetChanged")
    fun resetProvinceItem(position:Int){
        provinceFilterAdapter.selectItem = position
        provinceFilterAdapter.notifyDataSetChanged()
        // Like the other reset methods, this stores the adapter item itself, so a later setNewData
        // on the province grid does not change what is already stored.
        intervalInfo.provinceBean =   if(position != NO_POSITION) provinceFilterAdapter.getItem(position) else null
    }

    companion object{

        const val POSITION_8 = 8

        /**
         * This sentinel is passed to the reset methods to deselect a grid and set its intervalInfo
         * field to null.
         */
        const val NO_POSITION = -1

        const val POSITION_0 = 0
    }

}
