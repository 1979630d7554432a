/*
 * Shows one post with a paged list of its comments and handles the reader's actions on them: like,
 * collect, follow, reply, report, delete, vote and share. initData marks the post as read and
 * starts a refresh. The refresh listener then asks PostDetailViewModel for page 1 of the replies
 * and for the post detail. Each answer comes back on a LiveData that startObserve hands to an
 * observer object built with this activity. Public fields such as mPostsItem, itemPosition and
 * deleteCommentPosition are set before a request so that its answer can be matched to the post or
 * to a row.
 */
package com.galdevex.client.ui.main.posts.post

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selvenor.base.BaseVMActivity
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.ellipsis
import com.selvenor.utils.inflate
import com.selvenor.utils.setCompoundDrawables
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.PostTimeReq
import com.galdevex.client.bean.PostsItem
import com.galdevex.client.bean.ReplyItem
import com.galdevex.client.bean.VoteItemList
import com.galdevex.client.databinding.ActivityPostDetailBinding
import com.galdevex.client.databinding.ItemPostHeaderLayoutBinding
import com.galdevex.client.databinding.LayoutDiaryContentBinding
import com.galdevex.client.ui.dialog.OptionDialog
import com.galdevex.client.ui.dialog.PostCommentDialog
import com.galdevex.client.ui.main.hospital.VideoBannerAdapter
import com.galdevex.client.ui.main.posts.user.UserHomePageActivity
import com.galdevex.client.utils.ClickUtil
import com.galdevex.client.utils.ShareHelper
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.AppViewModelInit
import com.galdevex.client.viewmodel.PostDetailViewModel
import com.galdevex.client.widget.PostsVoteView
import com.tencent.tauth.Tencent
import net.mikaelzero.mojito.Mojito

/**
 * The ViewModel is created from the class returned by providerVMClass and used as mViewModel. The
 * binding comes from the inflate() delegate.
 */
class PostDetailActivity : BaseVMActivity<PostDetailViewModel>() {
    companion object{
        const val REQUEST_CODE =5
    }
    override fun providerVMClass(): Class<PostDetailViewModel>? {
        return PostDetailViewModel::class.java
    }

    /**
     * Null until loadData receives a post. The click handlers that read it do nothing or pass null
     * while it is still null.
     */
    var mPostsItem: PostsItem?=null
    val mBinding:ActivityPostDetailBinding by inflate()
    override fun initImmersionBar() {
        setImmersionBar( R.color.white,true,isDark = true)
    }
    val mAdapter: CommentAdapter by lazy { CommentAdapter() }
    val appViewModel:AppViewModel by lazy { AppViewModelInit() }
    /**
     * The post itself is drawn in this header binding, which setupList adds above the comment
     * rows. It is inflated lazily, on first use.
     */
    val headerView by lazy { ItemPostHeaderLayoutBinding.inflate(layoutInflater) }
    private val bannerAdapter by lazy { VideoBannerAdapter() }
    /**
     * getIntExtra never returns null, so this is 0 when the starting Intent has no "id" extra, and
     * every request is then sent with 0.
     */
    val mId: Int? by lazy { intent.getIntExtra("id", 0) }
    /**
     * Set in initView and read in onDestroy to measure how long the page was open.
     */
    private var startTime:Long=0
    /**
     * The comment page last requested. Refresh resets it to 1, and each load-more raises it before
     * asking, so the first load-more after a refresh asks for page 2.
     */
    private var page:Int=1
    var deleteCommentGoing:Boolean=false//是否正在删除评论
    private var deleteCommentIsReply:Boolean=false//是否是回复删除
    override fun initView() {
        startTime = System.currentTimeMillis()
        // A refresh reloads both the first comment page and the post detail. initData and the
        // share menu's refresh option reach this code through autoRefresh.
        mBinding.refresh.setOnRefreshListener { page=1;mViewModel.findReplyList(appViewModel.getUserId(),mId,page) ;mViewModel.getDiaryDetail(appViewModel.getUserId(),mId)}
        mBinding.refresh.setOnLoadMoreListener { page++;mViewModel.findReplyList(appViewModel.getUserId(),mId,page) }

        setupList()
    }

