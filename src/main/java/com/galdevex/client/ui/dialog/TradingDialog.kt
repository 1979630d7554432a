/*
 * Bottom-sheet filter for asset records with a year stepper, a month grid, a payment-option grid
 * and, for one type, a client-name field. The integer type from the arguments picks which LiveData
 * of the activity-scoped AssetRecordViewModel the dialog reads and writes. Opening the dialog
 * observes that LiveData to restore the last filter. Confirming packs the selections into a
 * FilterStatus, posts it back, calls the optional callback with the same values and dismisses.
 * initView binds the layout, reads the type, sets up lists and listeners, resets the year and then
 * starts observing.
 */
package com.galdevex.client.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selvenor.base.BaseBottomDialogFragment
import com.selvenor.utils.clickWithTrigger
import com.blankj.utilcode.util.TimeUtils
import com.galdevex.client.R
import com.galdevex.client.bean.FilterStatus
import com.galdevex.client.constant.MapData
import com.galdevex.client.databinding.DialopgTradingLayoutBinding
import com.galdevex.client.viewmodel.AssetRecordViewModel
import java.util.Calendar

class TradingDialog : BaseBottomDialogFragment() {
    override fun getLayoutResId(): Int {
        return R.layout.dialopg_trading_layout
    }
    lateinit var mBinding: DialopgTradingLayoutBinding
    /**
     * 0 selects the recharge LiveData and 1 the deduct LiveData; any other value leaves both
     * untouched and the option grid unfilled.
     */
    private var type: Int? = null

    /**
     * Month grid; a selectItem of -1 means no month is chosen.
     */
    val mAdapter by lazy {
        DateAdapter()
    }

    private val mOptionAdapter by lazy {
        OptionAdapter()
    }

    /**
     * Receives the query date ("yyyy-" plus the month item value, or null), the selected option
     * index or null, and the client text.
     */
    private var confirmClick: ((String?, Int?, String?) -> Unit)? = null
    /**
     * Returns the dialog so the call can be chained onto newInstance.
     */
    fun setConfirmClickListener(confirmClick: (String?, Int?, String?) -> Unit):TradingDialog{
        this.confirmClick = confirmClick
        return this
    }

    override fun initView(view: View) {
        mBinding = DialopgTradingLayoutBinding.bind(view)
        // Bundle.getInt gives 0 when the key is missing, so the type is null only when no
        // arguments were set.
        type = arguments?.getInt(ARG_PARAM1)
        setupList()
        initListener()
        resetDate()
        startObserve()

    }

    fun initListener() {
        mBinding.left.setOnClickListener {
            val i = mBinding.currentYear.text.toString().toInt()
            mBinding.currentYear.text = (i - 1).toString()
        }
        mBinding.right.setOnClickListener {
            val i = mBinding.currentYear.text.toString().toInt()
            mBinding.currentYear.text = (i + 1).toString()
        }
        mBinding.reset.setOnClickListener {
            reset()
        }
        mBinding.btn1.setOnClickListener {
            dismiss()
        }
        mBinding.btn2.clickWithTrigger {
            commit()
        }
    }

