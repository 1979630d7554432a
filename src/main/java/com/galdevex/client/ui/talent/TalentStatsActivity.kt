/*
 * Shows a user's talent statistics: a three-column grid of counters, a seven-day chart switched by
 * tab, and an integral figure. Pull-to-refresh reloads the counters and the integral through the
 * view model, while tab selection and initData load the chart. Each result comes back through a
 * LiveData observed in startObserve, which fills the adapter, the chart view or the integral text.
 * The chart label is kept in tabSelectLabel and read when chart data arrives, so it is set before
 * each chart request.
 */
package com.galdevex.client.ui.talent

import android.graphics.Color
import android.util.SparseArray
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.selvenor.api.BaseObserver
import com.selvenor.utils.clickEnable
import com.selvenor.utils.fromHTML
import com.selvenor.utils.setCompoundDrawables
import com.selvenor.utils.toStripTrailingZerosScaleString
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.bean.TalentChartData
import com.galdevex.client.bean.TalentStatsBean
import com.galdevex.client.databinding.ActivityTalentStatsBinding
import com.galdevex.client.ui.dialog.TalentStatsRuleDialog
import com.galdevex.client.viewmodel.TalentStatsViewModel
import com.galdevex.client.widget.TalentTabLayout
import java.math.BigDecimal

class TalentStatsActivity : BaseBottomMenuVMActivity<TalentStatsViewModel>() {

    /**
     * Inflating also calls setContentView, so whichever method first touches binding attaches the
     * layout.
     */
    private val binding: ActivityTalentStatsBinding by lazy {
        ActivityTalentStatsBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }
    private val statsAdapter by lazy {
        StatsAdapter()
    }
    private var tabSelectLabel: String? = null

    // Chart type (tab position + 1) to chart label
    private val tabs: SparseArray<String> by lazy {
        SparseArray<String>().apply {
            put(1, "主页访问")
            put(2, "作品阅读")
            put(3, "作品获赞")
            put(4, "作品评论")
            put(5, "作品分享")
            put(6, "作品收藏")
        }
    }

    override fun initView() {
        binding.apply {
            // Refreshing reloads only the counters and the integral; the chart is loaded by tab
            // selection and initData.
            refreshLayout.setOnRefreshListener {
                mViewModel.getTalentStats(appViewModel.getUserId())
                mViewModel.getIntegral(appViewModel.getUserId())
            }
            recycler.apply {
                layoutManager = GridLayoutManager(this@TalentStatsActivity, 3)
                adapter = statsAdapter
            }
            // Shows a zero integral until the first integral result arrives.
            tvIntegral.text =
                fromHTML(getString(R.string.talent_integral, "0"))
        }
    }

    override fun initListener() {
        binding.tabLayout.onTabSelectLister = object : TalentTabLayout.OnTabSelectLister {
            override fun onSelected(position: Int) {
                // Tabs are zero-based but chart types start at 1, e.g. position 2 gives type 3 and
                // its label; a position beyond 5 leaves the label null.
                val type = position + 1
                tabSelectLabel = tabs.get(type)
                mViewModel.getTalentChart(appViewModel.getUserId(), type)
            }
        }

        //规则
        binding.tvRule.setTag(com.selvenor.R.id.triggerDelayKey, 500L)
        // A 500L delay is stored under triggerDelayKey beforehand; the dialog opens only when
        // clickEnable returns true for the tap.
        binding.tvRule.setOnClickListener {
            if (it.clickEnable()) {
                TalentStatsRuleDialog().show(supportFragmentManager, "rule")
            }
        }
    }

    override fun initData() {
        // Starts the refresh that loads the counters and the integral, then requests chart type 1
        // for the first tab, setting its label first.
        binding.refreshLayout.autoRefresh()
        tabSelectLabel = tabs.get(1)
        mViewModel.getTalentChart(appViewModel.getUserId(), 1)
    }

