/*
 * Runs a repeating main-thread tick that reports to a single listener how many milliseconds have
 * passed since the last stopAndStartCountdown call. Starting again resets the start time and
 * disposes the previous timer, and stopCountDown ends ticking until the next start.
 */
package com.weltavan.niumowang.order.orderlock.helper

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 无票预约的倒计时管理类
 */
class OrderLockCountdownHelper {

    private var countDownDispose: Disposable? = null
    private var countdownListener: ((Long) -> Unit)? = null

    fun setOnCountdownListener(listener: ((Long) -> Unit)?) {
        this.countdownListener = listener
    }

    private var startTime: Long = 0L

    /**
     * Elapsed time is measured from startTime rather than by counting ticks, so tick n reports
     * about 100 + 420·n ms, for example about 940 at the third tick, even if ticks arrive late.
     */
    fun stopAndStartCountdown() {
        startTime = System.currentTimeMillis()
        //开启倒计时
        countDownDispose?.dispose()
        //延迟100 ms开始，之后每420 ms刷新一次
        val marks = 100L

        countDownDispose = Flowable.interval(
            marks,
            marks * 4 + 20,
            TimeUnit.MILLISECONDS,
            AndroidSchedulers.mainThread()
        )
            .subscribe { //使用rxjava计时
                val now = System.currentTimeMillis()

                //已经花费的时间
                val countMills = now - startTime
                countdownListener?.invoke(countMills)
            }
    }

    /**
     * Can be called repeatedly; after the first call the null-safe dispose does nothing.
     */
    fun stopCountDown() {
        countDownDispose?.dispose()
        countDownDispose = null
    }
}
