/*
 * Shows the signed-in user's profile page: nickname, avatar, points, follow, fan, like and collect
 * counts, a notice badge and one or two grids of menu tiles. A pull-to-refresh requests user info,
 * reminders, points and counts. Each result arrives through a LiveData observer that writes to the
 * view binding, and only the user-info result ends the refresh spinner. The user's role, held in
 * userType, decides which grids and action image setupList builds, and the grids are rebuilt when
 * the role changes. Menu taps go to holdAction, and a reminder map shared by the fragment and both
 * adapters drives the tile dots.
 */
package com.galdevex.client.ui.main.mine

import android.content.Intent
import android.widget.ImageView
import androidx.collection.ArrayMap
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.toStripTrailingZerosScaleString
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.FunctionInfo
import com.galdevex.client.bean.LoginUserBean
import com.galdevex.client.bean.MineFansCountBean
import com.galdevex.client.bean.MineLikesCountBean
import com.galdevex.client.databinding.FragmentMineBinding
import com.galdevex.client.ui.complaints.ComplaintsActivity
import com.galdevex.client.ui.institution.InstitutionsInActivity
import com.galdevex.client.ui.institution.InstitutionsInStateActivity
import com.galdevex.client.ui.integral.IntegralActivity
import com.galdevex.client.ui.integral.SignInActivity
import com.galdevex.client.ui.main.posts.focus.CommunityFocusActivity
import com.galdevex.client.ui.main.posts.publish.PublishDiaryActivity
import com.galdevex.client.ui.notice.NoticeHomeActivity
import com.galdevex.client.ui.setting.SettingActivity
import com.galdevex.client.ui.statistics.clue.ClueActivity
import com.galdevex.client.ui.talent.TalentActivity
import com.galdevex.client.ui.talent.TalentStatsActivity
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.IntegralViewModel
import com.galdevex.client.viewmodel.MineViewModel
import com.galdevex.client.viewmodel.RemindViewModel
import java.math.BigDecimal
import kotlin.properties.Delegates

