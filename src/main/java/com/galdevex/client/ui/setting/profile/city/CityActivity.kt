/*
 * Hosts the city picker: a search box with a clear button over a container that holds one
 * CityFragment at a time. Opening shows the unfiltered list, and each search tap swaps in a fresh
 * fragment built from the current search text.
 */
package com.galdevex.client.ui.setting.profile.city

import com.selvenor.utils.addFragment
import com.selvenor.utils.bindCleanView
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.inflate
import com.selvenor.utils.replaceFragment
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityCityBinding

class CityActivity : BaseBottomMenuVMActivity<ApiViewModel>() {
    val binding by inflate<ActivityCityBinding>()

    override fun providerVMClass() = ApiViewModel::class.java

    override fun initImmersionBar() {
        setImmersionBar(R.color.white, true, true)
    }

    override fun initView() {
        // Null keywords make the fragment show the current-city and hot sections above the
        // lettered list.
        addFragment(binding.container.id, CityFragment.newInstance(null), "city")
        binding.edtSearch.bindCleanView(binding.btnClean)

    }

    override fun initListener() {
        binding.btnBack.clickWithTrigger { onBackPressed() }
        binding.btnSearch.clickWithTrigger {
            // Replaces rather than adds under the same tag, so only one list stays in the
            // container; blank text is treated like null by the fragment and restores the full
            // list.
            replaceFragment(binding.container.id, CityFragment.newInstance(binding.edtSearch.text?.toString()), "city")
        }
    }

    override fun initData() {

    }
}
