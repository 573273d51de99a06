/*
 * Binds one order row. It fills status, poster, a city-prefixed show name, venue, and either a
 * time or a session tag, and it keeps the amount hidden. It wires every tap to the listener that
 * the adapter passes in. Bottom operation buttons get a fresh per-row adapter. Each button is
 * styled by operation name before the list is filtered for list use.
 */
package com.weltavan.niumowang.order.orderlist.adapter.provider

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.dp2px_f
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.module.strata.operate.OperateV2Enum
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.view.commonadapter.operateen.OperateV2ViewInfo
import com.weltavan.module.view.commonadapter.operateen.OrderOperateV2EnAdapter
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderLayoutOrderItemBinding
import com.weltavan.niumowang.order.orderlist.adapter.OnOrderListItemClickListener
import com.weltavan.niumowang.order.orderlist.adapter.OrderListMultiItem

/**订单内容provider
 */
class OrderContentProvider : BaseItemProvider<OrderListMultiItem>() {

    override val layoutId: Int = R.layout.order_layout_order_item

    /**
     * Read when each click fires, not at bind time, so a listener set after binding still receives
     * events. While it is null, taps do nothing.
     */
    private var itemCLickListener: OnOrderListItemClickListener? = null

    /**
     * Must equal the type that OrderListMultiAdapter.getItemType returns, or rows will not be
     * routed to this provider.
     */
    override val itemViewType: Int = OrderListMultiItem.TYPE_CONTENT

    fun setOnOrderListItemClickListener(listener: OnOrderListItemClickListener?) {
        this.itemCLickListener = listener
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Runs once per created holder rather than per bind. A layout without the operation
        // recycler is tolerated.
        viewHolder.getViewOrNull<RecyclerView>(R.id.orderOperateRecycler)?.apply {
            layoutManager = buildLayoutManager(context)
        }
    }

    private fun buildLayoutManager(context: Context): FlexboxLayoutManager {
        val layoutManager = FlexboxLayoutManager(context)
        // ROW_REVERSE starts the first operation at the right edge, and WRAP moves buttons that do
        // not fit onto another line.
        layoutManager.flexDirection = FlexDirection.ROW_REVERSE
        layoutManager.flexWrap = FlexWrap.WRAP
        return layoutManager
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: OrderListMultiItem) {
        val orderEn = item.orderEn
        // Only the order's first item is shown. An empty or null item list gives null, which
        // leaves the related texts null.
        val orderItemEn = orderEn?.items?.getOrNull(0)
        val contentBinding = OrderLayoutOrderItemBinding.bind(helper.itemView)

        contentBinding.apply {
            orderStatus.text = orderEn?.orderStatus?.displayName
            showPoster.load(orderItemEn?.showPosterUrl)
            //城市信息
            showNameCity.visibleOrGone(!orderItemEn?.cityName.isNullOrEmpty())
            showNameCity.text = orderItemEn?.cityName

            // The show name is prefixed with a 12dp space plus the city name drawn at 10sp in a
            // transparent color. This leaves an invisible gap of that width ahead of the name for
            // the separately shown showNameCity label.
            SpanUtils().apply {
                if (!orderItemEn?.cityName.isNullOrEmpty()) {
                    appendSpace(12.dp2px)
                    append(orderItemEn?.cityName)
                        .setFontSize(10, true)
                        .setForegroundColor(res2Color(android.R.color.transparent))
                }
                append(orderItemEn?.showName)
            }.create().apply {
                contentBinding.showName.text = this
            }

            showLocationText.text = orderItemEn?.venueName
            // A session tag replaces the plain show time. Without one, only showTime is visible
            // and the session views are hidden.
            if (orderEn?.orderSessionTagVO!=null){
                showTime.visibleOrGone(false)
                showTimeSession.visibleOrGone(true)
                showTimeSessionTag.text=orderEn?.orderSessionTagVO?.sessionTag
                showTimeSessionText.text=orderEn?.orderSessionTagVO?.sessionTimeRemark
            }else{
                showTime.visibleOrGone(true)
                showTime.text = orderItemEn?.showTime
                showTimeSession.visibleOrGone(false)
            }

            //订单状态点击：订单跟踪
            orderStatus.setOnClickListener {
                itemCLickListener?.onOrderProcessClicked(orderEn)
            }

            //地址点击
            showLocation.setOnClickListener {
                itemCLickListener?.onLocationClicked(orderEn)
            }

            //金额部
            showMoney.visibleOrGone(false)

            //订单点击
            orderContentLayout.setOnClickListener {
                // The position is read when tapped. If the holder is no longer bound, RecyclerView
                // reports NO_POSITION (-1).
                itemCLickListener?.onItemClicked(orderEn, helper.absoluteAdapterPosition)
            }
            showNameLayout.setOnClickListener {
                // Taps on the name area are forwarded so both areas trigger the same onItemClicked
                // call.
                orderContentLayout.performClick()
            }

            //底部操作部分
            val orderOperateAdapter = OrderOperateV2EnAdapter()
            // A new operation adapter replaces the previous one on every bind of the recycled row.
            orderOperateRecycler.adapter = orderOperateAdapter
            orderOperateAdapter.setOnTextClickListener { operateView, operateV2En ->
                itemCLickListener?.onOperateClicked(operateView, orderEn, operateV2En)
            }

            val operateInfoList = mutableListOf<OperateV2ViewInfo>()
            // When orderOperations is null, the list stays empty and no buttons are shown.
            orderEn?.orderOperations?.forEach {
                val viewInfo = OperateV2ViewInfo.newInstance(it)
                fillViewStyleByData(viewInfo, it)
                operateInfoList.add(viewInfo)
            }
            // Which operations become list buttons is decided by setViewListWithFilter with the
            // ORDER_LIST_BUTTON case, after styling.
            orderOperateAdapter.setViewListWithFilter(operateInfoList, OperateV2Case.ORDER_LIST_BUTTON)
        }

    }

