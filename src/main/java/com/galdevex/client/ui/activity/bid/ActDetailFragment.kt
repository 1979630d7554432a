/*
 * Shows one activity's details and its list of sign-ups, and lets the owner take the activity
 * offline or back online, edit it, add remarks to sign-ups and call applicants. The fragment reads
 * its id and type from arguments, asks BiddingViewModel for the detail and the sign-up list, and
 * fills the views from the LiveData observers registered in startObserve. User actions call
 * ViewModel methods whose results come back through those same observers, which then reload data,
 * refresh the screen or close the host activity. Editing goes through PublishActivity, and the
 * result is handled in onActivityResult.
 */
package com.galdevex.client.ui.activity.bid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.clickEnable
import com.blankj.utilcode.util.GsonUtils
import com.solvinia.api.BasePageObserver
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.ActivityInfo
import com.galdevex.client.bean.ClueBean
import com.galdevex.client.databinding.FragmentActDetailBinding
import com.galdevex.client.ui.activity.PublishActivity
import com.galdevex.client.ui.dialog.RemarksDialog
import com.galdevex.client.ui.dialog.comm.CommonDialog
import com.galdevex.client.ui.main.hospital.VideoBannerAdapter
import com.galdevex.client.utils.CallPhoneHelper
import com.galdevex.client.utils.setActEnableState
import com.galdevex.client.utils.setModifyEnableState
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.BiddingViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.listener.OnBannerListener
import net.mikaelzero.mojito.Mojito
import net.mikaelzero.mojito.impl.NumIndicator
import net.mikaelzero.mojito.impl.SimpleMojitoViewCallback

