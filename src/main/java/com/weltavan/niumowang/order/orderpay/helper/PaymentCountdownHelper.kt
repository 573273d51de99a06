/*
 * Runs a roughly once-per-second countdown on the main thread and reports each tick to one
 * listener, either as styled remaining-time text or as a finish signal. setInitTime records the
 * remaining milliseconds and the moment they were given. Each tick recomputes the remaining time
 * from the clock instead of decrementing it, so late ticks cause no drift. stopAndStartCountdown
 * does nothing until setInitTime has been called.
 */
package com.weltavan.niumowang.order.orderpay.helper

import android.text.SpannableStringBuilder
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import mf.common.res.R

class PaymentCountdownHelper {
    private var countDownDispose: Disposable? = null
    private var countListener: OnCountDownListener? = null
    private var countLeftTime: Long = 0
    private var countDownStartTime = System.currentTimeMillis()
    private var hasInit = false

    interface OnCountDownListener {
        fun onFinish()

        fun onRefreshText(countText: SpannableStringBuilder?)
    }

    /**
     * Given duration minus elapsed time. For example, set to 60000 and read 15000 ms later, it
     * returns 45000. It goes negative after expiry.
     */
    fun getLeftTimeMillis(): Long {
        return countLeftTime + countDownStartTime - System.currentTimeMillis()
    }

    /**
     * 设置剩余时间
     */
    fun setInitTime(leftTime: Long) {
        countLeftTime = leftTime
        countDownStartTime = System.currentTimeMillis()
        hasInit = true
    }

    /**
     * 设置倒计时监听器
     */
    fun setCountdownListener(listener: OnCountDownListener?) {
        countListener = listener
    }

    /**
     * 停止并重新启动倒计时
     */
    fun stopAndStartCountdown() {
        if (!hasInit) {
            return
        }
        countDownDispose?.dispose()
        // The first tick comes after 20 ms, then one every 995 ms. Expiry does not stop the
        // interval, so onFinish is delivered on every tick until stopCountDown is called.
        countDownDispose = Flowable.interval(20, 995, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe {
            val nowLeftTime = getLeftTimeMillis()
            if (nowLeftTime <= 0) {
                countListener?.onFinish()
            } else {
                countListener?.onRefreshText(leftTime2StatusTime(nowLeftTime).create())
            }
        }
    }

    /**
     * 结束倒计时
     */
    fun stopCountDown() {
        countDownDispose?.dispose()
        countDownDispose = null
    }

    /**
     * 剩余时间文案
     */
    private fun leftTime2StatusTime(nowLeftTime: Long): SpanUtils {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(nowLeftTime) % 60
        val mins = TimeUnit.MILLISECONDS.toMinutes(nowLeftTime) % 60
        val hours = TimeUnit.MILLISECONDS.toHours(nowLeftTime) % 24
        val days = TimeUnit.MILLISECONDS.toDays(nowLeftTime)
        val spanUtils = SpanUtils()
        spanUtils.append("剩余时间：")
        if (days > 0) {
            spanUtils.append("$days").setForegroundColor(res2Color(mf.common.res.R.color.color_FF1D41))
            spanUtils.append("天")
            spanUtils.append(String.format("%02d", hours)).setForegroundColor(res2Color(mf.common.res.R.color.color_FF1D41))
            spanUtils.append("小时")
        } else if (hours > 0) {
            spanUtils.append(hours.toString()).setForegroundColor(res2Color(mf.common.res.R.color.color_FF1D41))
            spanUtils.append("小时")
            spanUtils.append(String.format("%02d", mins)).setForegroundColor(res2Color(mf.common.res.R.color.color_FF1D41))
            spanUtils.append("分钟")
        } else {
            spanUtils.append(String.format("$mins:%02d", seconds)).setForegroundColor(res2Color(mf.common.res.R.color.color_FF1D41))
        }
        return spanUtils
    }
}
