/*
 * A banner that counts down to the stop-sale time for tail tickets in one session. Each call to
 * startTailTicketCountdown replaces the session and its remaining milliseconds, then starts a
 * one-second timer on the main thread. Each tick subtracts 1000 ms and redraws the view. The
 * banner is hidden when the time is null or when the user has closed it for that session. At zero
 * or below it shows the stopped-sale message, and on the next tick the timer ends.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.TimeMillisUtils
import com.weltavan.niumowang.show.databinding.ShowSelectSeatCountDownViewBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

class SelectSeatCountdownView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var binding: ShowSelectSeatCountDownViewBinding? = null

    private var countDownDispose: Disposable? = null

    //当前场次的id
    private var nowSessionId: String? = null

    //停售时间
    private var tailTicketTime: Long? = null

    /**
     * Remembers, per session id, that the user closed the banner, so a later start for the same
     * session stays hidden.
     */
    private val tailClosedMap = hashMapOf<String?, Boolean>()

    init {
        binding = ShowSelectSeatCountDownViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.tailTicketClose?.setOnClickListener {
            tailClosedMap[nowSessionId] = true
            stopTailTicketCountdown()
        }
        binding?.root?.setOnClickListener {
            //拦截点击，不向下传递
        }
    }

    /**
     * 开始尾票倒计时
     */
    fun startTailTicketCountdown(sessionEn: ShowSessionV2En?) {
        this.nowSessionId = sessionEn?.sessionId
        this.tailTicketTime = sessionEn?.sessionTailTicketTime
        refreshCurrentView()
        // Disposes any earlier timer so only one countdown ticks at a time.
        countDownDispose?.dispose()
        this.countDownDispose = Flowable.interval(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe {
            val lastTime = tailTicketTime
            lastTime?.apply { tailTicketTime = this - 1000 }
            // The check uses the value before the subtraction. Starting from 1500, the first tick
            // draws 500, the second draws -500 as the stopped message, and the third sees -500 and
            // stops.
            if (tailClosedMap[nowSessionId] == true || lastTime == null || lastTime <= 0) {
                stopTailTicketCountdown()
            } else {
                refreshCurrentView()
            }
        }
    }

    private fun stopTailTicketCountdown() {
        refreshCurrentView()
        countDownDispose?.dispose()
        countDownDispose = null
    }

    @SuppressLint("SetTextI18n")
    private fun refreshCurrentView() {
        // A session missing from the map counts as not closed.
        val isDisable = tailClosedMap[nowSessionId] ?: false
        val resultTime = tailTicketTime
        when {
            isDisable -> {
                //已经关闭了
                this.visibleOrGone(false)
            }
            resultTime == null -> {
                //默认不显示
                this.visibleOrGone(false)
            }
            resultTime > 0 -> {
                //正常显示
                this.visibleOrGone(true)
                // Shows the remaining time formatted by TimeMillisUtils in bold at size 14,
                // followed by the stop-sale text.
                val titleString = SpanUtils().append(TimeMillisUtils.timeMillisToSecond(resultTime) + " ").setBold().setFontSize(14, true)
                        .append("后停止售票")
                binding?.tailTicketTitle?.text = titleString.create()
            }
            else -> {
                //当前场次已停售
                this.visibleOrGone(true)
                binding?.tailTicketTitle?.text = "当前场次已停售"
            }
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer when the view leaves the window. Ticking resumes only after another call
        // to startTailTicketCountdown.
        stopTailTicketCountdown()
    }
}
