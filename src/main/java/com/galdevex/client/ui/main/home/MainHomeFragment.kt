/*
 * Drives the home screen of the client app. It wires a banner, a menu grid, tool, nearby,
 * institution, activity, science-stage and topic sections, and a one-tab pager of post lists to a
 * HomeViewModel and to shared app-wide and activity-wide view models. A pull-to-refresh starts a
 * batch of loads through onRefresh, and the loadCount counter stops the spinner once six countable
 * results have come back. The selected science stage is kept in a field, in the application cache
 * and, when the user is logged in, on the server; refreshAboutStage reloads the content that
 * depends on it. Navigation that needs the host activity goes through OnActionListener.
 */
package com.galdevex.client.ui.main.home

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.jpush.android.api.JPushInterface
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.ellipsis
import com.selvenor.utils.setCompoundDrawables
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.ActivityInfo
import com.galdevex.client.bean.HomeBannerBean
import com.galdevex.client.bean.HomeMenuBean
import com.galdevex.client.bean.HomeRecommendTopicBean
import com.galdevex.client.bean.HospitalInfo
import com.galdevex.client.bean.KePuRecommendBean
import com.galdevex.client.bean.KePuStageBean
import com.galdevex.client.constant.KePuStage
import com.galdevex.client.constant.MapData
import com.galdevex.client.databinding.FragmentHomeBinding
import com.galdevex.client.databinding.TabItemViewBinding
import com.galdevex.client.ui.activity.DetailActivity
import com.galdevex.client.ui.activity.MoreDiscountActivity
import com.galdevex.client.ui.dialog.GuidePop
import com.galdevex.client.ui.dialog.KePuStageDialog
import com.galdevex.client.ui.dialog.KePuStageDialog1
import com.galdevex.client.ui.integral.SignInActivity
import com.galdevex.client.ui.kepu.details.KePuDetailsActivity
import com.galdevex.client.ui.kepu.recommend.KePuRecommendActivity
import com.galdevex.client.ui.login.LoginHomeActivity
import com.galdevex.client.ui.main.home.search.HomeSearchActivity
import com.galdevex.client.ui.main.hospital.HospitalDetailActivity
import com.galdevex.client.ui.main.posts.topic.TopicActivity
import com.galdevex.client.ui.main.posts.topic.TopicDetailActivity
import com.galdevex.client.ui.notice.NoticeHomeActivity
import com.galdevex.client.ui.web.WebActivity
import com.galdevex.client.utils.NavigateUtil
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.CountAbleData
import com.galdevex.client.viewmodel.HomeViewModel
import com.galdevex.client.viewmodel.RemindViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import kotlin.math.abs
import kotlin.math.min
import kotlin.properties.Delegates

