/*
 * Renders one order's show details in a FrameLayout: poster, name with city, either a plain time
 * or a session tag, venue, seller, price, notes, refund tips and earned points. It also shows the
 * order's poster-placed operation buttons and reports taps to a DetailShowListener. The
 * constructor inflates the binding and wires the fixed click handlers once. initShowInfo and
 * initOperateList fill the views from order data and can be called again to re-bind. The listener
 * is read only when a tap happens, so it may be set after construction.
 */
package com.weltavan.niumowang.order.orderdetail.widget

import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.dp2px_f
import com.weltavan.module.ktx.visibleOrGone
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.weltavan.module.ktx.isOverThan0
import com.weltavan.module.ktx.safeStringStrip
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.weltavan.module.api.entity.OrderSessionTagEn
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.view.commonadapter.operateen.OperateV2ViewInfo as OperateItemModel
import com.weltavan.module.view.commonadapter.operateen.OrderOperateV2EnAdapter
import com.weltavan.module.api.apiconst.OrderStatusEnum
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderDetailShowInfoWidgetBinding
import com.weltavan.niumowang.order.ensurebuy.adapter.OrderDeliveryAdapter

@SuppressLint("ClickableViewAccessibility")
class OrderDetailShowInfoWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Shared by init, which attaches it to the recycler and routes its text clicks, and by
     * initOperateList, which supplies its items.
     */
    private val operateAdapter = OrderOperateV2EnAdapter()
    /**
     * Every callback goes through a safe call, so taps before setOnDetailShowClickListener is
     * called are silently dropped.
     */
    private var listener: DetailShowListener? = null
    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child; nothing
     * here sets it to null, yet every access still uses a safe call.
     */
    private var binding: OrderDetailShowInfoWidgetBinding? = OrderDetailShowInfoWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding?.showInfoRecycler?.apply {
            val manager = FlexboxLayoutManager(context)
            // ROW_REVERSE places items from the right edge, so the first model in the list ends up
            // rightmost; WRAP moves items that overflow onto a new line.
            manager.flexDirection = FlexDirection.ROW_REVERSE
            manager.flexWrap = FlexWrap.WRAP
            layoutManager = manager
            setAdapter(operateAdapter)
        }
        binding?.orderContentLayout?.setOnClickListener { listener?.onShowInfoClicked() }
        binding?.showLocation?.setOnClickListener { listener?.onLocationClicked() }
        binding?.sellerAptitudeLayout?.setOnClickListener { listener?.onSellerAptitudeClicked() }
        binding?.showInfoRefundLayout?.setOnClickListener { listener?.onRefundRemindClick() }
        // The tag list swallows clicks, so a release on it counts as a refund remind click
        binding?.showInfoRefundTags?.setOnTouchListener(View.OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Fires on every release, including the end of a scroll over the tag list.
                listener?.onRefundRemindClick()
            }
            // Returning false leaves the event unconsumed, so the recycler still handles scrolling
            // itself.
            return@OnTouchListener false
        })
        operateAdapter.setOnTextClickListener { view, en -> listener?.onOperateItemClicked(view, en) }
        binding?.showInfoPointIcon?.setOnClickListener { listener?.onPointValueClicked() }
    }

    /**
     * Gives each poster operation the same look: a 12dp text size converted to pixels, a fixed
     * text colour and a rounded, stroked background.
     */
    private fun styleOperateItem(item: OperateItemModel, en: OperationEn) {
        val name = en.name
        item.textSize = 12f.dp2px_f
        item.textColor = res2Color(com.weltavan.niumowang.user.R.color.color_323038)
        item.textBgRes = com.weltavan.niumowang.user.R.drawable.common_shape_ffffff_r100_stroke05_eaeaeb
    }

    /**
     * Shows the points row only when earned points exist and pass isOverThan0. The wording depends
     * on status: a successful order gets the already-returned phrasing, any other status gets the
     * after-success phrasing. The point value is drawn in a highlight colour between the two text
     * parts.
     */
    private fun updatePointInfo(en: OrderEn?) {
        val pointEn = en?.earnedPoint
        if (pointEn != null && pointEn.point.isOverThan0()) {
            binding?.showInfoPointLayout?.let { it.visibleOrGone(true) }
            val builder = SpanUtils()
            if (en?.orderStatus?.code == OrderStatusEnum.ORDER_STATUS_SUCCESS.code) {
                builder.append("已返摩力值 ")
            } else {
                builder.append("交易成功后，将返回摩力值 ")
            }
            builder.append(pointEn.point.safeStringStrip().toString()).setForegroundColor(res2Color(R.color.color_FF1D41))
            builder.append(" 点")
            binding?.showInfoPointText?.text = builder.create()
        } else {
            binding?.showInfoPointLayout?.let { it.visibleOrGone(false) }
        }
    }

    /**
     * Collects only operations whose location contains "POSTER"; those with a null location are
     * skipped. An empty or null input list gives the adapter an empty list.
     */
    fun initOperateList(orderEn: OrderEn?, operationEnList: List<OperationEn>?) {
        val list = arrayListOf<OperateItemModel>()
        operationEnList?.forEach {
            var location = it.location
            if (location != null) {
                // Only operations placed on the poster are shown here
                if (location.contains("POSTER")) {
                    val viewModelByLocation = OperateItemModel.newInstance(it)
                    styleOperateItem(viewModelByLocation, it)
                    list.add(viewModelByLocation)
                }
            }
        }
        // Hands the models to the adapter together with the ORDER_DETAIL_BUTTON case.
        operateAdapter.setViewListWithFilter(list, OperateV2Case.ORDER_DETAIL_BUTTON)
    }

    @SuppressLint("SetTextI18n")
    fun initShowInfo(orderEn: OrderEn?) {
        if (orderEn == null) {
            // A null order returns early and leaves whatever the views showed before.
            return
        }
        var orderItemEn = orderEn.orderItemEn
        binding?.showPoster?.load(orderItemEn?.showPosterUrl)

        val showCityString = orderItemEn?.cityName
        binding?.showNameCity?.let { it.visibleOrGone(!showCityString.isNullOrEmpty()) }
        binding?.showNameCity?.text = showCityString

        // A 12dp space plus a transparent, 10-size copy of the city takes up width without being
        // seen, so the show name begins after that gap.
        var builder = SpanUtils()
        if (!showCityString.isNullOrEmpty()) {
            builder.appendSpace(12.dp2px)
            builder.append(showCityString).setFontSize(10, true).setForegroundColor(res2Color(android.R.color.transparent))
        }
        builder.append(orderItemEn?.showName)
        binding?.showName?.text = builder.create()

        // When a session tag exists, the session row replaces the plain time row.
        if (orderEn.orderSessionTagVO != null) {
            binding?.showTime?.let { it.visibleOrGone(false) }
            binding?.showTimeSession?.let { it.visibleOrGone(true) }
            binding?.showTimeSessionTag?.text = orderEn.orderSessionTagVO?.sessionTag
            binding?.showTimeSessionText?.text = orderEn.orderSessionTagVO?.sessionTimeRemark
            if (orderEn.orderSessionTagVO?.showTip == true) {
                binding?.showTimeSessionIcon?.let { it.visibleOrGone(true) }
                binding?.showTimeSession?.setOnClickListener { listener?.onShowDelayIconClicked(orderEn.orderSessionTagVO) }
            } else {
                binding?.showTimeSessionIcon?.let { it.visibleOrGone(false) }
                binding?.showTimeSession?.setOnClickListener(null)
            }
        } else {
            binding?.showTime?.let { it.visibleOrGone(true) }
            binding?.showTime?.let { it.text = orderItemEn?.showTime }
            binding?.showTimeSession?.let { it.visibleOrGone(false) }
        }

        binding?.showLocationText?.text = orderItemEn?.venueName
        binding?.sellerProvider?.let { it.visibleOrGone(!orderEn.isHideSeller) }
        binding?.sellerProviderText?.text = "票品提供: ${orderItemEn?.sellerNameEtc}"
        binding?.sellerAptitudeLayout?.let { it.visibleOrGone(orderEn.isSellerCertificationsVerified) }
        binding?.sellerAptitudeDesc?.text = orderEn.getSellerCerificationsDesc()
        binding?.showSeatOrPrice?.text = orderEn.orderItemEn?.getSeatInfoOrPrice()

        val originalPriceComment = orderEn.orderItemEn?.originalPriceComment
        binding?.showPlanComments?.let { it.visibleOrGone(!originalPriceComment.isNullOrEmpty()) }
        binding?.showPlanComments?.text = originalPriceComment

        binding?.showInfoTagView?.setData(orderItemEn?.ticket?.getTicketNoteTags())

        // Drops the showPreSale and invoiceDescription notes. If orderTextTips is null the result
        // is null, which hides both the refund layout and the divider.
        val orderTipsEns = orderEn.orderTextTips?.filter { !(it.noteType == "showPreSale" || it.noteType == "invoiceDescription") }?.toMutableList()
        binding?.showInfoRefundLayout?.let { it.visibleOrGone(!orderTipsEns.isNullOrEmpty()) }
        // A new layout manager and adapter are built on every call and replace the ones set
        // before.
        val layoutManager = ChipsLayoutManager.newBuilder(context).setOrientation(ChipsLayoutManager.HORIZONTAL).build()

        val adapter = OrderDeliveryAdapter()
        binding?.showInfoRefundTags?.layoutManager = layoutManager
        binding?.showInfoRefundTags?.adapter = adapter
        adapter.setList(orderTipsEns)
        binding?.showInfoDivider?.let { it.visibleOrGone(!orderTipsEns.isNullOrEmpty()) }
        // Points are updated last, from the same order.
        updatePointInfo(orderEn)
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnDetailShowClickListener(listener: DetailShowListener) {
        this.listener = listener
    }

    interface DetailShowListener {
        fun onShowInfoClicked()
        fun onLocationClicked()
        fun onSellerAptitudeClicked()
        fun onRefundRemindClick()
        /**
         * Receives the session tag captured when the order was last bound.
         */
        fun onShowDelayIconClicked(sessionTagEn: OrderSessionTagEn?)
        fun onPointValueClicked()
        /**
         * Called from the operate adapter's text click, with the tapped view and its operation.
         */
        fun onOperateItemClicked(clickView: View?, operationEn: OperationEn?)
    }
}
