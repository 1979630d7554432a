/*
 * Shows a row of five tab menus above a container that holds a HospitalLoadFragment list, and
 * keeps one shared ParameterInfo as the query that every list refresh is built from. Some menu
 * clicks change that query directly and call refreshFragment. Others ask MainHospitalModel for
 * data, and its LiveData observers open a dialog and then update the query. selectMenu and
 * clearSelect restyle the MainHospitalMenu wrappers to match the query, and by default menus at
 * indices 1 to 3 may stay selected together. initView must run initMenus before afterListener
 * clicks a tab or adds a list; subclasses change behaviour through getType, getJoinMenuIndexArray
 * and initMenus.
 */
package com.galdevex.client.ui.main.hospital

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseArray
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.addFragment
import com.selvenor.utils.clickEnable
import com.selvenor.utils.replaceFragment
import com.selvenor.utils.setCompoundDrawables
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.CountryItem
import com.galdevex.client.bean.ParameterInfo
import com.galdevex.client.bean.ScopeBean
import com.galdevex.client.databinding.FragmentInsTabBinding
import com.galdevex.client.databinding.ViewMainHospitalTabBinding
import com.galdevex.client.ui.dialog.FilterDialog
import com.galdevex.client.ui.dialog.ProvinceBean
import com.galdevex.client.ui.dialog.ServiceScopeDialog
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.MainHospitalModel

open class InsTabFragment : BaseVMFragment<MainHospitalModel>(R.layout.fragment_ins_tab) {

    companion object {
        /**
         * The flag is read once in initView and ORed with toHot, so either it or an earlier
         * toHot() call makes afterListener start on the first tab.
         */
        fun newInstance(isHot: Boolean): InsTabFragment {
            val bundle = Bundle().apply {
                putBoolean("isHot", isHot)
            }
            return InsTabFragment().apply {
                arguments = bundle
            }
        }
    }

    protected val binding: FragmentInsTabBinding by FragmentBindingDelegate(FragmentInsTabBinding::class.java)

    /**
     * Filled by initMenus in display order, so a menu's list index equals its position and matches
     * the indices in getJoinMenuIndexArray; selectMenu or clearSelect before initMenus throws
     * because the lateinit is unset.
     */
    protected lateinit var menus: MutableList<MainHospitalMenu>

    /**
     * Set when toHot() is called before the fragment is added; afterListener consumes it by
     * clicking the first tab and resetting it to false.
     */
    protected var toHot = false

