/*
 * Builds and shows the app's dialogs from one stateless object: a text-entry prompt, the
 * privacy-agreement prompt, a message box, date and date-time pickers, and bottom sheets for
 * navigation, publishing, sharing and visibility choice. Each method inflates its own layout or
 * binding, wires click listeners that report through the passed callback or start an activity, and
 * dismisses the dialog once a choice is made. Methods that return a BottomSheetDialog only build
 * it, so the caller must call show(); the others show the dialog themselves. Nothing is kept
 * between calls, so each call makes a fresh dialog.
 */
package com.galdevex.client.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.selvenor.utils.setMaxLength
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.TopicItem
import com.galdevex.client.databinding.DialogCommunityShareLayoutBinding
import com.galdevex.client.databinding.DialogMessageBinding
import com.galdevex.client.databinding.DialogModelLayoutBinding
import com.galdevex.client.databinding.DialogNavigationLayoutBinding
import com.galdevex.client.databinding.DialogPublishLayoutBinding
import com.galdevex.client.databinding.FragmentDatePickerBinding
import com.galdevex.client.ui.dialog.comm.CommonDialog
import com.galdevex.client.ui.main.posts.publish.PublishDiaryActivity
import com.galdevex.client.ui.main.posts.publish.PublishPostActivity
import com.galdevex.client.ui.main.posts.publish.PublishVoteActivity
import com.galdevex.client.ui.web.WebActivity
import com.galdevex.client.viewmodel.AppViewModel
import com.github.gzuliyujiang.wheelpicker.DatimePicker
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.annotation.TimeMode
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import com.github.gzuliyujiang.wheelpicker.impl.UnitTimeFormatter
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DialogHelper {

    /**
     * 弹窗编辑
     */
    fun showEditDialog(context: Context?, inputType: Int, title: String?, hint: String?, max: Int, callBack: CallBacks.Str) {
        // The layout is inflated with a null parent because AlertDialog takes over its placement
        // through setView.
        val dialog = LayoutInflater.from(context).inflate(R.layout.dialog_edit, null) as ViewGroup

        val edit = dialog.findViewById<EditText>(R.id.edit).apply {
            this.hint = hint
            this.inputType = inputType
            // Caps the text length at max before the user can type, so the callback gets at most
            // max characters.
            setMaxLength(max)
        }

        val alertDialog = AlertDialog.Builder(context!!)
            .setTitle(title)
            .setView(dialog)
            .setPositiveButton(
                StringUtils.getString(R.string.confirm)
            ) { _: DialogInterface?, _: Int -> callBack.onCallBack(edit.text.toString()) }
            .setNegativeButton(R.string.cancel) { p0: DialogInterface, p1: Int -> p0.dismiss() }
            .create()
        // The buttons are created when the dialog is shown, so getButton and the colour changes
        // must come after show().
        alertDialog.show()
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ColorUtils.getColor(R.color.main_color));
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ColorUtils.getColor(R.color.main_color));
        val dialogWindow = alertDialog.window
        var lp = dialogWindow?.attributes
        // Integer division comes first, so a 1080 px screen gives 108 * 9 = 972 px, and 1085 px
        // also gives 972 px.
        lp?.width = ScreenUtils.getScreenWidth() / 10 * 9
        lp?.gravity = Gravity.CENTER
        alertDialog.window?.attributes = lp
    }

    fun showAgreeDialog(activity: FragmentActivity?, confirm: () -> Unit, cancel: () -> Unit) {
        // With a null activity nothing is shown and neither callback runs.
        activity?.let {
            showAgreeDialog(activity, activity.supportFragmentManager, confirm, cancel)
        }
    }

    fun showAgreeDialog(fragment: Fragment?, confirm: () -> Unit, cancel: () -> Unit) {
        // Uses the child fragment manager so the dialog is tied to the fragment, not its host
        // activity.
        fragment?.let { showAgreeDialog(fragment.requireContext(), fragment.childFragmentManager, confirm, cancel) }
    }

    private fun showAgreeDialog(context: Context, fragmentManager: FragmentManager, confirm: () -> Unit, cancel: () -> Unit) {
        val privacy = "亲爱的用户，为保障您的权益，在注册流程中请阅读并理解《服务条款》和《隐私权相关政策》的条款内容，以了解您的权利和义务（特别是加粗或下划线标注的内容）。点击同意即表示您已充分阅读并接受以上协议的内容。阅读过程中，若对相关协议或其中条款有任何疑问，可咨询我们的平台客服。我们将严格按照协议内容执行，尽力为您提供更好的服务。"
        val sb = SpannableString(privacy)
        // The span covers exactly the bracketed title, which is 9 characters long including both
        // book-title marks, hence index + 9.
        val index = (sb as CharSequence).indexOf("《隐私权相关政策》")
        sb.setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                context.startActivity(Intent(context, WebActivity::class.java).apply {
                    putExtra("url", "https://www.medapp.example/privacyAgreement.html")
                })
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Tints the link with the main colour and removes the default underline, so the
                // link looks like coloured text.
                ds.color = ContextCompat.getColor(context, R.color.main_color)
                ds.isUnderlineText = false
            }
        }, index, index + 9, 0)
        // This title is 6 characters long including its marks, hence index1 + 6.
        val index1 = (sb as CharSequence).indexOf("《服务条款》")
        sb.setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                context.startActivity(Intent(context, WebActivity::class.java).apply {
                    putExtra("url", "https://www.medapp.example/userAgreement.html")
                })
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, R.color.main_color)
                ds.isUnderlineText = false
            }
        }, index1, index1 + 6, 0)
        CommonDialog(R.layout.dialog_privacy_agreement)
            .setValue("用户协议及隐私政策", sb, "不同意", "同意")
            .setConfirmClickListener {
                // Agreement is recorded on the application before confirm() runs, so code in
                // confirm can already see it.
                ClientApplication.instant.isAgree(true)
                confirm()
            }.setCancelClickListener { cancel() }
            .setContentGravity(Gravity.START)
            .setContentMovementMethod(true)
            .show(fragmentManager, "agreement")
    }

    /**
     * 显示带确认按钮的消息弹窗
     */
    fun showMessageDialog(context: Context, content: String?) {
        // The dialog is created without a view, and the binding's root replaces the window content
        // only after show().
        val dialog = AlertDialog.Builder(context).create()
        var dialogBinding = DialogMessageBinding.inflate(LayoutInflater.from(context), null, false)
        dialogBinding.content.text = content
        // The only way out besides back or an outside tap is the ok button, which just dismisses.
        dialogBinding.ok.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
        var window = dialog.window
        var lp = window?.attributes
        // Width is the smaller of the dp_300 dimension and 90% of the screen, so on narrow screens
        // the dialog still leaves a margin.
        val dialogWidth =  context.resources.getDimensionPixelSize(R.dimen.dp_300).coerceAtMost(ScreenUtils.getScreenWidth() / 10 * 9)
        lp?.width = dialogWidth
        lp?.gravity = Gravity.CENTER
        window?.attributes = lp
        window?.setBackgroundDrawableResource(R.drawable.bg_r10_white)
        // setContentView on the window after show() replaces the dialog's default layout with the
        // message layout.
        window?.setContentView(dialogBinding.root)
    }

    fun showNavigationDialog(activity: Activity, dlat: String?, dlon: String?, dname: String?, mAppViewModel: AppViewModel?): BottomSheetDialog? {
        // Without a destination name no dialog is built and null is returned, so callers must
        // handle null.
        if (dname.isNullOrBlank()) return null
        val dialog = BottomSheetDialog(activity, R.style.BottomDialogTheme)
        val dialogBinding = DialogNavigationLayoutBinding.inflate(LayoutInflater.from(activity), null, false)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.tvAmap.setOnClickListener {
            // Coordinates are parsed only when a row is tapped; a null string stays null, while a
            // non-numeric one throws NumberFormatException at that moment.
            MapUtil.rouAMap(activity, dname, dlat?.toDouble(), dlon?.toDouble())
            dialog.dismiss()
        }
        dialogBinding.tvBaidu.setOnClickListener {
            MapUtil.routBaidu(activity, dlat?.toDouble(), dlon?.toDouble(), dname, "")
            dialog.dismiss()
        }
        dialogBinding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        return dialog;
    }

    fun showDateDialog(activity: Activity, type: Int, callBack: CallBacks.Str): BottomSheetDialog {
        val dialog = BottomSheetDialog(activity, R.style.BottomDialogTheme)
        val dialogBinding = FragmentDatePickerBinding.inflate(LayoutInflater.from(activity), null, false)
        dialog.setContentView(dialogBinding.root)
        // Type 0 labels the sheet as a start time and any other value as an end time.
        dialogBinding.tvLabel.text = if (type == 0) "开始时间" else "结束时间"
        dialogBinding.calendarView.setOnDateChangeListener { _, p1, p2, p3 ->
            val cal = Calendar.getInstance()
            // CalendarView months are zero-based, as are Calendar's, so month 0 passes through and
            // SimpleDateFormat prints it as 01.
            cal.set(p1, p2, p3)
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = cal.time
            val formattedDate = sdf.format(date)
            LogUtils.e(formattedDate)
            // Fires on every date change while the sheet stays open, so the callback may run
            // several times per sheet.
            callBack.onCallBack(formattedDate)
        }
        return dialog
    }

    /**
     * 时间选择器
     */
    fun showDateTimeDialog(context: Activity, type: Int, callBack: OnTimeCallBack) {
        val picker = DatimePicker(context)
        val wheelLayout: DatimeWheelLayout = picker.wheelLayout
        val titleView: TextView = picker.titleView
        // Each field is zero-padded when it has one digit, so month 3, day 5, hour 9 and minute 7
        // give year-03-05 09:07; seconds are dropped.
        picker.setOnDatimePickedListener { year, month, day, hour, minute, second ->
            callBack.onTime("$year-${if (month.toString().length == 1) "0$month" else "$month"}-" +
                    "${if (day.toString().length == 1) "0$day" else "$day"} " +
                    "${if (hour.toString().length == 1) "0$hour" else "$hour"}:" +
                    if (minute.toString().length == 1) "0$minute" else "$minute")
        }
        titleView.text = if (type == 0) "开始时间" else "结束时间"
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY)
        wheelLayout.setTimeMode(TimeMode.HOUR_24_NO_SECOND)
        wheelLayout.setDateFormatter(UnitDateFormatter())
        wheelLayout.setTimeFormatter(UnitTimeFormatter())
        // Only moments from now up to four years ahead can be picked.
        wheelLayout.setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(4))
        picker.show()
    }

    fun openPublishDialog(
        activity: Activity,
        topicItem: TopicItem?,
        type: Int
    ): BottomSheetDialog {
        val dialog = BottomSheetDialog(activity, R.style.BottomDialogTheme)
        val dialogBinding = DialogPublishLayoutBinding.inflate(LayoutInflater.from(activity), null, false)
        dialog.setContentView(dialogBinding.root)
        //type 为 1 时隐藏发布日记
        if (type == 1) {
            dialogBinding.publishDiary.visibility = View.GONE
        }

        dialogBinding.publishDiary.setOnClickListener {
            activity.startActivity(Intent(activity, PublishDiaryActivity::class.java))
            dialog.dismiss()
        }

        dialogBinding.publishPost.setOnClickListener {
            val postActivityIntent = Intent(activity, PublishPostActivity::class.java)
            // The topic, when given, goes under the "topicItem" extra to the post and vote screens
            // but not to the diary screen.
            if (topicItem != null) {
                postActivityIntent.putExtra("topicItem", topicItem as Serializable)
            }
            activity.startActivity(postActivityIntent)
            dialog.dismiss()
        }

        dialogBinding.publishVote.setOnClickListener {
            val postActivityIntent = Intent(activity, PublishVoteActivity::class.java)
            if (topicItem != null) {
                postActivityIntent.putExtra("topicItem", topicItem as Serializable)
            }
            activity.startActivity(postActivityIntent)
            dialog.dismiss()
        }
        dialogBinding.cancel.setOnClickListener {
            dialog.dismiss()
        }
        return dialog
    }

    /**
     * 时间选择回调
     */
    interface OnTimeCallBack {
        /**
         * Receives the picked time as "yyyy-MM-dd HH:mm" text built in showDateTimeDialog.
         */
        fun onTime(time: String?)
    }

    fun openShareDialog(activity: Activity): BottomSheetDialog {
        val dialog = BottomSheetDialog(activity, R.style.BottomDialogTheme)
        val dialogBinding = DialogCommunityShareLayoutBinding.inflate(LayoutInflater.from(activity), null, false)
        dialog.setContentView(dialogBinding.root)

        // Both share targets only dismiss the sheet.
        dialogBinding.forwardWechat.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.forwardQq.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.cancel.setOnClickListener { dialog.dismiss() }
        return dialog
    }

    /**
     * Name is the label shown to the caller and id is the visibility code, with null standing for
     * all.
     */
    data class ModelItem(val name: String?, val id: Int?)
    fun openModelDialog(activity: Activity, callBack: CallBacks.Object<ModelItem>, isFilter: Boolean = false): BottomSheetDialog {
        val dialog = BottomSheetDialog(activity, R.style.BottomDialogTheme)
        val dialogBinding = DialogModelLayoutBinding.inflate(LayoutInflater.from(activity), null, false)
        /**
         * The llModel row is shown only when isFilter is true.
         */
        dialogBinding.llModel.visibility = if (isFilter) View.VISIBLE else View.GONE
        dialog.setContentView(dialogBinding.root)

        dialogBinding.modelAll.setOnClickListener {
            // All maps to a null id, public to 0, privacy to 1 and care to 2.
            callBack.onCallBack(ModelItem("所有", null))
            dialog.dismiss()
        }
        dialogBinding.modelOpen.setOnClickListener {
            callBack.onCallBack(ModelItem("公开", 0))
            dialog.dismiss()
        }
        dialogBinding.modelPrivacy.setOnClickListener {
            callBack.onCallBack(ModelItem("隐私", 1))
            dialog.dismiss()
        }
        dialogBinding.modelCare.setOnClickListener {
            callBack.onCallBack(ModelItem("呵护", 2))
            dialog.dismiss()
        }
        /**
         * Cancel dismisses without calling the callback.
         */
        dialogBinding.cancel.setOnClickListener { dialog.dismiss() }
        return dialog
    }

}