    /**
     * Scoped to the activity so the filter outlives the dialog and the next instance can read it
     * back.
     */
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            AssetRecordViewModel::class.java
        )
    }

    fun startObserve() {
        when (type) {
            0 -> {
                // LiveData hands an observer its current value once started, which restores the
                // previous filter when the dialog reopens.
                mViewModel.rechargeStatusLiveData.observe(this){
                    initStatus(it)
                }
            }
            1 -> {
                mViewModel.deductStatusLiveData.observe(this){
                    initStatus(it)
                }
            }
        }
    }

    /**
     * 同步状态
     */
    fun initStatus(filterStatus: FilterStatus){
        // The date is split on "-": for "2023-05" the year text becomes 2023 and the month item
        // whose value is "05" is selected.
        filterStatus.date?.let {
            val list = it.split("-")
            mBinding.currentYear.text = list[0]
            // The labelled return leaves the scan at the first matching item.
            run loop@{
                mAdapter.data.forEachIndexed { index, dateInfo ->
                    if (dateInfo.value == list[1]){
                        mAdapter.selectItem = index
                        return@loop
                    }
                }
            }
        }
        // payState is compared as a string with each option id.
        filterStatus.payState?.let {
            run loop@{
                mOptionAdapter.data.forEachIndexed { index, option ->
                    if (option.id == it.toString()) {
                        mOptionAdapter.selectItem = index
                        return@loop
                    }
                }
            }
        }
        mBinding.etClient.setText(filterStatus.name)


    }

    /**
     * Clears both grids to -1, empties the client field and puts the year back; nothing is posted
     * until commit.
     */
    fun reset() {
        mOptionAdapter.selectItem = -1
        mAdapter.selectItem = -1
        mBinding.etClient.setText(null)
        resetDate()
    }

    fun resetDate(){
        mBinding.currentYear.text = currentYear
    }

    /**
     * The date is sent only when a month is picked, and the status only when an option is picked;
     * the client text is always a string, empty when the field is blank.
     */
    fun commit() {
        val clientText = mBinding.etClient.text.toString()
        val dateText: String = mBinding.currentYear.text.toString()
        val queryDate = if (mAdapter.selectItem != -1) getQueryDate(dateText) else null
        val status = if (mOptionAdapter.selectItem != -1) mOptionAdapter.selectItem else null
        post(queryDate, status,clientText)
        confirmClick?.invoke(queryDate, status, clientText)
        dismiss()

    }

    /**
     * postValue sets the value asynchronously on the main thread, which the observers and the next
     * dialog instance then receive.
     */
    fun post(queryDate: String?, status: Int?,name:String){
        when(type){
            0 -> {
                mViewModel.rechargeStatusLiveData.postValue(FilterStatus(queryDate,status,name))
            }
            1 -> {
                mViewModel.deductStatusLiveData.postValue(FilterStatus(queryDate,status,name))
            }
        }
    }

    /**
     * Type 0 loads payData() and hides the client row; type 1 loads payData(1) and shows it.
     */
    override fun initData() {
        when (type) {
            0 -> {
                mOptionAdapter.setNewData(MapData.payData())
                mBinding.payText.text = "支付方式"
                mBinding.clientRoot.visibility = View.GONE
            }
            1 -> {
                mOptionAdapter.setNewData(MapData.payData(1))
                mBinding.payText.text = "付款方式"
                mBinding.clientRoot.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Months use four columns and options three; turning off change animations stops a cross-fade
     * whenever a selection change rebinds an item.
     */
    fun setupList() {
        mBinding.recycler.run {
            adapter = mAdapter
            layoutManager = GridLayoutManager(requireContext(), 4)
            setHasFixedSize(true)
            (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        mBinding.payRecycler.run {
            adapter = mOptionAdapter
            layoutManager = GridLayoutManager(requireContext(), 3)
            setHasFixedSize(true)
            (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

    }

    /**
     * Read from the clock on every access rather than cached.
     */
    private val currentYear: String
        get() = TimeUtils.date2String(Calendar.getInstance().time, "yyyy")

    private val currentMonth: String
        get() = TimeUtils.date2String(Calendar.getInstance().time, "MM")

    /**
     * Needs mAdapter.selectItem to point at an item; commit checks for -1 before calling it.
     */
    private fun getQueryDate(date: String): String {
        val selectStr = mAdapter.data[mAdapter.selectItem].value
        return StringBuilder()
                .append(date)
                .append("-")
                .append(selectStr).toString()
    }


    companion object {
        private const val ARG_PARAM1 = "param1"

        /**
         * Keeps the type in the arguments so a recreated fragment gets it back.
         */
        fun newInstance(type: Int): TradingDialog {
            val fragment = TradingDialog()
            val args = Bundle()
            args.putInt(ARG_PARAM1, type)
            fragment.arguments = args
            return fragment
        }
    }
}
