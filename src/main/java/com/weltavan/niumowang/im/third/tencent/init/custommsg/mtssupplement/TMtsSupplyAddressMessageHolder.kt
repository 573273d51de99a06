/*
 * Renders a chat card asking for, or confirming, a delivery address for an overseas order inside
 * the chat message bubble. Each bind takes the card layout, strips the bubble's padding and
 * background, then picks texts and the button from the message's businessID. The request and
 * completed cases show a button that opens a web page for the order ID; any other businessID, null
 * included, hides the button.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.mtssupplement

import android.annotation.SuppressLint
import android.view.View
import com.chenenyu.router.Router
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.network.HtmlV2Url
import com.weltavan.niumowang.im.R
import com.weltavan.niumowang.im.databinding.ImTencentCustommsgMtsSupplyAddressBinding
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder

/**
 * <pre>
 * @describe 海外订单，补充收货地址卡片
 * </pre>
 */
class TMtsSupplyAddressMessageHolder(itemView: View) : MessageContentHolder<TMtsSupplyAddressMessage>(itemView) {

    /**
     * Rebound on every layoutVariableViews call, so it points at the views of the most recently
     * bound row; null before the first bind.
     */
    private var binding: ImTencentCustommsgMtsSupplyAddressBinding? = null

    override fun getVariableLayout(): Int {
        return R.layout.im_tencent_custommsg_mts_supply_address
    }

    @SuppressLint("SetTextI18n")
    override fun layoutVariableViews(msg: TMtsSupplyAddressMessage, position: Int) {

        val customerInfo = msg.customerInfo

        // Without this view the method returns before any styling, leaving the bubble and texts as
        // they were.
        val mainLayout = itemView.findViewById<View>(R.id.customMsgMtsSupplyAddress) ?: return
        setMessageBubbleZeroPadding()
        setMessageBubbleBackground(mf.common.res.R.drawable.common_shape_transparent)
        binding = ImTencentCustommsgMtsSupplyAddressBinding.bind(mainLayout)

        binding?.saTips?.text = customerInfo?.content?.tips
        binding?.saMessage?.text = customerInfo?.content?.message

        // Holders are reused across rows, so every branch sets the button's visibility and click
        // listener; otherwise a recycled row could keep an earlier message's button.
        when (customerInfo?.businessID) {
            "MTS_SELLER_SUPPLEMENT_ADDRESS_REQUEST_MSG" -> {
                binding?.saBtn?.visibleOrGone(true)
                binding?.saTips?.text = "我发起了收货地址补录"
                binding?.saMessage?.text = "请填写您的收货信息并确认"
                binding?.saBtn?.text = "去填写"
                binding?.saBtn?.setOnClickListener {
                    // A null orderId is handed to the URL builder unchanged.
                    val overseaImSupplyAddress = HtmlV2Url.getOverseaImSupplyAddress(customerInfo?.content?.orderId)
                    Router.build("home_web_oversea").with("data:url", overseaImSupplyAddress).go(itemView.context)
                }
            }

            "MTS_USER_SUPPLEMENT_ADDRESS_COMPLETED_MSG" -> {
                binding?.saBtn?.visibleOrGone(true)
                binding?.saTips?.text = "我已补录收货地址"
                binding?.saMessage?.text = "我已补录地址信息，请按照我在MoreTickets上提供的新地址发货~"
                binding?.saBtn?.text = "查看收货地址"
                binding?.saBtn?.setOnClickListener {
                    val overseaImSupplyAddress = HtmlV2Url.getOverseaImSupplyAddress(customerInfo?.content?.orderId)
                    Router.build("home_web_oversea").with("data:url", overseaImSupplyAddress).go(itemView.context)
                }
            }

            else -> {
                binding?.saTips?.text = "我取消了收货地址补录"
                binding?.saMessage?.text = "本次收货地址补录已取消"
                binding?.saBtn?.visibleOrGone(false)
                binding?.saBtn?.setOnClickListener(null)
            }
        }
    }
}
