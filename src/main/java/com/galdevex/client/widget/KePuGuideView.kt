/*
 * A dimmed guide layer with previous and next image buttons whose pressed and normal drawables
 * swap on touch. It starts in state 0, with the tint, three text views and overlay shown. The
 * first tap on either button or on the overlay only moves it to state 1 through setState, which
 * clears the tint, hides those views and fades the buttons. Only in state 1 do button taps call
 * previousClick or nextClick, and callers may call setState(0) to show the guide again.
 */
package com.galdevex.client.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.galdevex.client.R
import com.galdevex.client.databinding.ViewKePuGuideBinding

class KePuGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var state = 0  //0未点击，1点击过
    private lateinit var binding: ViewKePuGuideBinding
    var previousClick: (() -> Unit)? = null
    var nextClick: (() -> Unit)? = null

    init {
        setBackgroundColor(Color.parseColor("#b2363636"))
        binding = ViewKePuGuideBinding.inflate(LayoutInflater.from(context), this)
        binding.ivNext.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.ivNext.setImageResource(R.drawable.ic_ke_pu_next_s)
                }
                MotionEvent.ACTION_UP -> {
                    binding.ivNext.setImageResource(R.drawable.ic_ke_pu_next_n)
                }
                MotionEvent.ACTION_CANCEL -> {
                    binding.ivNext.setImageResource(R.drawable.ic_ke_pu_next_n)
                }
            }
            // Returning false leaves the event unconsumed, so the click listener below still fires
            // after the image swap. CANCEL restores the normal image when the gesture is
            // cancelled.
            false
        }
        binding.ivPrevious.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.ivPrevious.setImageResource(R.drawable.ic_ke_pu_previous_s)
                }
                MotionEvent.ACTION_UP -> {
                    binding.ivPrevious.setImageResource(R.drawable.ic_ke_pu_previous_n)
                }
                MotionEvent.ACTION_CANCEL -> {
                    binding.ivPrevious.setImageResource(R.drawable.ic_ke_pu_previous_n)
                }
            }
            false
        }
        // In state 0 a tap only dismisses the guide, so the first tap never changes pages.
        binding.ivPrevious.setOnClickListener {
            if (state == 1) {
                previousClick?.invoke()
            } else {
                setState(1)
            }
        }
        binding.ivNext.setOnClickListener {
            if (state == 1) {
                nextClick?.invoke()
            } else {
                setState(1)
            }
        }
        binding.overlay.setOnClickListener {
            setState(1)
        }
    }

    fun setState(state: Int) {
        // Repeating the current state returns at once, so further taps on the overlay or buttons
        // do no extra work. Any value other than 1 restores the guided look.
        if (state == this.state) return
        this.state = state
        if (state == 1) {
            setBackgroundColor(Color.parseColor("#00000000"))
            binding.textView1.visibility = View.GONE
            binding.textView2.visibility = View.GONE
            binding.textView3.visibility = View.GONE
            binding.overlay.visibility = View.GONE
            binding.ivNext.alpha = 0.7f
            binding.ivPrevious.alpha = 0.7f
        } else {
            setBackgroundColor(Color.parseColor("#b2363636"))
            binding.textView1.visibility = View.VISIBLE
            binding.textView2.visibility = View.VISIBLE
            binding.textView3.visibility = View.VISIBLE
            binding.overlay.visibility = View.VISIBLE
            binding.ivNext.alpha = 1f
            binding.ivPrevious.alpha = 1f
        }
    }

}
