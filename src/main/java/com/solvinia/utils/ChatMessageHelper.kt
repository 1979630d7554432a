/*
 * Turns a server-side ChatMessageBean into a V2TIMMessage by building the IM SDK's inner Message
 * and its element directly. transfer picks the element kind from the body's msgType. getMessage
 * fills the sender, time and status fields that every kind shares, and initImageElement fills the
 * image variants. reflect writes the private fields that have no public setter. Because each write
 * looks up a declared field by name, a renamed field in the SDK class makes transfer throw
 * NoSuchFieldException.
 */
package com.solvinia.utils

import com.galdevex.client.bean.ChatMessageBean
import com.galdevex.client.bean.ChatMessageBodyContentImgBean
import com.tencent.imsdk.message.ImageElement
import com.tencent.imsdk.message.Message
import com.tencent.imsdk.message.SoundElement
import com.tencent.imsdk.message.TextElement
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import java.lang.reflect.Field

class ChatMessageHelper {
    /**
     * Returns null when isPlaceMsg is anything but 0, when the body is null, when msgType is
     * unknown, or when that type's payload is empty. For example, a "TIMTextElem" with text ""
     * yields null. Otherwise the built Message is wrapped in a new V2TIMMessage.
     */
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun transfer(bean: ChatMessageBean): V2TIMMessage? {
        val message = when (bean.isPlaceMsg) {
            0 -> bean.msgBody?.let { body ->
                when (body.msgType) {
                    "TIMTextElem" -> if (!body.text.isNullOrEmpty()) {
                        getMessage(bean).also {
                            val e = TextElement()
                            e.textContent = body.text
                            it.addElement(e)
                        }
                    } else null

                    "TIMImageElem" -> if (!body.imageInfoArray.isNullOrEmpty()) {
                        getMessage(bean).also {
                            it.addElement(initImageElement(body.imageInfoArray))
                        }
                    } else null

                    "TIMSoundElem" -> if (!body.url.isNullOrBlank()) {
                        getMessage(bean).also {
                            val e = SoundElement()
                            // A null duration or size from the bean becomes 0.
                            e.soundDuration = body.second ?: 0
                            e.soundFileSize = body.size ?: 0
                            val c = e.javaClass
                            // getDeclaredField searches only SoundElement's own declared fields,
                            // not its superclasses, so these names must be declared on that class.
                            val urlField = c.getDeclaredField("soundDownloadUrl")
                            val uuidField = c.getDeclaredField("soundUUID")
                            val flagField = c.getDeclaredField("soundDownloadFlag")

                            urlField.reflect(e, body.url)
                            uuidField.reflect(e, body.uuid)
                            flagField.reflect(e, body.download_Flag)

                            it.addElement(e)
                        }
                    } else null

                    else -> null
                }
            }

            else -> null
        }
        // The Message goes into V2TIMMessage's private "message" field instead of being passed in.
        // A null message gives a null result.
        return message?.let {
            V2TIMMessage().also {
                val field = it.javaClass.getDeclaredField("message")
                field.reflect(it, message)
            }
        }
    }


    /**
     * The message counts as sent by the current user only when the logged-in user id equals
     * from_Account. Client time and server time both take msgTimeStamp, or 0 when it is null.
     * messageStatus and localCustomNumber get the same fixed values for every converted message.
     */
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    private fun getMessage(bean: ChatMessageBean): Message {
        val m = Message()
        m.isMessageSender = V2TIMManager.getInstance().loginUser == bean.from_Account
        m.clientTime = bean.msgTimeStamp ?: 0
        m.senderUserID = bean.from_Account
        m.messageStatus = 2
        m.localCustomNumber = 1

        val c = m.javaClass

        // isPeerRead is forced to true for every message built here.
        val peerReadField = c.getDeclaredField("isPeerRead")
        val serverTimeField = c.getDeclaredField("serverTime")
        peerReadField.reflect(m, true)
        serverTimeField.reflect(m, bean.msgTimeStamp ?: 0L)
        return m
    }

    /**
     * Each entry's type chooses which variant of the single ImageElement gets url, size, width and
     * height: 1 is origin, 2 is large, 3 is thumb. Other types are skipped. A later entry of the
     * same type overwrites an earlier one. For example, [type 3, type 1] fills the thumb and
     * origin fields and leaves the large ones unset.
     */
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    private fun initImageElement(list: List<ChatMessageBodyContentImgBean>): ImageElement {
        val e = ImageElement()
        val c = e.javaClass
        for (content in list) {
            when (content.type) {
                1 -> {
                    val urlField = c.getDeclaredField("originImageUrl")
                    val fileSizeField =
                        c.getDeclaredField("originImageFileSize")
                    val widthField = c.getDeclaredField("originImageWidth")
                    val heightField = c.getDeclaredField("originImageHeight")
                    urlField.reflect(e, content.url)
                    fileSizeField.reflect(e, content.size)
                    widthField.reflect(e, content.width)
                    heightField.reflect(e, content.height)
                }

                2 -> {
                    val urlField = c.getDeclaredField("largeImageUrl")
                    val fileSizeField =
                        c.getDeclaredField("largeImageFileSize")
                    val widthField = c.getDeclaredField("largeImageWidth")
                    val heightField = c.getDeclaredField("largeImageHeight")
                    urlField.reflect(e, content.url)
                    fileSizeField.reflect(e, content.size)
                    widthField.reflect(e, content.width)
                    heightField.reflect(e, content.height)
                }

                3 -> {
                    val urlField = c.getDeclaredField("thumbImageUrl")
                    val fileSizeField =
                        c.getDeclaredField("thumbImageFileSize")
                    val widthField = c.getDeclaredField("thumbImageWidth")
                    val heightField = c.getDeclaredField("thumbImageHeight")
                    urlField.reflect(e, content.url)
                    fileSizeField.reflect(e, content.size)
                    widthField.reflect(e, content.width)
                    heightField.reflect(e, content.height)
                }
            }
        }
        return e
    }

    /**
     * Makes the field accessible before setting it so private fields can be written. Every
     * reflective write in this class goes through here.
     */
    @Throws(IllegalAccessException::class)
    private fun Field.reflect(obj: Any, value: Any?) {
        isAccessible = true
        set(obj, value)
    }

}
