/*
 * Shows a banner counting down how much time is left to sell tail tickets for one show session,
 * updating once per second on the main thread. startTailTicketCountdown loads the session id and
 * remaining milliseconds, draws the banner at once and replaces any running interval subscription.
 * Each tick subtracts 1000 and redraws the banner. The countdown stops when the session was
 * closed, the time is null, or the value before the tick had reached zero. Closing the banner
 * records the session id in a map that lives as long as the view, and detaching from the window
 * disposes the subscription.
 */
package com.weltavan.niumowang.show.common.view

import com.weltavan.module.ktx.visibleOrGone
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.utils.TimeMillisUtils
import com.weltavan.niumowang.show.databinding.ShowSessionCountDownViewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit

class SessionCountdownView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var binding: ShowSessionCountDownViewBinding? = null
    private var sessionId: String? = null
    private var countdownMillis: Long? = null
    private var disposable: Disposable? = null
    /**
     * Keyed by session id, with null allowed. Entries are never removed, so a session closed once
     * stays hidden even if startTailTicketCountdown is called with it again.
     */
    private val closedSessions = HashMap<String?, Boolean>()

    init {
        binding = ShowSessionCountDownViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.tailTicketClose?.setOnClickListener {
            // Marks the session closed before stopping, so the redraw inside stopCountdown hides
            // the view.
            closedSessions[sessionId] = true
            stopCountdown()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateCountdownText() {
        // Two cases hide the view, in this order: a closed session, then a missing time. Zero or a
        // negative time keeps the view visible with the sold-out text.
        val isClosed = closedSessions[sessionId] ?: false
        val countdownTime = countdownMillis
        when {
            isClosed -> this.visibleOrGone(false)
            countdownTime == null -> this.visibleOrGone(false)
            countdownTime <= 0 -> {
                this.visibleOrGone(true)
                binding?.tailTicketTitle?.text = "当前场次已停售"
            }
            else -> {
                this.visibleOrGone(true)
                val formatTime = TimeMillisUtils.timeMillisToSecond(countdownTime)
                binding?.tailTicketTitle?.text = String.format("%s 后停止售票 摩天轮无票最高退一赔一", formatTime)
            }
        }
    }

    private fun onTick(swallow: Long?) {
        // the stop check uses the value from before this tick's decrement
        val countdownTime = countdownMillis
        countdownMillis?.let {
            countdownMillis = it - 1000
        }
        val isClosed = closedSessions[sessionId] ?: false
        when {
            // Example: at 1000 ms a tick sets the value to 0 and shows the sold-out text. The next
            // tick reads 0, stops, and stopCountdown draws the sold-out text again with the view
            // still visible.
            isClosed || countdownTime == null || countdownTime <= 0 -> stopCountdown()
            else -> updateCountdownText()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After a detach the countdown does not resume on reattach until startTailTicketCountdown
        // is called again.
        stopCountdown()
    }

    private fun stopCountdown() {
        // Redraws before disposing, so the view ends in the state the current fields give, either
        // hidden or sold-out.
        updateCountdownText()
        disposable?.dispose()
        disposable = null
    }

    fun startTailTicketCountdown(sessionEn: ShowSessionV2En?) {
        sessionId = sessionEn?.sessionId
        countdownMillis = sessionEn?.sessionTailTicketTime
        updateCountdownText()
        // Disposing the earlier subscription means only one interval ever decrements
        // countdownMillis. The first tick arrives 1000 ms after the immediate draw.
        disposable?.dispose()
        disposable = Flowable.interval(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(::onTick)
    }
}
