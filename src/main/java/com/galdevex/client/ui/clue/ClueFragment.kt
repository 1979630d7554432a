/*
 * Shows a paged, pull-to-refresh list of clue entries, with an optional header supplied by each
 * subclass. A refresh resets to page 1 and a load-more advances the page, and both go through
 * getData to one of four view-model requests chosen by the type argument. Results come back
 * through clueLiveData, where page 1 replaces the list and later pages append to it. The arguments
 * and user id must be read in onCreate, before initData starts the first refresh.
 */
package com.galdevex.client.ui.clue

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.ClueBean
import com.galdevex.client.databinding.FragmentClueBinding
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.ClueViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.lang.reflect.ParameterizedType

abstract class ClueFragment<T : ClueViewModel> :
    BaseVMFragment<T>(R.layout.fragment_clue),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Picks the request in getData: 0 today, 1 week, 2 month, 3 the startDate/endDate range; any
     * other value sends no request.
     */
    protected var type = 0
    protected var startDate: String? = null
    protected var endDate: String? = null
    protected val ARG_PARAM1 = "param1"
    protected val ARG_PARAM2 = "param2"
    protected val ARG_PARAM3 = "type"
    /**
     * Set to an empty string when no user info is loaded at onCreate time.
     */
    protected lateinit var userId: String
    private val binding by FragmentBindingDelegate(FragmentClueBinding::class.java)
    /**
     * Page to request next; onRefresh resets it to 1, onLoadMore increments it, and onError steps
     * it back.
     */
    private var page = 1
    private val clueAdapter by lazy { ClueAdapter() }
    private val clueList by lazy { mutableListOf<ClueBean>() }
    private val appViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt(ARG_PARAM3, type)
            startDate = it.getString(ARG_PARAM1)
            endDate = it.getString(ARG_PARAM2)
        }

        userId =

            (appViewModel.userInfoLiveData.value)?.userId ?: ""

    }


    /**
     * Reads the type argument of the direct superclass, so a subclass declared as
     * ClueFragment<ClueViewModel> yields ClueViewModel; a subclass that is still generic fails the
     * cast.
     */
    override fun providerVMClass(): Class<T> {
        return (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>
    }


    override fun initView() {
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = clueAdapter
        // Later changes are made to clueList and followed by notifyDataSetChanged rather than by
        // setting new data.
        clueAdapter.setNewData(clueList)
        clueAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvPhone -> {
                    val intent = Intent(Intent.ACTION_DIAL)
                    // Opens the dialer with the number filled in instead of placing the call.
                    intent.data = Uri.parse("tel:" + clueList[position].phone)
                    startActivity(intent)
                }
            }
        }

        getHeaderView()?.let {
            clueAdapter.setHeaderView(it)
        }
    }


    override fun initData() {
        // Triggers onRefresh, so the first load goes through the same page-1 path as a pull-down.
        binding.refreshLayout.autoRefresh()
    }


    private fun getData() {
        when (type) {
            0 -> {
                mViewModel.getTodayClueList(page, userId)
            }
            1 -> {
                mViewModel.getWeekClueList(page, userId)
            }
            2 -> {
                mViewModel.getMonthClueList(page, userId)
            }
            3 -> {
                // A missing start or end date is sent as an empty string.
                mViewModel.getClueList(page, startDate ?: "", endDate ?: "", userId)
            }
        }
    }

    override fun startObserve() {
        mViewModel.clueLiveData.observe(this, object : BasePageObserver<ClueBean> {
            override val refreshView: SmartRefreshLayout get() {
                return binding.refreshLayout
            }

            override fun onSuccess(t: List<ClueBean>?, msg: String?, page: Int) {
                // This page is the one reported back with the result, so a page-1 response clears
                // the old rows before the new ones are added.
                if (page == 1) {
                    clueList.clear()
                }
                t?.let {
                    clueList.addAll(it)
                }
                clueAdapter.notifyDataSetChanged()
            }

            override fun onError(t: List<ClueBean>?, msg: String?) {
                // Undoes the increment from onLoadMore so that the next load-more asks for the
                // same page again; page 1 is never decremented.
                if (this@ClueFragment.page > 1) {
                    this@ClueFragment.page--
                }
                showToast(msg)
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        getData()
    }

    /**
     * Returned view is added above the list in initView; null means no header.
     */
    abstract fun getHeaderView(): View?
}
