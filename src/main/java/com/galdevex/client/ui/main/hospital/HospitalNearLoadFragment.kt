/*
 * Hosts one child fragment under the tag "content": a location prompt when AppViewModel has no
 * location, otherwise the nearby hospital list. If the shared location LiveData later sends a
 * non-null value while the prompt is showing, the list replaces the prompt in the same container.
 */
package com.galdevex.client.ui.main.hospital

import androidx.lifecycle.ViewModelProvider
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.addFragment
import com.selvenor.utils.replaceFragment
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.databinding.FragmentHospitalLoadBinding
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.MainHospitalModel

class HospitalNearLoadFragment : BaseVMFragment<MainHospitalModel>(R.layout.fragment_hospital_load) {

    private val binding: FragmentHospitalLoadBinding by FragmentBindingDelegate(FragmentHospitalLoadBinding::class.java)

    private val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant)[AppViewModel::class.java]
    }

    private val fragmentTag = "content"
    /**
     * True while the location prompt is the child, so the list is swapped in at most once even if
     * the location updates again.
     */
    private var noLocation = true

    override fun initView() {
        if (!appViewModel.hasLocation()) {
            addFragment(binding.container.id, HospitalLocationFragment(), fragmentTag)
            noLocation = true
        } else {
            addFragment(binding.container.id, HospitalNearListFragment(), fragmentTag)
            noLocation = false
        }
    }

    override fun startObserve() {
        appViewModel.locationLiveData.observe(this) {
            // A null location is ignored, and a location that arrives after the list is already
            // showing changes nothing.
            if (it != null && noLocation) {
                replaceFragment(binding.container.id, HospitalNearListFragment(), fragmentTag)
                noLocation = false
            }
        }
    }

    override fun initData() {

    }

    override fun providerVMClass(): Class<MainHospitalModel>? = MainHospitalModel::class.java

}
