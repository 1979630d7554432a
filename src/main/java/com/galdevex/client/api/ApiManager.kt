/*
 * Wraps the app's HTTP API in suspend functions that callers run from a coroutine. Each function
 * gathers its arguments into one of three shapes (a HashMap of named fields, a bean, or a
 * multipart file part) and passes it to one ApiService function through the inherited mApi. It
 * returns that call's BaseResp unchanged. The class keeps no fields of its own, so no call depends
 * on another or on call order. Several functions are presets over a single endpoint with some keys
 * fixed: the hospital search functions all reach mApi.getHospitalList, and getHomePosts reuses
 * findListDiary. The base URL and the "version" header are supplied through the two provider
 * overrides.
 */
package com.galdevex.client.api

import com.solvinia.api.DanDanApiManager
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
import com.galdevex.client.bean.ParameterInfo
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
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.math.BigDecimal

/**
 * DanDanApiManager's type argument and providerASClass must both name ApiService. Every function
 * below goes through the inherited mApi, so a new endpoint needs a matching ApiService function
 * before a wrapper can be added here.
 */
class ApiManager : DanDanApiManager<ApiService>() {

    /**
     * Supplies the interface class that the base type is parameterized with. It has to stay the
     * same class as the ApiService type argument on the class header.
     */
    override fun providerASClass() = ApiService::class.java

    /**
     * The trailing slash matters when endpoint paths are resolved as relative URLs. "x" resolves
     * to gateway/x, while without the slash the "gateway" segment would be replaced.
     * The JVM system property api.host, when set, names the server root instead (e.g.
     * http://127.0.0.1:8080/, slash optional): the base is then that root + gateway/.
     */
    override fun providerBaseUrl() = System.getProperty("api.host")?.takeIf { it.isNotBlank() }
        ?.let { it.trimEnd('/') + "/gateway/" } ?: "https://api.medical-app.example/gateway/"

    /**
     * addHeader appends rather than replaces, so any "version" header already on the builder stays
     * alongside this one. The value "3" is a fixed literal and is not derived from the app.
     */
    override fun doHeader(builder: Request.Builder) {
        builder.run {
            addHeader("version", "3")
        }
    }

