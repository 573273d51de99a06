/*
 * Builds the order detail's bottom bar of operation buttons and reports the space it takes to a
 * callback. initOperateList filters the operations, adds one styled button per entry to the flex
 * group and waits for the group's layout-finished report. updateDisplayedOperations then moves the
 * entries that did not fit into a recycler opened by the more icon, and slides the bar in. With
 * nothing to show, the bar slides out instead. Taps on buttons and on recycler items both go to
 * BottomActionCallback, which also receives 64dp when the bar is shown and 0 when it is hidden.
 */
package com.weltavan.niumowang.order.orderdetail.widget

import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.dp2px_f
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.weltavan.module.MFModuleManager

import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.module.strata.operate.OperateV2Enum
import com.weltavan.module.api.apiconst.OrderStatusEnum
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderDetailBottomWidgetBinding
import com.weltavan.niumowang.order.presenter.adapter.OrderDetailBottomOperationAdapter
import com.weltavan.niumowang.order.checkin.view.ui.wrapper.AdjustFlexViewGroup
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class OrderDetailBottomWidget : FrameLayout {
    /**
     * This is the height reported to the callback while the bar is visible.
     */
    private val bottomPadding = 64.dp2px
    private var actionCallback: BottomActionCallback? = null
    private val operationAdapter = OrderDetailBottomOperationAdapter()
    private var binding: OrderDetailBottomWidgetBinding? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = OrderDetailBottomWidgetBinding.inflate(LayoutInflater.from(context), this, true).apply {
            rvBottomOperation?.let {
                it.layoutManager = LinearLayoutManager(context)
                it.adapter = operationAdapter
            }
            ivBottomMoreOperation?.setOnClickListener {
                onMoreClick(it)
            }
        }
    }

    @SensorsDataInstrumented
    private fun onMoreClick(clickView: View?) {
        // Toggles the overflow list between VISIBLE and GONE; with no binding, only the tracking
        // call has an effect.
        val view = binding?.rvBottomOperation
        if (view != null && view.visibility == View.VISIBLE) {
            view.visibility = View.GONE
        } else {
            view?.visibility = View.VISIBLE
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(clickView)
    }

    @SuppressLint("SetTextI18n")
    private fun createOperationView(en: OperationEn, orderEn: OrderEn): View {
        // Inflated without a parent; the caller adds it to the flex group.
        val view = LayoutInflater.from(context).inflate(R.layout.order_activity_order_detail_bottom_operation_item, null)
        val viewTv = view.findViewById<View>(R.id.tv_operation)
        val tv = if (viewTv is TextView) viewTv else null
        // Compensating and both supplement operations get the filled red style. Payment uses the
        // same style but appends the amount, remind greys its text once done, and every other
        // operation gets the outlined black style.
        if (en.name == OperateV2Enum.COMPENSATING.nameKey ||
            en.name == OperateV2Enum.AUDIENCES_SUPPLEMENT.nameKey ||
            en.name == OperateV2Enum.ADDRESS_SUPPLEMENT.nameKey
        ) {
            tv?.setBackgroundResource(R.drawable.common_shape_ff1d41_r30)
            tv?.setTextColor(res2Color(R.color.white))
            tv?.text = en.displayName
        } else if (en.name == OperateV2Enum.NOW_PAYMENT.nameKey) {
            tv?.setBackgroundResource(R.drawable.common_shape_ff1d41_r30)
            tv?.setTextColor(res2Color(R.color.white))
            // A null display name gives an empty prefix, so an unpaid order with total 120 reads "
            // ¥120".
            tv?.text = "${en.displayName ?: ""} ¥${getAmountText(orderEn)}"
        } else if (en.name == OperateV2Enum.ORDER_REMIND.nameKey) {
            tv?.setBackgroundResource(R.drawable.common_shape_r100_stroke05_eaeaeb)
            tv?.setTextColor(res2Color(if (en.hasDoneOperation()) R.color.color_AAAAAA else R.color.color_000000))
            tv?.text = en.displayName
        } else {
            tv?.setBackgroundResource(R.drawable.common_shape_r100_stroke05_eaeaeb)
            tv?.setTextColor(res2Color(R.color.color_000000))
            tv?.text = en.displayName
        }
        // The TextView itself, not the inflated root, is passed to the callback as the clicked
        // view.
        tv?.setOnClickListener { onOperationClick(tv, en, it) }
        return view
    }

    @SensorsDataInstrumented
    private fun onOperationClick(tv: TextView, o: OperationEn, clickView: View?) {
        actionCallback?.onOperateClickListener(tv, o)
        SensorsDataAutoTrackHelper.trackViewOnClick(clickView)
    }

    private fun getAmountText(en: OrderEn?): String {
        // The extra offer is shown only while compensating and above zero. A compensating order
        // with additionalOffer 0 is not unpaid either, so it falls to the last branch and shows
        // payTotal.
        return if (OrderStatusEnum.ORDER_STATUS_COMPENSATING.code == en?.orderStatus?.code && en.additionalOffer > 0) {
            "${en.additionalOffer}"
        } else if (OrderStatusEnum.ORDER_STATUS_UNPAID.code == en?.orderStatus?.code) {
            "${en.total}"
        } else {
            "${en?.payTotal}"
        }
    }

    private fun updateDisplayedOperations(operationEnList: List<OperationEn>, displayCount: Int) {
        // displayCount is how many buttons the flex group fitted. With 5 operations and 3 fitted,
        // entries 3 and 4 go to the overflow list and the more icon appears.
        if (displayCount < operationEnList.size) {
            binding?.ivBottomMoreOperation?.visibility = View.VISIBLE
            val subList = operationEnList.subList(displayCount, operationEnList.size)
            operationAdapter.setData(subList)
            // The item listener is set again on every layout report, replacing the previous one.
            operationAdapter.setOnItemClickListener { view, o ->
                onItemClick(view, o)
            }
        } else {
            binding?.ivBottomMoreOperation?.visibility = View.GONE
        }
        // Runs after every layout report, whether or not anything overflowed.
        showBottomLayout()
    }

    /**
     * Implemented by the host. It receives taps from both the inline buttons and the overflow
     * list, plus the bottom space to reserve.
     */
    interface BottomActionCallback {
        fun onOperateClickListener(clickView: View?, operationEn: OperationEn?)
        fun onBottomPaddingChanged(height: Int)
    }

    private fun onItemClick(view: View?, o: OperationEn?) {
        actionCallback?.onOperateClickListener(view, o)
    }

    private fun showBottomLayout() {
        val ll: LinearLayout? = binding?.bottomOperationLayout
        // A bar that is already visible is not animated again; only the padding is reported.
        if (ll != null && ll.visibility == View.VISIBLE) {
            actionCallback?.onBottomPaddingChanged(bottomPadding)
        } else {
            // Slides up from its own height (64dp if the bar view is absent) to its resting place
            // over 100ms. The bar becomes visible when the animation starts, and the padding is
            // reported when it ends.
            val ta = TranslateAnimation(0f, 0f, ll?.height?.toFloat() ?: 64.dp2px_f, 0f)
            ta.duration = 100
            ta.setAnimationListener(showAnimationListener(ll, this))
            ll?.startAnimation(ta)
        }
    }

    private fun hideBottomLayout() {
        val ll: LinearLayout? = binding?.bottomOperationLayout
        // Hiding mirrors showing: the bar slides down by its height, then becomes INVISIBLE, which
        // keeps its layout space, and 0 is reported. A bar that is not visible just reports 0.
        if (ll != null && ll.visibility == View.VISIBLE) {
            val ta = TranslateAnimation(0f, 0f, 0f, ll.height.toFloat())
            ta.duration = 100
            ta.setAnimationListener(hideAnimationListener(ll, this))
            ll.startAnimation(ta)
        } else {
            actionCallback?.onBottomPaddingChanged(0)
        }
    }

    private fun showAnimationListener(ll: LinearLayout?, weakThis: OrderDetailBottomWidget): Animation.AnimationListener {
        return object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                ll?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                // actionCallback is read when the animation ends, so a callback set during the
                // animation still gets the padding.
                weakThis.actionCallback?.onBottomPaddingChanged(weakThis.bottomPadding)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        }
    }

    private fun hideAnimationListener(ll: LinearLayout, weakThis: OrderDetailBottomWidget): Animation.AnimationListener {
        return object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                ll.visibility = View.INVISIBLE
                weakThis.actionCallback?.onBottomPaddingChanged(0)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        }
    }

    @SuppressLint("SetTextI18n")
    fun initOperateList(orderEn: OrderEn?, operationEnList: List<OperationEn>?) {
        // keep operations placed in the base area or without any location
        val filteredList2 = operationEnList?.filter { it.location == null || it.location?.isEmpty()?: true || it.location?.contains("BASE") == true }
        // The remaining entries must also pass the module manager's check for order detail
        // buttons; a null input list ends up empty.
        val filteredList: List<OperationEn> = filteredList2?.filter { MFModuleManager.isOperateValid(it, OperateV2Case.ORDER_DETAIL_BUTTON) } ?: emptyList()
        if (filteredList.isEmpty() || orderEn == null) {
            // A no-op listener is swapped in so that a later layout of the emptied group does not
            // run updateDisplayedOperations with a previous list.
            binding?.vgBottomOperation?.setOnLayoutFinishedListener(object : AdjustFlexViewGroup.OnLayoutFinishedListener {
                override fun onLayoutFinished(displayCount: Int) {}
            })
            binding?.vgBottomOperation?.removeAllViews()
            hideBottomLayout()
            return
        }
        // The listener is set before the views are added, so the layout pass they trigger reports
        // against this list.
        binding?.vgBottomOperation?.setOnLayoutFinishedListener(object : AdjustFlexViewGroup.OnLayoutFinishedListener {
            override fun onLayoutFinished(displayCount: Int) {
                updateDisplayedOperations(filteredList, displayCount)
            }
        })
        binding?.vgBottomOperation?.removeAllViews()
        for (operationEn in filteredList) {
            val optView = createOperationView(operationEn, orderEn)
            binding?.vgBottomOperation?.addView(optView)
        }
    }

    /**
     * Passing null clears the callback; every use of it is a safe call, so events are then
     * dropped.
     */
    fun setOnBottomActionCallback(callback: BottomActionCallback?) {
        actionCallback = callback
    }
}
