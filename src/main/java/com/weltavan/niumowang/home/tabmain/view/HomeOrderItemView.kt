/*
 * Renders one home order card with image, title, time or session tag, and venue. An unpaid order
 * with a positive reserveTime gets a per-second countdown in the red status text, driven by an
 * RxJava interval observed on the main thread. Other orders show their subtitle there instead. The
 * countdown deadline is kept in elapsed-realtime milliseconds. Detaching disposes the stream, and
 * re-attaching restarts it from the time still left. The listener receives item clicks and the end
 * of the countdown.
 */
package com.weltavan.niumowang.home.tabmain.view

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.weltavan.module.api.entity.OrderSessionTagEn
import com.weltavan.module.commonui.dialog.CommonShowDelayDialog
import com.weltavan.module.ktx.toFragmentActivity
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.home.common.data.entity.HomeRoomItemEn
import com.weltavan.niumowang.home.databinding.HomeViewOrderItemBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import mf.common.res.R

/**
 * 首页订单条目视图，未支付订单显示支付倒计时
 * */
class HomeOrderItemView : FrameLayout {
    private var binding: HomeViewOrderItemBinding? = null
    /**
     * The running countdown. It is disposed on detach, on every bindData call and at each restart.
     */
    private var countDownDisposable: Disposable? = null
    // Elapsed-realtime deadline of the pending countdown, or 0 when none is pending.
    private var countDownEndAt: Long = 0L
    private var itemListener: OnOrderItemListener? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binding =
            HomeViewOrderItemBinding.inflate(LayoutInflater.from(context), this, true)
        // Shadow color setters exist only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding?.orderCardView?.outlineAmbientShadowColor = res2Color(R.color.color_BBBBBB)
            binding?.orderCardView?.outlineSpotShadowColor = res2Color(R.color.color_BBBBBB)
        }
    }

    fun setOnOrderItemListener(listener: OnOrderItemListener?) {
        itemListener = listener;
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes only when a deadline is pending and the old stream was disposed. A never-started
        // stream is null and fails the == true check. The remaining time is clamped at 0, so a
        // deadline that passed while detached leads to an immediate finish.
        if (countDownEndAt > 0L && countDownDisposable?.isDisposed == true) {
            restartCountdown(
                binding?.orderStatusRed,
                maxOf(countDownEndAt - SystemClock.elapsedRealtime(), 0L)
            )
        }
    }

    /**
     * countDownEndAt is left untouched so onAttachedToWindow can resume from it.
     */
    override fun onDetachedFromWindow() {
        countDownDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    fun bindData(itemEn: HomeRoomItemEn?) {
        // A null item leaves the previously bound content on screen.
        if (itemEn == null) {
            return
        }
        binding?.orderImage?.load(itemEn.imgUrl)
        binding?.orderStatus?.text = itemEn.title
        // Stops any countdown from an earlier binding so a reused view does not keep ticking for
        // the old order.
        countDownDisposable?.dispose()
        countDownEndAt = 0L
        if ("Unpaid" == itemEn.state) {
            // reserveTime is treated as milliseconds, since restartCountdown adds it to
            // elapsedRealtime.
            val reserveTime = itemEn.reserveTime ?: 0L
            if (reserveTime > 0) {
                binding?.orderStatusRed?.visibleOrGone(true)
                restartCountdown(binding?.orderStatusRed, reserveTime)
            } else {
                binding?.orderStatusRed?.visibleOrGone(false)
            }
        } else {
            if (itemEn.subTitle.isNullOrEmpty()) {
                binding?.orderStatusRed?.visibleOrGone(false)
            } else {
                binding?.orderStatusRed?.visibleOrGone(true)
                binding?.orderStatusRed?.text = itemEn.subTitle
            }
        }
        binding?.orderTitle?.text = itemEn.showName
        if (itemEn.orderSessionTagVO != null) {
            binding?.orderTime?.visibleOrGone(false)
            binding?.showTimeSession?.visibleOrGone(true)
            binding?.showTimeSessionTag?.text = itemEn.orderSessionTagVO.sessionTag
            binding?.showTimeSessionText?.text = itemEn.orderSessionTagVO.sessionTimeRemark
            // Without a tip, the click listener is cleared so a reused view cannot open a dialog
            // for a previous order.
            if (itemEn.orderSessionTagVO.showTip == true) {
                binding?.showTimeSessionIcon?.visibleOrGone(true)
                binding?.showTimeSession?.setOnClickListener {
                    showShowDelayDialog(binding?.root, itemEn.orderSessionTagVO)
                }
            } else {
                binding?.showTimeSessionIcon?.visibleOrGone(false)
                binding?.showTimeSession?.setOnClickListener(null)
            }
        } else {
            binding?.orderTime?.visibleOrGone(true)
            binding?.orderTime?.text = itemEn.showDate
            binding?.showTimeSession?.visibleOrGone(false)
        }
        binding?.orderLocation?.text = itemEn.venueName
        binding?.root?.setOnClickListener { view: View? ->
            if (itemListener != null) {
                itemListener?.onItemClicked(itemEn)
            }
        }
    }

    /**
     * The dialog opens only when the view's context resolves to a FragmentActivity.
     */
    private fun showShowDelayDialog(itemView: View?, tagVO: OrderSessionTagEn?) {
        val activity = itemView?.context?.toFragmentActivity()
        activity?.let {
            CommonShowDelayDialog.newInstance(
                tagVO?.originalSessionTimeDesc,
                tagVO?.currentSessionTimeDesc
            )
                .show(it.supportFragmentManager)
        }
    }

    /**
     * For reserveTime 125,400: initialDelay is 400, countdownTimeMills is 125,000 and
     * countdownTime is 125. The text shows 2分5秒 at once. The interval then emits 126 values, 0 to
     * 125: the first after 400 ms, then one every 1000 ms. These map to 125,000 down to 0, so the
     * final 0 lands exactly at the deadline. With 0 ms, a single value 0 is emitted immediately.
     */
    private fun restartCountdown(textView: TextView?, reserveTime: Long) {
        countDownDisposable?.dispose()
        countDownEndAt = SystemClock.elapsedRealtime() + reserveTime
        val initialDelay: Long = reserveTime % 1000
        val countdownTimeMills = reserveTime - initialDelay
        val countdownTime = countdownTimeMills / 1000
        invokeListener(textView, countdownTime, false)
        countDownDisposable = Flowable.intervalRange(
            0,
            countdownTime + 1,
            initialDelay,
            1000,
            TimeUnit.MILLISECONDS
        )
            .map {
                countdownTimeMills - it * 1000
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { aLong: Long? ->
                val time = aLong!! / 1000
                // Only the last emission reaches 0. Clearing the deadline stops onAttachedToWindow
                // from restarting a finished countdown.
                if (time <= 0) {
                    countDownEndAt = 0L
                    invokeListener(textView, time, true)
                } else {
                    invokeListener(textView, time, false)
                }
            }
    }

    /**
     * 125 seconds gives minute 2 and shows 剩余时间2分5秒. 45 seconds has no minutes and shows 剩余时间45秒.
     */
    private fun invokeListener(textView: TextView?, remainTime: Long, isFinished: Boolean) {
        if (isFinished) {
            textView?.text = "剩余时间0秒"
            // Fires once per countdown, on its final emission.
            itemListener?.onCountdownEnd()
        } else {
            val minute = remainTime / 60
            if (minute > 0) {
                textView?.text = "剩余时间" + minute + "分" + remainTime % 60 + "秒"
            } else {
                textView?.text = "剩余时间" + remainTime % 60 + "秒"
            }
        }
    }

    /**
     * onItemClicked receives the item bound when the click listener was set.
     */
    interface OnOrderItemListener {
        fun onCountdownEnd()

        fun onItemClicked(itemEn: HomeRoomItemEn?)
    }
}
