package com.galdevex.client.api

import com.solvinia.api.DanDanService
import com.solvinia.bean.BaseResp
import com.solvinia.bean.Page
import com.galdevex.client.bean.ActJoinBean
import com.galdevex.client.bean.ActivityInfo
import com.galdevex.client.bean.ActivityItem
import com.galdevex.client.bean.AlipayInfo
import com.galdevex.client.bean.BidInfoBean
import com.galdevex.client.bean.BidTopInfo
import com.galdevex.client.bean.CareBean
import com.galdevex.client.bean.ChatMessageBean
import com.galdevex.client.bean.ChatRatingBean
import com.galdevex.client.bean.ClueBean
import com.galdevex.client.bean.ClueChartData
import com.galdevex.client.bean.ClueItem
import com.galdevex.client.bean.ClueNote
import com.galdevex.client.bean.ClueUnread
import com.galdevex.client.bean.CollectExplainInfo
import com.galdevex.client.bean.CollectInfo
import com.galdevex.client.bean.CollectTopicBean
import com.galdevex.client.bean.CommentBean
import com.galdevex.client.bean.ConsultInfo
import com.galdevex.client.bean.ConsultQueryInfo
import com.galdevex.client.bean.ConsumerInfo
import com.galdevex.client.bean.CountryBean
import com.galdevex.client.bean.CountryItem
import com.galdevex.client.bean.DetailInfo
import com.galdevex.client.bean.FocusInfo
import com.galdevex.client.bean.HomeBannerBean
import com.galdevex.client.bean.HomeMenuBean
import com.galdevex.client.bean.HomeRecommendTopicBean
import com.galdevex.client.bean.HomeSearchPostsItem
import com.galdevex.client.bean.HospitalInfo
import com.galdevex.client.bean.HotQuestionBean
import com.galdevex.client.bean.InstitutionTimeReq
import com.galdevex.client.bean.IntegralDetailBean
import com.galdevex.client.bean.KePuBean
import com.galdevex.client.bean.KePuChapterBean
import com.galdevex.client.bean.KePuCommentBean
import com.galdevex.client.bean.KePuRecommendBean
import com.galdevex.client.bean.KePuStageBean
import com.galdevex.client.bean.LetterCityBean
import com.galdevex.client.bean.LoginUserBean
import com.galdevex.client.bean.MineFansCountBean
import com.galdevex.client.bean.MineLikesCountBean
import com.galdevex.client.bean.NoticeCRBean
import com.galdevex.client.bean.NoticeHelperBean
import com.galdevex.client.bean.NoticeHomeListBean
import com.galdevex.client.bean.NoticeLikeBean
import com.galdevex.client.bean.NoticeNewFansBean
import com.galdevex.client.bean.NoticePostsUnreadBean
import com.galdevex.client.bean.NoticeTopUnreadBean
import com.galdevex.client.bean.NotificationBean
import com.galdevex.client.bean.PayRecordBean
import com.galdevex.client.bean.PostTimeReq
import com.galdevex.client.bean.PostsItem
import com.galdevex.client.bean.PublishParameter
import com.galdevex.client.bean.RechargeRecordBean
import com.galdevex.client.bean.RecordParam
import com.galdevex.client.bean.RemarkParam
import com.galdevex.client.bean.ReplyItem
import com.galdevex.client.bean.ReportExplainBean
import com.galdevex.client.bean.RobotQuestionBean
import com.galdevex.client.bean.ScopeBean
import com.galdevex.client.bean.SignInBean
import com.galdevex.client.bean.SignInTaskBean
import com.galdevex.client.bean.TabType
import com.galdevex.client.bean.TalentChartData
import com.galdevex.client.bean.TalentStatsBean
import com.galdevex.client.bean.TalentTaskBean
import com.galdevex.client.bean.TopicInfo
import com.galdevex.client.bean.TopicItem
import com.galdevex.client.bean.UploadResultBean
import com.galdevex.client.bean.Version
import com.galdevex.client.bean.WXPayBean
import com.galdevex.client.ui.dialog.ProvinceBean

import java.math.BigDecimal

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit 接口声明
 */
interface ApiService : DanDanService {

    // ══════════════════════════════════════════════════════════
    // 短信验证码 /personal-center/SMS
    // ══════════════════════════════════════════════════════════

    /** 发送短信验证码 */
    @GET("personal-center/SMS/sendSms")
    suspend fun getVerCode(
        @Query("number") page: String?,
        @Query("type") type: Int?,
    ): BaseResp<*>

    /** 核对短信验证码 */
    @GET("personal-center/SMS/VerificationCode")
    suspend fun checkVerCode(
        @Query("phone") phone: String?,
        @Query("verifyCode") verifyCode: String?,
        @Query("type") type:Int?,
    ): BaseResp<*>

    // ══════════════════════════════════════════════════════════
    // 用户信息 /personal-center/user
    // ══════════════════════════════════════════════════════════


    /** 注册 */
    @POST("personal-center/user/register")
    suspend fun register(@Body req: HashMap<String, Any?>): BaseResp<String>

    /** 查询用户账号状态 */
    @GET("personal-center/user/toTrackStatusTheUser")
    suspend fun getAccountStatus(
        @Query("userId") userId: String?,
    ): BaseResp<Int>

    /** 验证码登录 */
    @POST("personal-center/user/phoneLogin")
    suspend fun phoneLogin(
        @Query("phone") phone: String?,
        @Query("code") authCode: String?,
    ): BaseResp<LoginUserBean>