    /**
     * Every branch sets text size 14 through dp2px_f. The comment, pay, compensating and
     * ticket-code names get the color_FF1D41 text and r30 stroked background. The listed secondary
     * names and any unlisted name share the color_323038 text and r100 grey-stroked background.
     */
    private fun fillViewStyleByData(viewInfo: OperateV2ViewInfo, operateV2En: OperationEn) {
        when (operateV2En.name) {
            OperateV2Enum.VENUE_SUPPORT.nameKey, OperateV2Enum.COMPLAIN.nameKey, OperateV2Enum.CANCEL_ORDER.nameKey, OperateV2Enum.VENUE_COMMENT.nameKey, OperateV2Enum.DELETE_ORDER.nameKey -> {
                viewInfo.textSize = 14f.dp2px_f
                viewInfo.textColor = res2Color(mf.common.res.R.color.color_323038)
                viewInfo.textBgRes = mf.common.res.R.drawable.common_shape_ffffff_r100_stroke05_eaeaeb
            }
            // 主操作
            OperateV2Enum.COMMENT.nameKey, OperateV2Enum.NOW_PAYMENT.nameKey, OperateV2Enum.COMPENSATING.nameKey, OperateV2Enum.TICKET_CODE.nameKey -> {
                viewInfo.textSize = 14f.dp2px_f
                viewInfo.textColor = res2Color(mf.common.res.R.color.color_FF1D41)
                viewInfo.textBgRes = mf.common.res.R.drawable.common_shape_ffffff_r30_stroke05_80ff1d41
            }
            else -> {
                viewInfo.textSize = 14f.dp2px_f
                viewInfo.textColor = res2Color(mf.common.res.R.color.color_323038)
                viewInfo.textBgRes = mf.common.res.R.drawable.common_shape_ffffff_r100_stroke05_eaeaeb
            }
        }
    }
}
