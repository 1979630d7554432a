package com.galdevex.client.utils

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.viewmodel.AppViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * @desc anything about OSS.
 */
class OssHelper {

    companion object {
        // constants.
        const val CONN_TIME_OUT = 15 * 1000
        const val ACTIVITY_VIDEO = "activity/video"
        const val INSTITUTIONS_VIDEO = "hospitalInstitutions/video"

        // singleton.
        val instance: OssHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            OssHelper()
        }

    }

    private var oss: OSS? = null

    /**
     * share ViewModel.
     */
    private val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant)[AppViewModel::class.java]
    }

    /**
     * The JVM system properties oss.endpoint and oss.sts, when set, name the OSS endpoint and the
     * STS address instead (like api.host for the server).
     */
    private val ossPoint by lazy {
        System.getProperty("oss.endpoint") ?: String.format("https://%1\$soss-cn-hangzhou.aliyuncs.com", "")
    }
    private val stsServeUrl get() = System.getProperty("oss.sts") ?: "https://api.upload.example/gateway/upload/oss/query/secret"
    private val bucketName = "example-bucket"

    /**
     * init OSS client.
     */
    private fun initOss(): OSS? {
        if (oss == null) {
            oss = OSSClient(
                ClientApplication.instant,
                ossPoint,
                getCredentialProvider(),
                getConfig()
            )
            OSSLog.enableLog()
        } else {
            // A new credential provider is set on each upload, so the STS request always carries
            // the token held at that moment rather than the one from first use.
            oss!!.updateCredentialProvider(getCredentialProvider())
        }

        return oss
    }

    /**
     *  @param objectName file name on OSS.
     *  @param filePath what you want to upload.
     */
    fun uploadPicture(objectName: String, filePath: String?, callback: UploadFileCallback) {
        val metaData = ObjectMetadata()
        metaData.contentType = "image/jpeg"
        val put = PutObjectRequest(bucketName, objectName, filePath, metaData)
        // Multiplying by 100 before dividing keeps whole-number precision: 512 of 2048 bytes gives
        // 51200 / 2048 = 25. Dividing first would report 0 until the last byte.
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { _, currentSize, totalSize ->
            callback.onProgress((100 * currentSize / totalSize).toInt())
        }
        initOss()?.asyncPutObject(
            put,
            object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    // The object key is returned, not a URL. Pass it to getAllUrl to build the
                    // link.
                    callback.onSuccess(request?.objectKey)
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientExcepion: ClientException?,
                    serviceExcepion: ServiceException?
                ) {
                    // A service error wins over a client error. If both are null, the callback
                    // gets an empty string.
                    val err = (clientExcepion?.toString()) ?: ""
                    callback.onFailed(serviceExcepion?.toString() ?: err)
                }
            })
    }

    /**
     * only support mp4 video under filePath.
     *  @param objectName folder prefix of the object key on OSS.
     *  @param filePath what you want to upload.
     */
    fun uploadVideo(objectName: String, filePath: String?, callback: UploadFileCallback) {
        // Here the key is generated and no content type is set, unlike the picture upload.
        val put = PutObjectRequest(
            bucketName, uploadPathByType(objectName), filePath
        )
        // Same percent rule as for pictures: 100 * sent / total, truncated to an Int from 0 to
        // 100.
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { _, currentSize, totalSize ->
            callback.onProgress((100 * currentSize / totalSize).toInt())
        }
        initOss()?.asyncPutObject(
            put,
            object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    callback.onSuccess(request?.objectKey)
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientExcepion: ClientException?,
                    serviceExcepion: ServiceException?
                ) {
                    val err = (clientExcepion?.toString()) ?: ""
                    callback.onFailed(serviceExcepion?.toString() ?: err)
                }
            })
    }

    /**
     * @param type folder prefix of the object key.
     */
    fun uploadPathByType(type: String): String {
        // The key is unique only to the millisecond. Two videos under the same prefix in one
        // millisecond get the same key. Example: "activity/video/1700000000000.mp4".
        return type + "/" + System.currentTimeMillis() + ".mp4"
    }

    /**
     * create a full url.
     * @param path object key.
     */
    fun getAllUrl(path: String?) =
        if (path.isNullOrBlank()) {
            // Null or blank keys give null, not a bare host URL.
            null
        } else {
            // At a set endpoint (an IP address) the client puts path-style, under /bucket/.
            System.getProperty("oss.endpoint")?.let { "$it/$bucketName/$path" }
                ?: (String.format("https://%1\$soss-cn-hangzhou.aliyuncs.com", "example-bucket.") + "/" + path)
        }

    /**
     * return OSS client config.
     */
    private fun getConfig() = ClientConfiguration().apply {
        // Both timeouts are 15000 ms.
        connectionTimeout = CONN_TIME_OUT
        socketTimeout = CONN_TIME_OUT
        maxConcurrentRequest = 5
        maxErrorRetry = 2
    }

    /**
     * return auth provider.
     */
    private fun getCredentialProvider() =
        OSSAuthCredentialsProvider(stsServeUrl + "?token=" + appViewModel.getToken())

    interface UploadFileCallback {

        /**
         * upload failure callback.
         * @param errCode OSS error detail.
         */
        fun onFailed(errCode: String?)

        /**
         * upload progress
         * @param progress in 100.
         */
        fun onProgress(progress: Int)

        /**
         * upload success callback.
         * @param info file object key.
         */
        fun onSuccess(info: String?)
    }
}
