/*
 * Shows a modal dialog with a title, a content text and two buttons, set up through chained
 * setters that each return the same instance. Each setter stores its value in a field and, once
 * the view binding exists, also pushes it to the views, while initView copies every stored field
 * onto the views. So setters can be called before or after the view is created. Either button
 * dismisses the dialog and then calls its optional callback, passing the dialog itself.
 */
package com.galdevex.client.ui.dialog.comm

import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import androidx.annotation.LayoutRes

import com.selvenor.base.BaseDialogFragment
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.databinding.DialogCommonBinding

class CommonDialog(
    @LayoutRes val layoutRes: Int = R.layout.dialog_common
) : BaseDialogFragment() {
    override fun getLayoutResId(): Int {
        return layoutRes
    }

    //标题
    private var title: String = "提示"
    //内容
    private var content: CharSequence? = null
    //左侧按钮
    private var btnText1: CharSequence? = "取消"
    //右侧按钮
    private var btnText2: CharSequence? = "确定"
    //内容的布局方式
    private var gravity: Int = Gravity.CENTER

    private var isMovementMethod: Boolean = false

    /**
     * Stays null until initView binds the view, so the setters' safe calls skip the view update
     * before then and initView applies the stored fields instead.
     */
    private var binding: DialogCommonBinding? = null

    //确定点击回调
    private var confirmClick: ((CommonDialog) -> Unit)? = null
    //取消点击回调
    private var cancelClick: ((CommonDialog) -> Unit)? = null


    fun setConfirmClickListener(confirmClick: ((CommonDialog) -> Unit)): CommonDialog {
        this.confirmClick = confirmClick
        return this
    }

    fun setCancelClickListener(cancelClick: ((CommonDialog) -> Unit)): CommonDialog {
        this.cancelClick = cancelClick
        return this
    }

    //设置文字显示方式（居左 居中 居右）
    fun setContentGravity(gravity: Int): CommonDialog {
        this.gravity = gravity
        binding?.tvContent?.gravity = gravity
        return this
    }

    //设置是否可以滚动
    fun setContentMovementMethod(isMovementMethod: Boolean): CommonDialog {
        this.isMovementMethod = isMovementMethod
        // Only true installs LinkMovementMethod on the view; false just updates the flag that
        // initView reads.
        if (isMovementMethod) {
            binding?.tvContent?.movementMethod = LinkMovementMethod.getInstance()
        }
        return this
    }

    //只设置内容，标题为默认值
    fun setContent(
        content: CharSequence?,
        btnText1: String? = "取消",
        btnText2: String? = "确定"
    ): CommonDialog {
        // Passing null as the title makes setValue fall back to the default title, so setContent
        // also replaces any title set earlier.
        return setValue(null, content, btnText1, btnText2);
    }

    //设置内容，标题和按钮文字
    fun setValue(
        title: String?,
        content: CharSequence?,
        btnText1: String? = "取消",
        btnText2: String? = "确定"
    ): CommonDialog {
        this.title = title ?: "提示"
        this.content = content
        // The button texts are written to the buttons only in initView; calling this after the
        // view exists changes the fields but not the buttons.
        this.btnText1 = btnText1
        this.btnText2 = btnText2
        binding?.tvTitle?.text = this.title
        binding?.tvContent?.text = content
        return this
    }

    override fun initView(view: View) {
        binding = DialogCommonBinding.bind(view)
        binding?.run {
            tvTitle.text = title
            tvContent.gravity = gravity
            tvContent.text = content
            if (isMovementMethod) {
                tvContent.movementMethod = LinkMovementMethod.getInstance()
            }
            btn1.text = btnText1
            btn1.clickWithTrigger {
                // Dismiss runs before the callback, so the callback gets a dialog that is already
                // being dismissed.
                dismiss()
                cancelClick?.invoke(this@CommonDialog)
            }
            btn2.text = btnText2
            btn2.clickWithTrigger {
                dismiss()
                confirmClick?.invoke(this@CommonDialog)
            }
        }
    }

    override fun initData() {

    }

    /**
     * Answers false to the base class's outside-touch cancel query.
     */
    override fun canCanceledOnTouchOutside(): Boolean {
        return false
    }

}
