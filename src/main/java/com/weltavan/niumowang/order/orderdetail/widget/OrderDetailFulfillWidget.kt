/*
 * Shows an order's fulfilment card, which has two sub-sections: express tracking and an e-ticket
 * or pickup action. refreshExpressView and refreshFulfillView each show or hide their own
 * sub-section. Each then calls refreshVisibility, which reads both sub-sections' current
 * visibility to decide whether the whole widget and its divider line show. Because of this, the
 * two refresh calls may come in either order, and the result reflects both. Clicks are passed to
 * an OnFulfillClickListener, and checkExpressNeedShow lets callers decide whether express data is
 * worth loading.
 */
package com.weltavan.niumowang.order.orderdetail.widget

import com.weltavan.module.ktx.visibleOrGone
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout


import com.weltavan.module.api.entity.ExpressDetailEn
import com.weltavan.module.api.apiconst.OrderStatusEnum
import com.weltavan.niumowang.app.entity.EntityConstants
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.order.databinding.OrderDetailFulfillWidgetBinding

class OrderDetailFulfillWidget constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private var binding: OrderDetailFulfillWidgetBinding? = null
    private var listener: OnFulfillClickListener? = null

    init {
        binding = OrderDetailFulfillWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // The widget is shown only while the express or the e-ticket section is visible.
    private fun refreshVisibility() {
        // This reads the visibility that the refresh methods have just set, so each refresh must
        // update its own layout before calling this.
        val expressVisible = binding?.detailExpressLayout?.visibility == View.VISIBLE
        val eTicketVisible = binding?.detailETicketLayout?.visibility == View.VISIBLE
        val parentVisible = expressVisible || eTicketVisible

        // Example: express shown and e-ticket hidden gives true, so the widget and line are
        // visible. If both are hidden, the whole widget is gone.
        visibleOrGone(parentVisible)
        binding?.detailExpressLine?.visibleOrGone(parentVisible)
    }

    @SuppressLint("SetTextI18n")
    fun refreshExpressView(orderEn: OrderEn?, expressDetailEn: ExpressDetailEn?) {
        if (orderEn != null && expressDetailEn != null) {
            binding?.detailExpressLayout?.visibleOrGone(true)
            binding?.detailExpressStatus?.text = expressDetailEn.deliverStatus2String()
            // A null or empty tracking list, or a null status on its first entry, falls back to
            // the fixed waiting message.
            binding?.detailExpressDesc?.text = expressDetailEn.list
                ?.getOrNull(0)?.status ?: "您的票品正在等待快递收件"
            binding?.detailExpressInfo?.text = "${orderEn.express?.displayName} ${orderEn.expressNo}"
            // The listener field is read when the click happens, so a listener set after this call
            // still receives the click.
            binding?.detailExpressNext?.setOnClickListener {
                listener?.onExpressClicked()
            }
        } else {
            binding?.detailExpressLayout?.visibleOrGone(false)
        }

        refreshVisibility()
    }

    fun refreshFulfillView(orderEn: OrderEn?, operationEnList: List<OperationEn>?) {
        // Only the first operation whose location contains "PERFORMANCE" is used. A null list or
        // no match hides the e-ticket section.
        val operationEn = operationEnList?.firstOrNull {
            it.location?.contains("PERFORMANCE") == true
        }

        if (orderEn != null && operationEn != null) {
            binding?.detailETicketLayout?.visibleOrGone(true)
            binding?.detailETicketStatus?.text = orderEn.deliverMethod?.displayName
            binding?.detailETicketDesc?.text = orderEn.titleText
            binding?.detailETicketDesc?.visibleOrGone(orderEn.titleText.isNullOrEmpty().not())
            // E-tickets show the explanation text, while other orders show the pickup arrival
            // time.
            binding?.detailETicketDetail?.text = if (orderEn.isETicket) {
                orderEn.titleExplanationText
            } else {
                orderEn.pickTicketArriveTime
            }
            binding?.detailETicketNext?.text = operationEn.displayName
            binding?.detailETicketNext?.setOnClickListener {
                listener?.onOperateClicked(it, operationEn)
            }
        } else {
            binding?.detailETicketLayout?.visibleOrGone(false)
        }

        refreshVisibility()
    }

    fun setOnFulfillClickListener(onFulfillClickListener: OnFulfillClickListener?) {
        listener = onFulfillClickListener
    }

    companion object {
        // Express info is shown for delivering or successful orders sent by express with a known carrier.
        fun checkExpressNeedShow(orderEn: OrderEn?): Boolean {
            val statusCode = orderEn?.orderStatus?.code
            if (statusCode == OrderStatusEnum.ORDER_STATUS_DELIVERING.code ||
                statusCode == OrderStatusEnum.ORDER_STATUS_SUCCESS.code
            ) {
                // Delivering and successful orders still return false unless the delivery method
                // is express and an express carrier is present.
                return orderEn?.deliverMethod?.code == EntityConstants.DELIVERY_EXPRESS.code &&
                    orderEn?.express != null
            }
            return false
        }
    }

    /**
     * onOperateClicked receives the clicked button and the matched PERFORMANCE operation.
     */
    interface OnFulfillClickListener {
        fun onExpressClicked()
        fun onOperateClicked(clickView: View?, operationEn: OperationEn?)
    }
}