    /** 忘记密码：修改密码 */
    @POST("personal-center/user/havePassword")
    suspend fun forgotPassword(
        @Query("phone") phone: String?,
        @Query("password") password: String?,
    ): BaseResp<*>

    /** 账号密码登录 */
    @POST("personal-center/user/passwordLogin")
    suspend fun accountLogin(@Body req: HashMap<String, Any?>): BaseResp<LoginUserBean>

    /** 修改/新增密码 */
    @GET("personal-center/user/updatePassword")
    suspend fun updatePassword(
        @Query("phone") phone: String?,
        @Query("password") password: String?,
    ): BaseResp<*>

    /** 修改手机号 */
    @GET("personal-center/user/updatePhone")
    suspend fun edtPhone(
        @Query("phone") phone: String?,
        @Query("code") code: String?,
    ): BaseResp<*>

    /** 修改用户信息 */
    @POST("personal-center/user/updateUser")
    suspend fun edtUserInfo(@Body req: HashMap<String, Any?>): BaseResp<*>

    /** 注销账号 */
    @POST("personal-center/user/accountCancellation")
    suspend fun accountCancellation(@Body req: HashMap<String, Any?>): BaseResp<String>

    /** 获取用户信息 */
    @POST("personal-center/user/queryUser")
    suspend fun getUserInfo(): BaseResp<LoginUserBean>

    /** 查询注销申请 */
    @GET("personal-center/user/cancelApplication")
    suspend fun getCancelApplication(
        @Query("userId") userId: String?,
    ): BaseResp<String>

    /** 更新推送 registrationId */
    @GET("personal-center/user/modify/registrationId")
    suspend fun updateRegistrationID(@Query("registrationId") registrationId: String?,
                                     @Query("userId") userId: String?): BaseResp<*>


    // ══════════════════════════════════════════════════════════
    // 投诉建议 /personal-center/complaintsSuggestions
    // ══════════════════════════════════════════════════════════

    /** 投诉建议信息添加 */
    @POST("personal-center/complaintsSuggestions/messageAdd")
    suspend fun pushComplaints(@Body req: HashMap<String, Any?>): BaseResp<String>

    // ══════════════════════════════════════════════════════════
    // 我的关注 /personal-center/myCare
    // ══════════════════════════════════════════════════════════

    /** 查询绑定密码 */
    @GET("personal-center/myCare/passwordQuery")
    suspend fun getCareCode(
        @Query("usUserId") userId: String?,
    ): BaseResp<*>

    /** 绑定好友 */
    @POST("personal-center/myCare/newLove")
    suspend fun bindCare(@Body req: HashMap<String, Any?>): BaseResp<*>

    /** 好友查询 */
    @GET("personal-center/myCare/myCareQuery")
    suspend fun getCareList(
        @Query("userId") userId: String?,
    ): BaseResp<List<CareBean>>

    /** 解绑好友 */
    @POST("personal-center/myCare/removeBind")
    suspend fun unbindCare(@Body req: HashMap<String, Any?>): BaseResp<*>

    /** 编辑好友关系 */
    @GET("personal-center/myCare/careToModify")
    suspend fun editCare(
        @Query("id") id: String?,
        @Query("roleName") roleName: String?,
    ): BaseResp<*>

    // ══════════════════════════════════════════════════════════
    // 系统更新 /personal-center/systemUpdate
    // ══════════════════════════════════════════════════════════

    /** 系统升级/更新 */
    @GET("personal-center/systemUpdate/update")
    suspend fun update(@Query("type") type: Int?): BaseResp<Version>
    /** 爆料举报 */
    @POST("social-contact/whistleBlowing/add")
    suspend fun report(@Body req: HashMap<String, Any?>): BaseResp<*>


    // 首页
    /** 首页-医院机构医院查询 */
    @POST("hospital-institutions/hospitalinstitutions/query/front")
    suspend fun getHospitalList(@Body req: HashMap<String, Any?>): BaseResp<Page<HospitalInfo>>

    // ══════════════════════════════════════════════════════════
    // 签到 /social-contact/sign-in
    // ══════════════════════════════════════════════════════════

    /** 签到状态查询 */
    @GET("social-contact/sign-in/query/status")
    suspend fun getSignInState(): BaseResp<Boolean>

    /** 签到 */
    @GET("social-contact/sign-in/add")
    suspend fun signIn(@Query("userId") userId: String?): BaseResp<Boolean>

    /** 签到列表查询 */
    @GET("social-contact/sign-in/query")
    suspend fun getSignInList(
        @Query("userId") userId: String?,
    ): BaseResp<List<SignInBean>>

    /** 分享记录增加 */
    @GET("social-contact/share/statistics/add")
    suspend fun addShareSats(@Query("shareContent") postId: String?, @Query("userId")userId:String?): BaseResp<*>

    /** 今日任务列表查询 */
    @GET("social-contact/todays/task/query")
    suspend fun getTaskList(@Query("userId") userId: String?): BaseResp<List<SignInTaskBean>>

    /** 机构点赞/取消点赞 */
    @POST("hospital-institutions/hospitalInstitutionsPraise/addOrCancel")
    suspend fun addPraise(@Body req: HashMap<String, Any?>): BaseResp<Int>

    // ══════════════════════════════════════════════════════════
    // 帖子 /social-contact/diary
    // ══════════════════════════════════════════════════════════

    /** 主页查询 */
    @POST("social-contact/diary/findHomePage")
    suspend fun findHomePage(@Body req: HashMap<String, Any?>): BaseResp<Page<PostsItem>>

    // 帖子分页列表
    @POST("social-contact/diary/findListByPage")
    suspend fun findListDiary(@Body req: HashMap<String, Any?>): BaseResp<Page<PostsItem>>

