/*
 * Lists the user's collected explain items on top of SearchListFragment, adding the user id to
 * every query. Tapping a row opens ExplainDetailsActivity for a result. Long-pressing a row asks
 * for confirmation and then asks the view model to delete that collection. Both paths store the
 * touched position in action. The row at that position is removed when the detail screen returns
 * RESULT_OK or when the delete LiveData reports success.
 */
package com.galdevex.client.ui.main.mine.collect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.selvenor.api.BaseObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.CollectExplainInfo
import com.galdevex.client.ui.dialog.comm.CommonDialog
import com.galdevex.client.ui.explain.ExplainDetailsActivity
import com.galdevex.client.ui.searchtab.SearchListFragment
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.CollectExplainViewModel
import com.galdevex.client.widget.LabelsGroupView

/**
 * Bundle keys used by newInstance; a null collectType or keywords leaves its key out of the
 * arguments entirely.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class CollectExplainFragment : SearchListFragment<CollectExplainInfo, CollectExplainViewModel>() {

    companion object {

        /**
         * Passed to startActivityForResult on item click and matched again in onActivityResult.
         */
        const val REQUEST_CODE = 0x03

        @JvmStatic
        fun newInstance(collectType: Int?, keywords: String?) =
            CollectExplainFragment().apply {
                arguments = Bundle().apply {
                    collectType?.let { putInt(ARG_PARAM1, it) }
                    keywords?.let { putString(ARG_PARAM2, it) }
                }
            }
    }

    /**
     * Scoped to the application instance as ViewModelStoreOwner, so the same AppViewModel is
     * shared beyond this fragment; created on first access.
     */
    private val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }

    /**
     * Adapter position of the most recently clicked or long-pressed row, -1 until one is touched;
     * each touch overwrites it, so removal always targets the latest row.
     */
    private var action = -1

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or another request code leaves the list untouched.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // For example, tapping row 3 and getting RESULT_OK back removes row 3 from the
            // adapter.
            mAdapter.remove(action)
        }
    }

    override fun startObserve() {
        super.startObserve()
        // Observed with the fragment as lifecycle owner, so callbacks stop when it is destroyed.
        mViewModel.delCollectLiveDate.observe(this, object : BaseObserver<Int> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(data: Int?, msg: String?) {
                hideLoading()
                // The returned Int is ignored; the row recorded at long-press time is removed.
                mAdapter.remove(action)
            }

            override fun onError(code: Int?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
    }

    override fun getQueryMap(): HashMap<String, Any?> {
        val queryMap = super.getQueryMap()
        // Written after the base map is built, so it replaces any userId entry the base already
        // set.
        queryMap["userId"] = appViewModel.getUserId()
        return queryMap
    }

    override fun getAdapter(): BaseQuickAdapter<CollectExplainInfo, BaseViewHolder> {
        val adapter = CollectExplainAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            action = position
            val item = adapter.getItem(position)
            // A row with no reportId opens nothing, but action has already been updated.
            item?.reportId?.let {
                val intent = Intent(requireActivity(),ExplainDetailsActivity::class.java)
                intent.putExtra("id", it)
                startActivityForResult(intent, REQUEST_CODE)
            }
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            action = position
            val item = adapter.getItem(position)
            item?.reportId?.let { id ->
                CommonDialog()
                    .setContent("是否取消收藏?")
                    .setConfirmClickListener {
                        // Runs only when the dialog is confirmed; a null typeId is passed on as
                        // null.
                        mViewModel.delCollect(id.toString(), appViewModel.getUserId(), typeId?.toString())
                    }
                    .show(childFragmentManager, "del_collect")
            }
            // Returning true marks the long press as consumed.
            true
        }
        return adapter
    }

    override fun providerVMClass(): Class<CollectExplainViewModel>? = CollectExplainViewModel::class.java

    class CollectExplainAdapter() :
        BaseQuickAdapter<CollectExplainInfo, BaseViewHolder>(R.layout.item_explain) {

        override fun convert(holder: BaseViewHolder, item: CollectExplainInfo?) {
            // A null item leaves the recycled holder showing whatever it held before.
            item?.let {
                holder.setText(R.id.tvName, it.title)
                    .setText(R.id.tvContent, it.content)
                    .setGone(R.id.tvViews, false)
                GlideHelper.load(it.report, holder.getView(R.id.iv))

                val labelsGroup = holder.getView<LabelsGroupView>(R.id.labelGroup)
                // Each label TextView gets dp_7 horizontal and dp_1 vertical padding, a circular
                // background and the main text colour.
                labelsGroup.setLabels(it.labelList) { tv, _ ->
                    val r = tv.resources.getDimensionPixelSize(R.dimen.dp_7)
                    val t = tv.resources.getDimensionPixelSize(R.dimen.dp_1)
                    tv.setBackgroundResource(R.drawable.bg_circle_s05_69c8c7)
                    tv.setPadding(r, t, r, t)
                    tv.setTextColor(ContextCompat.getColor(tv.context, R.color.text_main))
                }
            }

        }
    }
}
