/*
 * Builds a row of four weighted menu cells (nearby, price, service range, filter) in menuGroup,
 * and picks which list fragment fills binding.container. Each cell's click handler changes the
 * shared mParameterInfo, asks mViewModel for data, or swaps the list fragment. initMenus empties
 * and refills both the menus list and the views. Each MainHospitalMenu index matches its child
 * position in menuGroup. After that, afterListener chooses the starting content: a simulated click
 * on the first cell when a location exists, otherwise a HospitalLoadFragment built from
 * mParameterInfo.
 */
package com.galdevex.client.ui.main.hospital

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import com.selvenor.utils.addFragment
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.replaceFragment
import com.selvenor.utils.setCompoundDrawables
import com.galdevex.client.R
import com.galdevex.client.databinding.ViewMainHospitalTabBinding

class HospitalTabFragment : InsTabFragment() {

    companion object {

        /**
         * The flag is stored under the "isHot" key, so any reader of the arguments must use that
         * same string.
         */
        fun newInstance(isHot: Boolean): HospitalTabFragment {
            val args = Bundle()
            args.putBoolean("isHot", isHot)
            val fragment = HospitalTabFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getType(): Int = 0
    /**
     * Indexes 1 and 2 are the price and service range cells, in the order initMenus adds them.
     */
    override fun getJoinMenuIndexArray(): Array<Int> = arrayOf(1, 2)

    override fun initMenus(): MutableList<MainHospitalMenu> {
        // Emptying both the list and the view group first keeps repeated calls from adding
        // duplicate cells.
        menus = mutableListOf()
        binding.menuGroup.removeAllViews()
        ViewMainHospitalTabBinding.inflate(layoutInflater, binding.menuGroup, false).apply {
            // Width 0 with a weight lets LinearLayout split the row by weights: they total
            // 1+1+1.5+1 = 4.5, so service range gets 1.5/4.5, a third, and each other cell 2/9.
            val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.weight = 1f
            binding.menuGroup.addView(this.root, layoutParams)
            tv.text = "附近"
            // mParameterInfo is cleared before the nearby list is loaded, and replacing under
            // listTag swaps out whatever list the container holds.
            root.clickWithTrigger {
                // 选择附近
                mParameterInfo.clearState()
                selectMenu(0)
                replaceFragment(
                    binding.container.id,
                    HospitalNearLoadFragment(),
                    listTag
                )
            }
            // Index 0 is written directly, and it equals menus.size here because the list was just
            // emptied.
            menus.add(MainHospitalMenu(0, tv))
        }

        ViewMainHospitalTabBinding.inflate(layoutInflater, binding.menuGroup, false).apply {
            val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.weight = 1f
            binding.menuGroup.addView(this.root, layoutParams)
            tv.text = "价格"
            tv.setCompoundDrawables(R.drawable.ic_sort_down, site = 2)
            root.clickWithTrigger {
                // Toggles the price order: 0 becomes 1, and any other value becomes 0, so taps
                // alternate 0, 1, 0.
                when (mParameterInfo.orderByPrice) {
                    0 -> mParameterInfo.setPrice(1)
                    else -> mParameterInfo.setPrice(0)
                }
                selectMenu("价格")
                refreshFragment()
            }
            // The price cell carries two drawable pairs, an up and a down arrow, where the other
            // cells carry one.
            menus.add(
                MainHospitalMenu(
                    menus.size,
                    tv,
                    arrayOf(MainHospitalMenu.DrawableItem(R.drawable.ic_sort_up, R.drawable.ic_sort_up1),
                    MainHospitalMenu.DrawableItem(R.drawable.ic_sort_down, R.drawable.ic_sort_down1))
                )
            )
        }
        ViewMainHospitalTabBinding.inflate(layoutInflater, binding.menuGroup, false).apply {
            val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.weight = 1.5f
            binding.menuGroup.addView(this.root, layoutParams)
            tv.text = "服务范围"
            tv.setCompoundDrawables(R.drawable.ic_arrow_hosipital_filter_down, site = 2)
            root.clickWithTrigger {
                // 服务范围
                mViewModel.getService()
            }
            menus.add(
                MainHospitalMenu(
                    menus.size,
                    tv,
                    arrayOf(MainHospitalMenu.DrawableItem(
                        R.drawable.ic_arrow_hosipital_filter_down,
                        R.drawable.ic_arrow_hospital_filter_up
                    ))
                )
            )
        }
        ViewMainHospitalTabBinding.inflate(layoutInflater, binding.menuGroup, false).apply {
            val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.weight = 1f
            binding.menuGroup.addView(this.root, layoutParams)
            tv.text = "筛选"
            tv.setCompoundDrawables(R.drawable.ic_arrow_hosipital_filter_down, site = 2)
            root.clickWithTrigger {
                // 筛选
                if (showFilterDialog().not()) {
                    mViewModel.getCountryTag()
                    mViewModel.getAllCity("filter")
                }
            }
            menus.add(
                MainHospitalMenu(
                    menus.size,
                    tv,
                    arrayOf(MainHospitalMenu.DrawableItem(
                        R.drawable.ic_arrow_hosipital_filter_down,
                        R.drawable.ic_arrow_hospital_filter_up
                    ))
                )
            )
        }
        return menus
    }

    override fun afterListener() {
        if (appViewModel.hasLocation()) {
            // The simulated click runs the nearby handler, so this depends on initMenus adding
            // that cell first.
            binding.menuGroup.getChildAt(0).performClick()
        } else {
            // The tag here is the class name, not listTag.
            addFragment(
                binding.container.id,
                HospitalLoadFragment.newInstance(mParameterInfo),
                HospitalLoadFragment::class.java.name
            )
        }
    }

}