    /** 首页搜索帖子 */
    @POST("social-contact/diary/findListByPage")
    suspend fun homeSearchPosts(@Body req: HashMap<String, Any?>): BaseResp<Page<HomeSearchPostsItem>>

    /** 我的动态新增 */
    @POST("social-contact/diary/add")
    suspend fun addDiary(@Body req: HashMap<String, Any?>): BaseResp<PostsItem>

    /** 我的动态删除 */
    @GET("social-contact/diary/delete/{id}")
    suspend fun deletePost(@Path("id") id: String?): BaseResp<*>

    /** 按 id 更新动态模型 */
    @POST("social-contact/diary/updateModelById")
    suspend fun updateModel(@Body req: HashMap<String, Any?>): BaseResp<*>

    /** 我的动态修改 */
    @POST("social-contact/diary/update")
    suspend fun updateDiary(@Body req: HashMap<String, Any?>): BaseResp<*>

    /** 我的动态记录阅读 */
    @POST("social-contact/diary/updateDiaryReadNumById")
    suspend fun updateDiaryRead(@Body req: PostTimeReq?): BaseResp<*>

    /** 我的动态记录阅读 */
    @POST("social-contact/diary/updateDiaryReadNumById")
    suspend fun updateDiaryRead(@Body req: HashMap<String, Any?>): BaseResp<*>

    /** 动态详情 */
    @POST("social-contact/diary/findById")
    suspend fun getDiaryDetail(@Body req: HashMap<String, Any?>): BaseResp<PostsItem>

    /** 话题下的帖子分页列表 */
    @POST("social-contact/diary/topicListPage")
    suspend fun findListTopic(@Body req: HashMap<String, Any?>): BaseResp<Page<TopicInfo>>
    /** 我的评论列表 /social-contact/diaryReply */
    @POST("social-contact/diaryReply/findListByPage")
    suspend fun findReplyList(@Body req: HashMap<String, Any?>): BaseResp<Page<ReplyItem>>

    /** 添加评论 */
    @POST("social-contact/diaryReply/add")
    suspend fun addDiaryReply(@Body req: HashMap<String, Any?>): BaseResp<ReplyItem>

    /** 删除评论 */
    @GET("social-contact/diaryReply/{id}")
    suspend fun deleteComment(@Path("id") id: String?): BaseResp<*>

    /** 关注列表查询 */
    @POST("social-contact/care/findListByPage")
    suspend fun findListCare(@Body req: HashMap<String, Any?>): BaseResp<Page<FocusInfo>>

    /** 根据用户ID查询用户信息 */
    @POST("social-contact/diaryDataInfo/findByUserId")
    suspend fun findByUserId(@Body req: HashMap<String, Any?>): BaseResp<ConsumerInfo>

    /** 话题分页列表 */
    @POST("social-contact/topic/findListByPage")
    suspend fun findHotListTopic(@Body req: HashMap<String, Any?>): BaseResp<Page<TopicItem>>

    /** 添加话题 */
    @POST("social-contact/topic/add")
    suspend fun addTopic(@Body req: HashMap<String, Any?>): BaseResp<TopicItem>

    // ══════════════════════════════════════════════════════════
    // 关注 /social-contact/care
    // ══════════════════════════════════════════════════════════

    /** 添加/取消关注 */
    @POST("social-contact/care/addOrCancel")
    suspend fun careAddOrCancel(@Body req: HashMap<String, Any?>): BaseResp<Int>

    /** 添加投票 */
    @POST("social-contact/voteRecord/add")
    suspend fun addVote(@Body req: HashMap<String, Any?>): BaseResp<*>

    // ══════════════════════════════════════════════════════════
    // 机构信息 /hospital-institutions
    // ══════════════════════════════════════════════════════════

    /** 机构信息新增 */
    @POST("hospital-institutions/hospitalinstitutions/enter")
    suspend fun addInstitutions(@Body map: HashMap<String, Any?>): BaseResp<*>

    /** 机构查询审核状态 */
    @GET("hospital-institutions/hospitalinstitutions/query/status")
    suspend fun getAddInstitutionsState(@Query("userId") userId: String?): BaseResp<String>

    /** 机构点击次数 */
    @GET("hospital-institutions/hospitalinstitutions/add/time")
    suspend fun addClickNum(@Query("id") id: String?): BaseResp<String>

    /** 机构详情 */
    @POST("hospital-institutions/hospitalinstitutions/query/detail")
    suspend fun getHospitalDetail(@Body req: HashMap<String, Any?>): BaseResp<DetailInfo>

    /** 上报机构详情访问时间 */
    @POST("hospital-institutions/institutionDetailTime/add")
    suspend fun reportInstitutionTime(@Body req: InstitutionTimeReq?): BaseResp<*>

    /** 机构评价列表 */
    @POST("hospital-institutions/hospitalInstitutionsAppraise/findListByPage")
    suspend fun getCommentList(@Body req: HashMap<String, Any?>): BaseResp<Page<CommentBean>>

    /**添加评价 */
    @POST("hospital-institutions/hospitalInstitutionsAppraise/add")
    suspend fun comment(@Body req: HashMap<String, Any?>): BaseResp<String>

    /** 免费咨询-提交咨询者信息 */
    @POST("hospital-institutions/consult/add")
    suspend fun freeConsult(@Body req: ConsultInfo?): BaseResp<String>

    /** 免费咨询-提交咨询者信息 */
    @POST("hospital-institutions/consult/add")
    suspend fun freeConsult(@Body req: HashMap<String, Any?>): BaseResp<String>

