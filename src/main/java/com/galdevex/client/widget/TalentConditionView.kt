/*
 * Shows one numbered condition row: an index badge, a name and, when the maximum is positive, a
 * progress bar with a "progress/max" label. Values are first read from XML attributes in init and
 * can later be replaced through setName, setIndexStr and setProgress. The bar reuses one lazily
 * built layer stack, and updates change only the gradient's colors.
 */
package com.galdevex.client.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.selvenor.utils.fromHTML
import com.galdevex.client.R
import com.galdevex.client.databinding.ViewTalentConditionBinding

/**
 *
 * Description: 进度条
 *
 */
class TalentConditionView @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0) : LinearLayout(context,attrs,defStyleAttr){
    private lateinit var binding: ViewTalentConditionBinding
    private var progress:Int = 0
    private var max:Int = 0
    private var startColor:Int = 0
    private var endColor:Int = 0
    private var textName:String? = null


    //半圆
    internal val progressBarDrawable:Drawable? by lazy {
        // Background layer of the bar, loaded the first time layerDrawable is built.
        ContextCompat.getDrawable(context, R.drawable.bg_circle_eb)
    }
    //渐变绿色
    internal val gradientDrawable:GradientDrawable  by lazy {
        GradientDrawable()
    }
    /**
     * The gradient is configured once, on first access. Width scale 1 stretches it by the level
     * that ProgressBar sets from progress/max. For example, 3 of 4 gives level 7500 and a gradient
     * three quarters wide. Height scale 0 keeps the gradient at full height.
     */
    internal val scaleDrawable:ScaleDrawable  by lazy {
        gradientDrawable.cornerRadius = 100.0f
        gradientDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        ScaleDrawable(gradientDrawable, Gravity.START, 1.0f, 0.0f)
    }
    //进度条
    private val layerDrawable:LayerDrawable by lazy {
        // The ids tell ProgressBar which layer is the track and which layer gets its level changed
        // as progress moves.
        val arr = arrayOf(progressBarDrawable, scaleDrawable)
        LayerDrawable(arr).apply {
            setId(0, android.R.id.background)
            setId(1, android.R.id.progress)
        }
    }

    init {
        init(attrs,defStyleAttr)
    }
    private fun init(attrs:AttributeSet?, defStyleAttr:Int){
        orientation =  HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_talent_condition,this,true)
        binding = ViewTalentConditionBinding.bind(this)
        // Indices are positions in the TalentConditionView styleable, and recycle must come after
        // the last read.
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.TalentConditionView, defStyleAttr, 0
        )
        textName = a.getString(4)
        progress = a.getInt(2,0)
        max = a.getInt(1,0)
        startColor = a.getColor(5,0)
        endColor = a.getColor(6,0)
        var indexStr = a.getInt(7,0).toString()
        a.recycle()
        binding.tvIndex.text = indexStr
        // At this point the badge counts as finished only when progress equals max exactly.
        binding.tvIndex.setBackgroundResource(if (progress==max) R.drawable.bg_circle_main else R.drawable.bg_circle_de)
        binding.tvName.text = textName
        // A max below 1 hides both the bar and its label, leaving only the badge and the name.
        if (max < 1){
            binding.progressBar.visibility = View.GONE
            binding.tvProgress.visibility = View.GONE
        }else{
            binding.progressBar.max = max
            binding.progressBar.progress = progress
            binding.tvProgress.text = fromHTML("<font color='#69C8C7'>$progress</font>/$max")

            // The gradient is shared with the layer stack, so setting its colors recolors the bar.
            // The assignment below builds the stack on first use.
            gradientDrawable.colors = intArrayOf(startColor,endColor)
            binding.progressBar.progressDrawable = layerDrawable
        }
    }
    fun setName(name: String?){
        // An unchanged name skips the text update.
        if (textName != name){
            binding.tvName.text = name
            textName = name
        }
    }
    // 序号文字
    fun setIndexStr(indexStr: String){
        binding.tvIndex.text = indexStr
    }
    // 设置进度
    fun setProgress(progress:Int, max:Int, startColor:String="#7BF9D9", endColor:String="#50D6D3"){
        this.progress = progress
        this.max = max
        this.startColor = Color.parseColor(startColor)
        this.endColor = Color.parseColor(endColor)
        // With a positive max, finished means progress reached max (5 of 5 or 6 of 5). Otherwise
        // it means progress is not above max: 0 of 0 is finished, 3 of 0 is not.
        val isFinish = if (max > 0) progress>=max else progress<=max
        binding.tvIndex.setBackgroundResource(if (isFinish) R.drawable.bg_circle_main else R.drawable.bg_circle_de)
        binding.tvName.text = textName
        // With no usable max, only a positive progress is shown, as a bare count without "/max".
        if (this.max < 1){
            binding.progressBar.visibility = View.GONE
            if (this.progress > 0){
                binding.tvProgress.visibility = View.VISIBLE
                binding.tvProgress.text = fromHTML("<font color='#69C8C7'>${this.progress}</font>")
            }else{
                binding.tvProgress.visibility = View.GONE
            }
        }else{
            // Restores the bar and label that an earlier call or init may have hidden.
            binding.progressBar.visibility = View.VISIBLE
            binding.tvProgress.visibility = View.VISIBLE
            binding.progressBar.max = this.max
            binding.progressBar.progress = this.progress
            binding.tvProgress.text = fromHTML("<font color='#69C8C7'>${this.progress}</font>/${this.max}")

            gradientDrawable.colors = intArrayOf(this.startColor,this.endColor)
            binding.progressBar.progressDrawable = layerDrawable
        }
    }
}
