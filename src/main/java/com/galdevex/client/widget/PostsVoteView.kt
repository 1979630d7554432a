/*
 * Renders a poll as a vertical list of rows, one per non-null vote item, each showing a name and,
 * once results are visible, a progress bar and result text measured against the total vote count.
 * Data comes in through setNewDate (name-to-count map) or setNewData (a list of VoteBeanItf). Both
 * reset total and isShowResult, then call refreshView to rebuild every row. Row clicks go to
 * VoteListener. A successful vote runs refreshWithVote, and a cancel in model 0 runs
 * refreshWithCancelVote. Both re-render the existing rows in place, sharing total, clickView,
 * selectView and isShowResult.
 */
package com.galdevex.client.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.selvenor.utils.clickEnable
import com.galdevex.client.R
import com.galdevex.client.databinding.ViewVoteSubBinding

class PostsVoteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    abstract class VoteBeanItf {
        abstract fun getName(): String?
        abstract fun getProgress(): Int
        abstract fun getResultStr(): String
        private var selected = false
        /**
         * The flag is always stored, but doSelected runs only when the value actually changes and
         * isDoValueChange is true, so the setNew* methods can preselect without triggering it.
         */
        fun setSelected(selected: Boolean, isDoValueChange: Boolean = true) {
            if (this.selected != selected && isDoValueChange) {
                doSelected(selected)
            }
            this.selected = selected
        }

        fun isSelected(): Boolean {
            return this.selected
        }

