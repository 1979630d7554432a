/*
 * Renders the detail screen for a hospital (extra "type" 0) or an institution (any other type;
 * type 1 adds an institution-only discount request and stay-time report), identified by the "id"
 * extra. initView sets up labels, banners and lists. initData starts an automatic refresh, and
 * onRefresh requests the detail. The detail observer fills the page through setDetail, then
 * requests price scopes, partner lists, the view count, comments and, for type 1, a discount. A
 * tab bar of anchors built from anchorList follows the scroll position. Like and collect replies
 * adjust the loaded DetailInfo counters in place, and sharing captures the page as an image.
 */
package com.galdevex.client.ui.main.hospital

import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import cn.jzvd.Jzvd

import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMActivity
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.fromHTML
import com.selvenor.utils.setCompoundDrawables
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.api.BasePageObserver
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.ActivityItem
import com.galdevex.client.bean.CommentBean
import com.galdevex.client.bean.DetailInfo
import com.galdevex.client.bean.DoctorInfo
import com.galdevex.client.bean.HospitalInfo
import com.galdevex.client.bean.InstitutionTimeReq
import com.galdevex.client.bean.ScopeBean
import com.galdevex.client.databinding.ActivityHospitallDetailBinding
import com.galdevex.client.databinding.ItemAnchorLayoutBinding
import com.galdevex.client.databinding.ItemDetailServiceBinding
import com.galdevex.client.ui.activity.DetailActivity
import com.galdevex.client.ui.comment.CommentHelper
import com.galdevex.client.ui.dialog.ConsultDialog
import com.galdevex.client.ui.dialog.CutShareDialog
import com.galdevex.client.ui.dialog.HospitalCommentDialog
import com.galdevex.client.utils.ClickUtil
import com.galdevex.client.utils.CutUtil
import com.galdevex.client.utils.DialogHelper
import com.galdevex.client.utils.ShareHelper
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.HospitalDetailModel
import com.galdevex.client.widget.TextIndicator
import com.example.pictureselecter.other.CompressUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.tauth.Tencent

import net.mikaelzero.mojito.Mojito
import net.mikaelzero.mojito.ext.mojito

/**
 * Implements both refresh and load-more callbacks of the SmartRefreshLayout. Pull-to-refresh
 * reloads the whole detail, and load-more only pages comments through commentHelper.
 */
