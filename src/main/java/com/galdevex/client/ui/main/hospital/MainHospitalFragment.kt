/*
 * Shows two tabs that swap a hospital list fragment and an institution list fragment into one
 * container, plus a search button that opens a search screen for the current tab. The type field
 * records which tab is showing, so a fragment is added only when the tab changes. toHot holds a
 * request to open the institution tab in its hot state; the request is applied at once when
 * attached, or later in afterListener.
 */
package com.galdevex.client.ui.main.hospital

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.addFragment
import com.selvenor.utils.clickWithTrigger
import com.blankj.utilcode.util.ColorUtils
import com.galdevex.client.R
import com.galdevex.client.databinding.FragmentHospitalBinding
import com.galdevex.client.ui.main.home.MainHomeFragment
import com.galdevex.client.ui.main.hospital.search.HospitalSearchActivity
import com.galdevex.client.viewmodel.MainHospitalModel

/** 机构页 */
class MainHospitalFragment :
  BaseVMFragment<MainHospitalModel>(layoutRes = R.layout.fragment_hospital) {
  private val mBinding: FragmentHospitalBinding by FragmentBindingDelegate<FragmentHospitalBinding>(
    FragmentHospitalBinding::class.java
  )

  /**
   * Set only when the host context implements the listener interface; otherwise it stays null.
   */
  private var actionListener: MainHomeFragment.OnActionListener? = null

  private var toHot = false
  /**
   * Lazy, so the value of toHot at first access decides what newInstance receives; later changes
   * to toHot do not rebuild the fragment.
   */
  private val insTabFragment: InsTabFragment by lazy {
    InsTabFragment.newInstance(toHot)
  }
  private val hospitalTabFragment: HospitalTabFragment by lazy {
    HospitalTabFragment.newInstance(toHot)
  }
  /**
   * 0 HospitalTabFragment
   * 1 InsTabFragment
   */
  private var type = 0 //默认医院

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is MainHomeFragment.OnActionListener) {
      actionListener = context
    }
  }

  override fun providerVMClass(): Class<MainHospitalModel> {
    return MainHospitalModel::class.java
  }

  override fun initView() {

  }

  override fun initData() {

  }

  override fun initListener() {
    // Colours update on every click, but the fragment is added only when switching from the other
    // tab.
    mBinding.tvInstitutions.clickWithTrigger {
      selectIns(true)
      selectHospital(false)
      if (type != 1) {
        type = 1
        if (toHot) {
          insTabFragment.toHot()
        }
        addFragment(
          mBinding.container.id,
          insTabFragment, InsTabFragment::class.java.name
        )
      }
    }
    mBinding.tvHospital.clickWithTrigger {
      selectIns(false)
      selectHospital(true)
      if (type != 0) {
        type = 0
        addFragment(
          mBinding.container.id,
          hospitalTabFragment, HospitalTabFragment::class.java.name
        )
      }
    }
    mBinding.search.clickWithTrigger {
      val intent = Intent(requireActivity(), HospitalSearchActivity::class.java)
      // Passes 0 or 1 so the search screen knows which tab was active.
      intent.putExtra("type", type)
      startActivity(intent)
    }

  }

  /**
   * When attached, toHot is raised only during the switch, so a first-time lazy creation sees it.
   * When not attached, it stays true for afterListener. Example: on the hospital tab, the call
   * clicks the institution tab, type becomes 1 and toHot() runs.
   */
  fun toHospitalHot() {
    if (isAdded) {
      toHot = true
      //切换页面
      if (type != 1) {
        mBinding.tvInstitutions.performClick()
      } else {
        insTabFragment.toHot()
      }
      toHot = false
    } else {
      toHot = true
    }
  }

  override fun startObserve() {
  }

  /**
   * type starts at 0, so the hospital click handler would skip adding its fragment; the fragment
   * is added directly here instead. performClick relies on the handler from initListener already
   * being set.
   */
  override fun afterListener() {
    if (toHot) {
      mBinding.tvInstitutions.performClick()
      toHot = false
    } else {
      addFragment(
        mBinding.container.id,
        hospitalTabFragment, HospitalTabFragment::class.java.name
      )
    }
  }

  /**
   * selectIns and selectHospital are called in opposite pairs, so only one tab is highlighted at a
   * time.
   */
  private fun selectIns(isSelect: Boolean) {
    if (isSelect) {
      mBinding.tvInstitutions.setTextColor(Color.parseColor("#51DFD5"))
      mBinding.indicatorIns.visibility = View.VISIBLE
    } else {
      mBinding.tvInstitutions.setTextColor(ColorUtils.getColor(R.color.text_gray))
      mBinding.indicatorIns.visibility = View.GONE
    }
  }

  private fun selectHospital(isSelect: Boolean) {
    if (isSelect) {
      mBinding.tvHospital.setTextColor(Color.parseColor("#51DFD5"))
      mBinding.indicatorHospital.visibility = View.VISIBLE
    } else {
      mBinding.tvHospital.setTextColor(ColorUtils.getColor(R.color.text_gray))
      mBinding.indicatorHospital.visibility = View.GONE
    }
  }

}