    /**
     * Scoped to the application object rather than this fragment, so location and city are read
     * from a ViewModel that outlives the fragment.
     */
    protected val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }

    /**
     * Cached after a successful load and reused, so later filter clicks can open the dialog
     * without fetching again; null or empty means not loaded yet.
     */
    protected var cityList: List<ProvinceBean>? = null

    protected var countryTag: List<CountryItem>? = null

    /**
     * Single mutable query shared by every tab, dialog and observer. lazy reads getType() on first
     * access, so a subclass override is in effect.
     */
    protected val mParameterInfo: ParameterInfo by lazy {
        ParameterInfo().apply {
            type = this@InsTabFragment.getType()
        }
    }

    /**
     * Tag used by refreshFragment; the first list added in afterListener is tagged with the class
     * name instead.
     */
    protected val listTag = "listFragment"

    override fun initView() {
        // The OR keeps a true value that toHot() stored while the fragment was not yet added.
        toHot = toHot || (arguments?.getBoolean("isHot") ?: false)
        initMenus()
    }

    override fun initData() {

    }

    /**
     * Each query change is applied by swapping in a new list fragment built from the current
     * mParameterInfo, not by updating the existing one.
     */
    protected fun refreshFragment() {
        replaceFragment(
            binding.container.id,
            HospitalLoadFragment.newInstance(mParameterInfo),
            listTag
        )
    }

    override fun startObserve() {
        // The filter click requests country tags and cities together. Whichever succeeds second
        // finds both caches filled, so showFilterDialog opens the dialog; for the first one it
        // returns false and nothing opens.
        mViewModel.countryData.observe(this, object : BaseObserver<List<CountryItem>> {
            override fun onLoading() {
            }

            override fun onSuccess(t: List<CountryItem>?, msg: String?) {
                countryTag = t
                showFilterDialog()
            }

            override fun onError(t: List<CountryItem>?, msg: String?) {
            }
        })

        mViewModel.cityAllLiveData.observe(this, object : BaseObserver<List<ProvinceBean>> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: List<ProvinceBean>?, msg: String?) {
                hideLoading()
                cityList = t
                // msg is compared with the same "filter" string the 筛选 click passes to getAllCity;
                // "city" only stores the list.
                when (msg) {
                    "filter" -> showFilterDialog()
                    "city" -> {

                    }
                }
            }

            override fun onError(t: List<ProvinceBean>?, msg: String?) {
                showToast(msg)
                hideLoading()
            }
        })

        //region 服务范围
        mViewModel.serviceAllLiveData.observe(this, object : BaseObserver<List<ScopeBean>> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: List<ScopeBean>?, msg: String?) {
                hideLoading()
                // A null or empty result leaves the query and the tabs unchanged and opens no
                // dialog.
                if (t.isNullOrEmpty()) {
                    return
                }
                // The current serviceScope is passed as the preselection. A null result clears the
                // service and unselects the tab, otherwise the chosen id is stored and the tab
                // highlighted; the list is rebuilt in both cases.
                ServiceScopeDialog(t, mParameterInfo.serviceScope) {
                    if (it == null) {
                        mParameterInfo.setService(null)
                        clearSelect("服务范围")
                    } else {
                        mParameterInfo.setService(it.id)
                        selectMenu("服务范围")
                    }
                    refreshFragment()
                }.show(childFragmentManager, "ServiceScopeDialog")
            }

            override fun onError(t: List<ScopeBean>?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })

        // Only stores the coordinates as strings and starts no refresh, so they take effect with
        // the next rebuild; a null lat or long stays null rather than becoming text.
        appViewModel.locationLiveData.observe(this) {
            if (it != null) {
                mParameterInfo.latitude = it.lat?.toString()
                mParameterInfo.longitude = it.long?.toString()
            }
        }

        // A null value skips setFilter but still reaches the else branch and highlights 筛选; only a
        // non-null value in its unselected state clears the tab. The list is rebuilt on every
        // emission.
        mViewModel.filterLiveData.observe(this) {
            if (it != null) {
                mParameterInfo.setFilter(
                    city = it.cityBean?.city,
                    province = it.provinceBean?.province,
                    maximum = it.intervalItem?.maximum,
                    minimum = it.intervalItem?.minimum
                )
            }
            if (it != null && it.isUnSelectState()) {
                clearSelect("筛选")
            } else {
                selectMenu("筛选")
            }
            refreshFragment()
        }

        //endregion
    }


    /**
     * Returns true only when the dialog was shown, which needs both cityList and countryTag
     * non-empty; the 筛选 click treats false as the cue to fetch them.
     */
    protected fun showFilterDialog(): Boolean {
        return if (!cityList.isNullOrEmpty() && !countryTag.isNullOrEmpty()) {
            FilterDialog(mParameterInfo.type, cityList!!, countryTag, this).show(
                childFragmentManager,
                "filterDialog"
            )
            true
        } else false
    }

    /**
     * Copied into mParameterInfo on first use and passed to FilterDialog.
     */
    protected open fun getType() = 1

    /**
     * Indices of tabs that may be selected together. With the default 1, 2, 3, selecting 同城 leaves
     * 价格 and 服务范围 as they are, while selecting 热门 (0) or 筛选 (4) unselects every other tab.
     */
    protected open fun getJoinMenuIndexArray() = arrayOf(1, 2, 3)

    /**
     * Matches by displayed text and unselects only the first match; return exits clearSelect
     * itself because forEach is inline. arrayIndex is kept, and an unknown name changes nothing.
     */
    fun clearSelect(menuName: String) {
        menus.forEach {
            if (menuName == it.tv.text.toString()) {
                it.select(false)
                return
            }
        }
    }

    /**
     * For any tab other than 筛选, the current filter value's interval, province and city are nulled
     * in place. No new value is set, so the filterLiveData observer does not run, and
     * mParameterInfo is not touched here.
     */
    protected fun selectMenu(menuName: String) {
        if (menuName != "筛选") {
            mViewModel.filterLiveData.value?.let {
                it.intervalItem = null
                it.provinceBean = null
                it.cityBean = null
            }
        }
        menus.forEachIndexed { index, mainHospitalMenu ->
            if (menuName == mainHospitalMenu.tv.text.toString()) {
                selectMenu(index)
                return
            }
        }
    }

    /**
     * Example with the default array: selecting 价格 (2) skips 1, 2 and 3 and resets only 0 and 4;
     * selecting 热门 (0) resets all five, including 0, before selecting it again. Reset tabs also go
     * back to arrayIndex 0.
     */
    protected fun selectMenu(selectPosition: Int) {
        menus.forEachIndexed { index, mainHospitalMenu ->
            if (getJoinMenuIndexArray().contains(selectPosition) && getJoinMenuIndexArray().contains(
                    index
                )
            ) {
                return@forEachIndexed
            }
            mainHospitalMenu.arrayIndex = 0
            mainHospitalMenu.select(false)
        }
        menus[selectPosition].let {
            // The 价格 icon pair follows the sort order: orderByPrice 0 picks the ic_sort_up pair, 1
            // picks ic_sort_down, and null falls back to 0.
            if (it.tv.text.toString() == "价格") {
                it.arrayIndex = mParameterInfo.orderByPrice ?: 0
            }
            it.select(true)
        }
    }

    /**
     * Clicking the first child runs the 热门 listener, which sets hot, selects the tab and rebuilds
     * the list. Before the fragment is added there is no view, so the request is kept in toHot for
     * afterListener.
     */
    fun toHot() {
        if (isAdded) {
            binding.menuGroup.getChildAt(0).performClick()
            toHot = false
        } else {
            toHot = true
        }
    }

    /**
     * Both paths put a list into the container: a pending hot request goes through the 热门 click
     * and refreshFragment, otherwise a list for the unchanged query is added.
     */
    override fun afterListener() {
        if (toHot) {
            binding.menuGroup.getChildAt(0).performClick()
            toHot = false
        } else {
            addFragment(
                binding.container.id,
                HospitalLoadFragment.newInstance(mParameterInfo),
                HospitalLoadFragment::class.java.name
            )
        }
    }


    /**
     * Clears menus and menuGroup first, so a repeat call does not duplicate tabs. Each tab gets
     * zero width plus a weight, so the row is split by weight, and is wrapped in a
     * MainHospitalMenu whose position is the list size before adding.
     */
    protected open fun initMenus(): MutableList<MainHospitalMenu> {
        menus = mutableListOf()
        binding.menuGroup.removeAllViews()
        ViewMainHospitalTabBinding.inflate(layoutInflater, binding.menuGroup, false).let {
            binding.menuGroup.addView(
                it.root, LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    weight = 1f
                }
            )
            it.tv.text = "热门"
            it.root.apply {
                // The click body runs only when clickEnable() returns true; every tab stores the
                // same 500L value under triggerDelayKey.
                setTag(com.selvenor.R.id.triggerDelayKey, 500L)
                setOnClickListener {
                    if (clickEnable()) {
                        mParameterInfo.setHot(true)
                        selectMenu("热门")
                        refreshFragment()
                    }
                }
            }
            menus.add(MainHospitalMenu(menus.size, it.tv))
        }
        ViewMainHospitalTabBinding.inflate(layoutInflater, binding.menuGroup, false).let {
            binding.menuGroup.addView(
                it.root, LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    weight = 1f
                }
            )
            it.tv.text = "同城"
            it.root.apply {
                setTag(com.selvenor.R.id.triggerDelayKey, 500L)
                setOnClickListener {
                    if (clickEnable()) {
                        // Takes the city and province held in the shared appViewModel at the
                        // moment of the click.
                        mParameterInfo.setCity(appViewModel.getCity(), appViewModel.getProvince())
                        selectMenu("同城")
                        refreshFragment()
                    }
                }
            }
            menus.add(MainHospitalMenu(menus.size, it.tv))
        }
        ViewMainHospitalTabBinding.inflate(layoutInflater, binding.menuGroup, false).let {
            binding.menuGroup.addView(
                it.root, LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    weight = 1f
                }
            )
            it.tv.text = "价格"
            it.tv.setCompoundDrawables(R.drawable.ic_sort_down, 2)
            it.root.apply {
                setTag(com.selvenor.R.id.triggerDelayKey, 500L)
                setOnClickListener {
                    if (clickEnable()) {
                        // Null or any value other than 0 becomes 0, and 0 becomes 1, so repeated
                        // clicks alternate between the two orders.
                        val current = mParameterInfo.orderByPrice
                        if (current == null || current != 0) {
                            mParameterInfo.setPrice(0)
                        } else {
                            mParameterInfo.setPrice(1)
                        }
                        selectMenu("价格")
                        refreshFragment()
                    }
                }
            }
            // Array order matches the orderByPrice values read in selectMenu: index 0 for 0, index
            // 1 for 1.
            menus.add(
                MainHospitalMenu(
                    menus.size, it.tv, arrayOf(
                        MainHospitalMenu.DrawableItem(
                            R.drawable.ic_sort_up,
                            R.drawable.ic_sort_up1
                        ),
                        MainHospitalMenu.DrawableItem(
                            R.drawable.ic_sort_down,
                            R.drawable.ic_sort_down1
                        )
                    )
                )
            )
        }
        ViewMainHospitalTabBinding.inflate(layoutInflater, binding.menuGroup, false).let {
            binding.menuGroup.addView(
                it.root, LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    // The other four tabs have weight 1, so the total is 5.5 and this tab gets
                    // 1.5/5.5, about 27 percent of the row.
                    weight = 1.5f
                }
            )
            it.tv.text = "服务范围"
            it.tv.setCompoundDrawables(R.drawable.ic_arrow_hosipital_filter_down, 2)
            it.root.apply {
                setTag(com.selvenor.R.id.triggerDelayKey, 500L)
                setOnClickListener {
                    if (clickEnable()) {
                        // Only requests the list; the serviceAllLiveData observer opens the
                        // dialog.
                        mViewModel.getService()
                    }
                }
            }
            menus.add(
                MainHospitalMenu(
                    menus.size, it.tv, arrayOf(
                        MainHospitalMenu.DrawableItem(
                            R.drawable.ic_arrow_hosipital_filter_down,
                            R.drawable.ic_arrow_hospital_filter_up
                        )
                    )
                )
            )
        }
        ViewMainHospitalTabBinding.inflate(layoutInflater, binding.menuGroup, false).let {
            binding.menuGroup.addView(
                it.root, LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    weight = 1f
                }
            )
            it.tv.text = "筛选"
            it.tv.setCompoundDrawables(R.drawable.ic_arrow_hosipital_filter_down, 2)
            it.root.apply {
                setTag(com.selvenor.R.id.triggerDelayKey, 500L)
                setOnClickListener {
                    if (clickEnable()) {
                        // Cached lists open the dialog at once; otherwise both requests go out and
                        // the observers open it once the second one arrives.
                        if (!showFilterDialog()) {
                            mViewModel.getCountryTag()
                            mViewModel.getAllCity("filter")
                        }
                    }
                }
            }
            menus.add(
                MainHospitalMenu(
                    menus.size, it.tv, arrayOf(
                        MainHospitalMenu.DrawableItem(
                            R.drawable.ic_arrow_hosipital_filter_down,
                            R.drawable.ic_arrow_hospital_filter_up
                        )
                    )
                )
            )
        }
        return menus
    }


    override fun providerVMClass(): Class<MainHospitalModel> = MainHospitalModel::class.java


    /**
     * Wraps one tab's TextView with its selection styling; item holds one DrawableItem per icon
     * variant, chosen by arrayIndex.
     */
    protected class MainHospitalMenu(
        val position: Int,
        val tv: TextView,
        val item: Array<DrawableItem>? = null,
    ) {
        var arrayIndex = 0
        private var isSelect: Boolean = false

        fun select(isSelect: Boolean) {
            this.isSelect = isSelect
            tv.apply {
                if (isSelect) {
                    paint.isFakeBoldText = true
                    setTextColor(Color.parseColor("#51DFD5"))
                } else {
                    paint.isFakeBoldText = false
                    setTextColor(Color.parseColor("#999999"))
                }
                // An arrayIndex outside item falls back to the first variant; a tab with no item
                // keeps its compound drawables unchanged.
                if (item != null && item.isNotEmpty() && arrayIndex < item.size) {
                    item[arrayIndex].getDrawable(context, isSelect)?.let {
                        // Puts the drawable at the end position; plain setCompoundDrawables needs
                        // bounds already set, which getDrawable does.
                        setCompoundDrawables(null, null, it, null)
                    }
                } else if (item != null && item.isNotEmpty()) {
                    item[0].getDrawable(context, isSelect)?.let {
                        setCompoundDrawables(null, null, it, null)
                    }
                }
            }
        }

        /**
         * Caches each Drawable by resource id, so toggling selection reuses the same instance
         * instead of loading the resource again.
         */
        class DrawableItem(val normalResId: Int, val selectResId: Int) {

            private val drawableArray by lazy { SparseArray<Drawable>() }

            fun getDrawable(context: Context, isSelect: Boolean): Drawable {
                val resId = if (isSelect) {
                    selectResId
                } else {
                    normalResId
                }
                if (drawableArray.get(resId) == null) {
                    drawableArray.put(resId, ContextCompat.getDrawable(context, resId))
                }
                return drawableArray.get(resId).apply {
                    // Bounds are reset to the minimum size on each call because
                    // setCompoundDrawables uses them as they are.
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }
            }
        }
    }

}
