/*
 * Binds one order card in a list. setItemView stores the width, padding and background in
 * companion fields that every instance shares, and onViewHolderCreated reads them. setItemView
 * must therefore run before holders are created, because existing holders keep their old size.
 * convert fills the order number and status, the first item's poster and details, and a flexbox
 * list of operation buttons styled by operation name. Button clicks and card clicks go to the
 * callback, and a card click is also tracked.
 */
package com.weltavan.niumowang.user.tabmine.adapter.provider

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.AlignSelf
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.weltavan.module.strata.operate.OperateV2Enum
import com.weltavan.module.utils.lux.LuxScreenUtil as ScreenUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.view.commonadapter.operateen.OperateV2ViewInfo
import com.weltavan.module.view.commonadapter.operateen.OrderOperateV2EnAdapter
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.helper.PosterImageHelper
import com.weltavan.niumowang.user.R
import com.weltavan.niumowang.user.databinding.UserDayOrderV1ItemBinding
import com.weltavan.niumowang.user.tabmine.adapter.OrderCallback
import com.weltavan.niumowang.user.tabmine.adapter.OrderItem
import com.weltavan.niumowang.user.track.OrderTracker
import common.base.library.adapter.provider.ViewRecycledAware
import common.base.library.util.DimenUtils

class UserRecentOrderV1ViewBinder : BaseItemProvider<OrderItem>(), ViewRecycledAware {
    private var callback: OrderCallback? = null
    /**
     * Matches the adapter's fallback type 0.
     */
    override val itemViewType: Int = 0
    override val layoutId: Int = R.layout.user_day_order_v1_item

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val itemView = viewHolder.itemView
        val layoutParams = itemView.layoutParams
        // Applied only under a flexbox parent: no shrinking and start alignment keep the fixed
        // width below.
        if (layoutParams is FlexboxLayoutManager.LayoutParams) {
            layoutParams.flexShrink = 0f
            layoutParams.alignSelf = AlignSelf.FLEX_START
        }
        // This width stays 0 if setItemView was never called.
        itemView.layoutParams.width = itemWidth
        itemView.setPadding(itemPadding, 0, itemPadding, 0)
        itemView.setBackgroundResource(itemBg)

        val orderOperateRecycler = viewHolder.getViewOrNull<RecyclerView>(R.id.orderOperateRecycler)

        orderOperateRecycler?.run {
            val flexboxLayoutManager =
                FlexboxLayoutManager(context)
            // ROW_REVERSE places buttons starting from the right edge, and WRAP moves any overflow
            // to a new line.
            flexboxLayoutManager.flexDirection = FlexDirection.ROW_REVERSE
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            layoutManager = flexboxLayoutManager
        }
    }

    fun setCallback(callback: OrderCallback?): UserRecentOrderV1ViewBinder {
        this.callback = callback
        return this
    }

    fun setItemView(isMoreItem: Boolean) {
        if (isMoreItem) {
            // Example: on a 1080px-wide screen where 42dp converts to 126px, the item width is
            // 954px.
            itemWidth = ScreenUtils.getScreenWidth() - DimenUtils.getDp2px(42)
            itemPadding = DimenUtils.getDp2px(6)
            itemBg = R.drawable.mine_order_list_more_shadow_bg
        } else {
            itemWidth = ScreenUtils.getScreenWidth() - DimenUtils.getDp2px(14)
            itemPadding = DimenUtils.getDp2px(15)
            itemBg = R.drawable.mine_order_list_shadow_bg
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: OrderItem) {

        // A new binding is created on every bind instead of being cached on the holder.
        val binding = UserDayOrderV1ItemBinding.bind(helper.itemView)
        val order = item.getOrderEnV4()


        binding.apply {
            // With a null order, the string template prints "null" after the prefix.
            orderNumber.text = "订单编号：${order?.orderNumber}"
            orderStatus.text = order?.orderStatus?.displayName
            // Only the first item is shown, and a null or empty list leaves the poster and texts
            // null.
            val itemEn = order?.items?.getOrNull(0)
            showPosterSdv.setImageURI(
                PosterImageHelper.getPosterUri(
                    itemEn?.showPosterUrl,
                    PosterImageHelper.POSTER.NORMAL
                )
            )
            showNameTv.text = itemEn?.showName
            timeTv.text = itemEn?.showTime
            venueTv.text = itemEn?.venueName

            // A fresh adapter is made per bind and replaces the one left on a recycled view.
            val orderOperateEnAdapter =
                OrderOperateV2EnAdapter()
            orderOperateRecycler.adapter = orderOperateEnAdapter

            // The lambda captures the order bound now, so clicks report this card's order.
            orderOperateEnAdapter.setOnTextClickListener { v, operateEn ->
                callback?.onOperateClicked(v, order, operateEn)
            }

            val list: MutableList<OperateV2ViewInfo> =
                ArrayList<OperateV2ViewInfo>()

            // A null or empty operation list leaves the list empty, which clears buttons left from
            // a previous bind.
            if (order != null && order.orderOperations != null && order.orderOperations!!.isNotEmpty()) {
                for (s in order.orderOperations!!) {
                    val holder =
                        OperateV2ViewInfo.newInstance(s)
                    // Each button is styled from its operation name.
                    this@UserRecentOrderV1ViewBinder.applyOperateStyle(holder, s)
                    list.add(holder)
                }
            }

            orderOperateEnAdapter.setNewInstance(list)

            // Set on every bind, replacing the listener from the item this view showed before.
            root.setOnClickListener {
                OrderTracker.trackClickOrderDetailOrder(order?.orderOID)
                callback?.onItem(it, order?.orderOID)
            }

        }

    }

    private fun applyOperateStyle(
        holder: OperateV2ViewInfo, operateEn: OperationEn
    ) {

        operateEn.name.let {
            // Names are matched against enum keys in two groups: grey for support/cancel, red for
            // payment/ticket code, and blue for everything else; the text size is the same in all
            // three.
            if (it == OperateV2Enum.VENUE_SUPPORT.nameKey || it== OperateV2Enum.CANCEL_ORDER.nameKey) {
                holder.textSize = DimenUtils.getDp2px_f(12F)
                holder.textColor = res2Color(R.color.color_95949D)
                holder.textBgRes = R.drawable.common_shape_ffffff_r100_stroke05_eaeaeb
            }else if (it== OperateV2Enum.NOW_PAYMENT.nameKey || it== OperateV2Enum.TICKET_CODE.nameKey){
                holder.textSize = DimenUtils.getDp2px_f(12F)
                holder.textColor = res2Color(R.color.color_FF1D41)
                holder.textBgRes = R.drawable.common_shape_ffffff_r30_stroke05_80ff1d41
            }else {
                holder.textSize = DimenUtils.getDp2px_f(12F)
                holder.textColor = res2Color(R.color.color_576BFF)
                holder.textBgRes = R.drawable.common_shape_ffffff_r30_stroke05_80576bff
            }
        }

    }

    /**
     * Intentionally empty, although the adapter forwards recycle events here.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {}

    // Item size and background shared by all items, set through setItemView
    companion object {
        /**
         * Companion fields are shared by every binder instance, so setItemView on one adapter
         * changes new holders in all of them.
         */
        var itemBg = 0
        private var itemWidth = 0
        private var itemPadding = 0
    }
}