class HospitalDetailActivity : BaseVMActivity<HospitalDetailModel>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Each item is an image URL loaded into honor_img. setupList later reuses the whole data list
     * as the previewer's URL list, so positions line up with tapped rows.
     */
    class HonorAdapter(data: List<String>? = null) : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_honor_layout,
        data
    ) {
        override fun convert(holder: BaseViewHolder, item: String?) {
            GlideHelper.load(item, holder.getView(R.id.honor_img))
        }
    }

    /**
     * Binds name, position and picture of each doctor for the horizontal doctor strip, which
     * setDetail fills from the detail's expert list.
     */
    class DoctorAdapter(data: List<DoctorInfo>? = null) : BaseQuickAdapter<DoctorInfo, BaseViewHolder>(
        R.layout.item_doctor,
        data
    ) {
        override fun convert(holder: BaseViewHolder, item: DoctorInfo?) {
            // A null row is left unbound rather than crashing on field access.
            item ?: return
            holder.setText(R.id.doc_name, item.name)
                .setText(R.id.doc_detail, item.position)

            GlideHelper.load(item.picture, holder.getView(R.id.doc_image))

        }

    }

    /**
     * Returns true only for touches strictly inside the scroll view's window rectangle, and the
     * edges are excluded. Example: scroll view at window (0, 200) sized 1080x1600 gives bottom
     * 1800, so a touch at y=1900 returns false and y=900 returns true.
     */
    override fun isShouldHideInput(v: View?, ev: MotionEvent): Boolean {
        val scrollView = mBinding.scrollView
        val leftTop = IntArray(2)
        scrollView.getLocationInWindow(leftTop)
        val left = leftTop[0]
        val top = leftTop[1]
        val bottom = top + scrollView.height
        val right = left + scrollView.width
        return if (ev.x > left && ev.x < right && ev.y > top && ev.y < bottom) {
            true
        } else false
    }

    /**
     * The stay time is reported only once a detail has loaded, the page is type 1 and a user is
     * logged in. It is posted into the application-scoped AppViewModel before the activity is torn
     * down.
     */
    override fun onDestroy() {
        val detailInfo = mDetailInfo
        if (detailInfo != null && hospitalType == 1 && ClientApplication.instant.isLogin()) {
            // 记录机构详情页的停留时长（秒）
            val params1 = InstitutionTimeReq(detailInfo.id, (System.currentTimeMillis() - startTime) / 1000L, appViewModel.getUserId())
            appViewModel.institutionTimeLiveData.value = params1
        }
        super.onDestroy()
    }

    override fun initImmersionBar() {
        setImmersionBar(R.color.transparent, false, false)
    }
    /**
     * Set in initView, so the reported stay is measured from view setup rather than from
     * construction.
     */
    private var startTime = 0L

    private val mDoctorAdapter: DoctorAdapter by lazy {
        DoctorAdapter()
    }
    val honorAdapter by lazy {
        HonorAdapter()
    }
    /**
     * 0 selects hospital wording and sections. Any other value takes the institution branch
     * throughout, and type 1 is additionally checked before the discount request and the stay-time
     * report.
     */
    val hospitalType: Int by lazy { intent.getIntExtra("type", 0) }
    val mId: String? by lazy { intent.getStringExtra("id") }
    /**
     * Read from the "showAsk" extra. When true, the consult dialog opens once after the first
     * successful detail load.
     */
    private var isShowAsk: Boolean = false
    /**
     * The order of entries is the index used by updateOverlayItemState and the scroll listener,
     * and entry 0 is also the scroll threshold section. Hospitals get three anchors and
     * institutions four; entries that start GONE are revealed by showAnchorView when their data
     * arrives.
     */
    private val anchorList: List<OverlayItem> by lazy {
        if (hospitalType == 0) {
            mutableListOf(
                OverlayItem("医院介绍", mBinding.introduceGroup, View.VISIBLE),
                OverlayItem("合作机构", mBinding.cooperationGroup, View.GONE),
                OverlayItem("评价", mBinding.commentGroup, View.VISIBLE)
            )
        } else {
            mutableListOf(
                OverlayItem("机构介绍", mBinding.introduceGroup, View.VISIBLE),
                OverlayItem("合作医院", mBinding.cooperationGroup, View.GONE),
                OverlayItem("特惠活动", mBinding.activityGroup, View.GONE),
                OverlayItem("评价", mBinding.commentGroup, View.VISIBLE)
            )
        }
    }
    val bannerAdapter: VideoBannerAdapter by lazy {
        VideoBannerAdapter()
    }
    val bannerEnvironmentalAdapter: MyBannerImageAdapter by lazy {
        MyBannerImageAdapter()
    }
    private val cooperationAdapter: CooperationAdapter by lazy {
        CooperationAdapter()
    }
    /**
     * Scoped to the application as ViewModelStoreOwner, so user id, location and the stay-time
     * LiveData are shared across screens.
     */
    val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }
    val shareHelper by lazy { ShareHelper(this) }

    /**
     * The first access inflates the layout and calls setContentView as a side effect. Any member
     * touching mBinding therefore installs the layout, and it happens once.
     */
    val mBinding: ActivityHospitallDetailBinding by lazy {
        ActivityHospitallDetailBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    /**
     * Both banners are started here and stopped in onPause, so carousels only run while the screen
     * is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        mBinding.banner.start()
        mBinding.bannerEnvironmental.start()
    }

    override fun onPause() {
        super.onPause()
        mBinding.banner.stop()
        mBinding.bannerEnvironmental.stop()
    }

    override fun onBackPressed() {
        // When the video player consumes the back press, for example to leave its full-screen
        // mode, the activity is not finished.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun providerVMClass(): Class<HospitalDetailModel> {
        return HospitalDetailModel::class.java
    }

    /**
     * Must run before initData's refresh: it reads the showAsk flag, stamps startTime and switches
     * every section title and visibility between the hospital and institution layouts.
     */
    override fun initView() {
        isShowAsk = intent.getBooleanExtra("showAsk", isShowAsk)
        startTime = System.currentTimeMillis()
        if (hospitalType == 1) {
            mBinding.toolbar.setMidTitle("机构详情")
            mBinding.consultingGroup.visibility = View.VISIBLE
            mBinding.doctorGroup.visibility = View.GONE
            mBinding.cooperationName.text = "合作医院"
            mBinding.more.text = "更多医院"
            mBinding.honorName.text = "资质荣誉"
            mBinding.environmentalName.text = "机构环境"
            mBinding.introduceName.text = "机构介绍"
            mBinding.consultGroup.visibility = View.VISIBLE
        } else {
            mBinding.toolbar.setMidTitle("医院详情")
            mBinding.consultingGroup.visibility = View.GONE
            mBinding.doctorGroup.visibility = View.VISIBLE
            mBinding.cooperationName.text = "合作机构"
            mBinding.more.text = "更多机构"
            mBinding.honorName.text = "资质荣誉"
            mBinding.environmentalName.text = "医院环境"
            mBinding.introduceName.text = "医院介绍"
            mBinding.consultGroup.visibility = View.GONE
        }
        // The media banner opens the full-screen previewer through BannerMojitoBuilderAction using
        // the adapter's own item helper. bindBanner then links the adapter to this banner
        // instance.
        mBinding.banner.addBannerLifecycleObserver(this)
            .setAdapter(bannerAdapter, false)
            .setIndicator(TextIndicator(this), true)
            .isAutoLoop(false)
            .setOnBannerListener { _, position ->
                val mojitoItemHelper = bannerAdapter.getMojitoItemHelper()
                Mojito.start(this, BannerMojitoBuilderAction(mojitoItemHelper, this, position))
            }
        bannerAdapter.bindBanner(this, mBinding.banner)
        // Environment images open the previewer at the tapped page. The URL list is read at tap
        // time from mDetailInfo, and it falls back to empty before any detail loads.
        mBinding.bannerEnvironmental.addBannerLifecycleObserver(this).setAdapter(bannerEnvironmentalAdapter)
            .isAutoLoop(false)
            .setOnBannerListener { _, position ->
                Mojito.start(this) {
                    urls(mDetailInfo?.getEnvironmentList() ?: emptyList())
                    position(position)
                }
            }.setIndicator(TextIndicator(this), true)
        setupList()
        // Lets the scroll view drive the title bar and back button appearance as it scrolls; the
        // scroll listener later reads its titleBarHeight.
        mBinding.scrollView.bindTitleBarView(mBinding.titleBarView, mBinding.btnBack)
    }

    /**
     * Only effective after addAnchorView has attached bindings; before that each
     * overlayItemViewBinding is null and nothing changes. Every item whose label matches is shown,
     * since return@forEach only ends the current lambda call.
     */
    private fun showAnchorView(targetText: String) {
        anchorList.forEach {
            if (it.text == targetText) {
                it.overlayItemViewBinding?.root?.visibility = View.VISIBLE
                return@forEach
            }
        }
    }

    /**
     * Clears and rebuilds the tab row on every call, so repeated setDetail calls do not duplicate
     * anchors. Each item keeps a reference to its new binding, replacing the previous one.
     */
    private fun addAnchorView(anchorGroup: LinearLayoutCompat, list: List<OverlayItem>?) {
        anchorGroup.removeAllViews()
        list?.forEachIndexed { index, it ->
            val binding = ItemAnchorLayoutBinding.inflate(layoutInflater, anchorGroup, false)
            binding.root.clickWithTrigger { _ ->
                // 滚到对应的位置
                val y = it.targetView.y
                mBinding.scrollView.scrollTo(0, y.toInt())
            }
            binding.anchorText.text = it.text
            binding.root.visibility = it.defaultVis
            anchorGroup.addView(binding.root)
            it.overlayItemViewBinding = binding
        }
    }

    /**
     * Wires the doctor, honor and partner lists plus the refresh layout. Load-more starts
     * disabled, so only pull-to-refresh is active until something re-enables it.
     */
    private fun setupList() {
        mBinding.doctorRecycler.apply {
            adapter = mDoctorAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        mBinding.honorRecycler.apply {
            adapter = honorAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        // Uses the honor adapter's full URL list with the tapped position, and the shared-element
        // source is each row's honor_img view.
        honorAdapter.setOnItemClickListener { adapter, view, position ->
            mBinding.honorRecycler.mojito(R.id.honor_img) {
                urls(honorAdapter.data)
                position(position)
            }
        }
        mBinding.recycler.apply {
            adapter = cooperationAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        cooperationAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this@HospitalDetailActivity, HospitalDetailActivity::class.java)
            // Flips the type, because a hospital's partners are institutions and an institution's
            // partners are hospitals. Example: on a type 0 page, tapping a partner opens a type 1
            // detail with that partner's id.
            intent.putExtra("type", if (hospitalType == 0) 1 else 0)
            intent.putExtra("id", cooperationAdapter.getItem(position)?.id)
            startActivity(intent)
        }


        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)

    }

    /**
     * Built lazily because it needs the view model and the views. initData initializes it before
     * the first refresh, and the detail observer reloads its list after each successful load.
     */
    val commentHelper by lazy {
        CommentHelper.Builder<CommentBean, HospitalDetailModel>()
            .setRefreshLayout(mBinding.refreshLayout)
            .setRecyclerView(mBinding.recyclerComment)
            .setLifecycleOwner(this)
            .setViewModel(mViewModel)
            .setOnCommentListener(HospitalCommentListener(this))
            .build()

    }

    /**
     * Hides the scroll view so an empty page is never shown; setDetail makes it visible once a
     * valid detail arrives. autoRefresh fires onRefresh, which issues the detail request.
     */
    override fun initData() {
        commentHelper.init()
        mBinding.scrollView.visibility = View.INVISIBLE
        // 默认先加载第一页
        mBinding.refreshLayout.autoRefresh()
    }

    /**
     * Registers the screen's observers. The detail observer is the hub: its success path triggers
     * every follow-up request, so partner, price and discount sections only update after a detail
     * is loaded.
     */
    override fun startObserve() {
        appViewModel.userInfoLiveData.observe(this) {
            it?.let {
                it.avatar?.let { it1 ->
                    GlideHelper.loadPortrait(it1, mBinding.header)
                }
            }

        }
        mViewModel.hospitalDetailLiveData.observe(this, object : BaseObserver<DetailInfo> {

            override fun onSuccess(t: DetailInfo?, msg: String?) {
                t?.let {
                    // A reply whose id is blank means the record does not exist. Only a toast is
                    // shown, so the page stays invisible and no follow-up requests are sent.
                    if (it.id.isNullOrBlank()) {
                        if (hospitalType == 0) {
                            showToast("医院不存在")
                        } else {
                            showToast("机构不存在")
                        }
                        return@let
                    }
                    // setDetail must run before the follow-up requests, because their observers
                    // call showAnchorView, which needs the anchor bindings that setDetail creates.
                    setDetail(it)
                    commentHelper.refreshCommentList()
                    // 开始加载报价
                    mViewModel.getServiceScope(it.id)
                    // 开始加载合作机构/医院
                    mViewModel.getHospitalCooperation(it.id)
                    // 增加浏览量
                    mViewModel.addClickNum(it.id)
                    if (hospitalType == 1) {
                        mViewModel.getDiscountsById(it.id)
                    }
                    // Cleared before clicking so later refreshes do not reopen the consult dialog.
                    if (isShowAsk) {
                        isShowAsk = false
                        mBinding.consultFree.performClick()
                    }
                }
            }

            override fun onError(t: DetailInfo?, msg: String?) {
                showToast(msg)
            }

            override fun onLoading() {
            }
        })
        // A null refreshView keeps the page observer from driving the refresh layout; the list is
        // treated as a single block. Empty or missing data hides the partner section.
        mViewModel.cooperationListLiveData.observe(this, object : BasePageObserver<HospitalInfo> {
            override val refreshView: SmartRefreshLayout? get() {
                return null
            }

            override fun onSuccess(t: List<HospitalInfo>?, msg: String?, page: Int) {
                if (t.isNullOrEmpty()) {
                    mBinding.cooperationGroup.visibility = View.GONE
                } else {
                    mBinding.cooperationGroup.visibility = View.VISIBLE
                    // Shows at most two partners on this page. The "more" button opens the full
                    // list in CooperationActivity.
                    cooperationAdapter.setNewData(t.take(2))
                    showAnchorView(if (hospitalType == 0) "合作机构" else "合作医院")
                }
            }

            override fun onError(t: List<HospitalInfo>?, msg: String?) {
                showToast(msg)
            }
        })
        // Price scopes: with 5 entries, the first 2 rows are added and the "more" link appears;
        // with exactly 2, the link stays hidden. An empty or null list hides the whole section.
        mViewModel.serviceScopeLiveData.observe(this, object : BaseObserver<List<ScopeBean>> {
            override fun onSuccess(t: List<ScopeBean>?, msg: String?) {
                if (!t.isNullOrEmpty()) {
                    // Scales height from 80% to full over 50 ms while width stays fixed, a short
                    // grow-in as the section appears.
                    val scaleAnimation = ScaleAnimation(1f, 1f, 0.8f, 1f)
                    scaleAnimation.duration = 50
                    mBinding.serviceGroup.startAnimation(scaleAnimation)
                    mBinding.serviceGroup.visibility = View.VISIBLE
                    addServiceContentView(
                        t.take(2)
                    )
                    if (t.size > 2) {
                        mBinding.moreServe.visibility = View.VISIBLE
                    } else {
                        mBinding.moreServe.visibility = View.GONE
                    }
                } else {
                    mBinding.serviceGroup.visibility = View.GONE
                }
            }

            override fun onError(t: List<ScopeBean>?, msg: String?) {
                showToast(msg)
            }

            override fun onLoading() {
            }

        })
        // Free-consult replies show a loading state until success or error. On success the server
        // message is shown in a dialog.
        mViewModel.freeConsultLiveData.observe(this, object : BaseObserver<String> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: String?, msg: String?) {
                hideLoading()
                DialogHelper.showMessageDialog(this@HospitalDetailActivity,msg)
            }

            override fun onError(t: String?, msg: String?) {
                showToast(msg)
                hideLoading()
            }
        })
        // The like button is disabled while the request is pending, so repeated taps cannot queue
        // overlapping toggles.
        mViewModel.addPraiseLiveDate.observe(this, object : BaseObserver<Int> {
            override fun onLoading() {
                mBinding.like.isClickable = false
            }

            override fun onSuccess(t: Int?, msg: String?) {
                mBinding.like.isClickable = true
                // A reply of 1 means the like was removed: the outline icon is shown and the local
                // count is decremented through cancelLike. Any other value adds the like. The
                // count label is then rewritten from the updated DetailInfo.
                refreshLikeView(t == 1)
                if (t != 1) {
                    mDetailInfo?.addLike()
                }else{
                    mDetailInfo?.cancelLike()
                }
                refreshLikeCount(mDetailInfo?.showPraiseNum.toString())
            }

            override fun onError(t: Int?, msg: String?) {
                mBinding.like.isClickable = true
                showToast(msg)
            }
        })
        // Mirrors the like flow. A reply of 1 removes the collection and sets RESULT_OK; any other
        // value adds it and sets RESULT_CANCELED, so the result returned to the caller reflects
        // the last toggle.
        mViewModel.addCollectLiveDate.observe(this, object : BaseObserver<Int> {
            override fun onLoading() {
                mBinding.collect.isClickable = false
            }

            override fun onSuccess(t: Int?, msg: String?) {
                mBinding.collect.isClickable = true
                if (t != 1) {
                    setResult(RESULT_CANCELED)
                    mDetailInfo?.addCollect()
                } else {
                    setResult(RESULT_OK)
                    mDetailInfo?.cancelCollect()
                }
                refreshCollectView(t == 1)
                refreshCollectCount(mDetailInfo?.showCollectionTotal.toString())
            }

            override fun onError(t: Int?, msg: String?) {
                mBinding.collect.isClickable = true
                showToast(msg)
            }
        })
        // Only requested for type 1. A null item hides the discount section; otherwise it is
        // stored for the image's click handler and its anchor is revealed.
        mViewModel.discountsActivityLiveData.observe(this, object : BaseObserver<ActivityItem> {
            override fun onSuccess(t: ActivityItem?, msg: String?) {
                if (t == null) {
                    mBinding.activityGroup.visibility = View.GONE
                } else {
                    mActivityItem = t
                    mBinding.activityGroup.visibility = View.VISIBLE
                    GlideHelper.load(t.picture, mBinding.activityImg)
                    showAnchorView("特惠活动")
                }
            }

            override fun onError(t: ActivityItem?, msg: String?) {
                showToast(msg)
            }

            override fun onLoading() {
            }
        })
    }

    /**
     * Holds the last valid detail. Like, collect, consult, share, navigation and the environment
     * previewer all read it, and stay null-safe before the first load.
     */
    var mDetailInfo: DetailInfo? = null
    var mActivityItem: ActivityItem? = null

    /**
     * 添加服务范围（报价）
     */
    private fun addServiceContentView(scopeBean: List<ScopeBean>) {
        // Clears old rows first so a refresh does not stack duplicates. Each row is inflated
        // straight into serviceLayout through the attach flag.
        mBinding.serviceLayout.removeAllViews()
        scopeBean.forEach {
            val binding = ItemDetailServiceBinding.inflate(layoutInflater, mBinding.serviceLayout, true)
            binding.tvName.text = it.serviceScope
            // A missing price is shown as 0 after the currency sign.
            binding.tvPrice.text = "\uffe5${it.price ?: 0}"
            binding.tvUnit.text = fromHTML("<strong></font></strong>万起")
            if (it.serviceIntroduce.isNullOrBlank()) {
                binding.tvContent.visibility = View.GONE
            } else {
                binding.tvContent.visibility = View.VISIBLE
                binding.tvContent.text = it.serviceIntroduce
            }
            if (it.picture.isNullOrBlank()) {
                binding.ivContent.visibility = View.GONE

            } else {
                binding.ivContent.visibility = View.VISIBLE
                GlideHelper.load(it.picture, binding.ivContent)
                val ivContent = binding.ivContent
                ivContent.clickWithTrigger { _ ->
                    // 预览图片
                    Mojito.start(this@HospitalDetailActivity) {
                        urls(it.picture)
                        views(binding.ivContent)
                    }
                }
            }
            // Toggles one row's detail panel. The expanded state is read from the panel's own
            // visibility, so each row keeps its state independently.
            binding.tvExpand.setOnClickListener {
                if (binding.contentRoot.visibility == View.GONE) {
                    binding.contentRoot.visibility = View.VISIBLE
                    val animation = ScaleAnimation(1f, 1f, 0.0f, 1f)
                    animation.duration = 100
                    binding.contentRoot.startAnimation(animation)
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            binding.tvExpand.isClickable = true

                        }

                        override fun onAnimationStart(animation: Animation?) {
                            // The toggle is made unclickable until the animation ends, so a second
                            // tap cannot start the opposite animation halfway through.
                            binding.tvExpand.isClickable = false
                            binding.tvExpand.text = "收起"
                            binding.tvExpand.setTextColor(Color.parseColor("#69C8C7"))
                            binding.tvExpand.setCompoundDrawables(R.drawable.ic_detail_up, 2)

                        }

                    })
                } else {
                    val animation = ScaleAnimation(1f, 1f, 1f, 0.0f)
                    animation.duration = 100
                    binding.contentRoot.startAnimation(animation)

                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) {

                        }

                        override fun onAnimationStart(animation: Animation?) {
                            binding.tvExpand.isClickable = false
                            binding.tvExpand.text = "更多介绍"
                            binding.tvExpand.setTextColor(Color.parseColor("#666666"))
                            binding.tvExpand.setCompoundDrawables(R.drawable.ic_detail_down, 2)
                        }

                        // The panel is hidden only after the shrink finishes; hiding it earlier
                        // would skip the visible collapse.
                        override fun onAnimationEnd(animation: Animation?) {
                            binding.tvExpand.isClickable = true
                            binding.contentRoot.visibility = View.GONE
                        }

                    })
                }
            }
        }
    }

    /**
     * Stores the detail and shows the page, then fills each section, hiding those without data.
     * Like and collect icons are synced, and the anchor row is rebuilt and reset to the first tab.
     * Runs on every successful refresh.
     */
    private fun setDetail(it: DetailInfo) {
        mDetailInfo = it
        mBinding.scrollView.visibility = View.VISIBLE
        mBinding.titleName.text = it.name
        // INVISIBLE keeps the address row's space in the layout, while the distance label
        // collapses with GONE.
        mBinding.location.visibility = if (it.address.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
        mBinding.location.text = it.address
        mBinding.distance.visibility = if (it.distance.isNullOrBlank()) View.GONE else View.VISIBLE
        mBinding.distance.text = getString(R.string.kilometre, "${it.distance}")
        it.getBannerMediaList()?.let {
            mBinding.banner.setDatas(it)
        }

        if (it.introduce.isNullOrBlank()) {
            mBinding.introduceGroup.visibility = View.GONE
        } else {
            mBinding.introduceGroup.visibility = View.VISIBLE
            val anim = AlphaAnimation(0f, 1f)
            anim.duration = 250
            mBinding.introduceGroup.startAnimation(anim)
            mBinding.detailIntroduceAll.text = fromHTML(it.introduce)
            // Waits until the full text has been laid out, because lineCount is only meaningful
            // after layout.
            mBinding.detailIntroduceAll.post {
                // Texts over 10 lines switch to the short view with an expand toggle. Example: 14
                // laid-out lines show the short view and a toggle; 8 lines keep the full view with
                // no toggle.
                if (mBinding.detailIntroduceAll.lineCount > 10) {
                    mBinding.detailIntroduce.text = fromHTML(it.introduce)
                    mBinding.detailIntroduce.visibility = View.VISIBLE
                    mBinding.detailIntroduceMore.visibility = View.VISIBLE
                    mBinding.detailIntroduceAll.visibility = View.GONE
                    // The tag on R.id.state holds 0 for collapsed and 1 for expanded; each tap
                    // flips it and swaps which text view is visible.
                    mBinding.detailIntroduceMore.setTag(R.id.state, 0)
                    mBinding.detailIntroduceMore.clickWithTrigger {
                        val tag = mBinding.detailIntroduceMore.getTag(R.id.state)
                        if (tag == 0) {
                            // 显示全部
                            mBinding.detailIntroduceMore.setTag(R.id.state, 1)
                            mBinding.detailIntroduceAll.visibility = View.VISIBLE
                            mBinding.detailIntroduce.visibility = View.GONE
                            mBinding.detailIntroduceMore.text = "收起"
                            mBinding.detailIntroduceMore.setCompoundDrawables(
                                R.drawable.ic_detail_up,
                                2
                            )
                        } else {
                            mBinding.detailIntroduceMore.setTag(R.id.state, 0)
                            mBinding.detailIntroduceAll.visibility = View.GONE
                            mBinding.detailIntroduce.visibility = View.VISIBLE
                            mBinding.detailIntroduceMore.text = "展开"
                            mBinding.detailIntroduceMore.setCompoundDrawables(
                                R.drawable.ic_detail_down,
                                2
                            )
                        }
                    }
                }
            }

        }
        if (it.honor.isNullOrBlank()) {
            mBinding.honorGroup.visibility = View.GONE
        } else {
            mBinding.honorGroup.visibility = View.VISIBLE
            val anim = AlphaAnimation(0f, 1f)
            anim.duration = 700
            mBinding.honorGroup.startAnimation(anim)
            honorAdapter.setNewData(it.getHonorList())
        }
        if (it.environment.isNullOrBlank()) {
            mBinding.environmentalGroup.visibility = View.GONE
        } else {
            mBinding.environmentalGroup.visibility = View.VISIBLE
            val anim = AlphaAnimation(0f, 1f)
            anim.duration = 700
            mBinding.environmentalGroup.startAnimation(anim)
            mBinding.bannerEnvironmental.setDatas(it.getEnvironmentList())
        }
        if (it.queryExpertsResponseList.isNullOrEmpty()) {
            mBinding.doctorGroup.visibility = View.GONE
        } else {
            mBinding.doctorGroup.visibility = View.VISIBLE
            val anim = AlphaAnimation(0f, 1f)
            anim.duration = 700
            mBinding.doctorGroup.startAnimation(anim)
            mDoctorAdapter.setNewData(it.queryExpertsResponseList)
        }
        // The argument is true when not yet liked: isPraise 1 gives false, which selects the
        // filled icon.
        refreshLikeView(it.isPraise != 1)
        refreshLikeCount(it.showPraiseNum.toString())
        refreshCollectView(it.isCollect != 1)
        refreshCollectCount(it.showCollectionTotal.toString())
        // The anchors are built only here, after data has loaded, and the first tab is highlighted
        // to match the scroll position at the top.
        val anchorGroup = mBinding.anchorGroup
        addAnchorView(anchorGroup, anchorList)
        updateOverlayItemState(0)

    }

    /**
     * true selects the outline ("_n") like icon and false the filled ("_s") one. The second
     * argument picks the drawable slot passed to setCompoundDrawables.
     */
    private fun refreshLikeView(isCliancel: Boolean) {
        mBinding.like.setCompoundDrawables(
            if (isCliancel) R.drawable.ic_community_like_n else R.drawable.ic_community_like_s,
            1
        )
    }

    private fun refreshLikeCount(countStr: String?) {
        mBinding.like.text = countStr ?: "0"
    }

    /**
     * Same mapping as the like icon: true shows the outline collect icon and false the filled one.
     */
    private fun refreshCollectView(isCliancel: Boolean) {
        mBinding.collect.setCompoundDrawables(
            if (isCliancel) R.drawable.ic_community_collect_n else R.drawable.ic_community_collect_s,
            1
        )
    }

    private fun refreshCollectCount(countStr: String?) {
        mBinding.collect.text = countStr ?: "0"
    }

    /**
     * A null count is shown as 0 inside the comment-count label.
     */
    fun refreshCommentCount(count: String?) {
        mBinding.tvCommentCount.text = "共${count ?: "0"}条评论"
    }

    override fun initListener() {
        mBinding.btnBack.clickWithTrigger {
            finish()
        }
        // The consult form callback requires login, then stamps the loaded detail's id and the
        // current user id onto the request before sending it. If no detail is loaded,
        // institutionId is left untouched.
        mBinding.consultView.setCallBack { it ->
            // 咨询
            if (!ClientApplication.instant.checkLogin(this)) {
                return@setCallBack
            }
            mDetailInfo?.let { detail -> it.institutionId = detail.id }
            it.userId = appViewModel.getUserId()
            mViewModel.freeConsult(it)
        }
        mBinding.consultFree.clickWithTrigger {
            ConsultDialog().setConfirmClickListener(ConsultConfirmAction(this)).show(supportFragmentManager, "consult")
        }
        mBinding.more.clickWithTrigger {
            val intent = Intent()
            intent.putExtra("type", hospitalType)
            intent.putExtra("id", mId)
            intent.setClass(this@HospitalDetailActivity, CooperationActivity::class.java)
            startActivity(intent)
        }
        mBinding.activityImg.clickWithTrigger {
            // With no discount loaded, the image opens the institution list (type 1) instead of the
            // discount's detail page.
            if (mActivityItem == null) {
                val intent = Intent()
                intent.putExtra("type", 1)
                intent.putExtra("id", mId)
                intent.setClass(this@HospitalDetailActivity, CooperationActivity::class.java)
                startActivity(intent)
            } else {
                startActivity(Intent(this@HospitalDetailActivity, DetailActivity::class.java).apply {
                    putExtra("id", mActivityItem?.id)
                })
            }
        }
        mBinding.moreServe.clickWithTrigger {
            val intent = Intent(this@HospitalDetailActivity, MoreServiceActivity::class.java)
            // MoreServiceActivity loads the full price list itself from the id.
            intent.putExtra("id", mId)
            startActivity(intent)
        }
        mBinding.location.setOnClickListener {
            showNavigationDialog()
        }
        mBinding.forward.clickWithTrigger {
            mDetailInfo?.let {
                handleCut()
            }
        }

        mBinding.like.setOnClickListener {
            if (checkLogin()) {
                // The like and collect taps need both a login and a loaded detail id; otherwise
                // nothing is sent. collect also passes the page type as text.
                mDetailInfo?.id?.let { it1 -> mViewModel.addPraise(it1, appViewModel.getUserId()) }
            }
        }
        mBinding.collect.setOnClickListener {
            if (checkLogin()) {
                mDetailInfo?.id?.let { it1 ->
                    mViewModel.addCollect(
                        hospitalType.toString(),
                        it1,
                        appViewModel.getUserId()
                    )
                }
            }
        }
        // The comment dialog shares this screen's commentHelper, so comments posted there go
        // through the same helper as this page's list.
        mBinding.viewComment.clickWithTrigger {
            if (checkLogin()) HospitalCommentDialog.newInstance(commentHelper).show(supportFragmentManager, "comment")
        }
        // Two jobs on each scroll: showing or hiding the bottom comment input, and highlighting
        // the anchor for the section in view.
        mBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val editPlus = if (mBinding.commentEditGroup.visibility == View.VISIBLE) {
                (v?.height ?: 0) + mBinding.commentEditGroup.height
            } else {
                v?.height ?: 0
            }
            // Once the input is visible its height is added, which makes a gap between show and
            // hide. Example: viewport 1600, input 120, comment top 3000 gives show above scrollY
            // 1400, but hide only at scrollY 1280 or below.
            val edit = scrollY + editPlus
            val commentMaxY =
                mBinding.commentGroup.top
            if (edit > commentMaxY) {
                if (mBinding.commentEditGroup.visibility != View.VISIBLE) {
                    mBinding.commentEditGroup.visibility = View.VISIBLE
                    isCommentEditVisChanged = true
                }
            } else {
                if (mBinding.commentEditGroup.visibility != View.GONE) {
                    mBinding.commentEditGroup.visibility = View.GONE
                    isCommentEditVisChanged = true
                }
            }
            // The anchor row's height is subtracted so a section counts as reached when it slides
            // under the tab bar, not under the title.
            val overlayHeight = (anchorList[0].overlayItemViewBinding?.root?.height ?: 0)
            if (mBinding.scrollView.titleBarHeight + scrollY >= anchorList[0].targetView.top - overlayHeight) {
                // Scans from the last section back and picks the first visible one whose top has
                // passed. Example: title bar 150, row 100, comment top 2500: at scrollY 2300, 2450
                // ≥ 2400 highlights the comment tab.
                for (i in anchorList.indices.reversed()) {
                    if (anchorList[i].targetView.visibility == View.VISIBLE && mBinding.scrollView.titleBarHeight + scrollY >= anchorList[i].targetView.top - overlayHeight) {
                        updateOverlayItemState(i)
                        break
                    }
                }
            } else {
                updateOverlayItemState(0)
            }
        })
    }

    /**
     * Exactly one anchor gets the dark text and indicator; anchors without a binding yet are
     * skipped.
     */
    private fun updateOverlayItemState(index: Int) {
        anchorList.forEachIndexed { i, it ->
            val overlayItem = it.overlayItemViewBinding
            overlayItem?.run {
                if (index == i) {
                    anchorText.setTextColor(Color.parseColor("#333333"))
                    anchorIndicator.visibility = View.VISIBLE
                } else {
                    anchorText.setTextColor(Color.parseColor("#666666"))
                    anchorIndicator.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Shares a long screenshot: both carousels are reset to page 0 with their indicators, and the
     * content above the comment section is captured. The image is saved and compressed, then
     * offered in CutShareDialog.
     */
    fun handleCut() {
        // 重置轮播的状态
        mBinding.banner.setCurrentItem(0, false)
        mBinding.bannerEnvironmental.setCurrentItem(0, false)
        mBinding.banner.indicator?.onPageSelected(0)
        mBinding.bannerEnvironmental.indicator?.onPageSelected(0)
        // The captured height excludes comments. Example: content 5000 px, comment section 1200,
        // top margin 40 gives a 3760 px tall capture.
        val view2Bitmap =
            CutUtil.view2Bitmap(mBinding.viewContent, mBinding.viewContent.height - mBinding.commentGroup.height -
                ((mBinding.commentGroup.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
        view2Bitmap?.let { bitmap ->
            showLoading()
            val saveBitmapInFile = CutUtil.saveBitmapInFile(bitmap)
            // The bitmap is recycled once written to file, since everything after this works from
            // the saved file.
            try {
                bitmap.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            CompressUtil.onCompress(this, saveBitmapInFile) {
                // If compression yields no file, the raw file is marked with deleteOnExit, loading
                // is hidden and no dialog opens.
                if (it == null || !it.exists()) {
                    if (saveBitmapInFile.exists()) {
                        saveBitmapInFile.deleteOnExit()
                    }
                    hideLoading()
                    return@onCompress
                }
                // When compression wrote a new file, the raw file is marked with deleteOnExit and
                // only the compressed one is shared.
                if (saveBitmapInFile.path != it.path) {
                    // 删除原文件
                    if (saveBitmapInFile.exists()) {
                        saveBitmapInFile.deleteOnExit()
                    }
                }
                hideLoading()
                CutShareDialog(it).setAction(HospitalCutShareAction(this)).show(supportFragmentManager, "cutShareDialog")
            }
        }
    }

    /**
     * Ignores rapid repeat taps. Coordinates and address may still be null if no detail has
     * loaded.
     */
    private fun showNavigationDialog() {
        if (ClickUtil.isFastDoubleClick()) return
        DialogHelper.showNavigationDialog(
            this@HospitalDetailActivity,
            mDetailInfo?.latitude,
            mDetailInfo?.longitude,
            mDetailInfo?.address,
            appViewModel
        )?.show()
    }

    // 是否改变了评论框的显示
    private var isCommentEditVisChanged: Boolean = false

    /**
     * Only pages comments; the detail and other sections are not reloaded.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        commentHelper.loadMoreCommentList()
    }

    /**
     * Re-requests the full detail with user id, location and type as strings. The detail observer
     * then drives every other section's reload.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.getHospitalDetail(
            appViewModel.getUserId(),
            mId,
            hospitalType.toString(),
            appViewModel.getLat()?.toString(),
            appViewModel.getLon()?.toString()
        )
    }

    /**
     * Hands the result to Tencent.onActivityResultData with the share helper's listener, so share
     * flows started from this screen report back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Tencent.onActivityResultData(requestCode, resultCode, data, shareHelper.qqResultListener)
    }

    private fun checkLogin(): Boolean {
        return ClientApplication.instant.checkLogin(this)
    }

    /**
     * label is matched by showAnchorView, targetView is the section scrolled to and watched, and
     * defaultVis is the anchor's visibility when built. The binding is filled by addAnchorView.
     */
    data class OverlayItem(val text: String, val targetView: View, val defaultVis: Int) {
        var overlayItemViewBinding: ItemAnchorLayoutBinding? = null
    }
}
