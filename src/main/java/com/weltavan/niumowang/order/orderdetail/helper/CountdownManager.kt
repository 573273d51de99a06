package com.weltavan.niumowang.order.orderdetail.helper

import com.weltavan.module.api.apiconst.OrderStatusEnum
import com.weltavan.niumowang.app.entity.api.OrderEn
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The payment countdown inside the order detail's track text (OrderDetailV2Activity): every second
 * the listener gets the saved track segments with the time left as "mm:ss" (or "h:mm:ss"), and
 * onFinish once it is over. Nothing runs before setInitTime, nor for an order that is no longer
 * unpaid.
 */
class CountdownManager {
    private var countDownDispose: Disposable? = null
    private var countListener: CountListener? = null
    private var trackList: List<String>? = null
    private var countLeftTime: Long = 0
    private var countDownStartTime = System.currentTimeMillis()
    private var hasInit = false

    interface CountListener {
        fun onRefreshText(trackList: List<String>?, countTime: String?)

        fun onFinish()
    }

    fun setCountListener(listener: CountListener?) {
        countListener = listener
    }

    /**
     * @param leftTime milliseconds left, counted from now
     */
    fun setInitTime(trackList: List<String>?, leftTime: Long) {
        this.trackList = trackList
        countLeftTime = leftTime
        countDownStartTime = System.currentTimeMillis()
        hasInit = true
    }

    fun stopAndStartCountdown(order: OrderEn?) {
        stopCountDown()
        if (!hasInit) return
        val statusCode = order?.orderStatus?.code
        if (statusCode != null && statusCode != OrderStatusEnum.ORDER_STATUS_UNPAID.code) return
        countDownDispose = Flowable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe {
            val nowLeftTime = countLeftTime + countDownStartTime - System.currentTimeMillis()
            if (nowLeftTime <= 0) {
                countListener?.onFinish()
            } else {
                countListener?.onRefreshText(trackList, leftTime2Text(nowLeftTime))
            }
        }
    }

    fun stopCountDown() {
        countDownDispose?.dispose()
        countDownDispose = null
    }

    /**
     * 65_000 gives "01:05", 3_725_000 gives "1:02:05".
     */
    private fun leftTime2Text(leftTime: Long): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(leftTime) % 60
        val mins = TimeUnit.MILLISECONDS.toMinutes(leftTime) % 60
        val hours = TimeUnit.MILLISECONDS.toHours(leftTime)
        return if (hours > 0) String.format("%d:%02d:%02d", hours, mins, seconds) else String.format("%02d:%02d", mins, seconds)
    }
}