        protected abstract fun doSelected(selected: Boolean)
    }

    /**
     * Entries may be null; nulls add nothing to total and get no row, but still take up an index
     * position.
     */
    private var voteBeans: MutableList<VoteBeanItf?>? = null
    private var total = 0
    private var isShowResult = false
    private var clickView:View? = null
    private var selectView:View? = null

    /**
     * Read from the PostsVoteView styleable in init. 1 shows results at once with no animation and
     * only reports clicks; 0 and 2 allow voting, and only 0 allows cancelling.
     */
    private var model:Int = 0
    private class PostsVoteItmView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        lateinit var binding: ViewVoteSubBinding
        /**
         * Progress and max are both multiplied by this, e.g. 3 votes out of 7 become 300 of 700,
         * so the animator runs over 300 integer steps instead of 3.
         */
        private val progressRate = 100 //进度条最大值100倍
        /**
         * Starting at -1 makes the refreshByState(0) call from initView pass the unchanged-state
         * check.
         */
        private var showState = -1//0未显示 1显示普通 2显示选择
        private lateinit var animator: ValueAnimator
        var ableShowAnimator = true
        var data: VoteBeanItf? = null

        init {
            initView()
        }

        /**
         * A running animator would keep writing progress through its update listener after the row
         * leaves the window.
         */
        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            if(::animator.isInitialized){
                if(animator.isRunning){
                    animator.cancel()
                }
            }
        }

        private fun initView() {
            LayoutInflater.from(context).inflate(R.layout.view_vote_sub, this, true)
            binding = ViewVoteSubBinding.bind(this)
            refreshByState(0)
        }

        /**
         * Does nothing when the state is unchanged, so setMax with the same state only updates
         * max; result text and progress stay as they were.
         */
        private fun refreshByState(state: Int) {
            if (this.showState != state) {
                when (state) {
                    0 -> {
                        binding.progressView.visibility = GONE
                        binding.tvResult.visibility = GONE
                        binding.root.setBackgroundResource(R.drawable.bg_circle_white)
                    }
                    1 -> {
                        binding.progressView.visibility = VISIBLE
                        binding.tvResult.visibility = VISIBLE
                        binding.tvResult.text = data?.getResultStr()
                        binding.tvResult.setTextColor(Color.parseColor("#333333"))
                        binding.progressView.progressDrawable = AppCompatResources.getDrawable(context, R.drawable.unselect_progress_view_bg)
                        binding.root.setBackgroundResource(0)
                        showAnimation()
                    }
                    2 -> {
                        binding.progressView.visibility = VISIBLE
                        binding.tvResult.visibility = VISIBLE
                        binding.tvResult.text = data?.getResultStr()
                        binding.tvResult.setTextColor(Color.parseColor("#6BDCE0"))
                        binding.progressView.progressDrawable = AppCompatResources.getDrawable(context, R.drawable.select_progress_view_bg)
                        binding.root.setBackgroundResource(0)
                        showAnimation()
                    }
                }
                this.showState = state
            }
        }

        /**
         * The animator is created once per row with a 500 ms duration; a running one is cancelled
         * before restarting. It animates only when the progress is positive and animation is
         * allowed; otherwise the bar jumps straight to the value.
         */
        private fun showAnimation() {
            if(!::animator.isInitialized){
                animator = ValueAnimator()
                animator.duration = 500
                animator.addUpdateListener {
                    binding.progressView.progress = it.animatedValue as Int
                }
            }
            if(animator.isRunning){
                animator.cancel()
            }
            val value = (data?.getProgress() ?: 0) * progressRate
            if ((data?.getProgress() ?: 0) > 0 && ableShowAnimator) {
                animator.setIntValues(0, value)
                animator.start()
            } else {
                binding.progressView.progress = value
            }
        }

        /**
         * data is assigned before refreshByState because states 1 and 2 read getResultStr and
         * getProgress from it.
         */
        fun setData(data: VoteBeanItf?, max: Int, showState:Int = 0) {
            this.data = data
            binding.tvName.text = data?.getName()
            binding.progressView.max = max * progressRate
            refreshByState(showState)
        }

        fun setMax(max:Int, showState: Int) {
            binding.progressView.max = max * progressRate
            refreshByState(showState)
        }
    }

    init {
        orientation = VERTICAL
        val array = context.obtainStyledAttributes(attrs, R.styleable.PostsVoteView, defStyleAttr, 0)
        model = array.getInt(0, 0)
        array.recycle()
    }

    /**
     * Only stores the value. Click handlers read model when a click happens, but ableShowAnimator
     * and the initial state of each row change only on the next refreshView.
     */
    fun setModel(model: Int) {
        this.model = model
    }

    /**
     * Rebuilds every row. The row's tag holds its index in voteBeans, counting nulls, so listener
     * positions match the list passed in.
     */
    private fun refreshView() {
        removeAllViews()
        voteBeans?.forEachIndexed { index, it ->
            if (it != null) {
                val itemView = PostsVoteItmView(context)
                val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.topMargin = if (index == 0) 0 else context.resources.getDimensionPixelSize(R.dimen.dp_12)
                addView(itemView, params)
                // Example: model 0 with a preselected index shows the selected row in state 2 and
                // the others in state 1, both without animation. Without a selection, every row
                // starts in state 0 with animation enabled for a later vote.
                var showState = 1
                if(model == 1){
                    itemView.ableShowAnimator = false
                }else{
                    if (isShowResult) {
                        itemView.ableShowAnimator = false
                        if (it.isSelected()) {
                            showState = 2
                            selectView = itemView
                        }
                    } else {
                        itemView.ableShowAnimator = true
                        showState = 0
                    }
                }
                itemView.setData(it, total, showState)
                itemView.setTag(R.id.index, index)
                itemView.apply {
                    setTag(com.selvenor.R.id.triggerDelayKey, 500L)
                    setOnClickListener(object: View.OnClickListener {
                        override fun onClick(v: View?) {
                            if(!clickEnable()) return
                            // While results are shown, model 0 cancels: it first resets the rows
                            // locally and then reports the previously selected index, or -1 if
                            // none was recorded. Model 2 only reports itemClick. When results are
                            // not shown, both models ask to vote.
                            when(model){
                                0, 2-> {
                                    clickView = itemView
                                    if(isShowResult){
                                        if(model == 0){
                                            refreshWithCancelVote()
                                            if(selectView==null){
                                                voteListener?.cancelVote(-1)
                                            }else{
                                                voteListener?.cancelVote(selectView!!.getTag(R.id.index) as Int)
                                            }
                                        }else{
                                            voteListener?.itemClick()
                                        }
                                    }else{
                                        // The listener decides the outcome. true marks clickView
                                        // as the chosen row; false clears clickView and leaves the
                                        // rows unchanged.
                                        voteListener?.vote(itemView.getTag(R.id.index) as Int) {
                                            if(it){
                                                refreshWithVote()
                                            }else{
                                                clickView = null
                                            }
                                        }
                                    }
                                }
                                else -> {
                                    voteListener?.itemClick()
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Entries are indexed in the map's iteration order. Example: {"A":2,"B":3} with selectPosition
     * 1 gives total 5, B preselected, A at 200/500 in state 1 and B at 300/500 in state 2.
     */
    public fun setNewDate(voteData: Map<String, Int>?, selectPosition: Int = -1) {
        isShowResult = false
        voteBeans = mutableListOf()
        total = 0
        voteData?.let {
            var index = 0
            it.forEach {
                val bean = VoteBean(it.key, it.value)
                voteBeans?.add(bean)
                total += it.value
                if (selectPosition == index) {
                    isShowResult = true
                    bean.setSelected(true, false)
                }
                index++
            }
        }
        refreshView()
    }

    /**
     * A selectIndex outside the list leaves isShowResult false, so every row starts hidden in
     * state 0.
     */
    fun setNewData(voteBeans: List<VoteBeanItf?>?, selectIndex: Int = -1) {
        isShowResult = false
        this.voteBeans = voteBeans as MutableList<VoteBeanItf?>?
        total = 0
        this.voteBeans?.let {
            it.forEachIndexed { index, it ->
                total += it?.getProgress() ?: 0
                if (index == selectIndex) {
                    isShowResult = true
                    it?.setSelected(true, false)
                }
            }
        }
        refreshView()
    }

    /**
     * The vote is counted only in total, e.g. from 5 to 6, which makes max 600. Each row's
     * progress still comes from its bean's getProgress. The clicked row becomes state 2, and
     * setSelected(true) fires doSelected because the flag changes; the other rows become state 1.
     */
    private fun refreshWithVote(){
        total +=1
        this@PostsVoteView.children.forEach {
            if(it is PostsVoteItmView){
                val type = if(it == clickView){
                    selectView = it
                    it.data?.setSelected(true)
                    2
                }else{
                    1
                }
                it.setMax(total,type)
            }
        }
        isShowResult = true
    }

    /**
     * Every bean is deselected, which fires doSelected only on the one that was selected. All rows
     * return to state 0, hiding the bars, so the next click votes again.
     */
    private fun refreshWithCancelVote(){
        total -= 1
        this@PostsVoteView.children.forEach {
            if(it is PostsVoteItmView){
                it.data?.setSelected(false)
                it.setMax(total,0)
            }
        }
        isShowResult = false
    }

    private var voteListener: VoteListener? = null

    fun setVoteListener(voteListener: VoteListener?) {
        this.voteListener = voteListener
    }

    interface VoteListener{
        fun itemClick()
        /**
         * The default body never calls doVoteResult, so a listener that does not override vote
         * leaves clickView set and the rows unchanged.
         */
        fun vote(position: Int, doVoteResult: (result: Boolean) -> Unit){}
        fun cancelVote(position: Int)
    }
}
