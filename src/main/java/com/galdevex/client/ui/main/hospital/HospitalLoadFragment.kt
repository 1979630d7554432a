/*
 * Picks which hospital screen to show inside this fragment's container, and swaps it as login and
 * location change. initView reads the ParameterInfo argument. When isCitySelect is set, it first
 * requires a login and then a known location, showing NeedLoginFragment or
 * HospitalLocationFragment as a placeholder; otherwise it shows HospitalListFragment with the city
 * filled in. The noLogin and noLocation flags record which placeholder is up, and the two
 * observers in startObserve use them to replace it once AppViewModel reports a login or a
 * location. The observers read mParameterInfo, so they depend on initView having run first.
 */
package com.galdevex.client.ui.main.hospital

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.addFragment
import com.selvenor.utils.replaceFragment
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.ParameterInfo
import com.galdevex.client.databinding.FragmentHospitalLoadBinding
import com.galdevex.client.ui.main.home.MainHomeFragment
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.MainHospitalModel
import kotlin.jvm.JvmStatic
import com.galdevex.client.ui.main.MainActivity

//医院加载容器，判断获取得出医院列表页面
class HospitalLoadFragment : BaseVMFragment<MainHospitalModel>(R.layout.fragment_hospital_load) {
    private var actionListener: MainHomeFragment.OnActionListener? = null
    private val binding by FragmentBindingDelegate(FragmentHospitalLoadBinding::class.java)
    private lateinit var mParameterInfo: ParameterInfo
    /**
     * The application instance is the ViewModelStoreOwner here, so this fragment reads the same
     * login and location state as any other code using that owner.
     */
    private val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(
            AppViewModel::class.java
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(mParameterInfo: ParameterInfo) = HospitalLoadFragment().apply {
            arguments = Bundle().apply {
                putParcelable("parameterInfo", mParameterInfo)
            }
        }
    }

    override fun initData() {
    }

    /**
     * Every child is added or replaced under this one tag inside binding.container.
     */
    private val fragmentTag = "content"

    /**
     * Both flags start true, and every path through initView overwrites them. For example, logged
     * in but with no location gives noLogin=false and noLocation=true.
     */
    private var noLocation = true
    private var noLogin = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainHomeFragment.OnActionListener) {
            actionListener = context
        }
    }

    override fun initView() {
        arguments?.run {
            // The !! throws if the fragment was created without the argument that newInstance
            // stores.
            mParameterInfo = getParcelable("parameterInfo")!!
            if (mParameterInfo.isCitySelect) {//本地医院需要通过定位
                if (!ClientApplication.instant.isLogin()) {//判断是否登录
                    addFragment(
                        binding.container.id,
                        NeedLoginFragment { intent ->
                            intent.putExtra("go", MainActivity.GO_HOSPITAL)
                        },
                        fragmentTag
                    )
                    noLogin = true
                    noLocation = true
                    return@initView
                }

                if (!appViewModel.hasLocation()) {//判断是否定位
                    addFragment(
                        binding.container.id,
                        HospitalLocationFragment(),
                        fragmentTag
                    )
                    noLogin=false
                    noLocation = true
                    return@initView
                }
                // Only the city-select path copies the city and province; otherwise the
                // ParameterInfo reaches the list unchanged.
                mParameterInfo.setCity(appViewModel.getCity(), appViewModel.getProvince())
            }
            addFragment(
                binding.container.id,
                HospitalListFragment.newInstance(mParameterInfo),
                fragmentTag
            )
            noLogin=false
            noLocation = false
        }
    }

    override fun startObserve() {
        appViewModel.userInfoLiveData.observe(this) {
            // Login moves to the list when a location is known, else to the location placeholder.
            if (mParameterInfo.isCitySelect && noLogin && ClientApplication.instant.isLogin()) {
                // Cleared before swapping, so a later userInfo emission cannot replace the screen
                // a second time.
                noLogin = false
                if (appViewModel.hasLocation()) {
                    mParameterInfo.setCity(appViewModel.getCity(), appViewModel.getProvince())
                    replaceFragment(binding.container.id, HospitalListFragment.newInstance(mParameterInfo), fragmentTag)
                    noLocation = false
                } else replaceFragment(binding.container.id, HospitalLocationFragment(), fragmentTag)
                return@observe
            }

        }

        appViewModel.locationLiveData.observe(this) {
            it?.run {
                // Requiring !noLogin stops a location update from replacing NeedLoginFragment. For
                // example, with noLogin=false and noLocation=true, a location swaps the
                // placeholder for the list and clears noLocation, so later updates are ignored.
                if (mParameterInfo.isCitySelect && noLocation && !noLogin) {
                    mParameterInfo.setCity(it.city, it.province)
                    replaceFragment(
                        binding.container.id,
                        HospitalListFragment.newInstance(mParameterInfo),
                        fragmentTag
                    )
                    noLocation = false
                    noLogin = false
                    return@observe
                }
            }
        }
    }

    override fun providerVMClass() = MainHospitalModel::class.java

}