    /**
     * Sets up the comment RecyclerView with the post header on top. It also wires the header's
     * follow button and author row.
     */
    fun setupList(){
      mBinding.recycler.apply {
          adapter=mAdapter
          layoutManager=LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
          setHasFixedSize(true)
          (itemAnimator as SimpleItemAnimator).supportsChangeAnimations=false
          mAdapter.addHeaderView(headerView.root)
      }
        headerView.tvFocus.clickWithTrigger {
            //判断当前用户登录与否
            if (ClientApplication.instant.checkLogin(this)) mViewModel.focus(appViewModel.getUserId(),mPostsItem?.userId)
        }
        headerView.clRoot.clickWithTrigger {
            //跳转作者主页
            val item=mPostsItem
            // Anonymous posts do not open the author's home page, so their author stays hidden.
            if (item != null && !item.isAnonym()) {
                val intent = Intent(this, UserHomePageActivity::class.java)
                intent.putExtra("user_id", item.userId)
                startActivity(intent)
            }
        }
    }

    override fun initListener() {
        mBinding.tvLike.clickWithTrigger {
            // The server toggles the like; 1 is the kind (post). LikeObserver takes the answer.
            mViewModel.addPraise(mId.toString(),appViewModel.getUserId(),1)
        }
        mBinding.tvCollect.clickWithTrigger {
            // The server toggles the collection; "4" is the kind (post), as in the collect list.
            mViewModel.addCollect(mId.toString(),appViewModel.getUserId(),"4",null)
        }
        mBinding.commentView.clickWithTrigger {//输入回复评论
            if (ClickUtil.isFastDoubleClick())return@clickWithTrigger
            if (!ClientApplication.instant.checkLogin(this)) return@clickWithTrigger
            itemPosition = -1 // a reply to the post, not to the comment chosen before (ReplyObserver)
            PostCommentDialog.newInstance(mId.toString(), null).show(supportFragmentManager,"comment")
        }
        headerView.llTvLabel.clickWithTrigger {
            val intent= Intent(this, PostSearchActivity::class.java)
            intent.putExtra("keyword","#"+mPostsItem?.topicName)
            startActivity(intent)
        }

        //评论点赞回复点击事件
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // This is the comment-like overload: the row position is passed and collectType is
                // 2, so the answer arrives on likeLiveData rather than praiseLiveData.
                R.id.ll_like -> {
                     mViewModel.addPraise(mAdapter.getItem(position)?.id.toString(),appViewModel.getUserId(),position,collectType = 2)
                }
                R.id.comment_iv_reply -> {
                    // Stores the row being answered so the reply's result can be tied to that
                    // comment. The comment bar resets this to -1.
                    itemPosition = position
                    val item=mAdapter.getItem(position)
                    if (item != null) {
                        // The dialog gets the comment id as the reply target. Its hint reads "回复"
                        // plus the commenter's nick cut by ellipsis(6).
                        PostCommentDialog.newInstance(mId.toString(),item.id.toString(),hitText = "回复" + item.nick?.ellipsis(6) + ":").show(supportFragmentManager,"comment")
                    }
                }

                R.id.ivPortrait,R.id.comment_name->{
                    val item=mAdapter.getItem(position)
                    if (item != null) if (!item.isAuthor() || !item.isAnonymous()) {
                        val intent = Intent(this, UserHomePageActivity::class.java)
                        intent.putExtra("user_id", item.userId)
                        startActivity(intent)
                    }
                }

            }
        }
        //长按事件
        mAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            val postsItem=mPostsItem
            if (postsItem != null) {
                // When the current user wrote neither the post nor the comment, the menu offers
                // only copy and report. Otherwise a red delete option is added.
                if (postsItem.userId != appViewModel.getUserId() && mAdapter.getItem(position)?.userId!=appViewModel.getUserId()){
                    OptionDialog.Builder()
                        .addOption(OptionDialog.Option("复制", Color.parseColor("#333333")) {
                            val clipboard=view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            clipboard.setPrimaryClip(ClipData.newPlainText("comment",mAdapter.getItem(position)?.content))
                            showToast("复制成功")
                        })
                        .addOption(OptionDialog.Option("举报", Color.parseColor("#333333")) {
                            val item=mAdapter.getItem(position)
                            if (item != null) report(item)
                        }).show(supportFragmentManager)
                }else{
                    OptionDialog.Builder()
                        .addOption(OptionDialog.Option("复制", Color.parseColor("#333333")) {
                            val clipboard=view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            clipboard.setPrimaryClip(ClipData.newPlainText("comment",mAdapter.getItem(position)?.content))
                            showToast("复制成功")
                        })
                        .addOption(OptionDialog.Option("举报", Color.parseColor("#333333")) {
                            val item=mAdapter.getItem(position)
                            if (item != null) report(item)
                        })
                        .addOption(OptionDialog.Option("删除", Color.parseColor("#D70B0B")) {
                            val item=mAdapter.getItem(position)
                            if (item!=null) deleteComment(item,position)
                        }).show(supportFragmentManager)
                }
            }
            // Returning false reports the long click as not handled.
            false
        }

        mBinding.tvShare.clickWithTrigger {
            if (!ClientApplication.instant.checkLogin(this)) return@clickWithTrigger
            // Asks for login first. Every share target and the copy-link option report a share
            // count through addShareSats. Adding to favourites and refreshing do not.
            OptionDialog.Builder()
                .addOption(OptionDialog.Option("微信好友",R.mipmap.icon_share_wechat){
                    mViewModel.addShareSats(mId,appViewModel.getUserId())
                    // The share count is reported before sharing.
                    ShareActions(this).doWX()
                })
                .addOption(OptionDialog.Option("朋友圈",R.mipmap.icon_share_wechat_moments){
                    mViewModel.addShareSats(mId,appViewModel.getUserId())
                    ShareActions(this).doMoments()
                })
                .addOption(OptionDialog.Option("QQ好友",R.mipmap.icon_share_qq){

                    mViewModel.addShareSats(mId,appViewModel.getUserId())
                        ShareActions(this).doQQ()
                })
                .addOption(OptionDialog.Option("QQ空间",R.mipmap.icon_share_qqzone){

                    mViewModel.addShareSats(mId,appViewModel.getUserId())

                    ShareActions(this).doQZone()
                })
                .addOption(OptionDialog.Option("新浪微博",R.drawable.ic_item_weibo){

                    mViewModel.addShareSats(mId,appViewModel.getUserId())
                        // Weibo sharing goes through shareHelper with the post page URL built from
                        // mId. The other targets use ShareActions.
                        shareHelper.shareToSinaWeiBo(shareHelper.getPostsPageUrl(mId.toString()))
                })
                .addOption(OptionDialog.Option("添加到收藏",R.mipmap.ic_collection){
                    // Same toggle as the collect button.
                    mViewModel.addCollect(mId.toString(),appViewModel.getUserId(),"4",null)
                })
                .addOption(OptionDialog.Option("复制链接",R.mipmap.ic_copying){
                    val clipboard=getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("link",shareHelper.getPostsPageUrl(mId.toString())))
                    showToast("复制成功")
                    // For copy-link, the share is counted after the link is on the clipboard.
                    mViewModel.addShareSats(mId,appViewModel.getUserId())
                })
                .addOption(OptionDialog.Option("刷新",R.mipmap.ic_refresh1){
                    // autoRefresh fires the refresh listener set in initView.
                    mBinding.refresh.autoRefresh()
                })
                .show(supportFragmentManager)
        }
    }

    /**
     * Reports a comment with its text, its author and its id, plus the reporting user.
     */
    fun report(item: ReplyItem) {
        mViewModel.report(item.content,item.userId,item.id.toString(),appViewModel.getUserId())
    }

    /**
     * Sends the delete request and records which row was asked for and whether it is a reply. The
     * delete answer can then be applied to the right item.
     */
    fun deleteComment(item: ReplyItem, position: Int, isReply: Boolean = false) {
        // While deleteCommentGoing is true, nothing is sent and a "too frequent, try later" toast
        // is shown instead.
        if (!deleteCommentGoing) {
            mViewModel.deleteComment(item.id.toString())
            deleteCommentIsReply = isReply
            deleteCommentPosition = position
        } else {
            showToast("操作频繁，请稍后重试")
        }
    }

    /**
     * Fills the header, the bottom bar and the toolbar from a post. A null post changes nothing.
     */
    fun loadData(postsItem: PostsItem?) {
        if (postsItem != null) {
            mPostsItem = postsItem
            // The adapter is told when the current user owns the post.
            mAdapter.isSelf = appViewModel.getUserId() == mPostsItem?.userId
            headerView.apply {
                tvName.text = postsItem.getShowNick()
                tvTime.text = postsItem.getShowTime()
                // The follow button shows only on posts by someone else that are not anonymous.
                tvFocus.visibility = if (appViewModel.getUserId() != postsItem.userId && !postsItem.isAnonym()) View.VISIBLE else View.GONE
                GlideHelper.loadPortrait(postsItem.getShowAvatar(), tvHeader)
                tvHeader.visibility = View.VISIBLE
                // Types 0 and 1 use the diary layout with title, text and an image banner, and
                // type 2 uses the vote layout. Any other type shows neither.
                when (postsItem.type) {
                    0, 1 -> {
                        llDiaryLayout.root.visibility = View.VISIBLE
                        llDiaryLayout.tvContent.apply {
                            text = postsItem.content
                            // Blank text hides its view instead of leaving an empty line, and the
                            // title below works the same way.
                            visibility = if (postsItem.content.isNullOrBlank()) View.GONE else View.VISIBLE
                        }
                        llDiaryLayout.tvTitle.apply {
                            text = postsItem.title
                            visibility = if (postsItem.title.isNullOrBlank()) View.GONE else View.VISIBLE
                        }
                        if (postsItem.imgList.isNullOrEmpty()) {
                            llDiaryLayout.arfLayout.visibility = View.GONE
                        } else {
                            llDiaryLayout.arfLayout.visibility = View.VISIBLE
                            initImageData(llDiaryLayout)
                            llDiaryLayout.banner.setDatas(postsItem.imgList)
                        }
                    }
                    2 -> {
                        llVoteLayout.root.visibility = View.VISIBLE
                        llVoteLayout.voteTitle.text = postsItem.title
                        llVoteLayout.voteHintDay.text = postsItem.getSurplusDayText()
                        val surplusDay = postsItem.surplusDay
                        // When no days are left (surplusDay of 0 or less), the vote view is given
                        // model 1. A null surplusDay leaves its model unchanged.
                        if (surplusDay != null && surplusDay <= 0) llVoteLayout.voteView.setModel(1)
                        llVoteLayout.voteView.setVoteListener(PostVoteListener(this@PostDetailActivity, postsItem))
                        //当前用户已投选项的下标
                        var selectIndex = -1
                        // Finds the index of the option whose id matches voteItemId. If the user
                        // voted for the third option, selectIndex is 2; if there is no match, it
                        // stays -1.
                        postsItem.voteItemList?.forEachIndexed { index, voteItem ->
                            if (postsItem.voteItemId == voteItem.id) selectIndex = index
                        }
                        llVoteLayout.voteView.setNewData(postsItem.voteItemList, selectIndex)
                    }
                }
                llTvLabel.text = postsItem.showTopicName()
                llTvLabel.visibility = if (postsItem.topicName.isNullOrBlank()) View.GONE else View.VISIBLE
                tvFocus.setImageResource(if (postsItem.isCare == 1) R.drawable.ic_community_focus_s else R.drawable.ic_community_focus_n)
                ivLevel.visibility = if (postsItem.getLevel() == 1) View.VISIBLE else View.GONE
                tvLookNum.text = postsItem.getReadTotalNumText()
                tvLookNum.visibility = View.VISIBLE
            }
            // The current user's avatar goes in the bottom bar unless this is the user's own
            // anonymous post.
            if (postsItem.userId != appViewModel.getUserId() || !postsItem.isAnonym()) {
                GlideHelper.loadPortrait(appViewModel.getUserAvatar(), mBinding.ivPortrait)
            }
            mBinding.tvLike.text = postsItem.praiseNum.toString()
            mBinding.tvCollect.text = postsItem.collectNum.toString()
            // A value of 1 for isPraise and isCollect picks the filled icon, and any other value
            // picks the outlined one.
            mBinding.tvLike.setCompoundDrawables(if (postsItem.isPraise == 1) R.drawable.ic_community_like_s else R.drawable.ic_community_like_n, 1)
            mBinding.tvCollect.setCompoundDrawables(if (postsItem.isCollect == 1) R.drawable.ic_community_collect_s else R.drawable.ic_community_collect_n, 1)
            // Only the post's owner gets the toolbar menu that deletes the post. It sends the post
            // id to deletePost.
            if (postsItem.userId == appViewModel.getUserId()) {
                mBinding.mainToolbar.setRightResource(R.drawable.ic_more)
                mBinding.mainToolbar.setBarRightClickListener {
                    OptionDialog.Builder()
                        .addOption(OptionDialog.Option("删除", Color.parseColor("#D70B0B")) {
                            mViewModel.deletePost(postsItem.id.toString())
                        }).show(supportFragmentManager)
                }
            }
        }
    }

    /**
     * updateDiaryRead is sent once per page open, before the first refresh loads the content.
     */
    override fun initData() {
        mViewModel.updateDiaryRead(mId,appViewModel.getUserId())
        mBinding.refresh.autoRefresh()
    }

    override fun startObserve() {
        // The post like (3-argument addPraise) answers on praiseLiveData, a comment like (with its
        // position) on likeLiveData.
        mViewModel.postsItemLiveData.observe(this, PostDetailObserver(this))
        // Each LiveData gets its own observer object built with this activity. That object may
        // read and change the activity's public fields.
        mViewModel.replyListLiveData.observe(this, CommentPageObserver(this))
        mViewModel.focusLiveDate.observe(this, FollowObserver(this))
        mViewModel.praiseLiveData.observe(this, LikeObserver(this))
        mViewModel.likeLiveData.observe(this, PraiseReplyObserver(this))
        mViewModel.collectLiveDate.observe(this, CollectObserver(this))
        mViewModel.replyLiveData.observe(this, ReplyObserver(this))
        mViewModel.voteLiveData.observe(this, VoteObserver(this))
        mViewModel.reportLiveData.observe(this, ReportObserver(this))
        mViewModel.deleteCommentLiveData.observe(this, DeleteCommentObserver(this))
        mViewModel.deletePostLiveData.observe(this, DeletePostObserver(this))
    }
    //用当前登录用户的昵称和头像补全回复
    fun completion(item: ReplyItem?): ReplyItem? {
        // Writes the logged-in user's nick and avatar into the given reply object itself and
        // returns the same object. A null reply gives null.
        if (item != null) {
            item.nick= appViewModel.getUserInfo()?.realNick
            item.avatar=appViewModel.getUserAvatar()
            return item
        }
        return null
    }

    /**
     * Attaches the banner to the activity's lifecycle with the shared bannerAdapter and turns on
     * auto-looping. Tapping a slide opens the Mojito image viewer at that slide.
     */
    private fun initImageData(it: LayoutDiaryContentBinding) {
        it.banner.addBannerLifecycleObserver(this).setAdapter(bannerAdapter).isAutoLoop(true).setOnBannerListener { data, position ->
            val mojitoItemHelper = bannerAdapter.getMojitoItemHelper()
            Mojito.start(this, BannerMojitoConfigurer(mojitoItemHelper, it, position))
        }
        bannerAdapter.bindBanner(this, it.banner)
    }


    /**
     * Reading time is only reported for a logged-in user. It is posted on the app-wide
     * postTimeLivedata before the activity is torn down.
     */
    override fun onDestroy() {
        if (ClientApplication.instant.isLogin()) {
            // Integer division drops the fraction, so 95,400 ms gives 95 seconds.
            val useTime =(System.currentTimeMillis() - startTime)/1000
            appViewModel.postTimeLivedata.value= PostTimeReq(mId,useTime,appViewModel.getUserId())
        }
        super.onDestroy()
    }
    var commentCount=0
    val shareHelper by lazy { ShareHelper(this) }
    /**
     * -1 means the reply is to the post itself. Otherwise it is the row of the comment being
     * replied to.
     */
    var itemPosition=-1
    /**
     * Set by deleteComment to the row the pending delete refers to.
     */
    var deleteCommentPosition=-1
    var voting:Boolean=false//是否正在投票
    var doVoteResult:((Boolean)->Unit)?=null
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK for REQUEST_CODE is passed back to this activity's caller and reloads the
        // page. Every other request code is handed to the Tencent SDK with the QQ share listener.
        if (requestCode==REQUEST_CODE){
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                mBinding.refresh.autoRefresh()
            }
        }
        else Tencent.onActivityResultData(requestCode, resultCode,data,shareHelper.qqResultListener)
    }

}
