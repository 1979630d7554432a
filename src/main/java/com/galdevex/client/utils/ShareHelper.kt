/*
 * Sends text, web pages, images and mini-program cards to WeChat through its open SDK, sends link
 * cards and images to QQ and QZone through the Tencent SDK, and hands text to Weibo with a system
 * share intent. Each public WeChat method first calls handleWXResult, which registers a listener
 * on WxResultController when a success callback is set. It then builds a SendMessageToWX.Req with
 * a time-stamped transaction and a chat or timeline scene. The WeChat API object, the FileProvider
 * authority and the Tencent instance are created lazily on first use and then shared by all calls.
 * Thumbnails are either the launcher icon as PNG or the caller's bitmap re-encoded as JPEG under a
 * byte cap.
 */
package com.galdevex.client.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.selvenor.utils.ToastUtil
import com.galdevex.client.BuildConfig
import com.galdevex.client.R
import com.galdevex.client.wxapi.WxResultController
import com.tencent.connect.share.QQShare
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.AuthActivity
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import java.io.ByteArrayOutputStream
import java.io.File

class ShareHelper(val context: Context) {
    /**
     * Created on first access, so constructing the helper does no SDK work; every WeChat request
     * afterwards goes through this one instance.
     */
    private val wxApi: IWXAPI by lazy { WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER") }
    /**
     * Looks up the authority declared in the manifest for the androidx FileProvider component;
     * getProviderInfo throws NameNotFoundException if that provider is not registered, and both
     * getFileUri and the Tencent instance rely on this value.
     */
    private val authorities: String by lazy { context.packageManager.getProviderInfo(ComponentName(context, FileProvider::class.java), PackageManager.GET_META_DATA).authority }

    private val mTencent: Tencent by lazy {
        // Reads the QQ app id from the "openId" meta-data attached to the SDK's AuthActivity entry
        // in the manifest.
        val metaData = context.packageManager
            .getActivityInfo(
                ComponentName(context, AuthActivity::class.java),
                PackageManager.GET_META_DATA
            ).metaData
        // The FileProvider authority is passed as the third argument so the SDK can build content
        // URIs for files it shares.
        Tencent.createInstance(
            metaData?.get("openId").toString(), context.applicationContext,
            authorities
        )
    }

    /**
     * One listener shared by all four QQ and QZone methods; only onComplete runs handleSuccess,
     * error and cancel just show a toast, and warnings are ignored.
     */
    val qqResultListener: IUiListener by lazy {
        object : IUiListener {
            override fun onComplete(p0: Any?) {
                ToastUtil.show(context, "分享成功")
                handleSuccess?.invoke()
            }

            override fun onError(p0: UiError?) {
                ToastUtil.show(context, "分享失败")
            }

            override fun onCancel() {
                ToastUtil.show(context, "取消分享")
            }

            override fun onWarning(p0: Int) {
            }

        }
    }

    //分享成功回调
    var handleSuccess: (() -> Unit)? = null

    /**
     * Constructor for screens that want a success callback: it stores the callback and, on the
     * lifecycle's destroy event, calls removeObserver on the shared WeChat result controller,
     * pairing with the observer call in handleWXResult.
     */
    constructor(
        context: Context,
        lifecycle: Lifecycle,
        handleSuccess: () -> Unit
    ) : this(context) {
        this.handleSuccess = handleSuccess
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                WxResultController.instance.removeObserver()
            }
        })
    }

    /**
     * Registers a callback on WxResultController that runs handleSuccess only for a send-message
     * response with errCode ERR_OK; null and other responses are ignored. When no success callback
     * is set, nothing is registered. It is called before each WeChat send so the observer is in
     * place when the response arrives.
     */
    private fun handleWXResult() {
        if (handleSuccess != null) {
            WxResultController.instance.observer {
                // The errCode check alone would also accept other successful SDK responses, so the
                // type check limits success to share results.
                if (it != null && it.errCode == BaseResp.ErrCode.ERR_OK && it is SendMessageToWX.Resp) {
                    handleSuccess?.invoke()
                }

            }
        }
    }

    /**
     * 分享文本到微信
     */
    fun shareTextToWX(text: String?) {
        handleWXResult()
        // WXSceneSession targets a chat; shareText returns quietly when the text is null or blank.
        shareText(text, SendMessageToWX.Req.WXSceneSession)
    }

    /**
     * 分享文本到朋友圈
     */
    fun shareTextToMoment(text: String?) {
        handleWXResult()
        // WXSceneTimeline posts to the timeline instead of a chat.
        shareText(text, SendMessageToWX.Req.WXSceneTimeline)
    }

    /**
     * 分享网页到微信
     */
    fun shareWebToWX(title: String?, description: String?, bitmap: Bitmap?, url: String?) {
        handleWXResult()
        shareWeb(title, description, bitmap, url, SendMessageToWX.Req.WXSceneSession)
    }

    /**
     * 分享网页到朋友圈
     */
    fun shareWebToMoment(title: String?, description: String?, bitmap: Bitmap?, url: String?) {
        handleWXResult()
        shareWeb(title, description, bitmap, url, SendMessageToWX.Req.WXSceneTimeline)
    }

    /**
     * 分享wx图片
     */
    fun shareImageToWX(file: File) {
        handleWXResult()
        // A content URI with a read grant is used only when both checks pass: the installed WeChat
        // meets the API threshold and the device runs Android 7 or later. If either check fails,
        // for example a supported WeChat on Android 6, the raw file path is sent.
        val fileUri: String? = if (checkVersionValid() && checkAndroidNotBelowN()) {
            getFileUri(context, file)
        } else {
            val filePath = file.path
            if (filePath != null) {
                filePath
            } else {
                null
            }
        }
        // When getFileUri returns null because the file does not exist, nothing is sent and no
        // message is shown.
        fileUri?.let {
            shareImage(
                it, SendMessageToWX.Req.WXSceneSession
            )
        }
    }

    /**
     * 分享图片到朋友圈
     */
    fun shareImageToMoment(file: File) {
        handleWXResult()
        // Same URI-or-path choice as shareImageToWX, but the image is posted to the timeline.
        val fileUri: String? = if (checkVersionValid() && checkAndroidNotBelowN()) {
            getFileUri(context, file)
        } else {
            val filePath = file.path
            if (filePath != null) {
                filePath
            } else {
                null
            }
        }
        fileUri?.let {
            shareImage(
                it, SendMessageToWX.Req.WXSceneTimeline
            )
        }
    }

    /**
     * Compares the installed WeChat's supported API level against a fixed threshold; content URIs
     * are used only when it is at least that value.
     */
    private fun checkVersionValid(): Boolean {
        if (wxApi.wxAppSupportAPI >= 0x27000D00) {
            return true
        }
        return false
    }


    /**
     * Build.VERSION_CODES.N is API level 24.
     */
    private fun checkAndroidNotBelowN(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return true
        }
        return false
    }

    /**
     * Returns null for a null or missing file; otherwise builds a content URI under the manifest
     * authority and returns its string form.
     */
    private fun getFileUri(context: Context, file: File?): String? {
        if (file == null || !file.exists()) {
            return null
        }
        val fileUri = FileProvider.getUriForFile(context, authorities, file)

        // WeChat opens this URI itself rather than through an intent from this app, so read access
        // is granted to its package directly; without the grant it could not read the file.
        context.grantUriPermission(
            "com.tencent.mm",
            fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION
        )

        return fileUri.toString()
    }

    /**
     * 分享小程序
     */
    fun shareMiniProgram(
        title: String?,
        desc: String?,
        bitmap: Bitmap?,
        path: String?,
        webpageUrl: String?
    ) {
        // All four text fields must be non-blank; if any is missing, the method returns before
        // registering a result observer or sending anything.
        if (title.isNullOrBlank() || desc.isNullOrBlank() || path.isNullOrBlank() || webpageUrl.isNullOrBlank()) {
            return
        }
        handleWXResult()
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = webpageUrl // 兼容低版本的网页链接
        // The "pro" flavor shares the released mini program; every other flavor points at the
        // preview build.
        miniProgramObj.miniprogramType = if (BuildConfig.FLAVOR == "pro") {
            WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
        } else {
            WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW // 体验版
        }
        //小程序原始id
        miniProgramObj.userName = "MINI_PROGRAM_ID_PLACEHOLDER"
        //小程序页面路径
        miniProgramObj.path = path
        // The mini-program object becomes the message's media object, and the title and
        // description show on the card.
        val message = WXMediaMessage(miniProgramObj)
        message.title = title
        message.description = desc
        //默认的分享图片
        if (bitmap == null) {
            // Falls back to the launcher icon encoded as PNG; bmpToByteArray recycles this decoded
            // bitmap after encoding it.
            val bmp =
                BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
            message.thumbData = bmpToByteArray(bmp)
        } else {
            //缩略图压缩到128K以内
            message.thumbData = compressToThumbData(bitmap, 128)
        }
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("miniProgram")
        req.message = message
        // Mini-program cards are always sent to a chat, never to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession
        wxApi.sendReq(req as BaseReq?)
    }

    // 生成小程序路径
    fun getMiniProgramPath(type: String?, id: String?, phone: String?): String {
        // The positional specifiers fill id, type and phone in that order, and a null argument is
        // formatted as the text null. For example, type "a", id "7" and phone null give
        // ...detail?id=7&type=a&extendPhone=null.
        return String.format(
            "/package/organization/detail/detail?id=%1\$s&type=%2\$s&extendPhone=%3\$s",
            id,
            type,
            phone
        )
    }

    // 帖子生成小程序路径
    fun getPostsMiniProgramPath(id: String?, phone: String?): String {
        // Same positional scheme without a type: id "5" and phone "" give
        // ...detail?id=5&extendPhone=.
        return String.format(
            "/packageThree/social/detail?id=%1\$s&extendPhone=%2\$s",
            id,
            phone
        )
    }

    // 科普生成小程序路径
    fun getKePuMiniProgramPath(id: String?): String {
        // A null id is formatted as the text null.
        return String.format("/package/home/poc/showDetail?id=%1\$s", id)
    }

    fun getPageUrl(type: String?, id: String?): String {
        // Values are inserted into the query as given, without URL encoding, so a null id or type
        // appears as null.
        return "https://h5.medshare.example/pages/orgShare/orgShare?id=$id&type=$type"

    }

    fun getPostsPageUrl(id: String?): String {
        // Takes only the id and inserts it as given, without encoding.
        return "https://h5.medshare.example/packageThree/social/detail?id=$id"

    }

    fun getKePuPageUrl(id: String?): String {
        // Takes only the id and inserts it as given, without encoding.
        return "https://h5.medshare.example/pages/pos/detail?id=$id"

    }

    /**
     * 微信分享文本
     * @param text 文本信息
     * @param scene req.scene 必须为以下某个值：
    SendMessageToWX.Req.WXSceneSession 聊天界面
    SendMessageToWX.Req.WXSceneTimeline 朋友圈
    SendMessageToWX.Req.WXSceneFavorite 收藏
     */
    private fun shareText(text: String?, scene: Int) {
        //判断是否安装微信
        if (!wxApi.isWXAppInstalled) {
            // Installation is checked first, so a missing WeChat produces a toast even when the
            // text is blank.
            ToastUtil.show(context, "没有安装微信")
            return
        }
        if (text.isNullOrBlank()) {
            return
        }
        val textObj = WXTextObject()
        textObj.text = text
        val message = WXMediaMessage()
        message.mediaObject = textObj
        message.description = text

        val req = SendMessageToWX.Req()
        // buildTransaction prefixes the type to the current millisecond time, giving an id such as
        // "text" followed by digits; the SDK echoes this id back in its response.
        req.transaction = buildTransaction("text")
        req.message = message
        req.scene = scene

        wxApi.sendReq(req)
    }

    /**
     * 微信分享图片
     * @param path 图片地址
     * @param scene req.scene 必须为以下某个值：
    SendMessageToWX.Req.WXSceneSession 聊天界面
    SendMessageToWX.Req.WXSceneTimeline 朋友圈
    SendMessageToWX.Req.WXSceneFavorite 收藏
     */
    private fun shareImage(path: String, scene: Int) {
        //判断是否安装微信
        if (!wxApi.isWXAppInstalled) {
            ToastUtil.show(context, "没有安装微信")
            return
        }
        val message = WXMediaMessage()
        val imageObj = WXImageObject()

        // Holds either a content URI string or a plain file path, depending on the checks in the
        // calling method.
        imageObj.imagePath = path

        message.mediaObject = imageObj

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        req.message = message
        req.scene = scene

        wxApi.sendReq(req)
    }

    /**
     * 分享网页到微信
     * @param title 标题
     * @param description 内容
     * @param bitmap 图片
     * @param url 分享连接
     * @param scene req.scene 必须为以下某个值：
    SendMessageToWX.Req.WXSceneSession 聊天界面
    SendMessageToWX.Req.WXSceneTimeline 朋友圈
    SendMessageToWX.Req.WXSceneFavorite 收藏
     */
    private fun shareWeb(
        title: String?,
        description: String?,
        bitmap: Bitmap?,
        url: String?,
        scene: Int
    ) {
        // This path has no WeChat installation check; a blank url, title or description makes the
        // call return silently with no toast.
        if (url.isNullOrBlank() || title.isNullOrBlank() || description.isNullOrBlank()) {
            return
        }
        val webpageObj = WXWebpageObject()
        webpageObj.webpageUrl = url
        val message = WXMediaMessage(webpageObj)
        message.title = title
        message.description = description
        //默认的分享图片
        if (bitmap == null) {
            val bmp =
                BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
            message.thumbData = bmpToByteArray(bmp)
        } else {
            //缩略图压缩到32K以内
            val thumbData = compressToThumbData(bitmap, 32)
            message.thumbData = thumbData
        }
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = message
        req.scene = scene

        wxApi.sendReq(req)
    }

    /**
     * 生成请求的transaction标识
     */
    private fun buildTransaction(type: String?): String? {
        // A null type yields only the millisecond time; two calls with the same type in the same
        // millisecond get the same id.
        return if (type == null) System.currentTimeMillis()
            .toString() else type + System.currentTimeMillis()
    }

    /**
     * 分享到QQ
     */
    fun stareToQQ(
        activity: Activity,
        title: String?,
        summery: String?,
        imageUrl: String?,
        pageUrl: String?
    ) {
        // The activity serves both for the install check and as the host of the share screen; the
        // outcome arrives at qqResultListener.
        val isInstall = mTencent.isQQInstalled(activity)
        if (isInstall) {
            val bundle = Bundle()
            // The default type sends a title, summary, image URL and target link as one card.
            bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
            bundle.putString(QQShare.SHARE_TO_QQ_TITLE, title)
            bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, summery)
            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl)
            bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, pageUrl)
            mTencent.shareToQQ(activity, bundle, qqResultListener)
        } else {
            ToastUtil.show(activity, "没有安装手机QQ")
        }
    }

    /**
     * 分享图片到QQ
     */
    fun shareImageToQQ(activity: Activity, localPath: String) {
        val isInstall = mTencent.isQQInstalled(activity)
        if (isInstall) {
            val bundle = Bundle()
            // The image type sends only a local file path with a fixed title and sets no target
            // link.
            bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE)
            bundle.putString(QQShare.SHARE_TO_QQ_TITLE, "康和健康")
            bundle.putString(
                QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL,
                localPath
            )
            mTencent.shareToQQ(activity, bundle, qqResultListener)
        } else {
            ToastUtil.show(activity, "没有安装手机QQ")
        }
    }

    /**
     * 分享到QZone
     */
    fun shareToQZone(
        activity: Activity,
        title: String?,
        summery: String?,
        imageUrls: ArrayList<String>?,
        pageUrl: String?
    ) {
        val isInstall = mTencent.isQQInstalled(activity)
        if (isInstall) {
            val bundle = Bundle()
            bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
            bundle.putString(QQShare.SHARE_TO_QQ_TITLE, title)
            bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, summery)
            // For QZone the image key holds a list of URLs, whereas a QQ share puts a single
            // string under the same key.
            bundle.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrls)
            bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, pageUrl)
            mTencent.shareToQzone(activity, bundle, qqResultListener)
        } else {
            ToastUtil.show(activity, "没有安装手机QQ")
        }
    }

    /**
     * 分享图片到QZone
     */
    fun shareImageToQZone(
        activity: Activity,
        summery: String?,
        imagePaths: ArrayList<String>?
    ) {
        val isInstall = mTencent.isQQInstalled(activity)
        if (isInstall) {
            val bundle = Bundle()
            // 发表说说
            bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, 3)
            bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, summery)
            bundle.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, imagePaths)
            // Extra map passed under "extMap" with fixed scene and callback strings alongside the
            // publish request.
            val bundle2 = Bundle()
            bundle2.putString("hulian_extra_scene", "分享场景")
            bundle2.putString("hulian_call_back", "回调信息")
            bundle.putBundle("extMap", bundle2)
            // Uses publishToQzone rather than shareToQzone, and results go to the same shared
            // listener.
            mTencent.publishToQzone(activity, bundle, qqResultListener)
        } else {
            ToastUtil.show(activity, "没有安装手机QQ")
        }
    }

    /**
     * 分享到新浪微博
     * There is no Weibo SDK here, so the text goes to the Weibo app through the system share
     * intent.
     */
    fun shareToSinaWeiBo(text: String?) {
        // Restricting the intent to the Weibo package makes resolveActivity return null when that
        // app is absent, so the toast appears instead of a chooser.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .setPackage("com.sina.weibo")
            .putExtra(Intent.EXTRA_TEXT, text)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            ToastUtil.show(context, "没有安装微博")
        }
    }

    /**
     * For a null or blank url, success is called with null at once, with no load. A caller that
     * passes this result to shareWeb or shareMiniProgram then gets the launcher-icon thumbnail.
     */
    fun load(url: String?, success: (bitmap: Bitmap?) -> Unit) {
        if (url.isNullOrBlank()) {
            success.invoke(null)
        } else {
            ImageLoader.load(context, url, success)
        }
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect. By default the source bitmap is
     * recycled after encoding, so callers must not use it afterwards.
     */
    private fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean = true): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }
        val result = output.toByteArray()
        // Closing a ByteArrayOutputStream has no effect; the try only guards the call.
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 用于限制bitmap的大小
     * 通过压缩
     */
    private fun compressToBitmap(bitmap: Bitmap, maxKB: Int): Bitmap {
        // Decodes the capped JPEG bytes back into a new Bitmap.
        val result = compressToThumbData(bitmap, maxKB)
        return BitmapFactory.decodeByteArray(result, 0, result.size)
    }


    /**
     * 通过压缩, 转换为比特数组
     */
    private fun compressToThumbData(bitmap: Bitmap, maxKB: Int): ByteArray {
        // Returns the bytes of the last JPEG encoding chosen by compressToArrayStream.
        val result = compressToArrayStream(bitmap, maxKB).toByteArray()
        return result
    }

    /**
     * 压缩图片，得到ArrayStream
     */
    private fun compressToArrayStream(bitmap: Bitmap, maxKB: Int): ByteArrayOutputStream {
        // Encodes once at quality 100, then re-encodes at lower qualities while the output exceeds
        // maxKB*1024 bytes. For example, maxKB 32 gives a 32768-byte cap: a 50000-byte first pass
        // is retried at 100, 90 and so on down to 10, then 9 down to 2. The loop stops when
        // quality reaches 1, even if the data is still too large, so the result can exceed the
        // cap.
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
        var options = 100
        while (output.toByteArray().size > maxKB * 1024) { // 循环判断如果压缩后图片是否大于目标大小,大于继续压缩
            if (options <= 1) {
                break
            }
            output.reset() // 清空output
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, output) // 这里压缩options%，把压缩后的数据存放到output中
            // Quality falls in steps of 10 while above 10, then by 1, so 100 becomes 90 and 10
            // becomes 9.
            options -= if (options > 10) 10 else 1
        }
        return output
    }
}
