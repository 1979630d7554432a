/*
 * Shows the user's collected KePuBean entries as a searchable list where each row can be opened or
 * removed. Tap and long-press both record the row in actionPosition. A tap opens
 * KePuDetailsSimplifyActivity for a result, and an OK result removes that recorded row locally
 * instead of querying again. A confirmed long-press calls delCollect, and the observer from
 * startObserve removes the same recorded row when the call succeeds. Queries sent by the base list
 * carry the current user id.
 */
package com.galdevex.client.ui.main.mine.collect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.selvenor.api.BaseObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.KePuBean
import com.galdevex.client.ui.dialog.comm.CommonDialog
import com.galdevex.client.ui.kepu.details.KePuDetailsSimplifyActivity
import com.galdevex.client.ui.searchtab.SearchListFragment
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.CollectKePuViewModel
import java.util.HashMap

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 科普收藏
 */
class CollectKePuFragment : SearchListFragment<KePuBean, CollectKePuViewModel>() {
    companion object {
        const val REQUEST_CODE = 3

        /**
         * Only non-null arguments are written. The keys share their values with CollectFragment's
         * factory but are declared separately in this file.
         */
        @JvmStatic
        fun newInstance(collectType: Int?, keywords: String?) =
            CollectKePuFragment().apply {
                arguments = Bundle().apply {
                    collectType?.let{
                        putInt(ARG_PARAM1, it)
                    }
                    keywords?.let{
                        putString(ARG_PARAM2, it)
                    }
                }
            }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK result drops the row at actionPosition without a new query, whereas
        // CollectFragment reloads the whole list in the same case.
        if(requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK){
            mAdapter.remove(actionPosition)
        }
    }

    override fun startObserve() {
        super.startObserve()
        // Success removes the row recorded by the latest tap or long-press, so actionPosition must
        // still point at the deleted item when the result arrives.
        mViewModel.delCollectLiveDate.observe(this, object : BaseObserver<Int> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: Int?, msg: String?) {
                hideLoading()
                mAdapter.remove(actionPosition)
            }

            override fun onError(t: Int?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
    }

    override fun providerVMClass(): Class<CollectKePuViewModel> {
        return CollectKePuViewModel::class.java
    }

    /**
     * -1 until a row is tapped. Both click listeners write it, and onActivityResult and the delete
     * observer read it.
     */
    private var actionPosition = -1
    override fun getAdapter(): BaseQuickAdapter<KePuBean, BaseViewHolder> {
        val adapter = CollectAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            actionPosition = position
            adapter.getItem(position)?.let {
                val intent = Intent(requireActivity(), KePuDetailsSimplifyActivity::class.java)
                // Only the id is passed. REQUEST_CODE lets onActivityResult pick out this screen's
                // result.
                intent.putExtra("id", it.id)
                startActivityForResult(intent, REQUEST_CODE)
            }
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            actionPosition = position
            adapter.getItem(position)?.let { kePuBean ->
                CommonDialog()
                    .setContent("是否取消收藏?")
                    .setConfirmClickListener {
                        // The numeric id is sent as a string, and typeId becomes null when unset.
                        // The outcome arrives through delCollectLiveDate.
                        mViewModel.delCollect(kePuBean.id.toString(), appViewModel.getUserId(), typeId?.toString())
                    }
                    .show(childFragmentManager, "del_collect")
            }
            // Returns true, so the long press is reported as consumed.
            true
        }
        return adapter
    }

    /**
     * The model is created on first access, which happens at the first query or the first delete
     * confirmation.
     */
    internal val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(
            AppViewModel::class.java)
    }

    override fun getQueryMap(): HashMap<String, Any?> {
        return super.getQueryMap().apply {
            // The user id is added to the base map, and put overwrites any userId already there.
            put("userId", appViewModel.getUserId())
        }
    }

    private class CollectAdapter : BaseQuickAdapter<KePuBean, BaseViewHolder>(
        R.layout.item_collect_ke_pu
    ) {
        override fun convert(holder: BaseViewHolder, item: KePuBean?) {
            item?.let {
                // Visibility is set on every bind because rows are recycled. A null or blank URL
                // and a present URL pass opposite flags to setGone, and only the branch with a URL
                // loads an image.
                it.imgUrl.let { imgUrl ->
                    if(imgUrl.isNullOrBlank()){
                        holder.setGone(R.id.iv, false)
                    } else {
                        holder.setGone(R.id.iv, true)
                        GlideHelper.load(it.imgUrl, holder.getView(R.id.iv))
                    }
                }
                // Title and synopsis are set on every bind, whether or not the row has an image.
                holder.setText(R.id.tvTitle, it.title)
                    .setText(R.id.tvContent, it.synopsis)
            }
        }
    }
}