class MainHomeFragment :
    BaseVMFragment<HomeViewModel>(R.layout.fragment_home) {

    /**
     * Scoped to the application instance rather than this fragment, so location, login, sign-in
     * and stage-chapter state are shared with every screen that gets AppViewModel the same way.
     */
    private val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }
    /**
     * Scoped to the hosting activity, so the unread counts observed here come from the same
     * instance that other fragments of that activity use.
     */
    private val remindViewModel: RemindViewModel by lazy {
        ViewModelProvider(requireActivity()).get(RemindViewModel::class.java)
    }

    private val binding by FragmentBindingDelegate(FragmentHomeBinding::class.java)

    /**
     * Set by the app-bar offset listener whenever the go-to-top button is shown or hidden, and
     * readable from outside.
     */
    var isShowTop = false

    private val menuAdapter: HomeMenuAdapter by lazy {
        HomeMenuAdapter()
    }

    private val bannerAdapter: HomeBannerImageAdapter by lazy {
        HomeBannerImageAdapter()
    }

    /**
     * Callbacks the host activity gives this fragment for actions it handles itself, such as
     * switching bottom tabs, showing the go-to-top button and requesting location.
     */
    interface OnActionListener {
        fun goRobot()
        fun goHospital(isHotIns: Boolean = true)

        fun goMine(isShowGuide: Boolean = false)

        fun showGoTop(isShow: Boolean, goTop: (() -> Unit)?)

        fun findBottomView(position: Int): View?

        fun requestLocation(isShowDeniedDiaog: Boolean)

        fun goPosts(isDiscover: Boolean)

        fun showGuidePop(guidePop: GuidePop, anchorView: View, direction: Int)
    }

    /**
     * Filled in onAttach only when the host context implements OnActionListener; otherwise every
     * call through it is skipped by the safe calls.
     */
    var actionListener: OnActionListener? = null

    override fun providerVMClass(): Class<HomeViewModel>? = HomeViewModel::class.java

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnActionListener) {
            actionListener = context
        }
    }

    /**
     * The banner listener opens DetailActivity with jumpId for type 0 and WebActivity with url for
     * type 1. A blank id or url, any other type, or null data does nothing.
     */
    override fun initView() {
        binding.appBarContent.banner
            .addBannerLifecycleObserver(this)
            .setAdapter(bannerAdapter)
            .setIndicator(binding.appBarContent.indicator, false)
            .setOnBannerListener { data, position ->
                if (data == null) {
                    return@setOnBannerListener
                }
                // Banner items come from bannerLiveData as HomeBannerBean, so this cast matches
                // what setDatas was given.
                data as HomeBannerBean
                when (data.type) {
                    0 -> if (data.jumpId.isNullOrBlank()) {
                        return@setOnBannerListener
                    } else {
                        val intent = Intent(requireActivity(), DetailActivity::class.java)
                        intent.putExtra("id", data.jumpId)
                        startActivity(intent)
                    }
                    1 -> if (data.url.isNullOrBlank()) {
                        return@setOnBannerListener
                    } else {
                        val intent = Intent(requireActivity(), WebActivity::class.java)
                        intent.putExtra("url", data.url)
                        startActivity(intent)
                    }
                }
            }

        binding.refresh.run {
            setColorSchemeResources(R.color.main_color)
            setProgressBackgroundColorSchemeResource(R.color.white)
            // Places the refresh spinner between dp_42 and dp_82 from the top, so it is not drawn
            // under the toolbar.
            setProgressViewOffset(
                false,
                resources.getDimensionPixelSize(R.dimen.dp_42),
                resources.getDimensionPixelSize(R.dimen.dp_82)
            )
            setOnRefreshListener {
                onRefresh()
            }
        }

        binding.appBarContent.recyclerMenu.run {
            // Two columns, so menu items are laid out in pairs.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = menuAdapter
            menuAdapter.setOnItemClickListener { _, view, position ->
                handleMenuClick(menuAdapter.getItem(position))
            }
        }
        // Holds whether the user was already logged in when the view was built, so the user-info
        // observer only reacts to a login that happens later.
        loginState = ClientApplication.instant.isLogin()


        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    HomePostsFragment.newInstance("null", "")
                } else HomePostsFragment.newInstance("null", "")
            }
        }

        // Both flags are true: tabs are rebuilt when the adapter changes, and tab selection
        // scrolls the pager smoothly. The inflated custom view shows the label, and tab.text is
        // set as well.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, true) { tab, position ->
            val binding = TabItemViewBinding.inflate(layoutInflater, null, false)
            binding.content.text = tabs[position]
            tab.customView = binding.root
            tab.text = tabs[position]
        }.attach()

        // A stageCache of -1 means no stage has been chosen yet. Stage 0 is stored and shown
        // first, then the picker dialog lets the user change it through doChangedStage.
        if (ClientApplication.instant.stageCache == -1) {
            ClientApplication.instant.stageCache = 0
            setKePuStage(0)
            val dialog = KePuStageDialog1 { stage -> doChangedStage(stage) }
            dialog.show(childFragmentManager, "kepu_stage")
        } else {
            setKePuStage(ClientApplication.instant.stageCache)
        }
    }

    private var stage = 0
    private var mKePuStage: KePuStage? = null
    /**
     * MapData.kePuStage must return a value for every stage passed in, because the result is
     * dereferenced with !!. The button gets the stage image first, and a second call adds the
     * arrow drawable with argument 2.
     */
    private fun setKePuStage(stage: Int) {
        this.stage = stage
        mKePuStage = MapData.kePuStage(stage)
        val kePuStage = mKePuStage!!
        binding.appBarContent.btnKePuStage.setCompoundDrawables(kePuStage.img)
        binding.appBarContent.btnKePuStage.setCompoundDrawables(R.drawable.ic_arrow_science_stage, 2)
        binding.appBarContent.tvKePuStage.text = kePuStage.desc
    }

    // Logged-in users change the stage on the server; otherwise it is only cached locally
    private fun doChangedStage(stage: Int) {
        // If the picked stage equals the current one, nothing is sent or reloaded.
        if (this.stage != stage) {
            if (ClientApplication.instant.isLogin()) {
                // The view is not updated here. It changes only when setKePuStageLiveData reports
                // success, and that handler also writes the cache.
                mViewModel.setKePuStage(stage)
            } else {
                ClientApplication.instant.stageCache = stage
                setKePuStage(stage)
                refreshAboutStage()
            }
        }
    }

    /**
     * Counts the countable loads still pending from onRefresh. The spinner stops only on an actual
     * change down to zero or below, so for example 6 → 5 → … → 0 stops it on the last result.
     */
    private var loadCount by Delegates.observable(
        0
    ) { _, old, new ->
        if (old != new) {
            if (new <= 0) {
                binding.refresh.isRefreshing = false
            }
        }
    }

    /**
     * A single tab, so the pager below always has exactly one page.
     */
    private val tabs = mutableListOf("推荐")

    override fun initListener() {
        binding.tvLocation.clickWithTrigger {
            actionListener?.requestLocation(true)
        }
        // Both nearby-list handlers open their screens with type 0, and the institution handlers
        // below use type 1.
        binding.appBarContent.viewNear.setMoreClick {
            val intent = Intent(requireActivity(), NearActivity::class.java)
            intent.putExtra("type", 0)
            startActivity(intent)
        }
        binding.appBarContent.viewNear.setOnItemClick {
            it ?: return@setOnItemClick
            val intent = Intent(requireActivity(), HospitalDetailActivity::class.java)
            intent.putExtra("type", 0)
            intent.putExtra("id", it.id)
            startActivity(intent)
        }
        binding.appBarContent.viewInsAct.setMoreClick {
            // The argument tells which section's "more" was tapped: 0 goes to the host's hospital
            // tab and 1 to MoreDiscountActivity. Other values do nothing.
            when (it) {
                0 -> actionListener?.goHospital()
                1 -> {
                    startActivity(Intent(requireActivity(), MoreDiscountActivity::class.java))
                }
            }
        }
        binding.appBarContent.viewInsAct.setInsItemClick({
            it ?: return@setInsItemClick
            val intent = Intent(requireActivity(), HospitalDetailActivity::class.java)
            intent.putExtra("type", 1)
            intent.putExtra("id", it.id)
            startActivity(intent)
        }, { v, info ->
            if (v.id == R.id.tvAsk) {
                info ?: return@setInsItemClick
                val intent = Intent(requireActivity(), HospitalDetailActivity::class.java)
                intent.putExtra("type", 1)
                intent.putExtra("id", info.id)
                intent.putExtra("showAsk", true)
                startActivity(intent)
            }
        })
        binding.appBarContent.viewInsAct.setActItemClick {
            it ?: return@setActItemClick
            val intent = Intent(requireActivity(), DetailActivity::class.java)
            intent.putExtra("id", it.id)
            startActivity(intent)
        }

        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0), so a
        // drag that collapses the bar does not start a refresh.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            binding.refresh.isEnabled = offset >= 0

            if (offset >= 0) {
                binding.toolBar.visibility = View.GONE
            } else {
                binding.toolBar.visibility = View.VISIBLE
                // The toolbar fades in over the first 200 pixels of collapse: an offset of -100
                // gives alpha 0.5.
                binding.toolBar.alpha = abs(offset) / 200f
            }

            // The go-to-top button shows once the collapsed distance plus the refresh view's
            // height passes the top of the nearby section. For example, with height 1500 and
            // viewNear.top 1800, it shows when the offset goes below -300.
            if (abs(offset) + binding.refresh.height > binding.appBarContent.viewNear.top) {
                isShowTop = true
                actionListener?.showGoTop(isShow = true, goTop = ::goTop)
            } else {
                isShowTop = false
                actionListener?.showGoTop(isShow = false, goTop = ::goTop)
            }
        })
        binding.ivSignIn.clickWithTrigger {
            if (ClientApplication.instant.checkLogin(requireContext())) {
                startActivity(Intent(requireActivity(), SignInActivity::class.java))
            }
        }
        binding.ivNotice.clickWithTrigger {
            if (ClientApplication.instant.checkLogin(requireContext())) {
                startActivity(Intent(requireActivity(), NoticeHomeActivity::class.java))
            }
        }
        binding.appBarContent.btnKePuStage.clickWithTrigger {
            // The dialog opens on the current stage, and the choice goes through doChangedStage
            // like the first-run dialog.
            val dialog = KePuStageDialog.newInstance(stage) { stage -> doChangedStage(stage) }
            dialog.show(childFragmentManager, "kepu_stage")
        }
        binding.viewSearch.clickWithTrigger {
            startActivity(Intent(requireActivity(), HomeSearchActivity::class.java))
        }
        binding.appBarContent.viewKePu.setMoreClick {
            val intent = Intent(requireActivity(), KePuRecommendActivity::class.java)
            intent.putExtra("stage", stage)
            // The chapter id is read from the science section at tap time, so it is whatever
            // chapter that view last received.
            intent.putExtra("chapter", binding.appBarContent.viewKePu.getChapterId())
            startActivity(intent)
        }
        binding.appBarContent.viewKePu.setOnItemClick {
            KePuDetailsActivity.start(requireContext(), it)
        }
        binding.appBarContent.viewTools.setOnItemClick {
            handleMenuClick(it)
        }
        binding.appBarContent.viewTopic.setMoreClick {
            startActivity(Intent(requireActivity(), TopicActivity::class.java).apply {
                putExtra("topic_type", 0)
            })
        }
        binding.appBarContent.viewTopic.setOnItemClick {
            val topicId = it?.id ?: return@setOnItemClick
            val intent = Intent(requireActivity(), TopicDetailActivity::class.java)
            intent.putExtra("id", topicId)
            startActivity(intent)
        }
    }

    override fun initData() {
        // Shows the spinner right away, because initData starts the first load without a pull
        // gesture.
        binding.refresh.isRefreshing = true
        onRefresh()
        // Only logged-in users get the push registration ID sent with their user id.
        if (ClientApplication.instant.isLogin()){
            log("JPush registerID: " + JPushInterface.getRegistrationID(requireContext()))
            val id = JPushInterface.getRegistrationID(requireContext())
            mViewModel.updateRegistrationID(id, appViewModel.getUserId())
        }
    }

    private var loginState = false
    override fun startObserve() {
        // A null location shows "--" and leaves the nearby list as it was. Otherwise distances are
        // turned on, the city name is cut by ellipsis(3), and the nearby list reloads with false
        // as the third argument.
        appViewModel.locationLiveData.observe(this) {
            if (it == null) {
                binding.tvLocation.text = "--"
            } else {
                binding.appBarContent.viewNear.setShowDistance(true)
                binding.tvLocation.text = it.city?.ellipsis(3)
                // This reload passes false where onRefresh passes nothing, and the nearby observer
                // decrements loadCount only for results whose countAble is true.
                mViewModel.getNearHospital("${it.lat}", "${it.long}", false)
            }
        }
        appViewModel.signInStateLiveData.observe(this) {
            if (it == true) {
                binding.ivSignIn.setImageResource(R.drawable.ic_home_signin_finish)
            } else binding.ivSignIn.setImageResource(R.drawable.ic_home_signin)
        }
        appViewModel.userInfoLiveData.observe(this) {
            // Fires once, on the first non-null user info after a logged-out start. It loads
            // sign-in state and the stage that the logged-in branch of onRefresh would otherwise
            // fetch.
            if (!loginState && it != null) {
                loginState = true
                mViewModel.getSignInState()
                mViewModel.getKePuStage()
            }
        }
        // Each of the six countable observers decrements loadCount on success and on error, so a
        // failed load does not leave the spinner running.
        mViewModel.bannerLiveData.observe(this, object : BaseObserver<List<HomeBannerBean>> {
            override fun onSuccess(t: List<HomeBannerBean>?, msg: String?) {
                binding.appBarContent.banner.setDatas(t)
                loadCount -= 1
            }

            override fun onError(t: List<HomeBannerBean>?, msg: String?) {
                showToast(msg)
                loadCount -= 1
            }

            override fun onLoading() {
            }
        })
        mViewModel.menuLiveData.observe(this, object : BaseObserver<List<HomeMenuBean>> {
            override fun onSuccess(t: List<HomeMenuBean>?, msg: String?) {
                menuAdapter.setNewData(t)
                loadCount -= 1
            }

            override fun onError(t: List<HomeMenuBean>?, msg: String?) {
                showToast(msg)
                loadCount -= 1
            }

            override fun onLoading() {
            }
        })
        mViewModel.toolLiveData.observe(this, object : BaseObserver<List<HomeMenuBean>> {
            override fun onSuccess(t: List<HomeMenuBean>?, msg: String?) {
                binding.appBarContent.viewTools.setData(t)
                loadCount -= 1
            }

            override fun onError(t: List<HomeMenuBean>?, msg: String?) {
                showToast(msg)
                loadCount -= 1
            }

            override fun onLoading() {
            }
        })
        mViewModel.nearHospitalLiveData.observe(this, object :
            BaseObserver<CountAbleData<HospitalInfo>> {
            override fun onSuccess(t: CountAbleData<HospitalInfo>?, msg: String?) {
                // An empty or null list keeps the nearby items already shown instead of clearing
                // them.
                t?.data?.let {
                    if (it.isEmpty()) {
                        return@let
                    }
                    binding.appBarContent.viewNear.setNewData(it)
                }
                if (t?.countAble == true)
                    loadCount -= 1
            }

            override fun onError(t: CountAbleData<HospitalInfo>?, msg: String?) {
                showToast(msg)
                if (t?.countAble == true)
                    loadCount -= 1
            }

            override fun onLoading() {
            }
        })


        mViewModel.hotInstitutionsLiveData.observe(this, object :
            BaseObserver<List<HospitalInfo>> {
            override fun onSuccess(t: List<HospitalInfo>?, msg: String?) {
                binding.appBarContent.viewInsAct.setInsData(t?.toMutableList())
                loadCount -= 1
            }

            override fun onError(t: List<HospitalInfo>?, msg: String?) {
                showToast(msg)
                loadCount -= 1
            }

            override fun onLoading() {
            }
        })
        mViewModel.activitiesLiveData.observe(this, object :
            BaseObserver<List<ActivityInfo>> {
            override fun onSuccess(t: List<ActivityInfo>?, msg: String?) {
                binding.appBarContent.viewInsAct.setActData(t?.toMutableList())
                loadCount -= 1
            }

            override fun onError(t: List<ActivityInfo>?, msg: String?) {
                showToast(msg)
                loadCount -= 1
            }

            override fun onLoading() {
            }
        })

        // The server's stored stage replaces the local one and reloads the stage content, but does
        // not write stageCache. Only the set-stage result below writes the cache.
        mViewModel.kePuStageLiveData.observe(this, object : BaseObserver<KePuStageBean> {
            override fun onLoading() {
            }

            override fun onSuccess(t: KePuStageBean?, msg: String?) {
                if (t != null) {
                    setKePuStage(t.stage)
                    refreshAboutStage()
                }
            }

            override fun onError(t: KePuStageBean?, msg: String?) {
                showToast(msg)
            }
        })
        mViewModel.setKePuStageLiveData.observe(this, object : BaseObserver<KePuStageBean> {
            override fun onLoading() {
                showLoading()
            }

            // A confirmed change is cached, shown and followed by a reload of the stage content,
            // the same steps the logged-out branch of doChangedStage does locally.
            override fun onSuccess(t: KePuStageBean?, msg: String?) {
                hideLoading()
                if (t != null) {
                    ClientApplication.instant.stageCache = t.stage
                    setKePuStage(t.stage)
                    refreshAboutStage()
                }
            }

            override fun onError(t: KePuStageBean?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
        mViewModel.kePuListLiveData.observe(this, object : BaseObserver<KePuRecommendBean> {
            override fun onLoading() {
            }

            override fun onSuccess(t: KePuRecommendBean?, msg: String?) {
                if (t != null) {
                    // The chapter label joins the stage name and the wiki name, with nothing added
                    // when the wiki name is null.
                    binding.appBarContent.viewKePu.setData(t)
                        .setChapterText("${mKePuStage?.name}${t.wiki?.name ?: ""}")
                }
            }

            override fun onError(t: KePuRecommendBean?, msg: String?) {
            }
        })
        // Chapter changes made elsewhere reload the stage content only when they belong to the
        // stage shown here.
        appViewModel.kePuStageChapterChangedLiveData.observe(this) {
            if (it.stage == stage) {
                refreshAboutStage()
            }
        }
        mViewModel.recommendTopicLiveData.observe(this, object : BaseObserver<List<HomeRecommendTopicBean>>{
            override fun onLoading() {
            }

            override fun onSuccess(
                t: List<HomeRecommendTopicBean>?,
                msg: String?
            ) {
                binding.appBarContent.viewTopic.setData(t)
            }

            override fun onError(t: List<HomeRecommendTopicBean>?, msg: String?) {
                showToast(msg)
            }
        })
        remindViewModel.remindLiveData.observe(this) {
            binding.tvNoticeUnread.run {
                // Reads the count stored under key 1 of the remind map. A missing or zero count
                // hides the badge, and counts over 99 show as 99, so 150 shows "99".
                if ((it[1] ?: 0) == 0) {
                    visibility = View.GONE
                } else {
                    text = "${min((it[1] ?: 0), 99)}"
                    visibility = View.VISIBLE
                }
            }
        }
    }

    internal class HomeMenuAdapter :
        BaseQuickAdapter<HomeMenuBean, BaseViewHolder>(R.layout.item_home_menu) {
        /**
         * Binds only the icon picture. Null items leave the recycled view as it was.
         */
        override fun convert(holder: BaseViewHolder, item: HomeMenuBean?) {
            item ?: return
            GlideHelper.load(
                item.iconPic,
                holder.getView<ImageView>(R.id.iv)
            )
        }

    }

    private fun handleMenuClick(bean: HomeMenuBean?) {
        // A null bean does nothing. Inside run, isNeedLogin is read from the clicked bean, and
        // NavigateUtil decides from urlAndroid which callback below is called.
        bean?.run {
            NavigateUtil.handleNavigate(bean.urlAndroid,
                object : NavigateUtil.NavigateMainController {
                    override fun toWeb(url: String) {
                        if (isNeedLogin && !ClientApplication.instant.isLogin()) {
                            startActivity(Intent(requireActivity(), LoginHomeActivity::class.java))
                        } else {
                            val intent = Intent(requireActivity(), WebActivity::class.java)
                            // Appends the token with the right separator: "a" becomes "a?token=…"
                            // and "a?b=1" becomes "a?b=1&token=…".
                            intent.putExtra("url", "$url${if (url.contains('?')) '&' else '?'}token=${appViewModel.getToken()}")
                            startActivity(intent)
                        }
                    }

                    override fun toDanDanActivity(path: String) {
                        when {
                            // Paths ending in RobotActivity go to the host's robot screen before
                            // the login check, so they open even when logged out.
                            path.endsWith("RobotActivity") -> actionListener?.goRobot()
                            isNeedLogin && !ClientApplication.instant.isLogin() -> startActivity(
                                Intent(
                                    requireActivity(),
                                    LoginHomeActivity::class.java
                                )
                            )
                            else -> {
                                try {
                                    // Other paths are loaded by class name. An unknown name or a
                                    // failed start is only printed, and no screen opens.
                                    val intent = Intent(requireContext(), Class.forName(path))
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }

                    override fun goDoctor() {
                        actionListener?.goRobot()
                    }

                    override fun goHospital() {
                        actionListener?.goHospital(false)
                    }

                    override fun goMine() {
                        actionListener?.goMine()
                    }

                    override fun goPosts() {
                        actionListener?.goPosts(true)
                    }
                })
        }
    }

    /**
     * Starts with no data. Items arrive later through banner.setDatas, and each image uses the
     * given scale type with a placeholder while loading.
     */
    internal class HomeBannerImageAdapter(val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER) :
        BannerImageAdapter<HomeBannerBean>(null) {
        override fun onBindView(
            holder: BannerImageHolder?,
            data: HomeBannerBean?,
            position: Int,
            size: Int
        ) {
            holder ?: return
            holder.imageView.scaleType = scaleType
            GlideHelper.load(
                data?.bannerPic, holder.imageView, null, R.drawable.image_placeholder_home_banner
            )
        }
    }

    private fun onRefresh() {
        // Stage content is not counted in loadCount, so the spinner does not wait for it.
        refreshAboutStage()
        // Set to 6 for banner, menu, tools, hot institutions, activities and the countable nearby
        // result. It is set before any of these requests start.
        loadCount = 6
        mViewModel.getHomeBanner()

        mViewModel.getHomeMenu()

        mViewModel.getHomeTool()
        mViewModel.getHotInstitutions()
        mViewModel.getHomeActivities(
            appViewModel.getUserId()
        )
        // A missing location hides distances and sends null coordinates to the nearby request.
        appViewModel.getLocationInfo().run {
            binding.appBarContent.viewNear.setShowDistance(this != null)
            mViewModel.getNearHospital(this?.lat?.toString(), this?.long?.toString())
        }
        // Unread counts, sign-in state and the server stage are requested only for logged-in
        // users.
        if (ClientApplication.instant.isLogin()) {
            remindViewModel.getRemind(appViewModel.getUserId())
            mViewModel.getSignInState()
            mViewModel.getKePuStage()
        }
    }

    private fun refreshAboutStage() {
        // Both requests use the stage field, so they must run after setKePuStage has stored a new
        // stage.
        mViewModel.getKePuList(stage)
        mViewModel.getHomeRecommendTopic(stage)
        // FragmentStateAdapter tags each page it adds to childFragmentManager as "f" plus its item
        // id, and the default item id is the position. This finds the page now shown; before it
        // exists the lookup gives null, and before it has its view (a page the system restores)
        // it is skipped too: nothing is refreshed, and the page loads itself with its view.
        val fragment = childFragmentManager.findFragmentByTag(
            "f${
                binding.viewPager.adapter?.getItemId(
                    binding.viewPager.currentItem
                )
            }"
        )
        if (fragment is HomeFragmentListener && fragment.view != null) {
            fragment.onRefresh()
        }
    }

    /**
     * Implemented by pager pages that can be refreshed from here and scrolled back to their top by
     * goTop.
     */
    interface HomeFragmentListener {
        fun onRefresh()
        fun scrollToTop()
    }

    /**
     * Passed to the host as the go-to-top action. It finds the current page with the same "f" plus
     * item id tag as refreshAboutStage, scrolls it to its top if it implements
     * HomeFragmentListener, and then expands the app bar so the header shows again.
     */
    fun goTop() {
        val fragment = childFragmentManager.findFragmentByTag(
            "f${
                binding.viewPager.adapter?.getItemId(
                    binding.viewPager.currentItem
                )
            }"
        )
        if (fragment is HomeFragmentListener) {
            fragment.scrollToTop()
        }
        binding.appBarLayout.setExpanded(true)
    }
}
