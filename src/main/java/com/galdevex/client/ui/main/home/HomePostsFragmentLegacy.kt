/*
 * Shows an article list with "new" and "top" tabs, loading pages from HomeViewModel by page number
 * and an isTop flag of 0 or 1. Header taps reach onClickProxy, which recolors the tab labels and,
 * for the new and top tabs, resets to page 1 and reloads; the hot tab only recolors. The
 * articlePageLiveData observer fills HomePostsAdapter and is given refreshPosts to finish. page
 * and isTop remember the current tab, so returning from the detail or write screen reloads page 1
 * of that same tab. onResume shows or hides the write button from the login state in AppViewModel.
 */
package com.galdevex.client.ui.main.home

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMFragment
import com.galdevex.client.bean.Article
import com.galdevex.client.utils.Constants
import com.galdevex.client.ui.login.LoginActivity
import com.galdevex.client.ui.posts.PostsDetailActivity
import com.galdevex.client.ui.posts.WritePostsActivity
import com.galdevex.client.viewmodel.HomeViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
/**
 * Request code for both the detail and write screens; onActivityResult matches it.
 */
private const val REQUEST_CODE = 4096

class HomePostsFragment : BaseBottomMenuVMFragment<HomeViewModel>() {

    private val mAdapter by lazy {
        HomePostsAdapter(null)
    }

    override fun providerVMClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun initView() {
        getTitleBar().isVisible = false
        // Hands this fragment to the layout binding as its click listener, the route by which
        // header taps reach onClickProxy.
        mDataBinding.clickListener = this
        mDataBinding.recycler.layoutManager = LinearLayoutManager(mActivity)
        mDataBinding.recycler.adapter = mAdapter

        // The detail screen is opened for a result so that coming back reloads the list.
        mAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(mActivity, PostsDetailActivity::class.java)
            val item = mAdapter.getItem(position)
            intent.putExtra("id", item?.id)
            intent.putExtra("index", Constants.SECOND_INDEX)
            startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun onResume() {
        super.onResume()
        // A null login value changes nothing; "1" or "3" hides the write icon and label, and any
        // other value shows them.
        appViewModel.isLoginLiveData.value?.let {
            if (it == "1" || it == "3") {
                mDataBinding.ivWritePosts.isVisible = false
                mDataBinding.tvWritePost.isVisible = false
            } else {
                mDataBinding.ivWritePosts.isVisible = true
                mDataBinding.tvWritePost.isVisible = true
            }
        }
    }

    override fun initData() {
        // Simulates a tap on the new tab, so the first load runs the same path as a user tap: new
        // highlighted, page 1, isTop 0.
        mDataBinding.newLl.performClick()
    }

    override fun loadLazyData() {

    }

    override fun startObserve() {
        mViewModel.articlePageLiveData.observe(this, object :
            BasePageObserver {
            // Giving the observer the refresh layout lets it finish the refresh or load-more
            // animation.
            override val refreshView: SmartRefreshLayout
                get() = mDataBinding.refreshPosts

            override fun onSuccess(t: List<Article>?, msg: String?, page: Int) {
                // An empty first page clears the list, while an empty later page leaves the loaded
                // rows unchanged.
                if (!t.isNullOrEmpty()) {
                    if (page == 1) {
                        mAdapter.setNewData(t)
                    } else {
                        mAdapter.addData(t)
                    }
                } else {
                    if (page == 1) {
                        mAdapter.setNewData(null)
                    }
                }
            }

            override fun onError(t: List<Article>?, msg: String?) {
                context?.let {
                    // Skipped when the fragment is detached; a null or empty message falls back to
                    // the net_error string.
                    ToastUtils.showShort(if (msg.isNullOrEmpty()) getString(R.string.net_error) else msg)
                }
            }
        })
    }

    /**
     * isTop is 0 for the new tab and 1 for the top tab, as set in onClickProxy.
     */
    var page = 1
    var isTop = 0
    override fun onClickProxy(view: View) {
        when(view.id) {
            // Highlights the new tab, greys the others and reloads from page 1 with isTop 0.
            R.id.new_ll -> {
                mDataBinding.newIv.setColorFilter(ContextCompat.getColor(mActivity, R.color.colorPrimary))
                mDataBinding.newTv.setTextColor(ContextCompat.getColor(mActivity, R.color.colorSingleTitle))
                mDataBinding.top.setTextColor(ContextCompat.getColor(mActivity, R.color.color_tab2_gray))
                mDataBinding.tvHot.setTextColor(ContextCompat.getColor(mActivity, R.color.color_tab2_gray))
                page = 1
                isTop = 0
                mViewModel.getArticlePage(page, isTop)
            }
            R.id.ll_hot -> {
                mDataBinding.tvHot.setTextColor(ContextCompat.getColor(mActivity, R.color.colorSingleTitle))
                mDataBinding.top.setTextColor(ContextCompat.getColor(mActivity, R.color.color_tab2_gray))
                mDataBinding.newTv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_tab2_gray))
                mDataBinding.newIv.setColorFilter(ContextCompat.getColor(mActivity, R.color.color_tab2_gray))
            }
            // Highlights the top tab and reloads from page 1 with isTop 1.
            R.id.top_ll -> {
                mDataBinding.top.setTextColor(ContextCompat.getColor(mActivity, R.color.colorSingleTitle))
                mDataBinding.newIv.setColorFilter(ContextCompat.getColor(mActivity, R.color.color_tab2_gray))
                mDataBinding.tvHot.setTextColor(ContextCompat.getColor(mActivity, R.color.color_tab2_gray))
                mDataBinding.newTv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_tab2_gray))
                page = 1
                isTop = 1
                mViewModel.getArticlePage(page, isTop)
            }
            R.id.iv_writePosts -> {
                // Only the exact string "false" counts as logged out and opens the login screen;
                // any other value opens the write screen for a result.
                if (appViewModel.isLoginLiveData.value == "false") {
                    startActivity(Intent(mActivity, LoginActivity::class.java))
                } else {
                    startActivityForResult(Intent(mActivity, WritePostsActivity::class.java), REQUEST_CODE)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result code under REQUEST_CODE, cancel included, reloads page 1 of the current tab.
        if (requestCode == REQUEST_CODE) {
            page = 1
            mViewModel.getArticlePage(page, isTop)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_posts
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disables the refresh layout and drops its listeners when the view is torn down.
        mDataBinding.refreshPosts.setEnableLoadMore(false)
        mDataBinding.refreshPosts.setEnableRefresh(false)
        mDataBinding.refreshPosts.setOnLoadMoreListener(null)
        mDataBinding.refreshPosts.setOnRefreshListener(null)
    }
}