    /** 免费参加活动-提交信息 */
    @POST("home-features/activityregistration/add")
    suspend fun freeSignup(@Body req: ConsultInfo?): BaseResp<String>

    // ══════════════════════════════════════════════════════════
    // 国家/城市
    // ══════════════════════════════════════════════════════════

    /** 国家列表 */
    @GET("hospital-institutions/country/query")
    suspend fun getCountryList(): BaseResp<List<CountryItem>>

    /** 获取全部省市 */
    @GET("hospital-institutions/province/queryAll")
    suspend fun getAllCity(): BaseResp<List<ProvinceBean>>

    /**
     * 按国家获取机构列表
     */
    @GET("hospital-institutions/hospitalinstitutions/query/country")
    suspend fun queryCountry(
        @Query("country") country: String?,
        @Query("currentPage") currentPage: Int?,
        @Query("size") size: Int?,
        @Query("type") type:Int?
    ): BaseResp<Page<CountryBean>>

    /**
     * 城市列表查询
     */
    @GET("hospital-institutions/city/provincesCitiesQuery")
    suspend fun getLetterCityList(
        @Query("keyword") keyword: String?
    ): BaseResp<LetterCityBean>

    /** 话题详情 */
    @POST("social-contact/topic/findById")
    suspend fun findTopicId(@Body req: HashMap<String, Any?>): BaseResp<TopicItem>

    // ══════════════════════════════════════════════════════════
    // 协作机构 /hospital-institutions
    // ══════════════════════════════════════════════════════════

    /**
     * 协作机构
     */
    @GET("hospital-institutions/hospitalinstitutions/query/cooperation")
    suspend fun getCooperation(
        @Query("currentPage") page: Int?,
        @Query("size") pageSize: Int?,
        @Query("id") hospitalIds: String?
    ): BaseResp<Page<HospitalInfo>>

    /**
     * 附近机构
     */
    @POST("hospital-institutions/hospitalinstitutions/query/nearby")
    suspend fun queryNearby(@Body req: HashMap<String, Any?>): BaseResp<Page<HospitalInfo>>

    // ══════════════════════════════════════════════════════════
    // 活动 /home-features/activity
    // ══════════════════════════════════════════════════════════

    /** 活动撤下 */
    @GET("home-features/activity/offline")
    suspend fun offline(
        @Query("activityId") id: String?,
        @Query("userId") userId: String?,
    ): BaseResp<String>

    /** 活动重新发布 */
    @GET("home-features/activity/online")
    suspend fun online(
        @Query("activityId") id: String?,
        @Query("userId") userId: String?,
    ): BaseResp<String>

    /** 活动报名列表 */
    @GET("home-features/activityregistration/query")
    suspend fun getSignupList(
        @Query("activityId") id: String?,
        @Query("currentPage") page: Int?,
        @Query("size") pageSize: Int?,
    ): BaseResp<Page<ClueBean>>

    /** 活动添加 */
    @POST("home-features/activity/add")
    suspend fun activityAdd(@Body req: HashMap<String, Any?>): BaseResp<*>

    /** 活动添加 */
    @POST("home-features/activity/add")
    suspend fun activityAdd(@Body req: PublishParameter?): BaseResp<*>

    /** 修改发布的活动 */
    @POST("home-features/activity/modify")
    suspend fun modify(@Body req: HashMap<String, Any?>): BaseResp<*>

    /** 根据机构ID获取活动 */
    @GET("home-features/activity/query/by/institutionId")
    suspend fun activityById(
        @Query("institutionId") institutionId: String?
    ): BaseResp<ActivityItem>

    /** 活动出价 */
    @GET("home-features/activity/offer")
    suspend fun activityOffer(
        @Query("bid") bid: String?,
        @Query("id") id: String?,
        @Query("userId") userId: String?,
    ): BaseResp<*>

    /** 活动追加出价 */
    @GET("home-features/activity/again")
    suspend fun activityOfferAgain(
        @Query("bid") bid: String?,
        @Query("id") id: String?,
        @Query("userId") userId: String?,
    ): BaseResp<*>

    /** 最高出价信息 */
    @GET("home-features/activity/query/bid")
    suspend fun activityOfferTop(
        @Query("userId") userId: String?
    ): BaseResp<BidTopInfo>

    /** 活动列表查询 */
    @GET("home-features/activity/query")
    suspend fun activityQuery(
        @Query("userId") userId: String?,
        @Query("type") type: Int?,
        @Query("currentPage") page: Int?,
        @Query("size") size: Int?,
    ): BaseResp<Page<ActivityInfo>>

    /** 出价明细 */
    @GET("home-features/activity/query/bid/detail")
    suspend fun getBidDetail(
        @Query("currentPage") page: Int?,
        @Query("size") pageSize: Int?,
    ): BaseResp<Page<ActivityInfo>>

    // ══════════════════════════════════════════════════════════
    // 科普
    // ══════════════════════════════════════════════════════════

    /** 首页推荐话题 */
    @GET("social-contact/topicStage/findRecommendTopic")
    suspend fun getHomeRecommendTopic(@Query("stage") stage: Int): BaseResp<List<HomeRecommendTopicBean>>

    /** 科普目录列表 */
    @POST("home-features/popularScience/findContentsListByPage")
    suspend fun getKePuContentsList(@Body req: HashMap<String, Any?>): BaseResp<List<KePuBean>>

    /** 科普推荐列表 */
    @POST("home-features/popularScience/findRecommendListByPage")
    suspend fun getKePuList(@Body req: HashMap<String, Any?>): BaseResp<KePuRecommendBean>

