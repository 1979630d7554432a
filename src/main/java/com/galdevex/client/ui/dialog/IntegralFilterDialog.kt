/*
 * Shows a filter dialog where the user picks a year, a month tile and an option from
 * MapData.integralData(), then returns the choice through a callback. Callers chain
 * setDefaultFilter and setConfirm before showing it. initView uses the default to set the starting
 * year and to preselect matching entries in the two grid adapters. The year buttons, Reset and OK
 * all read or change the shared year field and the adapters' selectItem indexes.
 */
package com.galdevex.client.ui.dialog

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selvenor.base.BaseDialogFragment
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.bean.DateInfo
import com.galdevex.client.bean.Option
import com.galdevex.client.constant.MapData
import com.galdevex.client.databinding.DialogIntegralFilterBinding
import java.util.Calendar

class IntegralFilterDialog : BaseDialogFragment() {
    private var confirm: ((IntegralFilter) -> Unit)? = null

    /**
     * This is only read in initView, so it must be set before the view is created; later changes
     * have no effect on the shown selection.
     */
    private var defaultFilter: IntegralFilter? = null

    fun setConfirm(confirm: ((IntegralFilter) -> Unit)?): IntegralFilterDialog {
        this.confirm = confirm
        return this
    }

    fun setDefaultFilter(defaultFilter: IntegralFilter?): IntegralFilterDialog {
        this.defaultFilter = defaultFilter
        return this
    }

    override fun canCanceledOnTouchOutside(): Boolean = false

    override fun getLayoutResId() = R.layout.dialog_integral_filter

    lateinit var  binding: DialogIntegralFilterBinding

    private val nowYear by lazy {
        Calendar.getInstance().get(Calendar.YEAR)
    }

    /**
     * Holds the working year shown in tvYear. It starts from the default filter or nowYear, and
     * the buttons only move it within nowYear - 5 up to nowYear.
     */
    private var year = 0

    private val dateAdapter by lazy {
        DateAdapter()
    }

    private val optionAdapter by lazy {
        OptionAdapter(MapData.integralData())
    }

    override fun initData() {

    }

    override fun initView(view: View) {
        binding = DialogIntegralFilterBinding.bind(view)

        year = defaultFilter?.year ?: nowYear

        binding.tvYear.text = "${year}年"

        with(binding.recyclerMonth) {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = dateAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Matches the default by key rather than by instance, and return@let stops at the
            // first hit. If nothing matches, selectItem keeps the adapter's starting value.
            defaultFilter?.dateInfo?.let { default -> dateAdapter.data.forEachIndexed { index, dateInfo -> if (default.key == dateInfo.key) { dateAdapter.selectItem = index;return@let } } }
        }

        with(binding.recyclerOption)
        {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = optionAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Matches by option id, with the same first-hit and no-match behaviour as the month
            // grid.
            defaultFilter?.option?.let { default -> optionAdapter.data.forEachIndexed { index, option -> if (default.id == option.id) { optionAdapter.selectItem = index;return@let } } }
        }

        with(binding) {
            // the year can be moved between five years back and the current year
            btnYearReduce.setOnClickListener { if (year > (nowYear - 5)) { year -= 1; tvYear.text = "${year}年" } }
            btnYearAdd.setOnClickListener { if (year < nowYear) { year += 1; tvYear.text = "${year}年" } }
            // Reset sets the year back to nowYear, not to the default filter's year, and clears
            // both selections with -1.
            btnReset.clickWithTrigger { year = nowYear; tvYear.text = "${year}年"; dateAdapter.selectItem = -1; optionAdapter.selectItem = -1 }
            btnCancel.clickWithTrigger { dismiss() }
            btnOk.clickWithTrigger {
                // Confirm is optional; if none was set, OK only closes the dialog.
                confirm?.invoke(IntegralFilter(year, dateAdapter.getSelectItem(), optionAdapter.getSelectItem()))
                dismiss()
            }
        }
    }

    data class IntegralFilter(
        val year: Int,
        var dateInfo: DateInfo?,
        var option: Option?) {

        /**
         * Returns null when no option is selected.
         */
        fun getType(): String? = option?.id

        /**
         * Returns null when no month is selected; otherwise it joins the year and the month value
         * with a dash.
         */
        fun getMonth(): String? = dateInfo?.let {
            "$year-${dateInfo!!.value}"
        }

    }
}
