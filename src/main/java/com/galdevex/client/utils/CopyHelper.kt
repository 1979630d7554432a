/*
 * Copies text to the system clipboard and shows a toast saying whether it worked.
 */
package com.galdevex.client.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.selvenor.utils.ToastUtil

class CopyHelper {
    companion object {
        fun copy(context: Context?, value: String?) {
            // A null context or blank text returns silently, without any toast.
            if(context==null||value.isNullOrBlank()){
                return
            }
            // A null clipboard service skips both the copy and the toast; any exception instead
            // ends in the failure toast.
            try {
                // 获取剪切板系统服务
                val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

                // 创建一个新的剪切板项对象，指定要复制的文本内容
                val clip = ClipData.newPlainText("Label", value)

                // 将文本复制到剪切板
                clipboard?.let {
                    it.setPrimaryClip(clip)
                    ToastUtil.show(context, "复制成功")
                }

            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.show(context, "复制失败")
            }
        }
    }
}