    /** 科普热门列表 */
    @POST("home-features/popularScience/findHeatListByPage")
    suspend fun getKePuHotList(@Body req: HashMap<String, Any?>): BaseResp<Page<KePuBean>>

    /** 收藏/取消收藏 */
    @POST("hospital-institutions/hospitalInstitutionsCollect/addOrCancel")
    suspend fun addCollect(@Body req: HashMap<String, Any?>): BaseResp<Int>

    /** 科普评论 */
    @POST("home-features/popularScienceComment/add")
    suspend fun kePuComment(@Body req: HashMap<String, Any?>): BaseResp<KePuCommentBean>

    /** 按标签查询科普列表 */
    @POST("home-features/popularScience/findLabelListByPage")
    suspend fun getKePuListByLabel(@Body req: HashMap<String, Any>): BaseResp<Page<KePuBean>>

    /** 获取当前阶段 */
    @GET("social-contact/diaryDataInfo/getStageByUserId")
    suspend fun getKePuStage(@Query("userId") userId: String?): BaseResp<KePuStageBean>

    /** 设置当前阶段 */
    @POST("social-contact/diaryDataInfo/updateStageOrAnswerByUserId")
    suspend fun setKePuStage(@Body req: HashMap<String, Any?>): BaseResp<*>

    /** 搜索科普列表 */
    @POST("home-features/popularScience/findSearchListByPage")
    suspend fun searchKePuList(@Body req: HashMap<String, Any?>): BaseResp<Page<KePuBean>>

    /** 科普评论列表 */
    @POST("home-features/popularScienceComment/findListByPage")
    suspend fun getKePuCommentList(@Body req: HashMap<String, Any>): BaseResp<Page<KePuCommentBean>>

    /** 科普详情 */
    @GET("home-features/popularScience/get")
    suspend fun getKePuDetails(@Query("id") id: Int): BaseResp<KePuBean>

    // ══════════════════════════════════════════════════════════
    // 消息通知 /personal-center/systemMessage
    // ══════════════════════════════════════════════════════════

    /** 系统消息未读数 */
    @GET("personal-center/systemMessage/unread")
    suspend fun getSystemMessageUnread(@Query("userId") userId: String?): BaseResp<Int>

    /** 消息通知-回复我的 */
    @GET("personal-center/systemMessage/query/reply")
    suspend fun getNoticeCRList(
        @Query("userId") userId: String?,
        @Query("currentPage") currentPage: Int,
        @Query("size") size: Int
    ): BaseResp<Page<NoticeCRBean>>

    /** 消息通知-按类型 */
    @POST("personal-center/systemMessage/query/by/type")
    suspend fun getNoticeHelperList(@Body req: HashMap<String, Any?>): BaseResp<Page<NoticeHelperBean>>

    /** 消息通知-分页列表 */
    @GET("personal-center/systemMessage/query/page")
    suspend fun getNoticeHomeList(
        @Query("userId") userId: String?,
        @Query("currentPage") currentPage: Int,
        @Query("size") size: Int
    ): BaseResp<Page<NoticeHomeListBean>>

    /** 消息通知-赞 */
    @GET("personal-center/systemMessage/query/praise")
    suspend fun getNoticeLikesList(
        @Query("userId") userId: String?,
        @Query("currentPage") currentPage: Int,
        @Query("size") size: Int,
    ): BaseResp<Page<NoticeLikeBean>>

    /** 消息通知-新增粉丝 */
    @GET("personal-center/systemMessage/query/fans")
    suspend fun getNoticeNewFansList(
        @Query("userId") userId: String?,
        @Query("currentPage") currentPage: Int,
        @Query("size") size: Int,
    ): BaseResp<Page<NoticeNewFansBean>>

    /** 社交消息未读 */
    @GET("personal-center/systemMessage/query/social/unread")
    suspend fun getNoticePostsUnread(@Query("userId") userId: String?): BaseResp<NoticePostsUnreadBean>

    /** 固定消息未读 */
    @GET("personal-center/systemMessage/query/fixed")
    suspend fun getNoticeTopUnread(@Query("userId") userId: String?): BaseResp<List<NoticeTopUnreadBean>>

    /** 推送通知设置查询 */
    @GET("personal-center/notification/settings/query")
    suspend fun getNotificationList(@Query("userId") userId: String?): BaseResp<List<NotificationBean>>

    /** 修改推送通知设置 */
    @GET("personal-center/notification/settings/modify")
    suspend fun switchNotification(@Query("id") id: String?): BaseResp<*>

    /** 邀请新用户的小程序码 */
    @GET("social-contact/invite/newusers/suncode")
    suspend fun getSunCode(@Query("userId") userId: String?): BaseResp<String>

    // ══════════════════════════════════════════════════════════
    // 百科 /home-features/polularScienceWiki
    // ══════════════════════════════════════════════════════════

    /** 按阶段获取章节列表 */
    @GET("home-features/polularScienceWiki/getPopularizationOfScienceByStage")
    suspend fun getChapterList(@Query("stage") stage: Int): BaseResp<List<KePuChapterBean>>

    /** 章节目录树 */
    @GET("home-features/polularScienceWiki/getThree")
    suspend fun getTree(@Query("stage") stage: Int): BaseResp<List<KePuChapterBean>>

    /** 记录用户阶段章节 */
    @POST("home-features/polularUserStagePiece/add")
    suspend fun updateChapter(@Body req: HashMap<String, Any>): BaseResp<*>

    /** 查询所有服务项 */
    @GET("hospital-institutions/institutionService/query/all")
    suspend fun getServiceAll(): BaseResp<List<ScopeBean>>