class ActDetailFragment : BaseVMFragment<BiddingViewModel>(R.layout.fragment_act_detail) {
    companion object {
        /**
         * Request code passed to startActivityForResult when opening PublishActivity;
         * onActivityResult only acts on results that carry this code.
         */
        const val REQUEST_CODE = 0x05
        @JvmStatic
        fun newInstance(type: Int, id: String?): ActDetailFragment {
            // Arguments are read lazily by type and mId, so they must be set before those
            // properties are first read.
            return ActDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putString("id", id)
                }
            }
        }
    }

    val mBinding by FragmentBindingDelegate(FragmentActDetailBinding::class.java)

    /**
     * Holds the last detail from a successful load; the modify button does nothing while it is
     * still null.
     */
    var mActivityInfo: ActivityInfo? = null

    /**
     * Defaults to 1 when the key is absent, and is null when there are no arguments; a null value
     * is not 1, so onActivityResult refreshes instead of notifying the host.
     */
    val type by lazy { arguments?.getInt("type", 1) }
    val mId by lazy { arguments?.getString("id") }
    val mAdapter by lazy { BiddingAdapter() }

    /**
     * Obtained from the application-level store, so this AppViewModel instance is shared with
     * every screen that asks the same owner; it supplies the user id for detail and online/offline
     * calls.
     */
    val appViewModel by lazy { ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java) }

    var page = 1

    override fun initView() {
        setupList()
        // The banner is not set to loop, and tapping an item opens the full-screen viewer on the
        // matching media.
        mBinding.detailField.banner.addBannerLifecycleObserver(this).setAdapter(bannerAdapter, false)
                .setOnBannerListener(OnBannerListener<Any> { _, index ->
                    val mojitoItemHelper = bannerAdapter.getMojitoItemHelper()
                    Mojito.start(requireContext()) {
                        urls(mojitoItemHelper.urls)
                        views(mBinding.detailField.banner)
                        position(mojitoItemHelper.getMojitoPosition(index))
                        setIndicator(NumIndicator())
                        setOnMojitoListener(object : SimpleMojitoViewCallback() {
                            override fun onViewPageSelected(position: Int) {
                                val bannerPosition: Int = mojitoItemHelper.getBannerPosition(position)
                                // The viewer's page is mapped back to a data position with
                                // getBannerPosition, which is the banner's item index since the
                                // banner does not loop. Passing false jumps without animation, so the banner
                                // stays in step while the user swipes in the viewer.
                                mBinding.detailField.banner.setCurrentItem(bannerPosition, false)
                            }
                        })
                    }
                })
        bannerAdapter.bindBanner(this, mBinding.detailField.banner)
    }

    fun setupList() {
        val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_item)
        // The non-null assertion throws if the divider drawable cannot be loaded.
        itemDecoration.setDrawable(drawable!!)
        mBinding.recycler.addItemDecoration(itemDecoration)
        mBinding.recycler.adapter = mAdapter
        mBinding.recycler.layoutManager = LinearLayoutManager(mBinding.recycler.context, RecyclerView.VERTICAL, false)
    }

    override fun initListener() {
        // Pull-to-refresh repeats the same two loads as initData. autoRefresh elsewhere in this
        // file ends up here, reloading both the detail and the sign-up list.
        mBinding.refresh.setOnRefreshListener {
            mViewModel.getActDetail(mId.toString(), appViewModel.getUserId())
            mViewModel.getSignupList(mId.toString())
        }

        val btnOffline = mBinding.detailField.btnOffline
        // clickEnable gates the click using the delay stored under this tag, so repeated taps
        // within that window do not stack confirm dialogs.
        btnOffline.setTag(com.selvenor.R.id.triggerDelayKey, 500L)
        btnOffline.setOnClickListener {
            if (btnOffline.clickEnable()) {
                // The action is chosen by the button's current label, not by the stored status:
                // the label set for status 3 triggers online, the other label triggers offline,
                // and any other text does nothing.
                when (mBinding.detailField.btnOffline.text) {
                    "重新上线" -> {
                        CommonDialog().setContent("是否重新上线活动？").setConfirmClickListener {
                            mViewModel.online(mId.toString(), appViewModel.getUserId())
                        }.show(childFragmentManager, "online")
                    }
                    "活动下线" -> {
                        CommonDialog().setContent("是否确认下线活动？").setConfirmClickListener {
                            mViewModel.offline(mId.toString(), appViewModel.getUserId())
                        }.show(childFragmentManager, "offline")
                    }
                }
            }
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.remarks_root -> {
                    // The dialog starts with the sign-up's existing remark; on confirm the edited
                    // text is sent with that sign-up's id, and remarkLiveData reloads the list on
                    // success.
                    RemarksDialog.newInstance(mAdapter.getItem(position)?.institutionRemark)
                            .setConfirmClickListener {
                                mViewModel.enrollmentModify(mAdapter.getItem(position)?.id.toString(), it)
                            }
                            .show(childFragmentManager, "remarks")
                }
                R.id.tvPhone -> {
                    // Passes the phone of the tapped sign-up, which may be null if the item is
                    // missing.
                    CallPhoneHelper.callPhone(requireContext(), mAdapter.getItem(position)?.phone)
                }
            }
        }

        val btnModify = mBinding.detailField.btnModify
        btnModify.setTag(com.selvenor.R.id.triggerDelayKey, 500L)
        btnModify.setOnClickListener {
            if (btnModify.clickEnable()) {
                mActivityInfo?.also {
                    // The current detail is serialized with Gson and passed with the Modify flag
                    // so PublishActivity opens in edit mode; its result comes back to
                    // onActivityResult under REQUEST_CODE.
                    startActivityForResult(Intent(requireActivity(), PublishActivity::class.java).apply {
                        putExtra("Modify", true)
                        putExtra("json", GsonUtils.toJson(it))
                    }, REQUEST_CODE)
                }
            }
        }
    }

    override fun startObserve() {
        // The detail observer fills the header, logo, time, participant count, banner media and
        // HTML body, then sets button states from the status.
        mViewModel.actDetailLiveData.observe(this, object : BaseObserver<ActivityInfo> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: ActivityInfo?, msg: String?) {
                hideLoading()
                t?.also {
                    mActivityInfo = it
                    mBinding.detailField.title.text = it.title
                    GlideHelper.load(it.logo, mBinding.detailField.insLogo)
                    mBinding.detailField.insName.text = it.institutionName
                    mBinding.detailField.insIntroduce.text = it.introduction
                    mBinding.detailField.time.text = it.getRegularTime()
                    // Formats the participant count from the remaining and total numbers of the
                    // activity.
                    mBinding.titleNumber.text = getString(R.string.number_of_participants, it.remainder, it.number)
                    mBinding.detailField.banner.setDatas(it.getMediaList())
                    // The HTML is loaded as-is with UTF-8 encoding and no base URL.
                    mBinding.detailField.webView.loadDataWithBaseURL(null, it.getHtmlSubtext(), "text/html", "UTF-8", null)

                    // Statuses 0, 1 and 3 enable both buttons, and 2 disables them. Status 3 also
                    // relabels the offline button so the next tap brings the activity back online.
                    // Any other status leaves the buttons as they were.
                    when (it.status) {
                        0 -> {
                            mBinding.detailField.btnOffline.setActEnableState(true)
                            mBinding.detailField.btnModify.setModifyEnableState(true)
                        }
                        1 -> {
                            mBinding.detailField.btnOffline.setActEnableState(true)
                            mBinding.detailField.btnModify.setModifyEnableState(true)
                        }
                        2 -> {
                            mBinding.detailField.btnOffline.setActEnableState(false)
                            mBinding.detailField.btnModify.setModifyEnableState(false)
                        }
                        3 -> {
                            mBinding.detailField.btnOffline.setActEnableState(true)
                            mBinding.detailField.btnModify.setModifyEnableState(true)
                            mBinding.detailField.btnOffline.text = "重新上线"
                        }
                    }

                }
            }

            override fun onError(t: ActivityInfo?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })

        // Applies paged sign-up results. Page 1 replaces the list and later pages append to it, so
        // a 10-item page 1 followed by a 10-item page 2 shows 20 rows.
        mViewModel.signupLiveData.observe(this, object : BasePageObserver<ClueBean> {
            override val refreshView: SmartRefreshLayout get() {
                return mBinding.refresh
            }

            override fun onSuccess(t: List<ClueBean>?, msg: String?, page: Int) {
                // An empty page 1 clears the list, while an empty later page leaves the rows
                // already shown untouched.
                if (t.isNullOrEmpty()) {
                    if (page == 1) {
                        mAdapter.setNewData(null)
                    }
                    return
                }

                if (page == 1) {
                    mAdapter.setNewData(t)
                } else {
                    mAdapter.addData(t)
                }
            }

            override fun onError(t: List<ClueBean>?, msg: String?) {
                showToast(msg)
            }
        })

        mViewModel.onOrOfflineLiveData.observe(this, object : BaseObserver<String> {
            override fun onLoading() {
                showLoading()
            }

            // On success the host activity gets RESULT_OK and is closed, which lets the opening
            // screen know the activity changed.
            override fun onSuccess(t: String?, msg: String?) {
                hideLoading()
                showToast(msg)
                activity?.setResult(Activity.RESULT_OK)
                activity?.onBackPressed()
            }

            override fun onError(t: String?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })

        mViewModel.biddingLiveData.observe(this, object : BaseObserver<Any> {
            override fun onLoading() {
                showLoading()
            }

            // On success a refresh is triggered, which runs the refresh listener and reloads the
            // detail and the sign-up list.
            override fun onSuccess(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
                mBinding.refresh.autoRefresh()
            }

            override fun onError(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })

        mViewModel.remarkLiveData.observe(this, object : BaseObserver<String> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: String?, msg: String?) {
                hideLoading()
                showToast(msg)
                // Only the sign-up list is reloaded, since a remark does not change the activity
                // detail.
                mViewModel.getSignupList(mId.toString())
            }

            override fun onError(t: String?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host activity implements OnCheckedListener. Otherwise
        // it stays null and successful edits for type 1 are not passed on.
        if (context is OnCheckedListener) {
            onCheckedListener = context
        }
    }

    var onCheckedListener: OnCheckedListener? = null

    interface OnCheckedListener {
        fun toGoingActivity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // After a successful edit, type 1 hands control to the host through
                // toGoingActivity; any other type, including a null one, reloads this screen
                // instead.
                if (type == 1) {
                    onCheckedListener?.toGoingActivity()
                } else {
                    mBinding.refresh.autoRefresh()
                }
            }
        }
    }

    /**
     * Performs the first load of the detail and the sign-up list; later reloads go through the
     * refresh listener.
     */
    override fun initData() {
        mViewModel.getActDetail(mId.toString(), appViewModel.getUserId())
        mViewModel.getSignupList(mId.toString())
    }

    override fun providerVMClass(): Class<BiddingViewModel>? = BiddingViewModel::class.java

    /**
     * Created on first access in initView, where it is both set on the banner and used to map
     * positions for the viewer.
     */
    private val bannerAdapter: VideoBannerAdapter by lazy { VideoBannerAdapter() }
}
