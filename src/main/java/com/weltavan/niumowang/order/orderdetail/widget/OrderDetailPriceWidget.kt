/*
 * Shows an order's price block: a title, a vertical list of price rows from OrderPriceProvider
 * and, for compensating or partial-refunding orders only, a paid-total row and a pending-amount
 * row joined by a divider. bindData runs these updates in order and then replaces the adapter's
 * listener so that service-fee taps open a dialog for the order just bound. Taps on the paid-total
 * row go to the PriceMoreListener set through setOnPriceClickListener.
 */
package com.weltavan.niumowang.order.orderdetail.widget

import com.weltavan.module.ktx.visibleOrGone
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltavan.module.ktx.safeStringPoint2
import com.weltavan.module.api.entity.ServiceFeeItemEn
import com.weltavan.module.api.apiconst.OrderStatusEnum
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.order.databinding.OrderDetailPriceWidgetBinding
import com.weltavan.niumowang.order.orderdetail.adapter.OrderDetailPriceAdapter
import com.weltavan.niumowang.order.orderdetail.helper.OrderPriceProvider

/**
 * 订单详情 - 实付金额组件
 */
class OrderDetailPriceWidget : FrameLayout {

    private var priceListener: PriceMoreListener? = null
    private var binding: OrderDetailPriceWidgetBinding? = null
    /**
     * Created with the widget and attached in setupRecycler. bindData then refills it instead of
     * making a new one.
     */
    private val adapter = OrderDetailPriceAdapter()

    interface PriceMoreListener {
        fun onPriceMoreClick()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = OrderDetailPriceWidgetBinding.inflate(LayoutInflater.from(context), this, true)
        setupRecycler()
        setupPayClick()
    }

    @SuppressLint("SetTextI18n")
    private fun updatePayAndSubPrice(orderEn: OrderEn?) {
        // 默认隐藏
        binding?.pricePayLayout?.visibleOrGone(false)
        // Both rows are hidden first, so rebinding to a status outside the two cases below clears
        // rows left from an earlier order.
        binding?.priceSubLayout?.visibleOrGone(false)

        when (orderEn?.orderStatus?.code) {
            OrderStatusEnum.ORDER_STATUS_COMPENSATING.code -> {
                binding?.pricePayLayout?.visibleOrGone(true)
                // The amount is turned into a string and then parsed. A null payTotal becomes
                // "null", parsing returns null, and that null goes to safeStringPoint2. A value
                // such as 12.5 parses to BigDecimal 12.5.
                binding?.pricePayValue?.text = "¥ ${"${orderEn.payTotal}".toBigDecimalOrNull().safeStringPoint2()}"

                binding?.priceSubLayout?.visibleOrGone(true)
                binding?.priceSubTitle?.text = "待补金额"
                // additionalOffer is shown as the amount still to be paid while compensating.
                binding?.priceSubValue?.text = "¥ ${"${orderEn.additionalOffer}".toBigDecimalOrNull().safeStringPoint2()}"
            }
            OrderStatusEnum.ORDER_STATUS_PARTIAL_REFUNDING.code -> {
                binding?.pricePayLayout?.visibleOrGone(true)
                binding?.pricePayValue?.text = "¥ ${"${orderEn.payTotal}".toBigDecimalOrNull().safeStringPoint2()}"

                binding?.priceSubLayout?.visibleOrGone(true)
                binding?.priceSubTitle?.text = "待退金额"
                // refund is shown as the amount still to be refunded while partially refunding.
                binding?.priceSubValue?.text = "¥ ${"${orderEn.refund}".toBigDecimalOrNull().safeStringPoint2()}"
            }
        }
        // The divider reads the visibility set just above. It only appears when both rows are
        // shown, which happens only in the two statuses handled.
        binding?.priceDivider?.visibleOrGone(
            binding?.pricePayLayout?.visibility == View.VISIBLE &&
                    binding?.priceSubLayout?.visibility == View.VISIBLE
        )
    }

    private fun updatePriceTitle(orderEn: OrderEn?) {
        // These four statuses show the order-total title. Any other status, or a null order or
        // status, shows the paid-amount title.
        when (orderEn?.orderStatus?.code) {
            OrderStatusEnum.ORDER_STATUS_CANCEL.code,
            OrderStatusEnum.ORDER_STATUS_UNPAID.code,
            OrderStatusEnum.ORDER_STATUS_COMPENSATING.code,
            OrderStatusEnum.ORDER_STATUS_PARTIAL_REFUNDING.code -> {
                binding?.priceTitle?.text = "订单总额"
            }
            else -> {
                binding?.priceTitle?.text = "实付金额"
            }
        }
    }

    private fun setupRecycler() {
        binding?.priceInfoRecycler?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@OrderDetailPriceWidget.adapter
        }
    }

    private fun setupPayClick() {
        binding?.pricePayLayout?.setOnClickListener {
            priceListener?.onPriceMoreClick()
        }
    }

    fun bindData(orderEn: OrderEn?) {
        updatePriceTitle(orderEn)
        adapter.setFromCase(3)
        // The rows are replaced with a fresh list on every bind.
        adapter.setNewInstance(OrderPriceProvider.getPriceByPageV2(orderEn))
        updatePayAndSubPrice(orderEn)

        // The listener captures this orderEn, so a later bind replaces it and the dialog always
        // uses the latest order.
        adapter.priceInfoListener = (object : OrderDetailPriceAdapter.PriceInfoListener {
            override fun onTagServiceFeeClick(detailEn: ServiceFeeItemEn?) {
                adapter.showServiceFeeDialog(orderEn, detailEn)
            }
        })
    }

    fun setOnPriceClickListener(listener: PriceMoreListener?) {
        priceListener = listener
    }
}