    /** 查询机构服务项 */
    @GET("hospital-institutions/serverPrice/query/institution")
    suspend fun getServiceScopes(@Query("id") id: String?): BaseResp<List<ScopeBean>>

    // ══════════════════════════════════════════════════════════
    // 收藏 /hospital-institutions/hospitalInstitutionsCollect
    // ══════════════════════════════════════════════════════════

    /** 收藏机构列表查询 */
    @POST("hospital-institutions/hospitalInstitutionsCollect/findListByPage")
    suspend fun getCollectList(@Body req: HashMap<String, Any?>): BaseResp<Page<CollectInfo>>

     /**收藏专题查询*/
    @POST("hospital-institutions/hospitalInstitutionsCollect/findListByPage")
    suspend fun getCollectTopicList(@Body req: HashMap<String, Any?>): BaseResp<Page<CollectTopicBean>>

    /**收藏帖子查询*/
    @POST("hospital-institutions/hospitalInstitutionsCollect/findListByPage")
    suspend fun getCollectPostsList(@Body req: HashMap<String, Any?>): BaseResp<Page<PostsItem>>

    /**收藏科普查询*/
    @POST("hospital-institutions/hospitalInstitutionsCollect/findListByPage")
    suspend fun getCollectKePuList(@Body req: HashMap<String, Any?>): BaseResp<Page<KePuBean>>


    /**收藏问题查询*/
    @POST("hospital-institutions/hospitalInstitutionsCollect/findListByPage")
    suspend fun getCollectExplainList(@Body req: HashMap<String, Any?>): BaseResp<Page<CollectExplainInfo>>

    // ══════════════════════════════════════════════════════════
    // 积分
    // ══════════════════════════════════════════════════════════

    /** 积分余额 */
    @GET("social-contact/diaryDataInfo/getIntegralBalance")
    suspend fun getMyIntegral(@Query("userId") userId: String?): BaseResp<BigDecimal>

    /** 积分明细列表 */
    @POST("social-contact/integral/details/query")
    suspend fun getIntegralDetailList(@Body req: HashMap<String, Any?>): BaseResp<Page<IntegralDetailBean>>

    /** 查询余额 */
    @GET("hospital-institutions/pricelist/queryBalance")
    suspend fun queryBalance(@Query("userId") userId: String?): BaseResp<BigDecimal>

    /** 出价信息 */
    @GET("hospital-institutions/pricelist/query")
    suspend fun getBidInfo(@Query("userId") userId: String?): BaseResp<BidInfoBean>

    /** 出价 */
    @GET("hospital-institutions/pricelist/offer")
    suspend fun bid(
        @Query("userId") userId: String?,
        @Query("bidAmount") bidAmount: String?,
    ): BaseResp<*>

    // ══════════════════════════════════════════════════════════
    // 达人 /social-contact/talent
    // ══════════════════════════════════════════════════════════

    /** 申请成为达人 */
    @GET("social-contact/talent/approval/talentIn")
    suspend fun reportTalent(@Query("userId") userId: String?): BaseResp<*>

    /** 达人申请审核状态 */
    @GET("social-contact/talent/approval/query/status")
    suspend fun getTalentState(@Query("userId") userId: String?): BaseResp<Int>

    /** 达人申请条件 */
    @GET("social-contact/talent/approval/data/query")
    suspend fun getTalentCondition(@Query("userId") userId: String?): BaseResp<List<TalentTaskBean>>

    // 达人数据统计
    @GET("social-contact/talent/data/query")
    suspend fun getTalentStats(@Query("userId") userId: String?): BaseResp<List<TalentStatsBean>>

    // 达人数据图表
    @POST("social-contact/talent/data/count")
    suspend fun getTalentChart(@Body req: HashMap<String, Any?>): BaseResp<TalentChartData>

    /** 创作积分 */
    @GET("social-contact/diaryDataInfo/create/point")
    suspend fun getTalentIntegral(@Query("userId") userId: String?): BaseResp<BigDecimal>

    // ══════════════════════════════════════════════════════════
    // IM 腾讯云接口 /tencent-im/
    // ══════════════════════════════════════════════════════════

    /** 获取腾讯云登录userSig */
    @GET("tencent-im/imAccount/getTxAccountUserSig")
    suspend fun getIMSign(@Query("userId") userId: String?): BaseResp<String>

    /** 获取聊天记录 */
    @POST("tencent-im/imMessageHistory/queryImMessage")
    suspend fun getChatMessages(@Body req: HashMap<String, Any?>): BaseResp<List<ChatMessageBean>>

    /** 对话评价配置 */
    @GET("tencent-im/evaluationConfig/query/all")
    suspend fun getChatRatingConfig(): BaseResp<List<ChatRatingBean>>

    /** 发布对话评价 */
    @POST("tencent-im/evaluation/add")
    suspend fun publishChatRating(@Body req:HashMap<String, Any?>): BaseResp<*>

    /** 根据用户ID获取群聊的GroupId */
    @GET("tencent-im/GroupManagement/CreateOwner")
    suspend fun getGroupId(@Query("userId")userId:String?): BaseResp<String>

    /** 用户关闭会话 */
    @GET("tencent-im/consultingRecords/endTheSession")
    suspend fun endSession(@Query("groupId")groupId:String?,
                           @Query("userId")userId:String?,
                           @Query("customerId")customerId:String?): BaseResp<*>

    /** 扣费记录 */
    @POST("hospital-institutions/deduction/query")
    suspend fun getPayRecord(@Body param: RecordParam?): BaseResp<Page<PayRecordBean>>

