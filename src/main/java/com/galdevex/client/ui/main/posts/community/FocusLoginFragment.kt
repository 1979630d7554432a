/*
 * Hosts the followed-posts list behind a login check, in one container whose single child is
 * tagged "content". initView adds FocusFragment when the user is logged in and NeedLoginFragment
 * otherwise. When userInfoLiveData emits while logged in and no list exists yet, the login screen
 * is replaced by FocusFragment. Keywords are kept here so that whichever FocusFragment gets
 * created starts with the latest ones.
 */
package com.galdevex.client.ui.main.posts.community

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.addFragment
import com.selvenor.utils.replaceFragment
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.databinding.FragmentHospitalLoadBinding
import com.galdevex.client.ui.main.hospital.NeedLoginFragment
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.ui.main.MainActivity

class FocusLoginFragment :
    BaseVMFragment<AppViewModel>(R.layout.fragment_hospital_load), PostsSearchItf {
    companion object {
        @JvmStatic
        fun newInstance(keywords: String?) =
            FocusLoginFragment().apply {
                arguments = Bundle().apply {
                    putString("keywords", keywords)
                }
            }
    }

    override fun providerVMClass() = AppViewModel::class.java
    /**
     * The view model comes from the application-wide store, so it is shared with other owners of
     * that store and outlives this fragment.
     */
    override fun providerOwner(): ViewModelStoreOwner {
        return ClientApplication.instant
    }

    private val binding: FragmentHospitalLoadBinding by FragmentBindingDelegate(FragmentHospitalLoadBinding::class.java)
    private var keywords: String? = null
    private var focusFragment: FocusFragment? = null
    private val fragmentTag = "content"
    override fun initView() {
        keywords = arguments?.getString("keywords")
        if (ClientApplication.instant.isLogin()) {
            focusFragment = FocusFragment.newInstance(keywords)
            addFragment(binding.container.id, focusFragment!!, fragmentTag)
        } else {
            addFragment(
                binding.container.id,
                NeedLoginFragment { it.putExtra("go", MainActivity.GO_POSTS) },
                fragmentTag
            )
        }
    }

    override fun initData() {

    }

    override fun startObserve() {
        mViewModel.userInfoLiveData.observe(this) {
            // The null check lets only the first emission after login swap in the list, and a list
            // already added in initView is never replaced.
            if (ClientApplication.instant.isLogin() && focusFragment == null) {
                focusFragment = FocusFragment.newInstance(keywords)
                replaceFragment(binding.container.id, focusFragment!!, fragmentTag)
            }
        }
    }

    /**
     * Stored even while no list exists, so a FocusFragment created later by the observer starts
     * with these keywords.
     */
    override fun setSearch(keywords: String?) {
        this.keywords = keywords
        focusFragment?.setSearch(keywords)
    }
}