class MainMineFragment :
    BaseVMFragment<MineViewModel>(R.layout.fragment_mine) {

    /**
     * Scoped to the application instance rather than this fragment, so user info and the user id
     * are shared with every screen that uses the same owner.
     */
    private val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant)[AppViewModel::class.java]
    }

    /**
     * Scoped to the host activity, so reminder data is shared with other fragments of that
     * activity.
     */
    private val remindViewModel: RemindViewModel by lazy {
        ViewModelProvider(requireActivity())[RemindViewModel::class.java]
    }

    /**
     * Uses the same application-wide owner as appViewModel.
     */
    private val integralViewModel: IntegralViewModel by lazy {
        ViewModelProvider(ClientApplication.instant)[IntegralViewModel::class.java]
    }

    private val binding: FragmentMineBinding by FragmentBindingDelegate(FragmentMineBinding::class.java)

    /**
     * Grid adapter for the first menu; setupList replaces it with a new instance on every call.
     */
    private var mAdapter: FunctionAdapter? = null
    /**
     * Created only when setupList runs for role 1 and null until then.
     */
    private var mAdapter1: FunctionAdapter? = null

    /**
     * Keyed by menu tile title. The same instance is handed to both adapters, so writes here are
     * visible to them, and refreshRemind then redraws the matching tiles.
     */
    private val remindMap: ArrayMap<String, Int?> by lazy {
        ArrayMap()
    }

    // Rebuilds the menus whenever the user's role changes
    private var userType by Delegates.observable(0) { _, old, new ->
        if (old != new) {
            // Starts at 0, so a first role of 0, or a null role mapped to 0, causes no rebuild;
            // initView has already built the role-0 menus.
            setupList(new)
        }
    }

    override fun providerVMClass() = MineViewModel::class.java

    override fun initView() {

        binding.refreshLayout.apply {
            setEnableLoadMore(false)
            setOnRefreshListener {
                // User info is always requested; the id-dependent requests are skipped when no
                // user id is stored, and then only the user-info result ends the spinner.
                mViewModel.getUserInfo()
                appViewModel.getUserId()?.let {
                    remindViewModel.getRemind(it)
                    integralViewModel.getMyIntegral(it)
                    mViewModel.getFansCount(it)
                    mViewModel.getLikesCount(it)
                }
            }
        }

        // Builds the menus for the current role (0 at first), so the grid is filled before any
        // user info arrives.
        setupList(userType)

        // Placeholders shown until the matching results arrive.
        binding.tvIntegral.text = getString(R.string.mine_integral, "0")
        binding.tvFollowCount.text = "0"
        binding.tvFansCount.text = "0"

    }

    override fun initListener() {

        binding.btnSetting.clickWithTrigger {
            startActivity(Intent(requireActivity(), SettingActivity::class.java))
        }

        binding.btnNotice.clickWithTrigger {
            startActivity(Intent(requireActivity(), NoticeHomeActivity::class.java))
        }

        binding.btnSignIn.clickWithTrigger {
            startActivity(Intent(requireActivity(), SignInActivity::class.java))
        }

        binding.tvIntegral.clickWithTrigger {
            startActivity(Intent(requireActivity(), IntegralActivity::class.java))
        }

        // Both counts open the same screen: type 0 for the follow count and 1 for the fans count.
        binding.tvFollowCount.clickWithTrigger {
            val intent = Intent(requireActivity(), CommunityFocusActivity::class.java)
            intent.putExtra("type", 0)
            startActivity(intent)
        }

        binding.tvFansCount.clickWithTrigger {
            val intent = Intent(requireActivity(), CommunityFocusActivity::class.java)
            intent.putExtra("type", 1)
            startActivity(intent)
        }

        binding.ivComplaints.clickWithTrigger {
            startActivity(Intent(requireActivity(), ComplaintsActivity::class.java))
        }

        // Fades the title bar in over the first 20 pixels of scroll. At scrollY 0 alpha is 0, at
        // 10 it is 0.5, and at 20 it is 1.0.
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val alpha = scrollY / 20f
            binding.viewTitle.alpha = alpha
        }

    }

    override fun initData() {
        // Starts a refresh so that the listener set in initView runs the first load.
        binding.refreshLayout.autoRefresh()
    }

    override fun startObserve() {

        appViewModel.userInfoLiveData.observe(this) { userInfo ->
            if (userInfo != null) {
                binding.tvNickname.text = userInfo.showNick
                GlideHelper.loadPortrait(userInfo.avatar, binding.ivHeader)

                binding.ivTalentState.isVisible = userInfo.talentStatus
                // Assigning here goes through the observable delegate, and only a changed role
                // rebuilds the menu grids.
                userType = userInfo.role ?: 0
            }
        }

        mViewModel.userLiveData.observe(this, object : BaseObserver<LoginUserBean> {
            override fun onLoading() {

            }

            override fun onSuccess(t: LoginUserBean?, msg: String?) {
                // The spinner ends here on success and in onError, whatever the other requests do.
                binding.refreshLayout.finishRefresh()
            }

            override fun onError(t: LoginUserBean?, msg: String?) {
                binding.refreshLayout.finishRefresh()
                showToast(msg)
            }
        })

        mViewModel.addStateLiveData.observe(this, object : BaseObserver<String> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: String?, msg: String?) {
                hideLoading()
                // A null or blank state opens the institution form, as does ENTER. WAIT_APPROVAL
                // opens the state screen with state 0, and any other value only hides the loader.
                val ableEdit = t.isNullOrBlank()
                if (ableEdit) {
                    startActivity(Intent(requireActivity(), InstitutionsInActivity::class.java))
                } else {
                    if ("WAIT_APPROVAL" == t) {
                        val intent = Intent(requireActivity(), InstitutionsInStateActivity::class.java)
                        intent.putExtra("state", 0)
                        startActivity(intent)
                    } else if ("APPROVAL" == t) {
                        showToast("审核已通过")
                        // Re-fetches user info, so a role change after approval can rebuild the
                        // menus.
                        binding.refreshLayout.autoRefresh()
                    } else if ("ENTER" == t) {
                        startActivity(Intent(requireActivity(), InstitutionsInActivity::class.java))
                    }
                }
            }

            override fun onError(t: String?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })

        mViewModel.talentStateLiveData.observe(this, object : BaseObserver<Int> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: Int?, msg: String?) {
                hideLoading()
                // 1 opens the stats screen, 2 opens TalentActivity with state 2, and any other
                // value, null included, opens TalentActivity with no state extra.
                when (t) {
                    1 -> {
                        startActivity(Intent(requireActivity(), TalentStatsActivity::class.java))
                    }
                    2 -> {
                        val intent = Intent(requireActivity(), TalentActivity::class.java)
                        intent.putExtra("state", 2)
                        startActivity(intent)
                    }
                    else -> {
                        startActivity(Intent(requireActivity(), TalentActivity::class.java))
                    }
                }
            }

            override fun onError(t: Int?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })

        mViewModel.fansCountLiveData.observe(this, object : BaseObserver<MineFansCountBean> {
            override fun onLoading() {

            }

            override fun onSuccess(t: MineFansCountBean?, msg: String?) {
                // A null bean or field shows "0"; errors leave the last shown counts in place.
                binding.tvFollowCount.text = t?.showCareNum ?: "0"
                binding.tvFansCount.text = t?.showFansNum ?: "0"
            }

            override fun onError(t: MineFansCountBean?, msg: String?) {

            }
        })

        mViewModel.likesCountLiveData.observe(this, object : BaseObserver<MineLikesCountBean> {
            override fun onLoading() {

            }

            override fun onSuccess(t: MineLikesCountBean?, msg: String?) {
                binding.tvLikeCount.text = t?.showPraiseTotal ?: "0"
                binding.tvCollectCount.text = t?.showCollectTotal ?: "0"
            }

            override fun onError(t: MineLikesCountBean?, msg: String?) {

            }
        })

        // Key 2 is stored under the same tile title that holdAction matches, and key 1 feeds the
        // notice badge. A missing key reads as null and is treated as 0.
        remindViewModel.remindLiveData.observe(this) { sparse ->
            remindMap["用户咨询"] = sparse[2]
            // For roles other than 1, mAdapter1 is null and the ?. call skips it.
            mAdapter?.refreshRemind()
            mAdapter1?.refreshRemind()

            // Notice badge shows at most 99
            if ((sparse[1] ?: 0) != 0) {
                // For example, a count of 150 shows 99; the text is only set for non-zero counts.
                binding.vNoticeUnread.text = (sparse[1] ?: 0).coerceAtMost(99).toString()
            }
            // A zero or missing count hides the badge and leaves its old text unchanged.
            binding.vNoticeUnread.isGone = (sparse[1] ?: 0) == 0
        }
        remindViewModel.chatListener()

        integralViewModel.integralLiveData.observe(this, object : BaseObserver<BigDecimal> {
            override fun onLoading() {

            }

            override fun onSuccess(t: BigDecimal?, msg: String?) {
                // A null value shows "0". Unlike the fan and like counts, errors here show a
                // toast.
                val integral = t?.toStripTrailingZerosScaleString(0) ?: "0"
                binding.tvIntegral.text = getString(R.string.mine_integral, integral)
            }

            override fun onError(t: BigDecimal?, msg: String?) {
                showToast(msg)
            }
        })

    }

    /**
     * Builds new adapters from MineMenuController for the given role and binds each one to a
     * four-column grid. Role 1 shows the second grid, hides the posts panel and makes the action
     * image open the diary editor. Any other role shows the posts panel with its publish button,
     * hides the second grid and makes the action image open the invite screen. Each call sets new
     * click handlers on the views it touches.
     */
    private fun setupList(type: Int) {
        mAdapter = FunctionAdapter(MineMenuController.functionData(this, type, ::holdAction))
        // Sharing the map means counts already stored show on the first bind of the new adapter.
        mAdapter!!.remindMap = remindMap
        binding.recycler.apply {
            adapter = mAdapter
            layoutManager = GridLayoutManager(context, 4)
        }
        // Each tile runs its own click action. The ?. chain makes a null item, or a tile with no
        // action, do nothing.
        mAdapter!!.setOnItemClickListener { _, _, position ->
            val item = mAdapter!!.getItem(position)
            item?.click?.invoke()
        }

        if (type == 1) {
            binding.viewPosts.isGone = true
            binding.viewInsMenu.isVisible = true

            mAdapter1 = FunctionAdapter(MineMenuController.functionData1(this, ::holdAction))
            mAdapter1!!.remindMap = remindMap
            binding.recycler1.apply {
                adapter = mAdapter1
                layoutManager = GridLayoutManager(context, 4)
            }
            mAdapter1!!.setOnItemClickListener { _, _, position ->
                val item = mAdapter1!!.getItem(position)
                item?.click?.invoke()
            }

            binding.ivAction.setImageResource(R.drawable.pic_mine_posts1)
            binding.ivAction.clickWithTrigger {
                startActivity(Intent(requireActivity(), PublishDiaryActivity::class.java))
            }
        } else {
            binding.viewPosts.isVisible = true
            binding.btnPublishPosts.clickWithTrigger {
                startActivity(Intent(requireActivity(), PublishDiaryActivity::class.java))
            }

            binding.viewInsMenu.isGone = true

            binding.ivAction.setImageResource(R.drawable.pic_mine_invite)
            binding.ivAction.clickWithTrigger {
                startActivity(Intent(requireActivity(), InviteActivity::class.java))
            }
        }
    }

    /**
     * Callback handed to the menu controller and keyed by the tapped tile's title. The first two
     * titles start server checks whose answers arrive in addStateLiveData and talentStateLiveData,
     * where the screen to open is chosen. The third clears the clue unread count and opens
     * ClueActivity. Any other title does nothing here.
     */
    private fun holdAction(menuText: String) {
        if ("机构入驻" == menuText) {
            mViewModel.getAddInstitutionsState(appViewModel.getUserId())
        } else if ("旦旦达人" == menuText) {
            mViewModel.getTalentState(appViewModel.getUserId())
        } else if ("用户咨询" == menuText) {
            remindViewModel.clearClueUnread()
            val intent = Intent(requireActivity(), ClueActivity::class.java)
            // Read after clearClueUnread is called, so the extra carries whatever the LiveData
            // holds at this point.
            intent.putExtra("unread", remindViewModel.clueUnreadLiveData.value?.data)
            startActivity(intent)
        }
    }

    /**
     * Menu tile grid adapter that binds a title, a logo and an optional red dot for each
     * FunctionInfo.
     */
    private class FunctionAdapter(data: List<FunctionInfo>? = null) :
        BaseQuickAdapter<FunctionInfo, BaseViewHolder>(
            R.layout.item_mine_function,
            data
        ) {

        /**
         * Set by setupList to the fragment's shared map; while it is null, convert never touches
         * the dot.
         */
        var remindMap: ArrayMap<String, Int?>? = null

        override fun convert(holder: BaseViewHolder, item: FunctionInfo?) {
            val ivLogo = holder.getView<ImageView>(R.id.logo)
            if (item != null) {
                holder.setText(R.id.name, item.title)
                // Loads the logo with the image view's context.
                Glide.with(ivLogo.context)
                    .load(item.logo)
                    .into(ivLogo)

                remindMap?.let {
                    // setGone's argument means visible: the dot shows while the stored count is
                    // not 0, and a missing or null count counts as 0.
                    holder.setGone(R.id.dot, (it[item.title] ?: 0) != 0)
                }
            }
        }

        /**
         * Redraws only the tiles whose title is a key in the map and leaves the rest of the grid
         * alone. It returns at once while the map is null or empty, for example before the first
         * reminder arrives.
         */
        fun refreshRemind() {
            if (remindMap.isNullOrEmpty()) {
                return
            }

            data.forEachIndexed { index, info ->
                if (remindMap!!.contains(info.title)) {
                    notifyItemChanged(index)
                }
            }
        }

    }
}
