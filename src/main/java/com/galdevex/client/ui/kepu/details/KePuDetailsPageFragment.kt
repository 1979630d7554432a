/*
 * Shows one KePuBean detail page: its title, an optional media player and an HTML body in a
 * WebView. The bean passed to newInstance is drawn at once, and its id is used to fetch full
 * details from the view model. Each successful fetch replaces the bean and redraws the page.
 * Before that, it records the id for guests and calls the callback set through setOnNewBeanLoad.
 */
package com.galdevex.client.ui.kepu.details

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.KePuBean
import com.galdevex.client.databinding.FragmentKePuDetailsPageBinding
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.KePuDetailsViewModel

/**
 * Bundle key written by newInstance and read in onCreate; if the two ever differ, detailBean stays
 * null and the page neither renders nor fetches.
 */
private const val ARG_PARAM1 = "param1"

class KePuDetailsPageFragment :
    BaseVMFragment<KePuDetailsViewModel>(R.layout.fragment_ke_pu_details_page) {

    /**
     * Starts as the argument bean and is overwritten by each successful fetch; while null,
     * refreshView and initData do nothing.
     */
    private var detailBean: KePuBean? = null

    private val binding by FragmentBindingDelegate(FragmentKePuDetailsPageBinding::class.java)
    private val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }
    /**
     * Called before detailBean is replaced, so the listener receives the new bean while the
     * fragment still holds the old one.
     */
    private var onNewBeanLoad: ((KePuBean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            detailBean = it.getParcelable(ARG_PARAM1)
        }
    }

    override fun initView() {
        refreshView()
    }

    override fun initData() {
        detailBean?.also {
            mViewModel.getKePuDetails(it.id)
        }
    }

    override fun startObserve() {
        mViewModel.kePuDetailsLiveData.observe(this, object : BaseObserver<KePuBean> {
            override fun onSuccess(t: KePuBean?, msg: String?) {
                t?.also {
                    // Read ids are stored in the application-scoped AppViewModel only when no user
                    // is logged in.
                    if (!ClientApplication.instant.isLogin())
                        appViewModel.addReadKePuId(it.id)
                    onNewBeanLoad?.invoke(it)
                    detailBean = it
                    refreshView()
                }
            }

            override fun onError(t: KePuBean?, msg: String?) {
                showToast(msg)
            }

            override fun onLoading() {}
        })
    }

    // JavaScript is only enabled while the page is in the foreground
    override fun onResume() {
        super.onResume()
        binding.webView.settings.javaScriptEnabled = true
    }

    override fun onPause() {
        super.onPause()
        binding.webView.settings.javaScriptEnabled = false
    }

    override fun providerVMClass(): Class<KePuDetailsViewModel>? {
        return KePuDetailsViewModel::class.java
    }

    /**
     * Runs once from initView with the argument bean and again after every successful load, so a
     * successful fetch draws the page twice.
     */
    private fun refreshView() {
        detailBean?.also {
            binding.tvTitle.text = it.title
            // A null or blank mpUrl hides the player; if setData throws, the trace is printed and
            // the player keeps its previous visibility.
            if (it.mpUrl.isNullOrBlank()) {
                binding.playerView.visibility = View.GONE
            } else {
                try {
                    binding.playerView.setData(lifecycle, it.mpUrl)
                    binding.playerView.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Exposed to page scripts as "imageListener"; WebView only makes an injected object
            // visible after the next page load, so it is added before the content is loaded.
            binding.webView.addJavascriptInterface(
                KePuDetailsJSInterface(
                    requireContext(),
                    lifecycle,
                    binding.webView
                ), "imageListener"
            )
            binding.webView.loadDataWithBaseURL(null, it.getHtmlContent(), "text/html", "UTF-8", null)
        }
    }

    /**
     * Returns this fragment so the call can be chained after newInstance.
     */
    fun setOnNewBeanLoad(onNewBeanLoad: ((KePuBean) -> Unit)?) =
        apply { this.onNewBeanLoad = onNewBeanLoad }

    override fun initListener() {
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: KePuBean) =
            KePuDetailsPageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, param1)
                }
            }
    }
}
