/*
 * Binds grab ticket orders into list rows and builds each row's operation buttons. convert fills
 * the text fields and poster. It then merges the server-supplied operations with two locally
 * created pay and cancel entries for unpaid orders and styles each one through
 * appendViewStyleByData. The result goes to a fresh button adapter. Row and button clicks are
 * forwarded to the listener set through setOnGrabItemClickListener, and are ignored while none is
 * set. The button RecyclerView gets its Flexbox layout once per view holder, in
 * onCreateViewHolder.
 */
package com.weltavan.niumowang.order.orderlistgrab.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.weltavan.module.api.apiconst.OrderStatusEnum
import com.weltavan.module.ktx.dp2px_f
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.strata.operate.OperateGrabEnum
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.view.commonadapter.operateen.OperateV2ViewInfo
import com.weltavan.module.view.commonadapter.operateen.OrderOperateV2EnAdapter
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.common.data.entity.GrabAgentOrderEn
import com.weltavan.niumowang.order.databinding.OrderListGrabAdapterItemBinding

class OrderListGrabAdapter : BaseQuickAdapter<GrabAgentOrderEn, BaseViewHolder>(R.layout.order_list_grab_adapter_item),
    LoadMoreModule {

    /**
     * Nullable and replaceable at any time. The click lambdas read this field when tapped, so a
     * listener set after binding still receives events.
     */
    private var itemClickListener: OnOrderGrabItemClickListener? = null
    fun setOnGrabItemClickListener(listener: OnOrderGrabItemClickListener?) {
        this.itemClickListener = listener
    }

    /**
     * The layout manager is installed once per created holder rather than in convert, so rebinding
     * a recycled row does not replace it. getViewOrNull keeps a layout without operateRecycler
     * from failing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        holder.getViewOrNull<RecyclerView>(R.id.operateRecycler)?.apply {
            this.layoutManager = buildLayoutManager(this.context)
        }
        return holder
    }

    private fun buildLayoutManager(context: Context): FlexboxLayoutManager {
        return FlexboxLayoutManager(context).apply {
            // ROW_REVERSE puts the first button at the right edge and continues leftward. WRAP
            // moves overflow onto a new line instead of squeezing the buttons.
            flexDirection = FlexDirection.ROW_REVERSE
            flexWrap = FlexWrap.WRAP
        }
    }

    override fun convert(holder: BaseViewHolder, item: GrabAgentOrderEn) {
        val binding = OrderListGrabAdapterItemBinding.bind(holder.itemView)
        binding.apply {
            orderNumber.text = String.format("抢票单编号：%s", item.orderNumber)
            showTime.text = String.format("时间：%s", item.sessionName)
            showName.text = item.showName
            originalPrice.text = String.format("地点：%s", item.venueName)
            orderQty.text = String.format("数量：%s%s", item.qty, item.seatPlanUnitDisplay)
            orderStatus.text = item.agentOrderStatusDisplay
            posterSdv.load(item.posterURL)
            orderFinalPrice.text = item.getTotalInt().toString()
            root.setOnClickListener {
                // absoluteAdapterPosition is read at tap time, not bind time, so it reflects moves
                // since binding and is RecyclerView.NO_POSITION (-1) while the row is being
                // removed.
                itemClickListener?.onItemClicked(item, holder.absoluteAdapterPosition)
            }

            // A new button adapter is created on every bind, so a recycled row never keeps the
            // previous order's buttons or click handler.
            val adapter = OrderOperateV2EnAdapter().also {
                operateRecycler.adapter = it
            }
            adapter.setOnTextClickListener { clickView: View?, operateEn: OperationEn? ->
                itemClickListener?.onOperateClicked(clickView, item, operateEn)
            }
            // Order matters: server operations first, then pay, then cancel. With ROW_REVERSE the
            // first entry sits rightmost.
            val newViewList = ArrayList<OperateV2ViewInfo>()
            item.operations?.forEach { operate ->
                appendViewStyleByData(newViewList, operate)
            }

            // Unpaid orders get local "pay" and "cancel" buttons in addition to the server operations
            val unpaidStatus = OrderStatusEnum.AGENT_ORDER_UNPAID.isSameKey(item.agentOrderStatus)
            // These entries carry only a name key and display text. The listener receives them in
            // onOperateClicked exactly like server operations.
            if (unpaidStatus) {
                val liJiZhiFu = OperationEn().also {
                    it.name = OperateGrabEnum.LOCAL_TO_PAY.nameKey
                    it.displayName = "立即支付"
                }
                appendViewStyleByData(newViewList, liJiZhiFu)
                val quXiaoQiangPiao = OperationEn().also {
                    it.name = OperateGrabEnum.LOCAL_CANCEL_ORDER.nameKey
                    it.displayName = "取消抢票"
                }
                appendViewStyleByData(newViewList, quXiaoQiangPiao)
            }

            // Hides the whole button area when nothing was collected, for example a non-unpaid
            // order whose operations are null.
            operateLayout.visibleOrGone(newViewList.isNotEmpty())
            adapter.setViewListWithFilter(newViewList, OperateV2Case.ORDER_LIST_GRAB_BUTTON)

        }
    }

    /**
     * Both branches set 13dp text converted to pixels. Only the local pay entry gets the
     * highlighted color and background; server operations and the local cancel entry all share the
     * other style.
     */
    private fun appendViewStyleByData(
        itemArray: MutableList<OperateV2ViewInfo>,
        operateV2En: OperationEn
    ) {
        val operate = OperateV2ViewInfo.newInstance(operateV2En)
        if (operateV2En.name == OperateGrabEnum.LOCAL_TO_PAY.nameKey) {
            operate.textSize = 13f.dp2px_f
            operate.textColor = res2Color(mf.common.res.R.color.color_FF1D41)
            operate.textBgRes = mf.common.res.R.drawable.common_shape_ffffff_r30_stroke05_80ff1d41
        } else {
            operate.textSize = 13f.dp2px_f
            operate.textColor = res2Color(mf.common.res.R.color.color_797979)
            operate.textBgRes = mf.common.res.R.drawable.common_shape_ffffff_r100_stroke05_eaeaeb
        }
        itemArray.add(operate)
    }

}