    /**
     * path must not be null, because java.io.File throws NullPointerException for a null pathname.
     * asRequestBody reads the file only when the body is written, so a missing file fails at send
     * time, not here. The form field is "file" and the filename is the last path segment:
     * "/a/b/pic.jpg" gives "pic.jpg".
     */
    suspend fun uploadPicture(path: String?): BaseResp<UploadResultBean> {
        val file = File(path)
        val part = MultipartBody.Part.createFormData(
            "file",
            file.name,
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        return mApi.uploadPicture(part)
    }

    /**
     * Builds exactly the same part as uploadPicture and differs only in the ApiService endpoint,
     * so a change to the part's field name or media type should be made in both.
     */
    suspend fun uploadFile(path: String?): BaseResp<UploadResultBean> {
        val file = File(path)
        val part = MultipartBody.Part.createFormData(
            "file",
            file.name,
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        return mApi.uploadFile(part)
    }

    /**
     * The three values travel as one map body under keys "phone", "password" and "authCode". Null
     * arguments stay in the map as null-valued entries.
     */
    suspend fun register(phone: String?, password: String?, authCode: String?): BaseResp<String> {
        return mApi.register(hashMapOf("phone" to phone, "password" to password, "authCode" to authCode))
    }

    /**
     * The account argument is sent under the key "phone", so the map carries no separate account
     * key.
     */
    suspend fun accountLogin(account: String?, password: String?): BaseResp<LoginUserBean> =
        mApi.accountLogin(hashMapOf("phone" to account, "password" to password))

    /**
     * Unlike accountLogin, this passes phone and authCode as separate arguments instead of a map.
     */
    suspend fun phoneLogin(phone: String?, authCode: String?): BaseResp<LoginUserBean> =
        mApi.phoneLogin(phone, authCode)

    suspend fun wxLogin(code: String?): BaseResp<String> =
        mApi.wxLogin(code)

    suspend fun wxBind(code: String?): BaseResp<*> =
        mApi.wxBind(code)

    suspend fun wxUnbind(): BaseResp<*> =
        mApi.wxUnbind()

    /**
     * The arguments are positional, so their order (code, phone, verifyCode) must match
     * ApiService.wxRegister's parameter order.
     */
    suspend fun wxRegister(
        code: String?,
        phone: String?,
        verifyCode: String?
    ): BaseResp<String> =
        mApi.wxRegister(code, phone, verifyCode)

    /**
     * type is forwarded unchanged. checkVerCode takes the same phone and type plus the code that
     * was received.
     */
    suspend fun getVerCode(phone: String?, type: Int): BaseResp<*> = mApi.getVerCode(phone, type)

    suspend fun checkVerCode(phone: String?, code: String?, type: Int): BaseResp<*> =
        mApi.checkVerCode(phone, code, type)

    /**
     * updatePassword and forgotPassword have identical parameters but call different endpoints, so
     * swapping the two would compile without error.
     */
    suspend fun updatePassword(phone: String?, password: String?): BaseResp<*> =
        mApi.updatePassword(phone, password)

    suspend fun forgotPassword(phone: String?, password: String?): BaseResp<*> =
        mApi.forgotPassword(phone, password)

    suspend fun getUserInfo(): BaseResp<LoginUserBean> = mApi.getUserInfo()

    /**
     * Each single-field editor below fills one named argument of the private edtUserInfo. The
     * other four fields keep their null defaults.
     */
    suspend fun edtUserNick(nick: String?): BaseResp<*> = edtUserInfo(nick = nick)

    suspend fun edtUserEmail(email: String?): BaseResp<*> = edtUserInfo(email = email)

    suspend fun edtUserAge(age: String?): BaseResp<*> = edtUserInfo(age = age)

    suspend fun edtUserAvatar(avatar: String?): BaseResp<*> = edtUserInfo(avatar = avatar)

    /**
     * sex defaults to 0 and becomes text: 0 gives "0", and null stays null instead of becoming
     * "null".
     */
    suspend fun edtUserSex(sex: Int? = 0): BaseResp<*> = edtUserInfo(sex = sex?.toString())

    /**
     * Always puts all five keys in the map, with null for any field not given. For example,
     * edtUserAge("30") sends {nick=null, email=null, age="30", avatar=null, sex=null}. Calls
     * inside this class that use named arguments resolve to this overload because the public
     * overload has no such parameter names.
     */
    private suspend fun edtUserInfo(
        nick: String? = null,
        email: String? = null,
        age: String? = null,
        avatar: String? = null,
        sex: String? = null
    ): BaseResp<*> =
        mApi.edtUserInfo(
            hashMapOf(
                "nick" to nick,
                "email" to email,
                "age" to age,
                "avatar" to avatar,
                "sex" to sex
            )
        )

    /**
     * Sends the caller's map as it is, for changing several fields in one request. The caller
     * decides which keys appear, so absent keys are truly missing rather than null-valued.
     */
    suspend fun edtUserInfo(body: HashMap<String, Any?>) = mApi.edtUserInfo(body)

    suspend fun edtPhone(phone: String?, code: String?): BaseResp<*> = mApi.edtPhone(phone, code)

    /**
     * The complaint text goes under the key "message", not "content".
     */
    suspend fun pushComplaints(content: String?): BaseResp<String> = mApi.pushComplaints(
        hashMapOf("message" to content)
    )


    /**
     * Keys are renamed on the way into the map: page becomes "currentPage" and pageSize becomes
     * "size". All twelve keys are present even when their values are null.
     */
    private suspend fun getHospitalList(
        type: Int?,
        orderByHot: Boolean?,
        page: Int?,
        pageSize: Int?,
        serviceScope: Int?,
        orderByPrice: Int?,
        latitude: String?,
        longitude: String?,
        province: String?,
        city: String?,
        maximum: Int?,
        minimum: Int?
    ): BaseResp<Page<HospitalInfo>> =
        mApi.getHospitalList(
            hashMapOf(
                "type" to type,
                "size" to pageSize,
                "orderByHot" to orderByHot,
                "currentPage" to page,
                "serviceScope" to serviceScope,
                "orderByPrice" to orderByPrice,
                "latitude" to latitude,
                "longitude" to longitude,
                "province" to province,
                "city" to city,
                "maximum" to maximum,
                "minimum" to minimum,
            )
        )

    /**
     * Spreads ParameterInfo into the private overload field by field. A new search field therefore
     * needs three changes: a parameter there, a map entry there, and an argument here.
     * ParameterInfo's currentPage and size end up under the same key names after passing through
     * page and pageSize.
     */
    suspend fun getHospitalList(parameterInfo: ParameterInfo) = getHospitalList(
        type = parameterInfo.type, orderByHot = parameterInfo.orderByHot,
        page = parameterInfo.currentPage, pageSize = parameterInfo.size,
        serviceScope = parameterInfo.serviceScope, orderByPrice = parameterInfo.orderByPrice,
        latitude = parameterInfo.latitude, longitude = parameterInfo.longitude,
        province = parameterInfo.province, city = parameterInfo.city,
        maximum = parameterInfo.maximum, minimum = parameterInfo.minimum
    )

    /**
     * Calls ApiService.getCooperation, whose name differs from this wrapper's. The three arguments
     * are positional.
     */
    suspend fun getHospitalCooperation(
        page: Int?,
        pageSize: Int?,
        id: String?
    ): BaseResp<Page<HospitalInfo>> = mApi.getCooperation(page, pageSize, id)

    /**
     * The amount is a String and goes under "totalAmount".
     */
    suspend fun getAlipayInfo(userId: String?, totalAmount: String?): BaseResp<AlipayInfo> =
        mApi.getAlipayInfo(
            hashMapOf("userId" to userId, "totalAmount" to totalAmount)
        )

    /**
     * The same two inputs as getAlipayInfo, but here the amount goes under the key "amount".
     */
    suspend fun getWXPayInfo(userId: String?, totalAmount: String?): BaseResp<WXPayBean> =
        mApi.getWXPayInfo(
            hashMapOf("userId" to userId, "amount" to totalAmount)
        )

    /**
     * Takes the order number returned by the payment-info call. The WeChat counterpart below uses
     * the same shape against a different endpoint.
     */
    suspend fun getAliPayState(orderNo: String?): BaseResp<*> = mApi.getAliPayState(orderNo)

    suspend fun getWXPayState(orderNo: String?): BaseResp<*> = mApi.getWXPayState(orderNo)

    /**
     * Passes the RecordParam bean straight through, null included. The recharge-record call below
     * does the same.
     */
    suspend fun getPayRecord(param: RecordParam?): BaseResp<Page<PayRecordBean>> =
        mApi.getPayRecord(param)

    suspend fun getRechargeRecord(param: RecordParam?): BaseResp<Page<RechargeRecordBean>> =
        mApi.getRechargeRecord(param)

    /**
     * The out projection lets callers read the list as List<ProvinceBean> but not store a list
     * into the response.
     */
    suspend fun getAllCity(): BaseResp<out List<ProvinceBean>> =
        mApi.getAllCity()

    /**
     * All five fields are Strings, including type, which most list calls here send as an Int.
     */
    suspend fun getHospitalDetail(
        userId: String?,
        id: String?,
        type: String?,
        latitude: String?,
        longitude: String?
    ): BaseResp<DetailInfo> =
        mApi.getHospitalDetail(
            hashMapOf(
                "userId" to userId,
                "id" to id,
                "type" to type,
                "latitude" to latitude,
                "longitude" to longitude
            )
        )

    suspend fun getServiceScopes(id: String?): BaseResp<out List<ScopeBean>> =
        mApi.getServiceScopes(id)

    /**
     * gender is the only non-nullable field, so it always carries a number. The other five entries
     * may be null.
     */
    suspend fun freeConsult(
        hospitalInstitutionsId: String?,
        name: String?,
        gender: Int,
        age: String?,
        phone: String?,
        remark: String?
    ): BaseResp<String> =
        mApi.freeConsult(
            hashMapOf(
                "hospitalInstitutionsId" to hospitalInstitutionsId,
                "name" to name,
                "gender" to gender,
                "age" to age,
                "phone" to phone,
                "remark" to remark
            )
        )

    /**
     * The named argument req must match the parameter name in ApiService.freeConsult. Renaming it
     * there breaks this call at compile time.
     */
    suspend fun freeConsult(consultInfo: ConsultInfo?): BaseResp<String> =
        mApi.freeConsult(req = consultInfo)

    /**
     * Sends the same ConsultInfo bean as freeConsult, to a different endpoint.
     */
    suspend fun freeSignup(consultInfo: ConsultInfo?): BaseResp<String> =
        mApi.freeSignup(req = consultInfo)

    suspend fun addClickNum(id: String?): BaseResp<String> = mApi.addClickNum(id)

    /**
     * Only four keys go into the map, so location and filter fields are absent from the body
     * rather than null-valued.
     */
    suspend fun searchResult(
        type: Int?,
        page: Int,
        size: Int?,
        keyWords: String?
    ): BaseResp<Page<HospitalInfo>> =
        mApi.getHospitalList(
            hashMapOf(
                "currentPage" to page,
                "size" to size,
                "type" to type,
                "keyWords" to keyWords
            )
        )

    /**
     * Builds one map and sends it to one of two endpoints depending on type. The location keys are
     * included even when the search is not by location.
     */
    suspend fun homeSearchHospital(
        type: Int?,
        page: Int,
        size: Int?,
        latitude: String?,
        longitude: String?,
        keyWords: String?
    ): BaseResp<Page<HospitalInfo>> =
        mApi.run {
            // The explicit type arguments fix the map as HashMap<String, Any?>. Without them the
            // value type would be inferred from the mixed Int and String entries.
            val param = hashMapOf<String, Any?>(
                "currentPage" to page,
                "size" to size,
                "type" to type,
                "latitude" to latitude,
                "longitude" to longitude,
                "keyWords" to keyWords
            )
            // Inside mApi.run the innermost receiver is mApi, so queryNearby and getHospitalList
            // resolve to ApiService's functions, not to this class's overloads. type 0 goes to
            // queryNearby, and any other value, null included, goes to getHospitalList.
            if (type == 0) {
                queryNearby(param)
            } else {
                getHospitalList(param)
            }
        }

    /**
     * Fixes "type" at 1 and "orderByHot" at true. Only the page number and size come from the
     * caller.
     */
    suspend fun getHotInstitutions(page: Int, size: Int?): BaseResp<Page<HospitalInfo>> =
        mApi.getHospitalList(
            hashMapOf(
                "currentPage" to page,
                "size" to size,
                "type" to 1,
                "orderByHot" to true
            )
        )

    suspend fun addInstitutions(map: HashMap<String, Any?>): BaseResp<*> =
        mApi.addInstitutions(map)

    suspend fun getAddInstitutionsState(userId: String?): BaseResp<String> =
        mApi.getAddInstitutionsState(userId)

    //account
    suspend fun queryBalance(userId: String?): BaseResp<BigDecimal> =
        mApi.queryBalance(userId)

    suspend fun getBidInfo(userId: String?): BaseResp<BidInfoBean> =
        mApi.getBidInfo(userId)

    /**
     * bidAmount is sent as a String, so the caller formats the number.
     */
    suspend fun bid(userId: String?, bidAmount: String?): BaseResp<*> =
        mApi.bid(userId, bidAmount)

    //robot
    suspend fun getRobotQuQuestions(): BaseResp<Page<RobotQuestionBean>> =
        mApi.getRobotQuestions()

    /**
     * The question text is the only argument, and the result is a page of questions like the
     * no-argument call above.
     */
    suspend fun getRobotQuestionsByKey(question: String?): BaseResp<Page<RobotQuestionBean>> =
        mApi.getRobotQuestionsByKey(question)

    suspend fun getRobotAnswer(topic: String?): BaseResp<String> =
        mApi.getRobotAnswer(topic)

    suspend fun getIMSign(userId: String?): BaseResp<String> =
        mApi.getIMSign(userId)

    suspend fun getGroupId(userId: String?): BaseResp<String> = mApi.getGroupId(userId)

    /**
     * Same argument shape as getPersonConsultList further down, but a different endpoint.
     */
    suspend fun getConsultList(
        userId: String?,
        page: Int?,
        size: Int?
    ): BaseResp<Page<ConsultQueryInfo>> =
        mApi.getConsultList(userId, page, size)

    suspend fun requestService(userId: String?, msgContent: String?): BaseResp<String> =
        mApi.requestService(userId, msgContent)

    /**
     * All eight values, null ones included, go into one map under keys matching the parameter
     * names.
     */
    suspend fun getClueList(
        currentPage: Int,
        size: Int,
        start: String?,
        end: String?,
        userId: String?,
        nick: String?,
        phone: String?,
        status: Int?
    ): BaseResp<Page<ClueItem>> =
        mApi.run {
            // Inside mApi.run this call resolves to ApiService.getClueList with its single map
            // argument. This class's eight-parameter getClueList cannot take a map, so the call
            // does not recurse.
            getClueList(hashMapOf(
                "currentPage" to currentPage,
                "size" to size,
                "start" to start,
                "end" to end,
                "userId" to userId,
                "nick" to nick,
                "phone" to phone,
                "status" to status
            ))
        }

    /**
     * Unlike getClueList, this passes its four values positionally, so their order must match
     * ApiService.
     */
    suspend fun getClueMoreList(
        currentPage: Int,
        size: Int,
        userId: String?,
        institutionUserId: String?
    ): BaseResp<Page<ClueBean>> =
        mApi.getClueMoreList(currentPage, size, userId, institutionUserId)

    /**
     * type, start and end are forwarded unchanged. getActChartData has the same shape for
     * activities.
     */
    suspend fun getClueChartData(
        type: Int,
        start: String?,
        end: String?,
        userId: String?
    ): BaseResp<ClueChartData> =
        mApi.getClueChartData(type, start, end, userId)

    /**
     * Calls a different ApiService function than getClueChartData and gets an Int, not chart data.
     * It passes the fixed type 4 and empty strings in place of start and end.
     */
    suspend fun getTodayChartData(userId: String?): BaseResp<Int> =
        mApi.getTodayChartData(4, "", "", userId)

    suspend fun getPersonConsultList(
        userId: String?,
        page: Int?,
        size: Int?
    ): BaseResp<Page<ConsultQueryInfo>> =
        mApi.getPersonConsultList(userId, page, size)

    /**
     * Passes the fixed argument 0, so callers cannot choose it.
     */
    suspend fun update(): BaseResp<Version> = mApi.update(0)

    suspend fun getHomeExplain(
        currentPage: Int,
        pageSize: Int
    ): BaseResp<Page<ReportExplainBean>> =
        mApi.getHomeExplain(currentPage, pageSize)

    suspend fun getExplainDetails(reportId: Int, userId: String?): BaseResp<ReportExplainBean> =
        mApi.getExplainDetails(reportId, userId)

    suspend fun getExplainTypes(): BaseResp<out List<TabType>> = mApi.getExplainTypes()

    /**
     * keywords goes under "keyParam" and pageSize under "size". typeId may be null, in which case
     * the entry is null-valued.
     */
    suspend fun getExplainList(
        currentPage: Int,
        pageSize: Int,
        typeId: Int?,
        keywords: String?
    ): BaseResp<Page<ReportExplainBean>> =
        mApi.getExplainList(
            hashMapOf(
                "currentPage" to currentPage,
                "size" to pageSize,
                "keyParam" to keywords,
                "typeId" to typeId
            )
        )

    /**
     * Positional page arguments, like getHomeExplain.
     */
    suspend fun getHomeQuestion(
        currentPage: Int,
        pageSize: Int
    ): BaseResp<Page<HotQuestionBean>> =
        mApi.getHomeQuestion(currentPage, pageSize)

    suspend fun getQuestionDetails(reportId: Int): BaseResp<HotQuestionBean> =
        mApi.getQuestionDetails(reportId)

    suspend fun getQuestionTypes(): BaseResp<out List<TabType>> = mApi.getQuestionTypes()

    /**
     * Carries the same four inputs as getExplainList but passes them positionally instead of in a
     * map.
     */
    suspend fun getQuestionList(
        currentPage: Int,
        pageSize: Int,
        typeId: Int?,
        keyParam: String?
    ): BaseResp<Page<HotQuestionBean>> =
        mApi.getQuestionList(currentPage, pageSize, typeId, keyParam)

    /**
     * A null userId is replaced with an empty string, so ApiService always receives a non-null
     * value here.
     */
    suspend fun getHomeActivities(
        currentPage: Int,
        pageSize: Int,
        userId: String?
    ): BaseResp<Page<ActivityInfo>> =
        mApi.getHomeActivities(currentPage, pageSize, userId ?: "")

    suspend fun getSystemMessageUnread(userId: String?): BaseResp<Int> =
        mApi.getSystemMessageUnread(userId)

    suspend fun getClueUnread(userId: String?): BaseResp<ClueUnread> =
        mApi.getClueUnread(userId)

    //activity
    suspend fun activityAdd(
        picture: String?,
        title: String?,
        rules: String?,
        startTime: String?,
        endTime: String?,
        bid: String?,
        number: String?,
        userId: String?
    ): BaseResp<*> =
        mApi.activityAdd(
            hashMapOf(
                "picture" to picture,
                "title" to title,
                "rules" to rules,
                "startTime" to startTime,
                "endTime" to endTime,
                "bid" to bid,
                "number" to number,
                "userId" to userId
            )
        )

    /**
     * A bare null argument resolves to this overload, because the map overload's parameter is
     * non-nullable and the other overload needs eight arguments. All three activityAdd overloads
     * reach the same ApiService function.
     */
    suspend fun activityAdd(parameter: PublishParameter?): BaseResp<*> =
        mApi.activityAdd(parameter)

    /**
     * Sends a caller-built map for fields beyond the eight named ones in the first overload.
     */
    suspend fun activityAdd(map: HashMap<String, Any?>): BaseResp<*> =
        mApi.activityAdd(map)

    /**
     * Forwards to ApiService.modify, whose name does not follow the activity prefix.
     */
    suspend fun activityModify(map: HashMap<String, Any?>): BaseResp<*> =
        mApi.modify(map)

    suspend fun activityQuery(
        userId: String?,
        type: Int?,
        page: Int?,
        pageSize: Int?
    ): BaseResp<Page<ActivityInfo>> =
        mApi.activityQuery(userId, type, page, pageSize)

    /**
     * Returns the same ActivityInfo type and takes the same (id, userId) as getActDetail below,
     * but calls a different endpoint.
     */
    suspend fun activityDetail(id: String?, userId: String?): BaseResp<ActivityInfo> =
        mApi.activityDetail(id, userId)

    /**
     * Has the same three arguments as activityOffer below. The two differ only in endpoint, so the
     * argument order bid, id, userId must hold for both.
     */
    suspend fun activityOfferAgain(
        bid: String?,
        id: String?,
        userId: String?
    ): BaseResp<*> =
        mApi.activityOfferAgain(bid, id, userId)

    /**
     * Returns pages of ClueBean, the same item type that getClueMoreList returns.
     */
    suspend fun getSignupList(
        id: String?,
        page: Int?,
        size: Int?
    ): BaseResp<Page<ClueBean>> =
        mApi.getSignupList(id, page, size)

    /**
     * Takes no userId, unlike the other activity list calls.
     */
    suspend fun getBidDetail(
        page: Int?,
        size: Int?
    ): BaseResp<Page<ActivityInfo>> =
        mApi.getBidDetail(page, size)

    suspend fun activityOfferTop(userId: String?): BaseResp<BidTopInfo> =
        mApi.activityOfferTop(userId)

    /**
     * bid is a String, as in activityOfferAgain.
     */
    suspend fun activityOffer(bid: String?, id: String?, userId: String?): BaseResp<*> =
        mApi.activityOffer(bid, id, userId)

    suspend fun getActChartData(
        type: Int,
        start: String?,
        end: String?,
        userId: String?
    ): BaseResp<ClueChartData> =
        mApi.getActChartData(type, start, end, userId)

    /**
     * start and end bound the listing and are forwarded positionally after the page arguments.
     */
    suspend fun getActJoinList(
        currentPage: Int,
        size: Int,
        start: String?,
        end: String?,
        userId: String?
    ): BaseResp<Page<ActJoinBean>> =
        mApi.getActJoinList(currentPage, size, start, end, userId)

    /**
     * userId comes first here, while getHomeActivities takes it last. Positional forwarding must
     * keep this order.
     */
    suspend fun getActList(
        userId: String?,
        currentPage: Int,
        size: Int
    ): BaseResp<Page<ActivityInfo>> =
        mApi.getActList(userId, currentPage, size)

    suspend fun getActDetail(id: String?, userId: String?): BaseResp<ActivityInfo> =
        mApi.getActDetail(id, userId)

    suspend fun getServiceAll(): BaseResp<out List<ScopeBean>> = mApi.getServiceAll()

    //offline
    suspend fun offline(id: String?, userId: String?): BaseResp<String> =
        mApi.offline(id, userId)

    /**
     * Mirrors offline with the same arguments.
     */
    suspend fun online(id: String?, userId: String?): BaseResp<String> =
        mApi.online(id, userId)

    //city
    suspend fun queryCountry(
        country: String?,
        page: Int?,
        pageSize: Int?,
        type: Int?
    ): BaseResp<Page<CountryBean>> =
        mApi.queryCountry(country, page, pageSize, type)

    //nearby
    suspend fun queryNearby(
        type: Int?,
        nearby: Boolean?,
        lat: String?,
        lon: String?,
        page: Int?,
        pageSize: Int?
    ): BaseResp<Page<HospitalInfo>> =
        mApi.queryNearby(
            hashMapOf(
                "currentPage" to page,
                "size" to pageSize,
                "latitude" to lat,
                "longitude" to lon,
                "type" to type,
                "nearby" to nearby
            )
        )

    //chat
    suspend fun getChatMessages(groupId: String?, msgTimesTamp: Long?, size: Int = 20): BaseResp<List<ChatMessageBean>> =
        mApi.getChatMessages(
            hashMapOf(
                "groupId" to groupId,
                "size" to size,
                "msgtimestamp" to msgTimesTamp,
                "currentPage" to 0
            )
        )

    suspend fun getCountryList(): BaseResp<out List<CountryItem>> = mApi.getCountryList()

    suspend fun getChatRatingConfig(): BaseResp<out List<ChatRatingBean>> =
        mApi.getChatRatingConfig()

    /**
     * evaluationStar is sent as a String under its own key, together with the customer and user
     * ids.
     */
    suspend fun publishChatRating(
        customerId: String?,
        evaluationCapacity: String?,
        evaluationStar: String?,
        userId: String?
    ): BaseResp<*> = mApi.publishChatRating(
        hashMapOf(
            "customerId" to customerId,
            "evaluationCapacity" to evaluationCapacity,
            "evaluationStar" to evaluationStar,
            "userId" to userId
        )
    )

    /**
     * The three ids are positional, in the order groupId, userId, customerId.
     */
    suspend fun endSession(groupId: String?, userId: String?, customerId: String?): BaseResp<*> =
        mApi.endSession(groupId, userId, customerId)

    //consult time
    suspend fun reportInstitutionTime(req: InstitutionTimeReq?): BaseResp<*> =
        mApi.reportInstitutionTime(req)

    //app time
    suspend fun reportAppLiveTime(second: Long, userId: String?, aliveTime: String?): BaseResp<*> =
        mApi.reportAppLiveTime(
            hashMapOf(
                "aliveChannel" to "1",
                "aliveTime" to aliveTime,
                "second" to second,
                "userId" to userId
            )
        )

    //sun code
    suspend fun getSunCode(userId: String?): BaseResp<String> =
        mApi.getSunCode(userId)

    //collect
    suspend fun addCollect(type: String?, id: String?, userId: String?): BaseResp<Int> =
        mApi.addCollect(
            hashMapOf(
                "collectType" to type,
                "institutionId" to id,
                "userId" to userId
            )
        )

    /**
     * The five collect-list functions below build identical maps and differ only in endpoint and
     * item type. collectType is still sent by the caller in each case.
     */
    suspend fun getCollectList(
        collectType: Int?,
        keyword: String?,
        userId: String?,
        currentPage: Int,
        size: Int
    ): BaseResp<Page<CollectInfo>> = mApi.getCollectList(
        hashMapOf(
            "userId" to userId,
            "currentPage" to currentPage,
            "size" to size,
            "collectType" to collectType,
            "keyword" to keyword
        )
    )

    /**
     * Same map as getCollectList, with pages of CollectExplainInfo.
     */
    suspend fun getCollectExplainList(
        collectType: Int?,
        keyword: String?,
        userId: String?,
        currentPage: Int,
        size: Int
    ): BaseResp<Page<CollectExplainInfo>> = mApi.getCollectExplainList(
        hashMapOf(
            "userId" to userId,
            "currentPage" to currentPage,
            "size" to size,
            "collectType" to collectType,
            "keyword" to keyword
        )
    )

    /**
     * Same map as getCollectList, with pages of KePuBean.
     */
    suspend fun getCollectKePuList(
        collectType: Int?,
        keyword: String?,
        userId: String?,
        currentPage: Int,
        size: Int
    ): BaseResp<Page<KePuBean>> = mApi.getCollectKePuList(
        hashMapOf(
            "userId" to userId,
            "currentPage" to currentPage,
            "size" to size,
            "collectType" to collectType,
            "keyword" to keyword
        )
    )

    /**
     * Same map as getCollectList, with pages of CollectTopicBean.
     */
    suspend fun getCollectTopicList(
        collectType: Int?,
        keyword: String?,
        userId: String?,
        currentPage: Int,
        size: Int
    ): BaseResp<Page<CollectTopicBean>> = mApi.getCollectTopicList(
        hashMapOf(
            "userId" to userId,
            "currentPage" to currentPage,
            "size" to size,
            "collectType" to collectType,
            "keyword" to keyword
        )
    )

    /**
     * Same map as getCollectList, with pages of PostsItem.
     */
    suspend fun getCollectPostsList(
        collectType: Int?,
        keyword: String?,
        userId: String?,
        currentPage: Int,
        size: Int
    ): BaseResp<Page<PostsItem>> = mApi.getCollectPostsList(
        hashMapOf(
            "userId" to userId,
            "currentPage" to currentPage,
            "size" to size,
            "collectType" to collectType,
            "keyword" to keyword
        )
    )

    //praise
    suspend fun addPraise(id: String?, userId: String?, collectType: Int): BaseResp<Int> =
        mApi.addPraise(
            hashMapOf(
                "institutionId" to id,
                "userId" to userId,
                "collectType" to collectType
            )
        )

    //comment
    suspend fun comment(id: String?, userId: String?, content: String?, commentType: Int? = 0): BaseResp<String> =
        mApi.comment(
            hashMapOf(
                "institutionId" to id,
                "userId" to userId,
                "content" to content,
                "commentType" to commentType
            )
        )

    /**
     * commentType defaults to null here, while comment defaults it to 0. A list call that leaves
     * it out therefore sends a null-valued "commentType".
     */
    suspend fun getCommentList(id: String?, userId: String?, currentPage: Int, size: Int, commentType: Int? = null): BaseResp<Page<CommentBean>> =
        mApi.getCommentList(
            hashMapOf(
                "institutionId" to id,
                "userId" to userId,
                "currentPage" to currentPage,
                "size" to size,
                "commentType" to commentType
            )
        )

    //my_account
    suspend fun getAccountStatus(userId: String?): BaseResp<Int> =
        mApi.getAccountStatus(userId)

    /**
     * type is non-nullable and always sent as a number. role may be null.
     */
    suspend fun accountCancellation(
        phone: String?,
        code: String?,
        userId: String?,
        role: Int?,
        type: Int,
    ): BaseResp<String> =
        mApi.accountCancellation(
            hashMapOf(
                "phone" to phone,
                "code" to code,
                "userId" to userId,
                "role" to role,
                "type" to type
            )
        )

    /**
     * Returns the cancellation application state for the user as a String.
     */
    suspend fun getCancelApplication(userId: String?): BaseResp<String> =
        mApi.getCancelApplication(userId)

    //clue
    suspend fun addOrModify(
        id: String?,
        institutionUserId: String?,
        remark: String?,
        status: Int?,
        userId: String?
    ): BaseResp<ClueNote> =
        mApi.addOrModify(
            hashMapOf(
                "id" to id,
                "institutionUserId" to institutionUserId,
                "remark" to remark,
                "status" to status,
                "userId" to userId
            )
        )

    /**
     * Bean form of addOrModify. A bare null resolves here because the other overload needs five
     * arguments.
     */
    suspend fun addOrModify(remarkParam: RemarkParam?): BaseResp<ClueNote> =
        mApi.addOrModify(remarkParam)

    //update registration_id
    suspend fun updateRegistrationID(registrationId: String?, userId: String?): BaseResp<*> =
        mApi.updateRegistrationID(registrationId, userId)

    //home
    suspend fun getHomeBanner(): BaseResp<out List<HomeBannerBean>> = mApi.getHomeBanner()

    /**
     * type is forwarded unchanged and may be null.
     */
    suspend fun getHomeMenu(type: Int?): BaseResp<out List<HomeMenuBean>> = mApi.getHomeMenu(type)

    //modify
    suspend fun enrollmentModify(
        id: String?,
        institutionRemark: String?
    ): BaseResp<String> =
        mApi.enrollmentModify(
            hashMapOf(
                "id" to id,
                "institutionRemark" to institutionRemark
            )
        )

    /**
     * keyword may be null and is forwarded positionally.
     */
    suspend fun getLetterCityList(keyword: String?): BaseResp<LetterCityBean> =
        mApi.getLetterCityList(keyword)

    //notification
    suspend fun getNotificationList(userId: String?): BaseResp<out List<NotificationBean>> =
        mApi.getNotificationList(userId)

    //notification
    suspend fun switchNotification(id: String?): BaseResp<*> =
        mApi.switchNotification(id)

    //care
    suspend fun bindCare(passphrase: String?, roleName: String?, usUserId: String?): BaseResp<*> =
        mApi.bindCare(
            hashMapOf(
                "passphrase" to passphrase,
                "roleName" to roleName,
                "usUserId" to usUserId
            )
        )

    /**
     * Both ids go into a map, unlike editCare, which passes its arguments positionally.
     */
    suspend fun unbindCare(bindUserId: String?, id: String?): BaseResp<*> =
        mApi.unbindCare(
            hashMapOf(
                "bindUserId" to bindUserId,
                "id" to id
            )
        )

    /**
     * The result is untyped (BaseResp<*>), so callers must check the data type themselves.
     */
    suspend fun getCareCode(userId: String?): BaseResp<*> =
        mApi.getCareCode(userId)

    suspend fun getCareList(userId: String?): BaseResp<out List<CareBean>> =
        mApi.getCareList(userId)

    /**
     * id and roleName are positional.
     */
    suspend fun editCare(id: String?, roleName: String?): BaseResp<*> =
        mApi.editCare(id, roleName)

    //sign in
    suspend fun getSignInList(userId: String?): BaseResp<out List<SignInBean>> =
        mApi.getSignInList(userId)

    /**
     * Returns a Boolean, while getSignInState below takes no userId at all.
     */
    suspend fun signIn(userId: String?): BaseResp<Boolean> =
        mApi.signIn(userId)

    /**
     * Sends no arguments, so it relies on whatever identifies the user outside the call's own
     * arguments.
     */
    suspend fun getSignInState(): BaseResp<Boolean> =
        mApi.getSignInState()

    /**
     * Returns the task list for the user, read-only as with the other out List results.
     */
    suspend fun getTaskList(userId: String?): BaseResp<out List<SignInTaskBean>> =
        mApi.getTaskList(userId)

    //home
    suspend fun findListDiary(
        userId: String?,
        type: Int?,
        currentPage: Int,
        size: Int,
        keyword: String?,
        topicId: Int?,
        sortStr: String?
    ): BaseResp<Page<PostsItem>> =
        mApi.findListDiary(
            hashMapOf(
                "userId" to userId,
                "type" to type,
                "currentPage" to currentPage,
                "size" to size,
                "keyword" to keyword,
                "topicId" to topicId,
                "sort" to sortStr
            )
        )

    /**
     * Reuses the findListDiary endpoint with "type" fixed at 0 and adds a "stage" key that
     * findListDiary does not send. Keyword, topic and sort keys are absent.
     */
    suspend fun getHomePosts(
        stage: Int?,
        currentPage: Int,
        size: Int,
        userId: String?
    ): BaseResp<Page<PostsItem>> =
        mApi.findListDiary(
            hashMapOf(
                "type" to 0,
                "currentPage" to currentPage,
                "size" to size,
                "stage" to stage,
                "userId" to userId
            )
        )

    /**
     * "type" is fixed at 0 as in getHomePosts, but pages hold HomeSearchPostsItem instead of
     * PostsItem.
     */
    suspend fun homeSearchPosts(
        userId: String?,
        currentPage: Int,
        size: Int,
        keyword: String?
    ): BaseResp<Page<HomeSearchPostsItem>> =
        mApi.homeSearchPosts(
            hashMapOf(
                "userId" to userId,
                "type" to 0,
                "currentPage" to currentPage,
                "size" to size,
                "keyword" to keyword
            )
        )

    /**
     * The caller's userId goes under "careUserId". The Int result is returned as received.
     */
    suspend fun careAddOrCancel(userId: String?, passiveUserId: String?): BaseResp<Int> =
        mApi.careAddOrCancel(
            hashMapOf(
                "careUserId" to userId,
                "passiveUserId" to passiveUserId
            )
        )

    /**
     * Fans count for one user. getLikesCount below follows the same shape.
     */
    suspend fun getFansCount(userId: String?): BaseResp<MineFansCountBean> =
        mApi.getFansCount(userId)

    suspend fun getLikesCount(userId: String?): BaseResp<MineLikesCountBean> =
        mApi.getLikesCount(userId)

    /**
     * images goes under the key "imgUrl", and type and model are non-nullable Ints.
     */
    suspend fun addDiary(
        userId: String?,
        type: Int,
        model: Int,
        content: String?,
        images: String?
    ): BaseResp<PostsItem> =
        mApi.addDiary(
            hashMapOf(
                "type" to type,
                "userId" to userId,
                "model" to model,
                "content" to content,
                "imgUrl" to images
            )
        )

    /**
     * Returns the talent conditions as a read-only list.
     */
    suspend fun getTalentCondition(userId: String?): BaseResp<out List<TalentTaskBean>> =
        mApi.getTalentCondition(userId)

    suspend fun reportTalent(userId: String?): BaseResp<*> =
        mApi.reportTalent(userId)

    suspend fun getTalentState(userId: String?): BaseResp<Int> =
        mApi.getTalentState(userId)

    suspend fun getTalentStats(userId: String?): BaseResp<out List<TalentStatsBean>> =
        mApi.getTalentStats(userId)

    /**
     * Builds a two-key map with a non-nullable type.
     */
    suspend fun getTalentChart(userId: String?, type: Int): BaseResp<TalentChartData> =
        mApi.getTalentChart(
            hashMapOf(
                "type" to type,
                "userId" to userId
            )
        )

    /**
     * Map form of addDiary, to the same endpoint, for fields beyond the five named ones.
     */
    suspend fun addDiary(map: HashMap<String, Any?>): BaseResp<PostsItem> =
        mApi.addDiary(map)

    /**
     * Same keys as findListTopic below, but pages hold TopicItem rather than TopicInfo. skipNum is
     * always a number.
     */
    suspend fun findHotListTopic(
        userId: String?,
        currentPage: Int,
        size: Int,
        keyword: String?,
        skipNum: Int
    ): BaseResp<Page<TopicItem>> =
        mApi.findHotListTopic(
            hashMapOf(
                "userId" to userId,
                "currentPage" to currentPage,
                "size" to size,
                "keyword" to keyword,
                "skipNum" to skipNum
            )
        )

    /**
     * Same map as findHotListTopic, with a different endpoint and item type.
     */
    suspend fun findListTopic(
        userId: String?,
        currentPage: Int,
        size: Int,
        keyword: String?,
        skipNum: Int
    ): BaseResp<Page<TopicInfo>> =
        mApi.findListTopic(
            hashMapOf(
                "userId" to userId,
                "currentPage" to currentPage,
                "size" to size,
                "keyword" to keyword,
                "skipNum" to skipNum
            )
        )

    /**
     * Integral amounts come back as BigDecimal, as in getMyIntegral below.
     */
    suspend fun getTalentIntegral(userId: String?): BaseResp<BigDecimal> =
        mApi.getTalentIntegral(userId)

    suspend fun getMyIntegral(userId: String?): BaseResp<BigDecimal> =
        mApi.getMyIntegral(userId)

    /**
     * type and month are Strings and may be null. The page number goes under "currentPage".
     */
    suspend fun getIntegralDetailList(
        userId: String?,
        type: String?,
        month: String?,
        currentPage: Int,
        size: Int
    ): BaseResp<Page<IntegralDetailBean>> =
        mApi.getIntegralDetailList(
            hashMapOf(
                "type" to type,
                "userId" to userId,
                "currentPage" to currentPage,
                "month" to month,
                "size" to size
            )
        )

    /**
     * type is non-nullable here.
     */
    suspend fun findListCare(
        userId: String?,
        type: Int,
        currentPage: Int,
        size: Int
    ): BaseResp<Page<FocusInfo>> =
        mApi.findListCare(
            hashMapOf(
                "userId" to userId,
                "type" to type,
                "currentPage" to currentPage,
                "size" to size
            )
        )

    /**
     * topicId goes under the key "id".
     */
    suspend fun findTopicId(userId: String?, topicId: Int): BaseResp<TopicItem> =
        mApi.findTopicId(
            hashMapOf(
                "userId" to userId,
                "id" to topicId
            )
        )

    /**
     * userId and seeUserId are separate entries, so the viewing user and the viewed user travel
     * together.
     */
    suspend fun findByUserId(userId: String?, seeUserId: String?): BaseResp<ConsumerInfo> =
        mApi.findByUserId(
            hashMapOf(
                "userId" to userId,
                "seeUserId" to seeUserId
            )
        )

    /**
     * types is the only IntArray value in these maps. It may be null, which gives a null-valued
     * "types" entry.
     */
    suspend fun findHomePage(
        userId: String?,
        seeUserId: String?,
        model: Int?,
        currentPage: Int,
        size: Int,
        keyword: String?,
        types: IntArray?
    ): BaseResp<Page<PostsItem>> =
        mApi.findHomePage(
            hashMapOf(
                "userId" to userId,
                "seeUserId" to seeUserId,
                "model" to model,
                "currentPage" to currentPage,
                "size" to size,
                "keyword" to keyword,
                "types" to types
            )
        )

    /**
     * pageSize goes under "size", and diaryId is an Int? here.
     */
    suspend fun findReplyList(
        userId: String?, diaryId: Int?, currentPage: Int, pageSize: Int
    ): BaseResp<Page<ReplyItem>> =
        mApi.findReplyList(
            hashMapOf(
                "userId" to userId,
                "diaryId" to diaryId,
                "currentPage" to currentPage,
                "size" to pageSize
            )
        )

    /**
     * id is an Int?, matching the other diary calls that take Int ids.
     */
    suspend fun getDiaryDetail(id: Int?, userId: String?): BaseResp<PostsItem> =
        mApi.getDiaryDetail(
            hashMapOf(
                "id" to id,
                "userId" to userId
            )
        )

    /**
     * diaryId and parentId are Strings here, while findReplyList and addVote take diaryId as Int?.
     */
    suspend fun addDiaryReply(
        userId: String?, diaryId: String?, content: String?, parentId: String?
    ): BaseResp<ReplyItem> =
        mApi.addDiaryReply(
            hashMapOf(
                "userId" to userId,
                "diaryId" to diaryId,
                "content" to content,
                "parentId" to parentId
            )
        )

    /**
     * voteItemId is a String, while diaryId is an Int?.
     */
    suspend fun addVote(userId: String?, diaryId: Int?, voteItemId: String?): BaseResp<*> =
        mApi.addVote(
            hashMapOf(
                "userId" to userId,
                "diaryId" to diaryId,
                "voteItemId" to voteItemId
            )
        )

    suspend fun getNoticePostsUnread(userId: String?): BaseResp<NoticePostsUnreadBean> =
        mApi.getNoticePostsUnread(userId)

    /**
     * Returns the unread top notices as a read-only list.
     */
    suspend fun getNoticeTopUnread(userId: String?): BaseResp<out List<NoticeTopUnreadBean>> =
        mApi.getNoticeTopUnread(userId)

    /**
     * The notice lists pass userId, page and pageSize positionally. getNoticeHelperList is the one
     * exception.
     */
    suspend fun getNoticeHomeList(
        userId: String?, page: Int, pageSize: Int
    ): BaseResp<Page<NoticeHomeListBean>> =
        mApi.getNoticeHomeList(userId, page, pageSize)

    suspend fun getNoticeNewFansList(
        userId: String?, page: Int, pageSize: Int
    ): BaseResp<Page<NoticeNewFansBean>> =
        mApi.getNoticeNewFansList(userId, page, pageSize)

    suspend fun getNoticeLikesList(
        userId: String?, page: Int, pageSize: Int
    ): BaseResp<Page<NoticeLikeBean>> =
        mApi.getNoticeLikesList(userId, page, pageSize)

    suspend fun getNoticeCRList(
        userId: String?, page: Int, pageSize: Int
    ): BaseResp<Page<NoticeCRBean>> =
        mApi.getNoticeCRList(userId, page, pageSize)

    /**
     * Uses a map instead, renaming page to "currentPage" and pageSize to "size". type is always
     * present.
     */
    suspend fun getNoticeHelperList(
        userId: String?, type: Int, page: Int, pageSize: Int
    ): BaseResp<Page<NoticeHelperBean>> =
        mApi.getNoticeHelperList(
            hashMapOf(
                "userId" to userId,
                "type" to type,
                "currentPage" to page,
                "size" to pageSize
            )
        )

    /**
     * Returns the created TopicItem.
     */
    suspend fun addTopic(userId: String?, name: String?): BaseResp<TopicItem> =
        mApi.addTopic(
            hashMapOf(
                "userId" to userId,
                "name" to name
            )
        )

    /**
     * Map form of the read update. A bare null argument resolves to the PostTimeReq overload below
     * instead.
     */
    suspend fun updateDiaryRead(id: Int?, readNum: Int, userId: String?): BaseResp<*> =
        mApi.updateDiaryRead(
            hashMapOf(
                "id" to id,
                "readNum" to readNum,
                "userId" to userId
            )
        )

    /**
     * Bean form, sent to the same ApiService function as the map overload.
     */
    suspend fun updateDiaryRead(req: PostTimeReq?): BaseResp<*> = mApi.updateDiaryRead(req)

    /**
     * Sends a caller-built map, so the keys are not checked here.
     */
    suspend fun updateDiary(map: HashMap<String, Any?>): BaseResp<*> = mApi.updateDiary(map)

    suspend fun deletePost(id: String?): BaseResp<*> =
        mApi.deletePost(id)

    /**
     * Forwards postId and userId positionally.
     */
    suspend fun addShareSats(postId: String?, userId: String?): BaseResp<*> =
        mApi.addShareSats(postId, userId)

    /**
     * type is non-nullable, while the four text and id fields may be null.
     */
    suspend fun report(
        content: String?, passiveUserId: String?, resourceId: String?, userId: String?, type: Int
    ): BaseResp<*> =
        mApi.report(
            hashMapOf(
                "content" to content,
                "passiveUserId" to passiveUserId,
                "resourceId" to resourceId,
                "userId" to userId,
                "type" to type
            )
        )

    suspend fun deleteComment(id: String?): BaseResp<*> =
        mApi.deleteComment(id)

    /**
     * Both values may be null, giving null-valued entries.
     */
    suspend fun updateModel(id: Int?, model: Int?): BaseResp<*> =
        mApi.updateModel(
            hashMapOf(
                "id" to id,
                "model" to model
            )
        )

    /**
     * Returns ActivityItem, not the ActivityInfo type used by the other activity calls.
     */
    suspend fun activityById(id: String?): BaseResp<ActivityItem> =
        mApi.activityById(id)

    suspend fun getKePuStage(userId: String?): BaseResp<KePuStageBean> = mApi.getKePuStage(userId)

    /**
     * stage is always present, while answer may be null.
     */
    suspend fun setKePuStage(stage: Int, answer: Int?): BaseResp<*> = mApi.setKePuStage(
        hashMapOf(
            "stage" to stage,
            "answer" to answer
        )
    )

    /**
     * stage is forwarded unchanged.
     */
    suspend fun getHomeRecommendTopic(stage: Int): BaseResp<out List<HomeRecommendTopicBean>> = mApi.getHomeRecommendTopic(stage)

    /**
     * Same map as getKePuHotList, but the result is a single KePuRecommendBean rather than a page.
     * scienceIds may be null.
     */
    suspend fun getKePuList(
        currentPage: Int,
        size: Int,
        stage: Int,
        scienceIds: Set<Int>?,
        userId: String?
    ): BaseResp<KePuRecommendBean> = mApi.getKePuList(
        hashMapOf(
            "currentPage" to currentPage,
            "size" to size,
            "stage" to stage,
            "scienceIds" to scienceIds,
            "userId" to userId
        )
    )

    /**
     * The hot list returns Page<KePuBean>.
     */
    suspend fun getKePuHotList(
        currentPage: Int,
        size: Int,
        stage: Int,
        scienceIds: Set<Int>?,
        userId: String?
    ): BaseResp<Page<KePuBean>> = mApi.getKePuHotList(
        hashMapOf(
            "currentPage" to currentPage,
            "size" to size,
            "stage" to stage,
            "scienceIds" to scienceIds,
            "userId" to userId
        )
    )

    /**
     * Three-key map with a nullable keyword.
     */
    suspend fun searchKePuList(
        keyword: String?,
        currentPage: Int,
        size: Int
    ): BaseResp<Page<KePuBean>> = mApi.searchKePuList(
        hashMapOf(
            "currentPage" to currentPage,
            "size" to size,
            "keyword" to keyword
        )
    )

    /**
     * Has the same argument and result types as getTree below, but calls a different endpoint.
     */
    suspend fun getChapterList(stage: Int): BaseResp<out List<KePuChapterBean>> =
        mApi.getChapterList(stage)

    /**
     * The scienceIds parameter is sent under the key "readIds", not "scienceIds" as in
     * getKePuList.
     */
    suspend fun getKePuContentsList(
        pieceId: Int,
        scienceIds: Set<Int>?,
        userId: String?
    ): BaseResp<out List<KePuBean>> = mApi.getKePuContentsList(
        hashMapOf(
            "pieceId" to pieceId,
            "readIds" to scienceIds,
            "userId" to userId
        )
    )

    suspend fun getTree(stage: Int): BaseResp<out List<KePuChapterBean>> = mApi.getTree(stage)

    /**
     * labelId is always present alongside the page keys.
     */
    suspend fun getKePuListByLabel(
        labelId: Int,
        currentPage: Int,
        size: Int
    ): BaseResp<Page<KePuBean>> = mApi.getKePuListByLabel(
        hashMapOf(
            "currentPage" to currentPage,
            "size" to size,
            "labelId" to labelId
        )
    )

    suspend fun getKePuDetails(id: Int): BaseResp<KePuBean> = mApi.getKePuDetails(id)

    /**
     * scienceId selects which item's comments are paged.
     */
    suspend fun getKePuCommentList(
        scienceId: Int,
        currentPage: Int,
        size: Int
    ): BaseResp<Page<KePuCommentBean>> = mApi.getKePuCommentList(
        hashMapOf(
            "currentPage" to currentPage,
            "size" to size,
            "scienceId" to scienceId
        )
    )

    /**
     * Returns the created comment as a KePuCommentBean.
     */
    suspend fun kePuComment(scienceId: Int, content: String?): BaseResp<KePuCommentBean> =
        mApi.kePuComment(
            hashMapOf(
                "content" to content,
                "scienceId" to scienceId
            )
        )

    /**
     * Both pieceId and stage are non-nullable Ints.
     */
    suspend fun updateChapter(pieceId: Int, stage: Int): BaseResp<*> = mApi.updateChapter(
        hashMapOf(
            "pieceId" to pieceId,
            "stage" to stage
        )
    )
}