    // ══════════════════════════════════════════════════════════
    // 机器人
    // ══════════════════════════════════════════════════════════

    /** 获取机器人问题 */
    @GET("tencent-im/hotTopic/randomQuery")
    suspend fun getRobotQuestions(): BaseResp<Page<RobotQuestionBean>>

    /** 根据问题获取答案 */
    @GET("tencent-im/hotTopic/getAnswer")
    suspend fun getRobotAnswer(@Query("topic")topic:String?): BaseResp<String>

    /** 根据问题模糊搜索获取问题 */
    @GET("tencent-im/hotTopic/getQuestion")
    suspend fun getRobotQuestionsByKey(@Query("question")question:String?): BaseResp<Page<RobotQuestionBean>>

    /** 获取充值记录 */
    @POST("payment/transaction/query")
    suspend fun getRechargeRecord(@Body param: RecordParam?): BaseResp<Page<RechargeRecordBean>>

    /** 首页轮播图 */
    @GET("home-features/banner/query/front")
    suspend fun getHomeBanner(): BaseResp<List<HomeBannerBean>>

    /** 热门活动详情 */
    @GET("home-features/activity/query/hot/detail")
    suspend fun activityDetail(
        @Query("id") id: String?,
        @Query("userId") userId: String?,
    ): BaseResp<ActivityInfo>

    // ══════════════════════════════════════════════════════════
    // 咨询线索 /hospital-institutions/consult
    // ══════════════════════════════════════════════════════════

    /** 线索未读 */
    @GET("hospital-institutions/consult/query/messageRead")
    suspend fun getClueUnread(@Query("userId") userId: String?): BaseResp<ClueUnread>

    /**
     * Same path and query parameters as getClueChartData below. Only the declared data type
     * differs, and Retrofit's converter decodes the body into the type declared here, so this call
     * reads the data field as a single Int. type, start and end are non-null, so every request
     * carries them; a null userId is left out. start and end are sent exactly as passed, with no
     * date formatting applied at this layer. getClueChartData declares its own copy of the path and
     * parameters, so changing them here leaves it unchanged.
     */
    @GET("hospital-institutions/consult/query/chart")
    suspend fun getTodayChartData(@Query("type")type:Int,
                                  @Query("start")start:String,
                                  @Query("end")end:String,
                                  @Query("userId") userId: String?): BaseResp<Int>

    /** 线索详情分析 */
    @GET("hospital-institutions/consult/query/chart")
    suspend fun getClueChartData(@Query("type")type:Int,
                                 @Query("start")start:String?,
                                 @Query("end")end:String?,
                                 @Query("userId") userId: String?): BaseResp<ClueChartData>

    /** 线索明细列表 */
    @POST("hospital-institutions/consult/query/definite")
    suspend fun getClueList(@Body req: HashMap<String,Any?>): BaseResp<Page<ClueItem>>

    /** 咨询列表 */
    @GET("hospital-institutions/consult/query")
    suspend fun getConsultList(
        @Query("userId") userId: String?,
        @Query("currentPage") page: Int?,
        @Query("size") size: Int?,
    ): BaseResp<Page<ConsultQueryInfo>>

    /** 个人咨询列表 */
    @GET("hospital-institutions/consult/person/query")
    suspend fun getPersonConsultList(
        @Query("userId") userId: String?,
        @Query("currentPage") page: Int?,
        @Query("size") size: Int?,
    ): BaseResp<Page<ConsultQueryInfo>>

    /** 全部线索 */
    @GET("hospital-institutions/consult/query/more")
    suspend fun getClueMoreList(@Query("currentPage")currentPage:Int,
                                @Query("size")size:Int,
                                @Query("userId") userId: String?,
                                @Query("institutionUserId")institutionUserId:String?): BaseResp<Page<ClueBean>>

    /** 新增或修改线索备注 */
    @POST("hospital-institutions/myClueNote/addOrModify")
    suspend fun addOrModify(@Body remarkParam: RemarkParam?): BaseResp<ClueNote>

    /** 新增或修改线索备注 */
    @POST("hospital-institutions/myClueNote/addOrModify")
    suspend fun addOrModify(@Body req: HashMap<String, Any?>): BaseResp<ClueNote>

    /** 首页热门活动 */
    @GET("home-features/activity/query/hot")
    suspend fun getHomeActivities(@Query("currentPage")currentPage:Int,
                                  @Query("size")pageSize:Int,
                                  @Query("userId")userId:String): BaseResp<Page<ActivityInfo>>

    /** 活动报名图表数据 */
    @GET("home-features/activityregistration/query/chart")
    suspend fun getActChartData(@Query("type")type:Int,
                                @Query("start")start:String?,
                                @Query("end")end:String?,
                                @Query("userId")userId:String?): BaseResp<ClueChartData>

    /** 活动报名明细 */
    @GET("home-features/activityregistration/query/definite")
    suspend fun getActJoinList(@Query("currentPage")currentPage:Int,
                               @Query("size")size:Int,
                               @Query("start")start:String?,
                               @Query("end")end:String?,
                               @Query("userId") userId: String?): BaseResp<Page<ActJoinBean>>

    /** 我的活动列表 */
    @POST("home-features/activityregistration/query/myactivity")
    suspend fun getActList(@Query("userId") userId: String?,
                           @Query("currentPage") page: Int?,
                           @Query("size") size: Int?): BaseResp<Page<ActivityInfo>>

    /** 活动详情 */
    @GET("home-features/activity/query/detail")
    suspend fun getActDetail(
        @Query("id") id: String?,
        @Query("userId") userId: String?,
    ): BaseResp<ActivityInfo>

