/*
 * Lists KePuBean search results, highlighting the search keyword inside each title and synopsis
 * and greying out entries already read. newInstance stores the collect type and keywords as
 * arguments, each only when non-null, and getQueryMap adds the user id to the query. A tapped row
 * opens its details, marks the item read and redraws that one row, so convert shows it in the read
 * colours. The private adapter keeps the keywords it receives through setKeywords and uses them on
 * every bind.
 */
package com.galdevex.client.ui.main.home.search

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.KePuBean
import com.galdevex.client.ui.kepu.details.KePuDetailsActivity
import com.galdevex.client.ui.searchtab.SearchListFragment
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.HomeSearchKePuViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class HomeSearchKePuFragment : SearchListFragment<KePuBean, HomeSearchKePuViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(collectType: Int?, keywords: String?) =
            HomeSearchKePuFragment().apply {
                arguments = Bundle().apply {
                    collectType?.let { putInt(ARG_PARAM1, it) }
                    keywords?.let { putString(ARG_PARAM2, keywords) }
                }
            }

        const val REQUEST_CODE: Int = 3
    }

    private val appViewModel: AppViewModel by lazy {
        // The provider is built on the application object, so this AppViewModel is shared beyond
        // this fragment.
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }

    override fun getQueryMap(): HashMap<String, Any?> {
        return super.getQueryMap().apply {
            put("userId", appViewModel.getUserId())
        }
    }

    override fun getAdapter(): BaseQuickAdapter<KePuBean, BaseViewHolder> {
        val adapter = KePuAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            // 处理条目点击事件
            KePuDetailsActivity.start(requireContext(), adapter.getItem(position))
            // Marking the item read before the redraw is what lets convert switch the row to the
            // grey colours.
            adapter.getItem(position)?.read()
            // getItem takes a data index while the row index counts header views; with one header,
            // item 2 is row 3.
            adapter.notifyItemChanged(position + adapter.headerLayoutCount)
        }
        return adapter
    }

    private class KePuAdapter : BaseQuickAdapter<KePuBean, BaseViewHolder>(R.layout.item_home_search_ke_pu), SearchListFragment.MyAdapter {
        /**
         * While null or blank, titles and synopses are shown without highlighting.
         */
        private var keywords: String? = null
        override fun convert(holder: BaseViewHolder, item: KePuBean?) {
            item?.apply {
                // A null title or synopsis is shown as empty text, so a recycled row is cleared.
                getHtmlStr(title.orEmpty(), keywords)?.let {
                    holder.getView<TextView>(R.id.tvTitle).apply {
                        text = Html.fromHtml(it)
                        // Both colours are set on every bind, so a recycled row never keeps the
                        // previous item's read state.
                        setTextColor(Color.parseColor(if (isRead()) "#AEAEAE" else "#333333"))
                    }
                }
                getHtmlStr(synopsis.orEmpty(), keywords)?.let {
                    holder.getView<TextView>(R.id.tvContent).apply {
                        text = Html.fromHtml(it)
                        setTextColor(Color.parseColor(if (isRead()) "#D5D5D5" else "#BCBCBC"))
                    }
                }
            }
        }

        /**
         * replace is literal and case-sensitive and wraps every match; for "flu shot flu" and
         * "flu", both "flu" become font-tagged. The result is null only when srcString is null,
         * which the orEmpty callers never pass.
         */
        private fun getHtmlStr(srcString: String?, searchFor: String?): String? {
            var keywordsHtml: String? = null
            srcString?.let {
                if (!searchFor.isNullOrBlank()) {
                    keywordsHtml = it.replace(searchFor, "<font color='#5FE1D8'>${searchFor}</font>")
                } else {
                    keywordsHtml = it
                }
            }
            return keywordsHtml
        }

        override fun setKeywords(keywords: String?) {
            // Rows already on screen keep their old highlighting until they are bound again.
            this.keywords = keywords
        }
    }

    override fun providerVMClass(): Class<HomeSearchKePuViewModel> = HomeSearchKePuViewModel::class.java
}
