/*
 * Shows the current user's collected topics in a list with search support. Search, paging and
 * loading come from SearchListFragment, and this class adds the user id to the query, the row
 * layout and two row actions. A tap opens the topic detail screen, and the list reloads when that
 * screen returns RESULT_OK. A long press asks for confirmation and calls delCollect. When that
 * call succeeds, the row at actionPosition is removed, so this field links the gesture to the
 * later removal.
 */
package com.galdevex.client.ui.main.mine.collect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.selvenor.api.BaseObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.CollectTopicBean
import com.galdevex.client.ui.dialog.comm.CommonDialog
import com.galdevex.client.ui.main.posts.topic.TopicDetailActivity
import com.galdevex.client.ui.searchtab.SearchListFragment
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.CollectTopicViewModel

/**
 * 收藏的话题列表
 */
private const val ARG_PARAM1 = "param1"
/**
 * Both argument keys are written only when the matching newInstance value is non-null, so readers
 * must handle a missing key.
 */
private const val ARG_PARAM2 = "param2"

class CollectTopicFragment :
    SearchListFragment<CollectTopicBean, CollectTopicViewModel>() {

    /**
     * Holds the row of the most recent tap or long press, and stays -1 until the first one. The
     * delete observer removes this row, so it must still point at the long-pressed item when the
     * delete succeeds.
     */
    private var actionPosition = -1

    companion object {
        @JvmStatic
        fun newInstance(
            collectType: Int?,
            keywords: String?
        ) = CollectTopicFragment().apply {
            arguments = Bundle().apply {
                collectType?.let { putInt(ARG_PARAM1, it) }
                keywords?.let { putString(ARG_PARAM2, it) }
            }
        }

        /**
         * Request code for the topic detail screen, which onActivityResult checks before
         * reloading.
         */
        const val REQUEST_CODE = 3
    }

    private val appViewModel: AppViewModel by lazy {
        // Uses the application instance as the ViewModel owner, so the user id comes from a model
        // shared across screens rather than one scoped to this fragment.
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            //状态变更，刷新
            reLoadData()
        }
    }

    override fun startObserve() {
        super.startObserve()
        // Only a successful delete changes the list, and it removes one row locally instead of
        // reloading everything.
        mViewModel.delCollectLiveDate.observe(this, object : BaseObserver<Int> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: Int?, msg: String?) {
                hideLoading()
                //删除成功
                mAdapter.remove(actionPosition)
            }

            override fun onError(t: Int?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
    }


    override fun getQueryMap(): HashMap<String, Any?> {
        return super.getQueryMap().apply {
            // Adds the user id to the query built by the superclass, so every load and search is
            // filtered to this user.
            this["userId"] = appViewModel.getUserId()
        }
    }

    override fun providerVMClass(): Class<CollectTopicViewModel>? {
        return CollectTopicViewModel::class.java
    }

    override fun getAdapter(): BaseQuickAdapter<CollectTopicBean, BaseViewHolder> {
        return CollectTopicAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                //跳转话题详情
                actionPosition = position
                getItem(position)?.let { item ->
                    val id = item.id
                    val intent = Intent(requireActivity(), TopicDetailActivity::class.java)
                    intent.putExtra("id", id)
                    startActivityForResult(intent, REQUEST_CODE)
                }
            }

            setOnItemLongClickListener { adapter, view, position ->
                actionPosition = position
                getItem(position)?.let { item ->
                    val id = item.id
                    CommonDialog()
                        .setContent("是否取消收藏?")
                        .setConfirmClickListener {
                            //取消收藏
                            mViewModel.delCollect(id.toString(), appViewModel.getUserId(), typeId?.toString())
                        }
                        .show(childFragmentManager, "del_collect")
                }
                // Returning true consumes the long press, so the tap listener does not also fire
                // and open the detail screen.
                return@setOnItemLongClickListener true
            }
        }
    }


    private class CollectTopicAdapter :
        BaseQuickAdapter<CollectTopicBean, BaseViewHolder>(R.layout.item_collect_topic) {
        override fun convert(holder: BaseViewHolder, item: CollectTopicBean?) {
            item?.let {
                // Prefixes the topic name with a hash sign, so a topic called Cats shows as #Cats.
                holder.setText(R.id.tvContent, "#${it.name}")
            }
        }
    }

}