    /** 修改活动报名 */
    @POST("home-features/activityregistration/modify")
    suspend fun enrollmentModify(@Body req: HashMap<String, Any?>): BaseResp<String>

    // ══════════════════════════════════════════════════════════
    // 支付
    // ══════════════════════════════════════════════════════════

    /** 获取支付宝支付信息 */
    @POST("payment/payment/alipay")
    suspend fun getAlipayInfo(@Body req: HashMap<String, Any?>): BaseResp<AlipayInfo>

    /** 查询支付宝支付状态 */
    @POST("payment/payment/queryAli")
    suspend fun getAliPayState(@Query("outTradeNo") outTradeNo: String?): BaseResp<*>

    /** 获取微信支付信息 */
    @POST("payment/weixin/pay")
    suspend fun getWXPayInfo(@Body req: HashMap<String, Any?>): BaseResp<WXPayBean>

    /** 查询微信支付状态 */
    @GET("payment/weixin/query")
    suspend fun getWXPayState(@Query("orderNo") orderNo: String?): BaseResp<*>

    /** 请求客服服务 */
    @GET("tencent-im/newsAccount/batchSendMsg")
    suspend fun requestService(@Query("userId") userId: String?,
                               @Query("msgContent")msgContent:String?): BaseResp<String>

    // ══════════════════════════════════════════════════════════
    // 微信账号 /personal-center/wechatphone
    // ══════════════════════════════════════════════════════════

    /** 微信绑定 */
    @GET("personal-center/wechatphone/wechatBind")
    suspend fun wxBind(@Query("code")code:String?): BaseResp<*>

    /** 微信登录 */
    @GET("personal-center/wechatphone/appWeChatLogin")
    suspend fun wxLogin(@Query("code")code:String?): BaseResp<String>

    /** 微信注册 */
    @GET("personal-center/wechatphone/appWechatRegister")
    suspend fun wxRegister(@Query("code")code:String?,
                           @Query("phone")phone:String?,
                           @Query("verificationCode")verifyCode:String?): BaseResp<String>

    /** 解绑微信 */
    @GET("personal-center/wechatphone/removeBind")
    suspend fun wxUnbind(): BaseResp<*>

    /** 用户帖子汇总数据 */
    @GET("/social-contact/diary/getSummaryByUserId")
    suspend fun getLikesCount(@Query("userId") userId: String?): BaseResp<MineLikesCountBean>

    /** 根据userID查粉丝数据 */
    @GET("social-contact/diaryDataInfo/getFollowers")
    suspend fun getFansCount(@Query("userId") userId: String?): BaseResp<MineFansCountBean>

    // ══════════════════════════════════════════════════════════
    // 报告解读
    // ══════════════════════════════════════════════════════════

    /** 报告解读列表 */
    @POST("home-features/interpretationReport/rtTypeQuery")
    suspend fun getExplainList(@Body map: HashMap<String, Any?>): BaseResp<Page<ReportExplainBean>>

    /** 报告解读类型 */
    @GET("home-features/reportType/rtTypeList")
    suspend fun getExplainTypes() : BaseResp<List<TabType>>

    /** 报告解读详情 */
    @GET("home-features/interpretationReport/rtProblemQuery")
    suspend fun getExplainDetails(@Query("reportId")reportId:Int,
                                  @Query("userId") userId: String?): BaseResp<ReportExplainBean>

    /** 首页报告解读 */
    @GET("home-features/interpretationReport/rtHomePage")
    suspend fun getHomeExplain(@Query("currentPage")currentPage:Int,
                               @Query("size")pageSize:Int): BaseResp<Page<ReportExplainBean>>

    /** 热门问题类型 */
    @GET("home-features/hotType/hotTypeList")
    suspend fun getQuestionTypes() : BaseResp<List<TabType>>

    // ══════════════════════════════════════════════════════════
    // 热门问题
    // ══════════════════════════════════════════════════════════

    /** 首页热门问题 */
    @GET("home-features/hotIssue/hotHomePage")
    suspend fun getHomeQuestion(@Query("currentPage")currentPage:Int,
                                @Query("size") pageSize:Int): BaseResp<Page<HotQuestionBean>>

    /** 热门问题详情 */
    @GET("home-features/hotIssue/hotProblemQuery")
    suspend fun getQuestionDetails(@Query("hotIssueId") reportId: Int): BaseResp<HotQuestionBean>

    /** 热门问题列表 */
    @GET("home-features/hotIssue/hotTypeQuery")
    suspend fun getQuestionList(@Query("currentPage")currentPage:Int,
                                @Query("size")pageSize:Int,
                                @Query("typeId")typeId:Int?,
                                @Query("keyParam")keyParam:String?): BaseResp<Page<HotQuestionBean>>

    /** 首页功能图标 */
    @GET("home-features/iconmanagement/query/front")
    suspend fun getHomeMenu(@Query("type") type: Int?): BaseResp<List<HomeMenuBean>>

    /** 上报应用存活时长 */
    @POST("extension/tgUserAlive/aliveTime")
    suspend fun reportAppLiveTime(@Body req: HashMap<String, Any?>): BaseResp<*>

    /** 上传文件 */
    @Multipart
    @POST("product/UploadFile")
    suspend fun uploadFile(@Part file: MultipartBody.Part): BaseResp<UploadResultBean>

    /** 上传图片 */
    @Multipart
    @POST("upload/product/UploadPicture")
    suspend fun uploadPicture(@Part file: MultipartBody.Part): BaseResp<UploadResultBean>

}
