/*
 * A compact audio player widget. setData points one shared MediaPlayer at a URL, prepares it
 * asynchronously and registers the view as a lifecycle observer. Once the player is prepared, its
 * duration sets the seek bar range and the total time label. The play button pauses if audio is
 * playing and starts it otherwise, and while playing, a main-thread handler reposts a runnable
 * every second to sync the seek bar and elapsed time. Dragging the seek bar seeks the player,
 * while completion, lifecycle pause and destroy stop the timer and then pause or release the
 * player.
 */
package com.galdevex.client.widget

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.selvenor.utils.clickEnable
import com.galdevex.client.R
import com.galdevex.client.databinding.ViewAudioPlayerBinding

class AudioPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    private var path: String? = null
    private lateinit var binding: ViewAudioPlayerBinding
    internal val mMediaPlayer by lazy { MediaPlayer() }
    /**
     * Stays zero until onPrepared runs, and the play button ignores taps while it is zero, so
     * playback cannot start before preparation finishes.
     */
    internal var duration: Int = 0
    internal val mHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * The runnable reposts itself, so it keeps ticking until removeCallbacks is called; every path
     * that stops playback removes it.
     */
    internal val mRunnable: Runnable by lazy {
        //定时器Runnable
        Runnable {
            setCurrentPosition(mMediaPlayer.currentPosition)
            mHandler.postDelayed(mRunnable, 1000)
        }
    }

    init {
        setBackgroundResource(R.drawable.bg_r8_f8)
        binding = ViewAudioPlayerBinding.inflate(LayoutInflater.from(context), this)
        binding.run {
            ivPlay.setTag(com.selvenor.R.id.triggerDelayKey, 500L)
            ivPlay.setOnClickListener {
                if (it.clickEnable()) {
                    if (duration > 0) {
                        // pause() returns true only if audio was playing, so a tap on playing
                        // audio just pauses it and a tap on idle audio starts it. pause() first
                        // sets the play icon, which setButtonState(1) then replaces.
                        if (!pause()) {
                            setButtonState(1)
                            mMediaPlayer.start()
                            //开启定时器
                            mHandler.postDelayed(mRunnable, 1000)
                        }
                    }
                }
            }
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // setCurrentPosition also changes progress, but with fromUser false, so timer
                    // ticks do not seek the player back onto itself.
                    if (fromUser) {
                        binding.tvTime.text = getTimeStr(progress)
                        mMediaPlayer.seekTo(progress)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        // After release this lazily created player cannot be used again, so setData on the same
        // view after destroy has no usable player.
        mMediaPlayer.release()
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
        // The timer is removed here and again inside pause(); either removal alone would stop the
        // ticks.
        mHandler.removeCallbacks(mRunnable)
        pause()
    }

    //返回是否暂停了正在播放的音频
    internal fun pause(): Boolean {
        setButtonState(0)
        //移除定时器Runnable
        mHandler.removeCallbacks(mRunnable)
        if (mMediaPlayer.isPlaying) {
            mMediaPlayer.pause()
            return true
        }
        return false
    }

    /**
     * A null path is ignored, keeping the previous state; otherwise the display is reset to zero
     * until preparation reports a duration.
     */
    private fun setPath(path: String?) {
        if (path != null) {
            this.path = path
            setButtonState(0)
            setCurrentPosition(0)
            initDuration(0)
        }
    }

    /**
     * 0 shows the play icon; any other value shows the stop icon.
     */
    internal fun setButtonState(state: Int) {
        if (state == 0) {
            binding.ivPlay.setImageResource(R.drawable.ic_audio_play)
        } else {
            binding.ivPlay.setImageResource(R.drawable.ic_audio_stop)
        }
    }

    //更新当前播放时间 定时器更新即可
    internal fun setCurrentPosition(currentPosition: Int) {
        binding.tvTime.text = getTimeStr(currentPosition)
        binding.seekBar.progress = currentPosition
    }

    private fun initDuration(duration: Int) {
        this.duration = duration
        binding.tvTimeTotal.text = getTimeStr(duration)
        // The seek bar works in milliseconds, the same unit as currentPosition and seekTo, so
        // progress can be passed straight to the player.
        binding.seekBar.max = duration
    }


    //设置数据链接并加载音频
    fun setData(lifeCycle: Lifecycle, url: String?) {
        if (url != null) {
            setPath(url)
            lifeCycle.addObserver(this)
            // reset clears any earlier source, because setDataSource cannot be called on a player
            // that already has one.
            mMediaPlayer.reset()
            mMediaPlayer.setDataSource(url)
            //异步准备
            mMediaPlayer.prepareAsync()
            mMediaPlayer.setOnPreparedListener {
                initDuration(it.duration)//音频时长
                setCurrentPosition(it.currentPosition)//初始化播放时间
            }
            mMediaPlayer.setOnCompletionListener {
                mHandler.removeCallbacks(mRunnable)
                setButtonState(0)
                binding.seekBar.progress = 0
                binding.tvTime.text = "00:00"
            }
        }
    }

    /**
     * Rounds partial seconds up: 1500 ms gives 2 s and "00:02", 61000 ms gives "01:01", and zero
     * or negative gives "00:00". Minutes are not wrapped into hours, so 3600000 ms gives "60:00".
     */
    private fun getTimeStr(time: Int): String {
        var result = time / 1000
        if (time % 1000 != 0) {
            result++
        }
        return if (result <= 0) {
            "00:00"
        } else {
            val minStr = getIntStr(result / 60)
            val secondStr = getIntStr(result % 60)
            "$minStr:$secondStr"
        }
    }

    /**
     * Pads single digits: 5 becomes "05", while 12 stays "12".
     */
    private fun getIntStr(int: Int): String {
        return if (int < 10) {
            "0$int"
        } else {
            int.toString()
        }
    }
}
