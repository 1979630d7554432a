/*
 * Builds and shows the app's standard dialogs: a single-line text input, the privacy and terms
 * consent prompt, a plain message box and a bottom sheet that hands a route to a map app. Every
 * method is stateless; each call inflates a new layout, wires its buttons and then either shows
 * the dialog or returns it to the caller. Results go back through the callback or lambdas the
 * caller passes in, and none of them is stored here.
 */
package com.galdevex.client.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.databinding.DialogMessageBinding
import com.galdevex.client.databinding.DialogNavigationLayoutBinding
import com.galdevex.client.ui.dialog.comm.CommonDialog
import com.galdevex.client.ui.web.WebActivity
import com.galdevex.client.utils.CallBacks
import com.galdevex.client.utils.MapUtil
import com.galdevex.client.viewmodel.AppViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

object DialogHelper {


    fun showEditDialog(context: Context?, inputType: Int, title: String?, hint: String?, max: Int, callBack: CallBacks.Str) {
        val builder = AlertDialog.Builder(context!!)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_edit, null) as ViewGroup;
        val editText = view.findViewById<EditText>(R.id.edit)
        editText.hint = hint
        editText.inputType = inputType
        // Appends the length limit to the filters the layout already declares, so any filters set
        // in XML still apply.
        editText.filters = editText.filters.plus(InputFilter.LengthFilter(max))
        builder.setTitle(title).setView(view)
                .setPositiveButton(StringUtils.getString(R.string.confirm)) { _, _ ->
                    callBack.onCallBack(editText.text.toString())
                }
                .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
        // The buttons only exist after show(), so they are coloured after that call and not on the
        // builder.
        val dialog = builder.create()
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ColorUtils.getColor(R.color.main_color))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ColorUtils.getColor(R.color.main_color))

        val params = dialog.window?.attributes
        // Integer division runs before the multiply. For example, 1085 / 10 * 9 = 108 * 9 = 972
        // px, so the dialog is about 90% of the screen width.
        params?.width = ScreenUtils.getScreenWidth() / 10 * 9
        params?.gravity = Gravity.CENTER
        dialog.window?.attributes = params
    }

    /**
     * 同意弹窗
     */
    fun showAgreeDialog(activity: FragmentActivity?, confirm: () -> Unit, cancel: () -> Unit) {
        // Both public overloads do nothing on a null host. An activity supplies its
        // supportFragmentManager, and a fragment supplies its childFragmentManager.
        activity?.showAgreeDialog(activity.supportFragmentManager, confirm, cancel)
    }

    fun showAgreeDialog(fragment: Fragment?, confirm: () -> Unit, cancel: () -> Unit) {
        fragment?.let { it.requireContext().showAgreeDialog(it.childFragmentManager, confirm, cancel) }

    }

    /**
     * The agreement text below has two bracketed titles, and each gets a clickable span. The
     * confirm path records consent before it runs the caller's lambda. Cancel only runs the
     * caller's lambda.
     */
    private fun Context.showAgreeDialog(manager: FragmentManager, confirm: () -> Unit, cancel: () -> Unit) {
        //1.define String content
        val text = "请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n\n你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。"
        val tempContent = SpannableString(text)
        //2.1st set clickable span
        val index1 = text.indexOf("《隐私政策》")
        // The span ends at index1 + 6 because the bracketed title is six characters long, brackets
        // included. Clicking it opens WebActivity with the page address in the "url" extra.
        tempContent.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@showAgreeDialog, WebActivity::class.java).apply {
                    putExtra("url", "https://www.host.example/privacyAgreement.html")
                })
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The link is drawn in the main colour without an underline. The span is stored
                // with flag 0.
                ds.color = ContextCompat.getColor(this@showAgreeDialog, R.color.main_color)
                ds.isUnderlineText = false
            }
        }, index1, index1 + 6, 0)

        //2.2nd set clickable span
        val index2 = text.indexOf("《服务协议》")
        tempContent.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@showAgreeDialog, WebActivity::class.java).apply {
                    putExtra("url", "https://www.host.example/userAgreement.html")
                })
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@showAgreeDialog, R.color.main_color)
                ds.isUnderlineText = false
            }
        }, index2, index2 + 6, 0)
        //3.show dialog
        CommonDialog(R.layout.dialog_privacy_agreement)
                .setValue("服务协议和隐私政策", tempContent, "暂不使用", "同意")
                .setConfirmClickListener {
                    // Consent is recorded through the application instance before confirm() runs,
                    // so the caller's code already sees the new state.
                    ClientApplication.instant.isAgree(true)
                    confirm()
                }
                .setCancelClickListener { cancel() }
                .setContentGravity(Gravity.START)
                .setContentMovementMethod(true)
                .show(manager, "agreement")
    }

    fun showMessageDialog(context: Context, content:String?){
        // The builder has no view of its own. The bound layout is attached to the window after
        // show() at the end of this method.
        var dialog = AlertDialog.Builder(context).create()
        val binding = DialogMessageBinding.inflate(LayoutInflater.from(context), null, false);
        binding.content.text = content
        binding.ok.setOnClickListener { dialog.dismiss() }
        dialog.show()
        val params = dialog.window?.attributes;
        val maxWidth = context.resources.getDimensionPixelSize(R.dimen.dp_300)
        val width = ScreenUtils.getScreenWidth() / 10 * 9;
        // The width is the smaller of dp_300 in pixels and 90% of the screen width, so on wide
        // screens the dialog stops at dp_300.
        params?.width = maxWidth.coerceAtMost(width)
        params?.gravity = Gravity.CENTER;
        dialog.window?.attributes = params;
        // The window background is replaced with a rounded white drawable.
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_r10_white)
        dialog.window?.setContentView(binding.root);
    }

    fun showNavigationDialog(activity: Activity, dlat: String?, dlon: String?, dname: String?, mAppViewModel: AppViewModel): BottomSheetDialog {
        // The current location is read once, when the sheet is built, and not when an option is
        // tapped. If no location has been posted yet, both values are null.
        var lat = mAppViewModel.locationLiveData.value?.lat;
        var lon = mAppViewModel.locationLiveData.value?.long;
        var dialog = BottomSheetDialog(activity, R.style.BottomDialogTheme)
        var binding = DialogNavigationLayoutBinding.inflate(LayoutInflater.from(activity), null, false)
        dialog.setContentView(binding.root)
        binding.tvAmap.setOnClickListener {
            MapUtil.routeAMap(
                activity, lat, lon, "我的位置",
                dlat?.toDouble(), dlon?.toDouble(), dname
            )
            dialog.dismiss()
        }
        binding.tvBaidu.setOnClickListener {
            MapUtil.routToBaiduMap(
                activity, lat, lon, "我的位置",
                dlat?.toDouble(), dlon?.toDouble(), dname
            )
            dialog.dismiss()
        }
        binding.tvCancel.setOnClickListener { dialog.dismiss() }

        // The sheet is returned without being shown, so the caller must call show().
        return dialog;
    }

}