    override fun startObserve() {
        mViewModel.apply {
            statsLiveData.observe(this@TalentStatsActivity, object : BaseObserver<List<TalentStatsBean>> {
                override fun onSuccess(data: List<TalentStatsBean>?, msg: String?) {
                    // Refresh is finished on success and on error alike, so the indicator stops
                    // either way.
                    binding.refreshLayout.finishRefresh()
                    statsAdapter.setNewData(data)
                }

                override fun onError(data: List<TalentStatsBean>?, msg: String?) {
                    binding.refreshLayout.finishRefresh()
                    showToast(msg)
                }

                override fun onLoading() {}
            })

            chartLiveData.observe(this@TalentStatsActivity, object : BaseObserver<TalentChartData> {
                override fun onSuccess(data: TalentChartData?, msg: String?) {
                    // A null result gives a total of 0 in the caption; a null point list leaves
                    // the chart unchanged.
                    binding.chartView.setUnitStr(
                        null,
                        "近7日新增${data?.totalCount ?: 0}"
                    )
                    data?.data?.run {
                        // Passes times and numbers as two parallel lists in the same order, with
                        // the current tab label.
                        binding.chartView.setData(
                            this.map { it.time },
                            this.map { it.number },
                            tabSelectLabel
                        )
                    }
                }

                override fun onError(data: TalentChartData?, msg: String?) {
                    showToast(msg)
                }

                override fun onLoading() {
                    // Each new chart request blanks the chart, so old data is not shown under a
                    // new tab.
                    clearChartView()
                }
            })

            integralLiveData.observe(this@TalentStatsActivity, object : BaseObserver<BigDecimal> {
                override fun onSuccess(data: BigDecimal?, msg: String?) {
                    // A null integral keeps the previous text, which at first is the zero from
                    // initView.
                    data?.run {
                        binding.tvIntegral.text = fromHTML(getString(
                            R.string.talent_integral,
                            this.toStripTrailingZerosScaleString(0)
                        ))
                    }
                }

                override fun onError(data: BigDecimal?, msg: String?) {
                    showToast(msg)
                }

                override fun onLoading() {}
            })
        }
    }

    /**
     * Resets the caption without a count and plots seven null points with an empty label, so the
     * chart has seven empty slots while loading.
     */
    private fun clearChartView() {
        binding.chartView.setUnitStr(
            null,
            "近7日新增"
        )
        binding.chartView.setData(
            mutableListOf(null, null, null, null, null, null, null),
            mutableListOf(null, null, null, null, null, null, null),
            ""
        )
    }

    override fun providerVMClass(): Class<TalentStatsViewModel>? = TalentStatsViewModel::class.java

    /**
     * Binds one TalentStatsItf per cell, with counts and labels already formatted as strings.
     */
    private class StatsAdapter : BaseQuickAdapter<TalentStatsItf, BaseViewHolder>(R.layout.item_talent_stats) {
        override fun convert(helper: BaseViewHolder, item: TalentStatsItf?) {
            // Null items are skipped, leaving the recycled cell as it was.
            item?.run {
                helper.setText(R.id.tvCount, this.count)
                    .setText(R.id.tvLabel, this.label)
                    .setText(R.id.tvChangedCount, this.changeCount)

                // Change values 1, 0 and -1 each pick a color and arrow (0 removes the drawable);
                // any other value changes neither.
                when (this.change) {
                    1 -> {
                        //上升红箭头
                        helper.setTextColor(R.id.tvChangedCount, Color.parseColor("#E33C64"))
                            .getView<TextView>(R.id.tvChangedCount).setCompoundDrawables(R.drawable.ic_arrow_stats_up)
                    }
                    0 -> {
                        //持平黄色
                        helper.setTextColor(R.id.tvChangedCount, Color.parseColor("#FF8D1A"))
                            .getView<TextView>(R.id.tvChangedCount).setCompoundDrawables(0)
                    }
                    -1 -> {
                        //下降绿箭头
                        helper.setTextColor(R.id.tvChangedCount, Color.parseColor("#43CF7C"))
                            .getView<TextView>(R.id.tvChangedCount).setCompoundDrawables(R.drawable.ic_arrow_stats_down)
                    }
                }

            }
        }

    }
}
