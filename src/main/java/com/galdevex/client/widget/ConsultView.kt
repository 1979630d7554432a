/*
 * A consultation form widget that inflates its layout into itself. It reads three styled
 * attributes, which choose the phone field mode and whether the hint and close icon show. It then
 * wires a note length counter, a prefilled phone number and a submit button. On submit it checks
 * the name, phone and age fields in turn and stops with a toast at the first failure. Only when
 * every check passes does it hand a filled ConsultInfo to the callback given to setCallBack. A
 * click listener given to the view is forwarded only from the close icon.
 */
package com.galdevex.client.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.setMaxLength
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.ConsultInfo
import com.galdevex.client.databinding.ConsultLayoutBinding
import com.galdevex.client.viewmodel.AppViewModel

class ConsultView @JvmOverloads constructor(context: Context,attrs:AttributeSet?=null,defStyleAttr:Int=0)
    :LinearLayoutCompat(context,attrs,defStyleAttr){
    /**
     * Set only through setCallBack; submit reads it after all checks pass, so a valid form
     * submitted before setCallBack is called throws for the uninitialized lateinit property.
     */
    private lateinit var listener:(ConsultInfo)->Unit
    private val appViewModel by lazy {
        // Resolved on first use with the application instance as the store, so every ConsultView
        // shares one AppViewModel; here it is used only to prefill the phone.
        ViewModelProvider(ClientApplication.instant).get(
            AppViewModel::class.java)
    }

    lateinit var mBinding: ConsultLayoutBinding

//      属性
    private var isHint:Boolean=true
    private var isCloseHint:Boolean=false
    /**
     * 0 lets the phone field take free text up to 28 characters; any other value limits it to 11
     * digits and adds a mobile format check on submit.
     */
    private var model:Int=0
    val closeView: AppCompatImageView by lazy{
        mBinding.close
    }
    /**
     * Kept here instead of being attached to the widget, so it only fires from the close icon and
     * receives closeView as its view.
     */
    private var onClickListener:View.OnClickListener?=null

    init {
        orientation=VERTICAL
        init(context,attrs,defStyleAttr)
    }

    fun setCallBack(listener:(ConsultInfo)->Unit){
        this.listener=listener
    }

    /**
     * Does not call super, so clicks on the widget's own area reach no listener; the stored
     * listener is invoked only by the close icon handler set up in init.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        onClickListener=l
    }

    fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int){
        inflate(context, R.layout.consult_layout,this)
        mBinding=ConsultLayoutBinding.bind(this)
        // Attributes are read by their position in the ConsultView styleable array: index 1 is the
        // mode, index 2 the hint visibility (shown by default) and index 0 the close icon
        // visibility (hidden by default); the array is recycled right after.
        val typeArray=context.obtainStyledAttributes(attrs, R.styleable.ConsultView,defStyleAttr,0)
        model=typeArray.getInt(1,0)
        isHint=typeArray.getBoolean(2,true)
        isCloseHint=typeArray.getBoolean(0,false)
        typeArray.recycle()

        mBinding.consultHint.isVisible=isHint
        mBinding.close.isVisible=isCloseHint
        // closeView is lazy over mBinding, so it can only be touched after the bind above.
        closeView.clickWithTrigger { onClickListener?.onClick(closeView) }
        mBinding.consultNote.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                s?.let {
                    val len=it.length
                    // Shows the note's current length over 500; for example, typing 12 characters
                    // shows 12/500. This watcher only updates the label.
                    mBinding.consultNum.text = "${len}/500"
                }
            }
        })

        // The key listener in the other branch is set after the input type because setting the
        // input type replaces the key listener, which would drop the digits-only restriction.
        if(model ==0){
            mBinding.tvPhoneLabel.text="您的电话或微信"
            mBinding.consultPhone.inputType=InputType.TYPE_CLASS_TEXT
            mBinding.consultPhone.setMaxLength(28)
        }else{
            mBinding.consultPhone.inputType=InputType.TYPE_CLASS_PHONE
            mBinding.consultPhone.setMaxLength(11)
            mBinding.consultPhone.keyListener=DigitsKeyListener.getInstance("0123456789")
        }
        // The phone is prefilled only when both the stored user info and its realPhone are
        // non-null; otherwise the field keeps whatever it had.
        appViewModel.getUserInfo()?.realPhone?.let {
            mBinding.consultPhone.setText(it)
        }
        mBinding.submit.clickWithTrigger {
            submit()
        }
    }

    /**
     * The checks run in a fixed order: name, phone, phone format in non-zero mode, age present,
     * then age in range. Each failure shows one toast and returns, so the callback fires only for
     * a fully valid form.
     */
    internal fun submit(){
        val name=mBinding.consultName.text
        val phone=mBinding.consultPhone.text
        val remark=mBinding.consultNote.text

        name?.let {
            if(it.isBlank()){
                ToastUtils.showShort("请输入姓名")
                return
            }
        }?: kotlin.run {
            ToastUtils.showShort("请输入姓名")
            return
        }

        phone?.let {
            if(it.isBlank()){
                ToastUtils.showShort(if(model==0)"请输入手机号码或微信号" else "请输入手机号码")
                return
            }

        }?: run {
            ToastUtils.showShort(if(model==0)"请输入手机号码或微信号" else "请输入手机号码")
            return
        }
        // In mode 0 the phone may be any non-blank text, so only the non-zero mode checks it
        // against RegexUtils' simple mobile pattern.
        if (model!=0&&!RegexUtils.isMobileSimple(phone)){
            ToastUtils.showShort("请输入正确手机号")
            return
        }

        val age=mBinding.edtAge.text

        age?.let {
            if(it.isBlank()){
                ToastUtils.showShort("请输入年龄")
                return
            }
        }?:run {
            ToastUtils.showShort("请输入年龄")
            return
        }
        try {
            val ageInt=mBinding.edtAge.text.toString().toInt()
            // Accepts 18 through 99 inclusive: 18 and 99 pass, while 17 and 100 are rejected.
            if(ageInt<18||ageInt>99){
                ToastUtils.showShort("请输入正确的年龄,年龄范围为18-99")
                return
            }
        }catch (e:Exception){
            e.printStackTrace()
            ToastUtils.showShort("请输入正确的年龄,年龄范围为18-99")
            return
        }



        val consultInfo= ConsultInfo()
        consultInfo.name=name.toString()
        consultInfo.phone=phone.toString()
        consultInfo.age=mBinding.edtAge.text.toString()
        // Name, phone and age are already known to be non-blank here; remark is null only when the
        // note's text is null.
        consultInfo.remark=remark?.toString()
        listener(consultInfo)
    }
}
