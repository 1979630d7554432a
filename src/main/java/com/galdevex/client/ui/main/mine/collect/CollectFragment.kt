/*
 * Shows the user's collected institutions as a searchable list where each row can be opened or
 * un-collected. Both tap and long-press record the row in actionPosition. A tap starts
 * HospitalDetailActivity for a result, and an OK result reloads the whole list. A long-press asks
 * for confirmation and calls delCollect, and the observer set up in startObserve removes the
 * recorded row once that call succeeds. Each query the base list sends also carries the current
 * user id from the application-wide AppViewModel.
 */
package com.galdevex.client.ui.main.mine.collect

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.selvenor.api.BaseObserver
import com.selvenor.utils.fromHTML
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.CollectInfo
import com.galdevex.client.constant.MapData
import com.galdevex.client.ui.dialog.comm.CommonDialog
import com.galdevex.client.ui.main.hospital.HospitalDetailActivity
import com.galdevex.client.ui.searchtab.SearchListFragment
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.CollectViewModel
import com.galdevex.client.widget.LabelsGroupView
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.util.HashMap

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 定制机构 我的收藏
 */
class CollectFragment : SearchListFragment<CollectInfo, CollectViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener {

    companion object {
        const val REQUEST_CODE = 3

        /**
         * Each argument is written only when it is non-null, so a null collectType or keywords
         * leaves its key absent from the bundle rather than storing a default.
         */
        @JvmStatic
        fun newInstance(collectType: Int?, keywords: String?) =
            CollectFragment().apply {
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

    override fun startObserve() {
        super.startObserve()
        // The observer is tied to the fragment's lifecycle. On success it removes whatever row
        // actionPosition holds at that moment, so the long-press that started the delete must
        // still be the latest recorded tap when the result arrives.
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

    override fun providerVMClass(): Class<CollectViewModel> {
        return CollectViewModel::class.java
    }

    /**
     * Index of the last tapped or long-pressed row, and -1 until the first tap. The click
     * listeners write it and the delete observer reads it.
     */
    private var actionPosition = -1
    override fun getAdapter(): BaseQuickAdapter<CollectInfo, BaseViewHolder> {
        val adapter = CollectAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            actionPosition = position
            adapter.getItem(position)?.let {
                // A row without an institution id does nothing on tap, although actionPosition has
                // already been updated above.
                if (it.hospitalInstitutionsId != null) {
                    val intent = Intent(requireActivity(), HospitalDetailActivity::class.java)
                    // typeId comes from the base fragment and is passed unchanged as the type
                    // extra. The detail screen's reply is matched by REQUEST_CODE in
                    // onActivityResult.
                    intent.putExtra("type", this.typeId)
                    intent.putExtra("id", adapter.getItem(position)?.hospitalInstitutionsId)
                    startActivityForResult(intent, REQUEST_CODE)
                }
            }
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            actionPosition = position
            adapter.getItem(position)?.let { collectInfo ->
                collectInfo.hospitalInstitutionsId?.let{ insId ->
                    CommonDialog()
                        .setContent("是否取消收藏?")
                        .setConfirmClickListener {
                            // typeId?.toString() sends null when typeId is unset. The outcome
                            // arrives through delCollectLiveDate, not here.
                            mViewModel.delCollect(insId, appViewModel.getUserId(), typeId?.toString())
                        }
                        .show(childFragmentManager, "del_collect")
                }
            }
            // Returns true, so the long press is reported as consumed.
            true
        }
        return adapter
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this request code triggers a full reload. A cancelled result or
        // any other request code leaves the current list as it is.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            reLoadData()
        }
    }

    internal val appViewModel: AppViewModel by lazy {
        // Taken from the application's store, so all screens using this owner share one instance.
        ViewModelProvider(ClientApplication.instant).get(
            AppViewModel::class.java)
    }

    override fun getQueryMap(): HashMap<String, Any?> {
        return super.getQueryMap().apply {
            // The user id is added on top of whatever the base map already holds, and put replaces
            // any userId entry already there.
            put("userId", appViewModel.getUserId())
        }
    }


    class CollectAdapter : BaseQuickAdapter<CollectInfo, BaseViewHolder>(
        R.layout.item_institution_collect
    ) {
        /**
         * The palette is loaded once per adapter on the first bind, and convert cycles through its
         * colors by label index.
         */
        private val labelBackgrounds by lazy { MapData.labelColors() }
        override fun convert(holder: BaseViewHolder, item: CollectInfo?) {
            // A null item sets nothing, so the recycled row keeps the views from its previous
            // bind. Otherwise the fixed HTML suffix is set on R.id.q on every bind, next to the
            // price text.
            item?.let { infoItem ->
                holder.setText(R.id.title, infoItem.name)
                    .setGone(R.id.viewDot, false)
                    .setText(R.id.money, infoItem.getShowPrice())
                    .setText(R.id.location, infoItem.address)
                    .getView<TextView>(R.id.q).text = fromHTML("<strong><font color='#D70B0B'>万</font></strong>起")
                //圖標
                GlideHelper.load(
                    infoItem.logo,
                    holder.getView<ImageView>(R.id.icon),
                    R.drawable.pic_hospital_placeholder,
                    R.drawable.pic_hospital_placeholder
                )
                holder.getView<LabelsGroupView>(R.id.label).apply {
                    setLabels(infoItem.serviceScopeSet) { view, i ->
                        val defaultPaddingHorizontal = view.resources.getDimensionPixelSize(R.dimen.dp_4)
                        val defaultPaddingVertical = view.resources.getDimensionPixelSize(R.dimen.dp_1)
                        // Colors repeat by index modulo the palette size: with three colors, label
                        // 4 takes color 1. The palette needs at least one color for the modulo to
                        // work.
                        view.setBackgroundColor(labelBackgrounds[i % labelBackgrounds.size])
                        // Padding comes from dimension resources, so it is converted to pixels for
                        // the device's density on each label.
                        view.setPadding(defaultPaddingHorizontal, defaultPaddingVertical, defaultPaddingHorizontal, defaultPaddingVertical)
                        (view as TextView).setTextColor(Color.parseColor("#5B657D"))
                    }
                }
            }
        }
    }
}
