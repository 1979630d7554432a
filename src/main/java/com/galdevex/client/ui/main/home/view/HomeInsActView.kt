/*
 * A two-tab home-screen panel that inflates its own layout and switches a view switcher between a
 * rolling list of HospitalInfo items (tab 0) and a list of ActivityInfo items (tab 1). The private
 * state field records the selected tab. Each tab button's click handler flips the switcher, swaps
 * bold text and indicator visibility, and starts or stops rolling of the hospital list. Callers
 * pass data and item-click callbacks straight through to the two child views, and the more button
 * reports the current tab.
 */
package com.galdevex.client.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.bean.ActivityInfo
import com.galdevex.client.bean.HospitalInfo
import com.galdevex.client.databinding.ViewHomeInsActBinding

/**
 * 首页-机构活动-RollingView
 */
class HomeInsActView : ConstraintLayout {

    /**
     * Assigned in init, which runs from the four-argument constructor that the other constructors
     * delegate to, so it is set before any public method can use it.
     */
    lateinit var binding: ViewHomeInsActBinding

    /**
     * 机构 0 ； 活动 1
     */
    private var state = 0

    constructor(context: Context) : this(context, null, 0, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        binding = ViewHomeInsActBinding.inflate(LayoutInflater.from(context), this)
        binding.btnIns.paint.isFakeBoldText = true
        binding.btnIns.clickWithTrigger {
            // The guard makes clicks on the already active tab do nothing; without it showPrevious
            // would flip the page while state stayed 0.
            if (state != 0) {
                binding.viewSwitcher.showPrevious()
                binding.btnIns.paint.isFakeBoldText = true
                binding.btnIns.postInvalidate()
                binding.indicatorIns.visibility = View.VISIBLE
                binding.insView.startRoll()

                binding.btnAct.paint.isFakeBoldText = false
                binding.btnAct.postInvalidate()
                binding.indicatorAct.visibility = View.GONE
                state = 0
            }
        }
        binding.btnAct.clickWithTrigger {
            if (state != 1) {
                // Both handlers call showPrevious, so the page shown matches state only because
                // each handler acts once per change of tab.
                binding.viewSwitcher.showPrevious()
                binding.btnIns.paint.isFakeBoldText = false
                binding.btnIns.postInvalidate()
                binding.indicatorIns.visibility = View.GONE
                binding.insView.stopRoll()

                binding.btnAct.paint.isFakeBoldText = true
                binding.btnAct.postInvalidate()
                binding.indicatorAct.visibility = View.VISIBLE
                state = 1
            }
        }
    }

    fun setMoreClick(onClick: ((Int) -> Unit)?) {
        binding.btnMore.clickWithTrigger {
            // Reads state at click time, so the callback gets 0 while the hospital tab is shown
            // and 1 while the activity tab is shown.
            onClick?.invoke(state)
        }
    }

    fun setInsData(data: MutableList<HospitalInfo>?) {
        binding.insView.setNewData(data)
    }

    fun setInsItemClick(
        onItemClick: ((HospitalInfo) -> Unit)?,
        onItemChildClick: ((view: View, hospitalInfo: HospitalInfo) -> Unit)?
    ) {
        binding.insView.setOnItemChildClick(onItemChildClick)
        binding.insView.setOnItemClick(onItemClick)
    }


    fun setActData(data: MutableList<ActivityInfo>?) {
        binding.actView.setNewData(data)
    }

    fun setActItemClick(onItemClick: ((ActivityInfo) -> Unit)?) {
        binding.actView.setOnItemClick(onItemClick)
    }

}
