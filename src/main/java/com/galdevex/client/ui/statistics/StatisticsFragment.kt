/*
 * Shows a paged list of statistics rows for the current user over a period picked by `type`, where
 * the period is today, this week, this month or a custom date range. Pull-to-refresh, load-more, a
 * filter dialog and a saved remark all set `page` and then call `getData`, which sends one request
 * to the view model. The results come back through `clueLiveData`, and the observer either
 * replaces or extends the adapter's data. Subclasses supply the adapter and an optional header.
 */
package com.galdevex.client.ui.statistics

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.ClueBean
import com.galdevex.client.bean.ClueItem
import com.galdevex.client.bean.ClueNote
import com.galdevex.client.bean.RemarkParam
import com.galdevex.client.databinding.FragmentStatisticsBinding
import com.galdevex.client.databinding.HeaderFilterLayoutBinding
import com.galdevex.client.ui.dialog.ClueFilterDialog
import com.galdevex.client.ui.dialog.ClueRemarkDialog
import com.galdevex.client.ui.statistics.clue.ClueFragment
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.StatisticsViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.lang.reflect.ParameterizedType

/**
 * A subclass must extend this class directly with concrete type arguments, because
 * `providerVMClass` casts the generic superclass to `ParameterizedType` and its first argument to
 * `Class`, and either cast throws otherwise.
 */
