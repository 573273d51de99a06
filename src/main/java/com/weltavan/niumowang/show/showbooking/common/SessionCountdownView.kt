/*
 * Shows a banner that counts down to a show session's tail-ticket sale cutoff.
 * startTailTicketCountdown stores the session id and remaining milliseconds, renders at once, then
 * ticks every second on the main thread. Each tick subtracts 1000 and re-renders until the time
 * runs out, the user closes the banner, or the view is detached. Closing records the session in
 * dismissedSessions, which keeps the banner hidden for that session on later starts while this
 * view lives.
 */
package com.weltavan.niumowang.show.showbooking.common

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.TimeMillisUtils
import com.weltavan.niumowang.show.databinding.ShowSessionCountDownViewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class SessionCountdownView : FrameLayout {
    private var binding: ShowSessionCountDownViewBinding? = null
    private var tailTicketTime: Long? = null
    private var sessionId: String? = null
    private var countdownDisposable: Disposable? = null
    /**
     * Entries are never removed, and a null session id is a valid key shared by all sessions
     * without an id.
     */
    private val dismissedSessions = hashMapOf<String?, Boolean>()

    constructor(context: Context, attr: AttributeSet?): super(context, attr){
        binding = ShowSessionCountDownViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.tailTicketClose?.setOnClickListener {
            dismissedSessions[sessionId] = true
            stopCountdown()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshCountdown() {
        // Dismissal is checked first, so a closed session stays hidden whatever time remains. A
        // time of zero or less shows the stopped-sale text rather than hiding.
        val close = dismissedSessions[sessionId] ?: false
        val timeMillis = tailTicketTime
        when {
            close -> visibleOrGone(false)
            timeMillis == null -> visibleOrGone(false)
            timeMillis <= 0 -> {
                visibleOrGone(true)
                binding?.tailTicketTitle?.text = "当前场次已停售"
            }
            else -> {
                visibleOrGone(true)
                val time = TimeMillisUtils.timeMillisToSecond(timeMillis)
                binding?.tailTicketTitle?.text = "$time 后停止售票 摩天轮无票最高退一赔一"
            }
        }
    }

    private fun stopCountdown() {
        // Rendering before disposing leaves the banner in its final state, either hidden or
        // showing the stopped text.
        refreshCountdown()
        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCountdown()
    }

    fun startTailTicketCountdown(sessionEn: ShowSessionV2En?) {
        sessionId = sessionEn?.sessionId
        tailTicketTime = sessionEn?.sessionTailTicketTime
        refreshCountdown()
        // The previous timer is disposed first so that switching sessions never leaves two
        // subscriptions decrementing the same field.
        countdownDisposable?.dispose()
        countdownDisposable = Flowable.interval(1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe {
            // the stop check uses the remaining time from before this tick's decrement
            val timeMillis = tailTicketTime
            tailTicketTime = timeMillis?.minus(1000L)
            val close = dismissedSessions[sessionId] ?: false
            // With 1000 ms left, the first tick checks 1000, stores 0 and renders the stopped
            // text. The next tick checks 0 and stops.
            if (close || timeMillis == null || timeMillis <= 0) {
                stopCountdown()
            } else {
                refreshCountdown()
            }
        }
    }
}
