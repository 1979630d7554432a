/*
 * Shows hot questions three at a time and swaps to the next page every five seconds, animating the
 * old page out and the new page in. setQuestions splits the list into pages and shows the first
 * one at once. While the view is attached to a window, a main-thread Handler repeats replaceGroup.
 * A lifecycle passed to bindLifeCycle pauses swapping between onPause and onResume and drops the
 * repeating callback on destroy. Row clicks go to the listener set with setOnItemClickListener.
 */
package com.galdevex.client.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.selvenor.utils.clickEnable
import com.galdevex.client.R
import com.galdevex.client.bean.HotQuestionBean
import com.galdevex.client.databinding.MainItemQuestionBinding

/**
 * 首页热搜问题
 */
class HomeQuestionLayout : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private val mHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * After each swap the runnable posts itself again, so one post keeps the rotation going until
     * removeCallbacks is called.
     */
    private val runnable by lazy {
        object : Runnable {
            override fun run() {
                replaceGroup()
                mHandler.postDelayed(this, 5000)
            }
        }
    }

    private var questions: List<HotQuestionBean>? = null

    private val removeAnim by lazy {
        AnimationUtils.loadAnimation(context, R.anim.exit_top)
    }

    private val addAnim by lazy {
        AnimationUtils.loadAnimation(context, R.anim.enter_bottom)
    }

    private var currentPage = 0

    private var pageNum = 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // This post is removed again on detach, so the rotation only runs while the view is
        // attached.
        mHandler.postDelayed(runnable, 5000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeCallbacks(runnable)
    }

    fun setQuestions(questions: MutableList<HotQuestionBean>) {
        this.questions = questions

        // Rounds up: 7 questions give 2 + 1 = 3 pages, and 6 give exactly 2.
        pageNum = questions.size / 3 + (if (questions.size % 3 == 0) 0 else 1)
        // replaceGroup below shows page 0 and then moves currentPage to 1 for the next tick.
        currentPage = 0

        replaceGroup()
    }

    /**
     * Set to false between onPause and onResume. The runnable keeps rescheduling during that time,
     * but no pages change.
     */
    private var replaceAble: Boolean = true

    private fun replaceGroup() {
        // An early return also skips the currentPage++ at the end, so the page resumes where it
        // stopped.
        if (!replaceAble) return
        questions?.takeIf { pageNum > 0 }?.let {
            // Wraps around: with 3 pages, a currentPage of 3 becomes 0. An empty list gives
            // pageNum 0 and is skipped above, so there is no modulo by zero.
            currentPage %= pageNum
            // With 7 questions, page 2 covers only index 6 up to 7, which is a single question.
            val subList = it.subList(3 * currentPage, Math.min(it.size, 3 * currentPage + 3))
            val linearLayout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
            }
            (0 until 3).forEach { index ->
                val questionItemView = HomeQuestionItemView(context)
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                // Rows past the end of the sublist are still added but set invisible, so every
                // page keeps the height of three rows.
                if (index < subList.size)
                    questionItemView.setQuestion(subList[index])
                else
                    questionItemView.setQuestion(null)

                questionItemView.onItemClickListener = { bean ->
                    onItemClickListener?.invoke(bean)
                }

                linearLayout.addView(questionItemView, layoutParams)
            }

            if (childCount > 0) {
                val nowChildren = children
                // A single removeAnim is shared, and its listener is replaced on every swap.
                removeAnim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {

                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // Posting delays the view removal until after the animation callback has
                        // returned.
                        post {
                            nowChildren.forEach {
                                removeView(it)
                            }
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation?) {

                    }
                })
                nowChildren.forEach {
                    it.startAnimation(removeAnim)
                }
            }
            // The new page is added on top while the old one is still animating out.
            addView(linearLayout)

            linearLayout.startAnimation(addAnim)
        }

        currentPage++
    }

    private var onItemClickListener: ((HotQuestionBean) -> Unit)? = null
    fun setOnItemClickListener(onItemClickListener: (HotQuestionBean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Each call adds another observer, so call it once per lifecycle.
     */
    fun bindLifeCycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                replaceAble = true
            }

            override fun onPause(owner: LifecycleOwner) {
                replaceAble = false
            }

            // If the view is attached again after this, a new post restarts the rotation.
            override fun onDestroy(owner: LifecycleOwner) {
                mHandler.removeCallbacks(runnable)
            }
        })
    }

    /**
     * One question row. It is hidden when given null, so empty slots keep their space.
     */
    private class HomeQuestionItemView : ConstraintLayout {

        constructor(context: Context) : super(context) {
            init()
        }

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            init()
        }

        private lateinit var binding: MainItemQuestionBinding

        private fun init() {
            binding = MainItemQuestionBinding.inflate(LayoutInflater.from(context), this, true)
        }

        fun setQuestion(question: HotQuestionBean?) {
            if (question == null) {
                binding.root.visibility = View.INVISIBLE
            } else {
                binding.root.visibility = View.VISIBLE
                // A null view count is shown as 0.
                binding.tvViews.text = "${question.views ?: 0}预览"

                binding.tvName.text = question.problem

                binding.root.apply {
                    // Stores a 500L delay under triggerDelayKey for the clickEnable check in the
                    // click handler.
                    setTag(com.selvenor.R.id.triggerDelayKey, 500L)
                    setOnClickListener {
                        if (it.clickEnable()) {
                            // The click goes to the callback set in replaceGroup, which passes it
                            // on to the layout's own listener.
                            onItemClickListener?.invoke(question)
                        }
                    }
                }
            }
        }

        var onItemClickListener: ((HotQuestionBean) -> Unit)? = null
    }
}