abstract class StatisticsFragment<T, VM : StatisticsViewModel<T>>() :
    BaseVMFragment<VM>(R.layout.fragment_statistics), OnRefreshListener, OnLoadMoreListener {
    protected lateinit var userId: String
    /**
     * This header survives view recreation, so it is inflated only once, but `initView` adds its
     * click listener again each time.
     */
    var filterheader: HeaderFilterLayoutBinding? = null

    private val appViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }
    /**
     * These are argument keys read in `onCreate`; a missing `type` key keeps the default 0, and
     * missing dates stay null.
     */
    protected val ARG_PARAM1 = "param1"
    protected val ARG_PARAM2 = "param2"
    protected val ARG_PARAM3 = "type"

    //0 今日 1 本周 2 本月 3自定义时间段
    protected var type = 0
    /**
     * `startDate` and `endDate` are only used when `type` is 3, and a null date is sent as an
     * empty string.
     */
    protected var startDate: String? = null

    protected var endDate: String? = null

    /**
     * These filter values are passed to every request until `setFilterData` replaces them, and
     * null means no filter is set.
     */
    var nick: String? = null
    var phone: String? = null
    var status: Int? = null


    /**
     * `page` is reset to 1 by refresh, filter and remark success, goes up by one on load-more, and
     * goes back down by one after a failed request past page 1.
     */
    private var page = 1

    protected val binding by FragmentBindingDelegate(FragmentStatisticsBinding::class.java)

    private val statisticsAdapter by lazy {
        getAdapter()
    }

    private val clueList by lazy {
        arrayListOf<ClueBean>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt(ARG_PARAM3, type)
            startDate = it.getString(ARG_PARAM1)
            endDate = it.getString(ARG_PARAM2)

        }
        // When there is no user id, an empty string is used, so requests still go out with a blank
        // id.
        userId = appViewModel.getUserId() ?: ""
    }
    override fun providerVMClass(): Class<VM> {
        val superClass = javaClass.genericSuperclass
        return (superClass as ParameterizedType).actualTypeArguments[0] as Class<VM>
    }

    override fun initView() {
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = statisticsAdapter
        }
        val headerView = getHeaderView()
        headerView?.let {
            statisticsAdapter.setHeaderView(it)
        }
        // The header is inflated only when none exists yet, so the same binding is reused after
        // the view is rebuilt.
        if(filterheader == null) filterheader = HeaderFilterLayoutBinding.inflate(layoutInflater)
        filterheader!!.tvFilter.setOnClickListener {
            ClueFilterDialog.newInstance().setConfirmClickListener { nick, phone, status ->
                setFilterData(nick, phone, status)
            }.show(childFragmentManager, "filter_dialog")
        }
        // A View that already has a parent cannot be added again, so the header is added only when
        // it is detached.
        if (filterheader?.root?.parent == null) statisticsAdapter.addHeaderView(filterheader?.root)
        statisticsAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.remark_text -> {
                    popRemark(position)
                }
            }
        }
    }

    override fun initData() {
        // `autoRefresh` triggers `onRefresh`, and that loads page 1.
        binding.refreshLayout.autoRefresh()
    }

    private fun getData() {
        // A `type` outside 0 to 3 matches no branch, so no request is sent.
        when (type) {
            0 -> {
                mViewModel.getTodayClueList(page, userId, nick, phone, status)
            }

            1 -> {
                mViewModel.getWeekClueList(page, userId, nick, phone, status)
            }

            2 -> {
                mViewModel.getMonthClueList(page, userId, nick, phone, status)
            }

            3 -> {
                mViewModel.getData(page, startDate ?: "", endDate ?: "", userId, false, nick, phone, status)
            }
        }
    }

    /**
     * This does nothing unless the adapter is a `ClueListAdapter`; `position` indexes
     * `adapter.data` directly.
     */
    private fun popRemark(position: Int) {
        if (statisticsAdapter is ClueFragment.ClueListAdapter) {
            val adapter = statisticsAdapter as ClueFragment.ClueListAdapter
            val member = (adapter.data[position] as ClueItem).user
            val myClueNote = (adapter.data[position] as ClueItem).myClueNote
            // If the row already has a note, the dialog opens prefilled and the save reuses the
            // note's id and user id; otherwise the note id is null and the member's user id is
            // used.
            myClueNote?.let {
                ClueRemarkDialog.newInstance(myClueNote.remark, myClueNote.status).setConfirmClickListener { remark, status ->
                    mViewModel.addOrModify(
                        RemarkParam(
                            myClueNote.id,
                            userId,
                            remark,
                            status,
                            myClueNote.userId
                        )
                    )
                }.show(childFragmentManager, "clue_remark")
            } ?: run {
                ClueRemarkDialog.newInstance(null, null).setConfirmClickListener { remark, status ->
                    mViewModel.addOrModify(
                        RemarkParam(
                            null,
                            userId,
                            remark,
                            status,
                            member?.userId
                        )
                    )
                }.show(childFragmentManager, "clue_remark")
            }
        }
    }

    abstract fun getAdapter(): StatisticsAdapter<T>

    abstract fun getHeaderView(): View?


    override fun startObserve() {
        mViewModel.clueLiveData.observe(this, object : BasePageObserver<T> {
            override val refreshView: SmartRefreshLayout get() {
                return binding.refreshLayout
            }

            // The `page` used here is the one the observer reports, not the field. An empty first
            // page clears the list, while an empty later page leaves it as it is. For example, 10
            // rows on page 2 are appended at index `data.size`.
            override fun onSuccess(t: List<T>?, msg: String?, page: Int) {
                hideLoading()
                if (t.isNullOrEmpty()) {
                    if (page == 1) {
                        statisticsAdapter.setNewData(null)
                    }
                } else {
                    if (page == 1) {
                        statisticsAdapter.setNewData(t)
                    } else {
                        statisticsAdapter.addData(statisticsAdapter.data.size, t)
                    }
                    // The filter control is shown only after a non-empty result and hidden again
                    // on any error.
                    filterheader?.tvFilter?.let {  it.visibility = View.VISIBLE }
                }
            }

            // The page is rolled back so the next load-more asks for the same page again. For
            // example, if page 3 fails, `page` becomes 2 and the next load-more requests 3.
            override fun onError(t: List<T>?, msg: String?) {
                hideLoading()
                showToast(msg)
                if (page > 1) page -= 1
                filterheader?.tvFilter?.visibility = View.GONE
            }

        })
        // This observes saves from `addOrModify`; a successful save reloads the list.
        mViewModel.clueRemarkLiveData.observe(this, object : BaseObserver<ClueNote> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: ClueNote?, msg: String?) {
                hideLoading()
                showToast(msg)
                // After a remark is saved, the list is requested again from page 1 with the current
                // filters.
                page = 1
                getData()
            }

            override fun onError(t: ClueNote?, msg: String?) {
                showToast(msg)
                hideLoading()
            }
        })
    }

    /**
     * This resets to page 1 before sending the request, so the filtered results replace the
     * current list rather than being appended.
     */
    fun setFilterData(nick: String?, phone: String?, status: Int?) {
        this.nick = nick
        this.phone = phone
        this.status = status
        page = 1
        showLoading()
        getData()

    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getData()
    }

    /**
     * The counter goes up before the request; if the request fails, `onError` undoes the
     * increment.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        getData()
    }


    /**
     * This is the base class for the adapters that subclasses return from `getAdapter`, with no
     * behaviour added to `BaseQuickAdapter`.
     */
    abstract class StatisticsAdapter<T>(layoutRes: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutRes) {

    }
}
