/*
 * A sign-in task row with an icon, a name, an action button, an optional reward label and an
 * optional progress counter. init reads the starting state once from the sitv_* XML attributes,
 * and the setters then update both the cached field and the bound view. The enabled flag switches
 * the action button between the finished and live backgrounds and decides whether a tap is passed
 * on. setOnClickListener is overridden, so the caller's listener is stored and called only from
 * taps on the action button.
 */
package com.galdevex.client.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvenor.utils.clickEnable
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.databinding.ViewSignInTaskBinding

/**
 * 签到任务项
 */
class SignInTaskView : ConstraintLayout {

    private lateinit var binding: ViewSignInTaskBinding

    /**
     * Resource id taken from XML, or 0 when the attribute is absent.
     */
    private var imageSrc: Int? = null
    private var textName: String? = null
    private var textAction: String? = null
    private var textReward: String? = null
    /**
     * The counter shows only when this is at least 1; for example, a total of 5 with progress 2 is
     * shown as "(2/5)".
     */
    private var progressTotal: Int? = null
    private var progress: Int? = null
    /**
     * false means the task is completed and its taps are not passed on; only the exact value false
     * blocks taps, so null behaves as enabled.
     */
    private var enabled: Boolean? = null
    /**
     * Set only by the overridden setOnClickListener and called only from the action button.
     */
    private var onClickListener: OnClickListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context).inflate(R.layout.view_sign_in_task, this, true)
        // bind(this) can find the child views because the layout was just inflated with this view
        // as its parent.
        binding = ViewSignInTaskBinding.bind(this)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SignInTaskView, defStyleAttr, 0)
        //获取自定属性
        textName = typedArray.getString(R.styleable.SignInTaskView_sitv_text_name)
        textAction = typedArray.getString(R.styleable.SignInTaskView_sitv_text_action)
        textReward = typedArray.getString(R.styleable.SignInTaskView_sitv_text_reward)
        imageSrc = typedArray.getResourceId(R.styleable.SignInTaskView_sitv_image_src, 0)
        progressTotal = typedArray.getInt(R.styleable.SignInTaskView_sitv_progress_total, 0)
        progress = typedArray.getInt(R.styleable.SignInTaskView_sitv_progress, 0)
        enabled = typedArray.getBoolean(R.styleable.SignInTaskView_sitv_enabled, true)
        // All attribute values were copied into fields before the TypedArray is recycled.
        typedArray.recycle()

        binding.iv.setImageResource(imageSrc ?: 0)

        binding.tvName.text = textName
        binding.tvAction.text = textAction
        // A blank reward counts as absent, so a reward made only of whitespace hides the label.
        if (textReward.isNullOrBlank()) {
            binding.tvReward.visibility = GONE
        } else {
            binding.tvReward.visibility = VISIBLE
            binding.tvReward.text = textReward
        }

        if ((progressTotal ?: 0) < 1) {
            binding.tvProgress.visibility = GONE
        } else {
            binding.tvProgress.visibility = VISIBLE
            binding.tvProgress.text = "(${progress ?: 0}/$progressTotal)"
        }

        // The completed state replaces the action text from XML with a fixed label.
        if (enabled == false) {
            binding.tvAction.apply {
                setBackgroundResource(R.drawable.btn_sign_in_finish)
                text = "已完成"
            }
        } else {
            binding.tvAction.setBackgroundResource(R.drawable.btn_sign_in_live)
        }

        binding.tvAction.apply {
            setTag(com.selvenor.R.id.triggerDelayKey, 500L)
            setOnClickListener {
                if (this.clickEnable()) {
                    // A tap on a completed task still passes the clickEnable check, but it is not
                    // passed on to the listener.
                    if (enabled != false)
                        onClickListener?.onClick(this)
                }
            }
        }
    }

    /**
     * Replaces the icon through GlideHelper; imageSrc keeps its value from XML.
     */
    fun setImage(imgUrl: String?) {
        GlideHelper.load(imgUrl, binding.iv)
    }

    fun setName(textName: String?) {
        // The view is written only when the value actually changes.
        if (this.textName != textName) {
            this.textName = textName
            binding.tvName.text = textName
        }
    }

    fun setAction(textAction: String?) {
        if (this.textAction != textAction) {
            this.textAction = textAction
            binding.tvAction.text = textAction
        }
    }

    fun setReward(reward: String?) {
        if (this.textReward != reward) {
            this.textReward = reward
            if (reward.isNullOrBlank()) {
                binding.tvReward.visibility = GONE
            } else {
                binding.tvReward.visibility = VISIBLE
                binding.tvReward.text = textReward
            }
        }
    }

    /**
     * Visibility is left as it is, and the text uses the current total; for example, progress 3
     * with a total of 7 gives "(3/7)".
     */
    fun setProgress(progress: Int?) {
        this.progress = progress
        binding.tvProgress.text = "(${progress ?: 0}/$progressTotal)"
    }

    fun setProgressTotal(progressTotal: Int?) {
        this.progressTotal = progressTotal
        // A null or zero total hides the counter; a total of 4 with null progress shows "(0/4)".
        if ((progressTotal ?: 0) < 1) {
            binding.tvProgress.visibility = GONE
        } else {
            binding.tvProgress.visibility = VISIBLE
            binding.tvProgress.text = "(${progress ?: 0}/$progressTotal)"
        }
    }

    fun setComplete(isComplete: Boolean) {
        // Passing false re-enables clicks and restores the live background and action text.
        this.enabled = isComplete.not()
        // textAction is not overwritten here, and the false branch reads it back from that field.
        if (isComplete) {
            binding.tvAction.apply {
                setBackgroundResource(R.drawable.btn_sign_in_finish)
                text = "已完成"
            }
        } else {
            binding.tvAction.apply {
                setBackgroundResource(R.drawable.btn_sign_in_live)
                text = this@SignInTaskView.textAction
            }
        }
    }

    /**
     * The listener is stored instead of being attached to the whole view, so tapping elsewhere on
     * the row does not call it.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }


}
