/*
 * Shows the report-interpretation list on top of the search list base class, which receives the
 * item adapter, the page background drawable and the view model class from here. newInstance
 * stores the type id and keywords in the fragment arguments. Tapping a row that has an id opens
 * ExplainDetailsActivity with that id.
 */
package com.galdevex.client.ui.explain

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.bean.ReportExplainBean
import com.galdevex.client.ui.searchtab.SearchListFragment
import com.galdevex.client.viewmodel.ExplainPageViewModel
import com.galdevex.client.widget.LabelsGroupView
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Argument keys: newInstance puts the type id under ARG_PARAM1 and the keywords under ARG_PARAM2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 报告解读
 */
class ExplainFragment : SearchListFragment<ReportExplainBean, ExplainPageViewModel>(), OnRefreshListener, OnLoadMoreListener {

    companion object {
        @JvmStatic
        fun newInstance(typeId: Int?, keywords: String?) =
            ExplainFragment().apply {
                arguments = Bundle().apply {
                    // A null value is not written at all, so whatever reads the arguments sees the
                    // key as absent, not as a stored null or default.
                    typeId?.let {
                        putInt(ARG_PARAM1, it)
                    }
                    keywords?.let {
                        putString(ARG_PARAM2, it)
                    }
                }
            }
    }

    override fun getAdapter(): BaseQuickAdapter<ReportExplainBean, BaseViewHolder> {
        return ExplainAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val bean = getItem(position)
                // Rows whose bean or id is null do nothing on tap; otherwise the id travels as the
                // "id" extra.
                bean?.id?.let {
                    startActivity(Intent(requireActivity(), ExplainDetailsActivity::class.java).apply {
                        putExtra("id", it)
                    })
                }
            }
        }
    }

    override fun getBackgroundResource(): Int = R.drawable.bg_explain

    override fun providerVMClass(): Class<ExplainPageViewModel> = ExplainPageViewModel::class.java

    internal class ExplainAdapter : BaseQuickAdapter<ReportExplainBean, BaseViewHolder>(R.layout.item_explain) {
        override fun convert(holder: BaseViewHolder, item: ReportExplainBean?) {
            // A null item binds nothing, so the row's views keep whatever they last showed.
            item?.let { data ->
                holder.setText(R.id.tvName, data.reportName)
                    .setText(R.id.tvContent, data.content)
                    .setText(R.id.tvViews, data.views.let { (it ?: 0).toString() })
                GlideHelper.load(data.report, holder.getView(R.id.iv))
                // Each label TextView gets the same chip style: horizontal padding of dp_7 and
                // vertical padding of dp_1, a round-cornered background and the main text colour.
                holder.getView<LabelsGroupView>(R.id.labelGroup).setLabels(data.labels) { tv, _ ->
                    val hp = tv.resources.getDimensionPixelSize(R.dimen.dp_7)
                    val vp = tv.resources.getDimensionPixelSize(R.dimen.dp_1)
                    tv.setBackgroundResource(R.drawable.bg_circle_s05_69c8c7)
                    tv.setPadding(hp, vp, hp, vp)
                    tv.setTextColor(ContextCompat.getColor(tv.context, R.color.text_main))
                }
            }
        }
    }

}
