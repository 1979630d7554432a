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
import com.galdevex.client.utils.ShareHelper
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.PostDetailViewModel
import com.galdevex.client.widget.PostsVoteView
import com.tencent.tauth.Tencent
import com.youth.banner.Banner
import net.mikaelzero.mojito.Mojito

class PostDetailActivity : BaseVMActivity<PostDetailViewModel>() {
    companion object{
        const val REQUEST_CODE =5
    }
    override fun providerVMClass(): Class<PostDetailViewModel>? {
        return PostDetailViewModel::class.java
    }

    var mPostsItem: PostsItem?=null
    val mBinding:ActivityPostDetailBinding by inflate()
    override fun initImmersionBar() {
        setImmersionBar( R.color.white,true,true)
    }
    val mAdapter: CommentAdapter by lazy { CommentAdapter() }
    val appViewModel:AppViewModel by lazy { ClientApplication.instant.getAppViewModel() }
    val headerView by lazy { ItemPostHeaderLayoutBinding.inflate(layoutInflater) }
    private val bannerAdapter by lazy { VideoBannerAdapter() }
    /**
     * getIntExtra falls back to 0 when "id" is missing, so this is never null despite the nullable
     * type.
     */
    val mId: Int? by lazy { intent.getIntExtra("id", 0) }
    private var startTime:Long=0
    private var page:Int=1
    var deleteCommentGoing:Boolean=false//是否正在删除评论
    private var deleteCommentIsReply:Boolean=false//是否是回复删除
    override fun initView() {
        // Start of the reading time reported in onDestroy.
        startTime = System.currentTimeMillis()
        // Pull-to-refresh restarts at page 1 and reloads both replies and the post. Load-more only
        // advances the page.
        mBinding.refresh.setOnRefreshListener { page=1;mViewModel.findReplyList(appViewModel.getUserId(),mId,page) ;mViewModel.getDiaryDetail(appViewModel.getUserId(),mId)}
        mBinding.refresh.setOnLoadMoreListener { page++;mViewModel.findReplyList(appViewModel.getUserId(),mId,page) }

        setupList()
    }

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
            if (checkLogin(0)) mViewModel.focus(appViewModel.getUserId(),mPostsItem?.userId)
        }
        headerView.clRoot.clickWithTrigger {
            //跳转作者主页
            val item=mPostsItem
            if (item != null && !item.isAnonym()) {
                val intent = Intent(this, UserHomePageActivity::class.java)
                intent.putExtra("user_id", item.userId)
                startActivity(intent)
            }
        }
    }

    override fun initListener() {
        mBinding.tvLike.clickWithTrigger {
            // Sends 1 when the post is not praised and 2 otherwise. If mPostsItem is still null, 2
            // is sent.
            mViewModel.like(mId.toString(),appViewModel.getUserId(),if (mPostsItem?.isPraise == 0) 1 else 2)
        }
        mBinding.tvCollect.clickWithTrigger {
            // Same rule as like: 1 to collect when isCollect is 0, otherwise 2.
            mViewModel.collect(mId.toString(),appViewModel.getUserId(),if (mPostsItem?.isCollect == 0) 1 else 2)
        }
        mBinding.commentView.clickWithTrigger {//输入回复评论
            // A second fast-click check on top of clickWithTrigger, so the comment dialog is not
            // opened twice.
            if (isFastClick())return@clickWithTrigger
            if (!checkLogin()) return@clickWithTrigger
            PostCommentDialog.newInstance(mId.toString(), null).show(supportFragmentManager,"comment")
        }
        headerView.llTvLabel.clickWithTrigger {
            val intent= Intent(mContext, PostSearchActivity::class.java)
            intent.putExtra("keyword","#"+mPostsItem?.topicName)
            mContext.startActivity(intent)
        }

        //评论点赞回复点击事件
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ll_like -> {
                     mViewModel.addPraise(mAdapter.getItem(position)?.id.toString(),appViewModel.getUserId(),position,collectType = 2)
                }
                R.id.comment_iv_reply -> {
                    itemPosition = position
                    val item=mAdapter.getItem(position)
                    if (item != null) {
                        PostCommentDialog.newInstance(mId.toString(),item.id.toString(),hitText = "回复" + item.nick?.ellipsis(6) + ":").show(supportFragmentManager,"comment")
                    }
                }

                R.id.ivPortrait,R.id.comment_name->{
                    val item=mAdapter.getItem(position)
                    // The author's profile opens unless the comment is both by the author and
                    // anonymous.
                    if (item != null) if (!item.isAuthor() || !item.isAnonym_2()) {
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
                // On someone else's post, a comment by someone else offers only copy and report.
                // The post owner or the comment's writer also gets delete.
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
            false
        }

        mBinding.tvShare.clickWithTrigger {
            if (!checkLogin()) return@clickWithTrigger
            OptionDialog.Builder()
                .addOption(OptionDialog.Option("微信好友",R.mipmap.icon_share_wechat){
                    mViewModel.addShareNum(mId.toString(),appViewModel.getUserId())
                    // The share text depends on whether checkDiver() returns 0. The share count is
                    // reported before sharing.
                    ShareHelper.shareToWeChatFrd((if (checkDiver() == 0) "医生分享" else "客户分享"),appViewModel)
                })
                .addOption(OptionDialog.Option("朋友圈",R.mipmap.icon_share_wechat_moments){
                    mViewModel.addShareNum(mId.toString(),appViewModel.getUserId())
                    ShareHelper.shareToWeChatCircle((if (checkDiver() == 0) "医生分享" else "客户分享"),appViewModel)
                })
                .addOption(OptionDialog.Option("QQ好友",R.mipmap.icon_share_qq){

                    mViewModel.addShareNum(mId.toString(),appViewModel.getUserId())
                        ShareHelper.shareLink((if (checkDiver() == 0) "您的好友邀请您来示例健康，开启您的提升之路"else "您的好友邀请您来示例健康，畅享您的问诊服务！"), (if (checkDiver() == 0) "www.share.example/doctorReg?userId=${appViewModel.getUserId()}" else "www.share.example/openApp?userId=${appViewModel.getUserId()}"),mContext as Activity).apply {
                            // The link gets a type=2 query parameter before it is passed to QQ.
                            shareHelper.shareToQQ(this.addQueryParameter("type","2").toString(),"QQ好友")
                        }
                })
                .addOption(OptionDialog.Option("QQ空间",R.mipmap.icon_share_qqzone){

                    mViewModel.addShareNum(mId.toString(),appViewModel.getUserId())

                    ShareHelper.shareLink((if (checkDiver() == 0) "您的好友邀请您来示例健康，开启您的提升之路"else "您的好友邀请您来示例健康，畅享您的问诊服务！"), (if (checkDiver() == 0) "www.share.example/doctorReg?userId=${appViewModel.getUserId()}" else "www.share.example/openApp?userId=${appViewModel.getUserId()}"),mContext as Activity).apply {
                        shareHelper.shareToQQ(this.addQueryParameter("type","2").toString(),"QQ空间")
                    }
                })
                .addOption(OptionDialog.Option("新浪微博",R.drawable.ic_item_weibo){

                    mViewModel.addShareNum(mId.toString(),appViewModel.getUserId())
                        ShareHelper.shareLink("示例健康", (if (checkDiver() == 0) "www.share.example/doctorReg?userId=${appViewModel.getUserId()}" else "www.share.example/openApp?userId=${appViewModel.getUserId()}"),mContext as Activity).apply {
                            shareHelper.shareToSinaWeiBo(this.addQueryParameter("type","2").toString())
                        }
                })
                .addOption(OptionDialog.Option("添加到收藏",R.mipmap.ic_collection){
                    // Uses the same 1/2 toggle rule as the collect button.
                    mViewModel.collect(mId.toString(),appViewModel.getUserId(),if (mPostsItem?.isCollect == 0) 1 else 2)
                })
                .addOption(OptionDialog.Option("复制链接",R.mipmap.ic_copying){
                    val mUrl=if (checkDiver() == 0) "www.share.example/doctorReg?userId=${appViewModel.getUserId()}" else "www.share.example/openApp?userId=${appViewModel.getUserId()}"
                    ShareHelper.shareLink(mUrl,mContext as Activity)
                    showToast("复制成功")
                    // The share count is reported after the link is copied.
                    mViewModel.addShareNum(mId.toString(),appViewModel.getUserId())
                })
                .addOption(OptionDialog.Option("刷新",R.mipmap.ic_refresh1){
                    // Goes through the refresh listener, so page 1 and the post detail are both
                    // reloaded.
                    mBinding.refresh.autoRefresh()
                })
                .show(supportFragmentManager)
        }
    }

    fun report(item: ReplyItem) {
        mViewModel.report(item.content,item.userId,item.id.toString(),appViewModel.getUserId())
    }

    fun deleteComment(item: ReplyItem, position: Int, isReply: Boolean = false) {
        // Only one delete request is sent while deleteCommentGoing is false. The position and
        // reply flag are stored so the delete observer knows what to remove.
        if (!deleteCommentGoing) {
            mViewModel.deleteComment(item.id.toString())
            deleteCommentIsReply = isReply
            deleteCommentPosition = position
        } else {
            showToast("操作频繁，请稍后重试")
        }
    }

    fun loadData(postsItem: PostsItem?) {
        if (postsItem != null) {
            mPostsItem = postsItem
            // The adapter is told whether the current user wrote the post.
            mAdapter.isSelf = appViewModel.getUserId() == mPostsItem?.userId
            headerView.apply {
                tvName.text = postsItem.getShowNick()
                tvTime.text = postsItem.getShowTime()
                // The follow button is hidden for the user's own post and for anonymous posts.
                tvFocus.visibility = if (appViewModel.getUserId() != postsItem.userId && !postsItem.isAnonym()) View.VISIBLE else View.GONE
                GlideHelper.loadPortrait(postsItem.getShowAvatar(), tvHeader)
                tvHeader.visibility = View.VISIBLE
                when (postsItem.type) {
                    // Types 0 and 1 use the diary layout and type 2 the vote layout. Any other
                    // type shows neither.
                    0, 1 -> {
                        llDiaryLayout.root.visibility = View.VISIBLE
                        llDiaryLayout.tvContent.apply {
                            text = postsItem.content
                            visibility = if (postsItem.content.isNullOrBlank()) View.GONE else View.VISIBLE
                        }
                        llDiaryLayout.tvTitle.apply {
                            text = postsItem.title
                            visibility = if (postsItem.title.isNullOrBlank()) View.GONE else View.VISIBLE
                        }
                        // The banner is set up only when there are images; otherwise the image
                        // area is hidden.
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
                        llVoteLayout.voteHintDay.text = postsItem.getDay_2()
                        val surplusDay = postsItem.surplusDay
                        // A vote with no days left is put in mode 1, the same mode the view
                        // switches to after a successful vote.
                        if (surplusDay != null && surplusDay <= 0) llVoteLayout.voteView.setModel(1)
                        llVoteLayout.voteView.setVoteListener(object : PostsVoteView.VoteListener {
                            override fun onVote(item: VoteItemList, result: (Boolean) -> Unit) {
                                // While a vote request is in flight, further taps are ignored.
                                // voting is cleared and the stored result callback is called with
                                // true only in the vote success observer.
                                if (voting) return
                                voting = true
                                doVoteResult = result
                                mViewModel.doPostVote(appViewModel.getUserId(), postsItem.id, item.id)
                            }
                        })
                        //当前用户已投选项的下标
                        var selectIndex = -1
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
                tvLookNum.text = postsItem.getReadTotalNum_2()
                tvLookNum.visibility = View.VISIBLE
            }
            // The bottom bar shows the current user's avatar, except when the user is viewing
            // their own anonymous post.
            if (postsItem.userId != appViewModel.getUserId() || !postsItem.isAnonym()) {
                GlideHelper.loadPortrait(appViewModel.getUserAvatar(), mBinding.ivPortrait)
            }
            mBinding.tvLike.text = postsItem.praiseNum.toString()
            mBinding.tvCollect.text = postsItem.collectNum.toString()
            setCompoundDrawables(mBinding.tvLike, if (postsItem.isPraise == 1) R.drawable.ic_community_like_s else R.drawable.ic_community_like_n, 1)
            setCompoundDrawables(mBinding.tvCollect, if (postsItem.isCollect == 1) R.drawable.ic_community_collect_s else R.drawable.ic_community_collect_n, 1)
            // Only the post's author gets the more menu with delete.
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

    override fun initData() {
        // The read update is sent once per opening. autoRefresh then fires the refresh listener
        // for the first load.
        mViewModel.updateDiaryRead(mId,appViewModel.getUserId())
        mBinding.refresh.autoRefresh()
    }

    override fun startObserve() {
        mViewModel.postsItemLiveData.observe(this){
            loadData(it.data)
        }
        mViewModel.replyListLiveData.observe(this){
            mBinding.refresh.finishLoadMore(true)
            mBinding.refresh.finishRefresh(true)
            // Page 1 replaces the whole list and resets commentCount from the server total. The
            // divider is hidden when there are no comments.
            if (page == 1) {
                mAdapter.setNewInstance(it.list)
                commentCount = it.total
                headerView.vDivider.visibility = if (commentCount <= 0) View.GONE else View.VISIBLE
            } else if (it.list.isNullOrEmpty()) {
                // An empty later page means no more data, so the page counter is stepped back. The
                // next load-more then asks for the same page again instead of skipping one.
                --page
                mBinding.refresh.finishLoadMoreWithNoMoreData()
            } else {
                commentCount = it.total
                mAdapter.addData(it.list)
            }
        }
        mViewModel.focusLiveDate.observe(this){
            if (it){
                mPostsItem?.isCare=1
                headerView.tvFocus.setImageResource(R.drawable.ic_community_focus_s)
            }
            else {
                mPostsItem?.isCare=0
                headerView.tvFocus.setImageResource(R.drawable.ic_community_focus_n)
            }
        }
        mViewModel.likeLiveData.observe(this){

            // The count comes from the server response. Below, the local flag and praiseNum are
            // toggled, and the !! throws if praiseNum is null.
            mBinding.tvLike.text= (it.praiseNum.toString())

            if (mPostsItem?.isPraise==1){
                mPostsItem?.isPraise=0
                mPostsItem?.praiseNum =( mPostsItem?.praiseNum!!.minus(1))
                setCompoundDrawables(mBinding.tvLike,R.drawable.ic_community_like_n,1)
            }else{
                mPostsItem?.isPraise=1
                mPostsItem?.praiseNum= (mPostsItem?.praiseNum!!.plus(1) )
                setCompoundDrawables(mBinding.tvLike,R.drawable.ic_community_like_s,1)
            }

        }
        mViewModel.praiseLiveData.observe(this){
            // Flips the praise flag of the row at itemPosition and redraws only that row.
            mAdapter.getItem(itemPosition)?.isPraise=if( mAdapter.getItem(itemPosition)?.isPraise == 1) 0 else 1
            mAdapter.notifyItemChanged(itemPosition)
        }
        mViewModel.collectLiveDate.observe(this){
            if (mPostsItem?.isCollect==1){
                mPostsItem?.isCollect=0
                mPostsItem?.collectNum= (mPostsItem?.collectNum!!.minus(1))
                setCompoundDrawables(mBinding.tvCollect,R.drawable.ic_community_collect_n,1)
            }else{
                mPostsItem?.isCollect=1
                mPostsItem?.collectNum= (mPostsItem?.collectNum!!.plus(1))
                setCompoundDrawables(mBinding.tvCollect,R.drawable.ic_community_collect_s,1)
            }
            // Unlike like, the collect count shown is the locally adjusted collectNum, e.g. 7
            // becomes 8 after collecting.
            mBinding.tvCollect.text= (mPostsItem?.collectNum.toString())
        }
        mViewModel.replyLiveData.observe(this){
            // The new reply is shown at the top at once, filled in with the current user's nick
            // and avatar. If completion() returns null, the !! throws.
            mAdapter.addData(0,completion(it)!!)
            mBinding.refresh.finishRefresh(true)
            // Resets paging and reloads page 1 and the post detail, so the list and counts match
            // the server after the optimistic insert.
            page = 1
            commentCount++
           headerView.vDivider.visibility = View.VISIBLE
            mViewModel.findReplyList(appViewModel.getUserId(),mId,1)
            mViewModel.getDiaryDetail(appViewModel.getUserId(),mId)
        }
        mViewModel.voteLiveData.observe(this){
            voting=false
            mContext.showToast("投票成功")
            headerView.llVoteLayout.voteView.setModel(1)
            mPostsItem?.isVote=1
            doVoteResult?.invoke(true)
        }
        mViewModel.reportLiveData.observe(this){
            mContext.showToast("举报成功")
        }
        mViewModel.deleteCommentLiveData.observe(this){
           // For a reply, deleteCommentPosition indexes into the replyList of the row at
           // itemPosition. Otherwise it is the adapter position of the top-level comment to
           // remove.
           if (deleteCommentIsReply) mAdapter.getItem(itemPosition)?.replyList?.removeAt(deleteCommentPosition) else  mAdapter.removeAt(deleteCommentPosition)
            mAdapter.notifyItemRemoved(deleteCommentPosition)
            deleteCommentGoing=false
            mContext.showToast("删除成功！")
        }
        mViewModel.deletePostLiveData.observe(this){
            // RESULT_OK tells the caller the post is gone before this screen closes.
            setResult(Activity.RESULT_OK)
            mContext.showToast("删除成功！")
            onBackPressed()
        }
    }
    //用当前登录用户的昵称和头像补全回复
    fun completion(item: ReplyItem?): ReplyItem? {
        if (item != null) {
            item.nick= appViewModel.getUserInfo()?.realNick
            item.avatar=appViewModel.getUserAvatar()
            return item
        }
        return null
    }

    private fun initImageData(it: LayoutDiaryContentBinding) {
        it.banner.addBannerLifecycleObserver(this).setAdapter(bannerAdapter).isAutoLoop(true).setOnBannerListener { data, position ->
            val mojitoItemHelper = bannerAdapter.getMojitoItemHelper()
            // Opens the image viewer starting at the tapped banner position.
            Mojito.start(this) { mojitoItemHelper.initImageDataMojito(this, it, position) }
        }
        bannerAdapter.bindBanner(this, it.banner as Banner<String, VideoBannerAdapter.BannerViewHolder>)
    }


    override fun onDestroy() {
        if (ClientApplication.instant.isLogin()) {
            // Whole seconds by integer division, e.g. 90500 ms gives 90. It is recorded only for a
            // logged-in user.
            val useTime =(System.currentTimeMillis() - startTime)/1000
            appViewModel.postTimeLivedata.value= PostTimeReq(mId,useTime,appViewModel.getUserId())
        }
        super.onDestroy()
    }
    var commentCount=0
    val shareHelper by lazy { ShareHelper(this) }
    var itemPosition=-1
    var deleteCommentPosition=-1
    var voting:Boolean=false//是否正在投票
    var doVoteResult:((Boolean)->Unit)?=null
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only REQUEST_CODE (5) is handled here; any other request code is handed to the Tencent
        // SDK so the QQ share result reaches shareHelper.qqResultListener.
        if (requestCode==5){
            // Passes RESULT_OK on to this screen's own caller and reloads, so a change made on the
            // screen opened with REQUEST_CODE shows up both here and in the caller.
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                mBinding.refresh.autoRefresh()
            }
        }
        else Tencent.onActivityResultData(requestCode, resultCode,data,shareHelper.qqResultListener)
    }

}
