/*
 * Fills one row for each fee line in an order's price breakdown: the name, an optional subtitle,
 * and a price built from spans. The spans are, in order, an optional struck-through price, an
 * optional prefix, the main price text and an optional arrow. Tapping the tag icon on a service
 * fee calls the listener set by the host, while tapping it on a compensated price opens a dialog
 * directly. showServiceFeeDialog is the public action a host can call from that callback.
 */
package com.weltavan.niumowang.order.orderdetail.adapter

import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import android.annotation.SuppressLint
import android.graphics.Typeface
import com.weltavan.module.ktx.toFragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.ServiceFeeItemEn
import com.weltavan.module.commonui.dialog.noun.NounDescDataUtil
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderDetailPriceAdapterItemBinding
import com.weltavan.niumowang.order.helper.OrderTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class OrderDetailPriceAdapter :
    BaseQuickAdapter<ServiceFeeItemEn, BaseViewHolder>(R.layout.order_detail_price_adapter_item) {

    /**
     * When this is null, tapping a service fee tag only records the click.
     */
    var priceInfoListener: PriceInfoListener? = null
    /**
     * Stays CASE_DIALOG until setFromCase is called.
     */
    private var fromCase: Int = CASE_DIALOG

    companion object {
        const val CASE_DIALOG = 1
        const val CASE_PAGE_V2 = 3
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, detailEn: ServiceFeeItemEn) {
        // The binding is made again from the recycled item view on every bind. Each view property
        // below is set on every path, so a reused row keeps nothing from the item it showed
        // before.
        val binding = OrderDetailPriceAdapterItemBinding.bind(holder.itemView)
        binding.tvName.text = detailEn.priceItemName.orEmpty()
        //notice ： isCompensatedPrice 是单独控制显示和点击事件 eg 手续费补偿详情
        binding.ivTag.visibleOrGone(detailEn.isServiceFee() || detailEn.isCompensatedPrice())
        binding.ivTag.setOnClickListener {
            // A line that is both a service fee and a compensated price is handled as a service
            // fee only.
            if (detailEn.isServiceFee()) {
                priceInfoListener?.onTagServiceFeeClick(detailEn)
            } else if (detailEn.isCompensatedPrice()) {
                val manager = context.toFragmentActivity()?.supportFragmentManager
                NounDescDataUtil.showCompensatedFeeData(manager)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.tvDesc.visibleOrGone(!detailEn.priceItemSubName.isNullOrEmpty())
        binding.tvDesc.text = detailEn.priceItemSubName
        val span = SpanUtils()
        val strikePriceDesc = detailEn.getStrikePriceDesc()
        // The struck price is added only when its text is not empty and the strike value check
        // passes. A trailing space keeps it apart from the next part.
        if (!strikePriceDesc.isNullOrEmpty() && detailEn.isPriceItemStrikeValOvertake0()) {
            span.append(strikePriceDesc).setStrikethrough()
                .setForegroundColor(res2Color(R.color.color_95949D)).append(" ")
        }
        val priceItemPreString = detailEn.priceItemPreString
        if (!priceItemPreString.isNullOrEmpty()) {
            span.append(priceItemPreString)
                .setForegroundColor(res2Color(R.color.color_95949D))
        }
        // The main price text is added on every row, after any struck price and prefix.
        span.append(detailEn.getEnsurePriceDesc())
        if (detailEn.needShowNext) {
            // Puts a 4dp gap before the gray arrow image.
            span.appendSpace(4.dp2px)
                .appendImage(R.drawable.ic_next_gray)
        }
        binding.tvPrice.text = span.create()
        // itemType is compared as an exact string. The dialog total gets a dark name and a bold
        // price, and the page total gets a dark name and a regular price. Any other type, null
        // included, gets a gray name and a regular price.
        if (detailEn.itemType == "ITEM_TYPE_LOCAL_TOTAL_DIALOG") {
            binding.tvName.setTextColor(res2Color(R.color.color_323038))
            binding.tvPrice.typeface = Typeface.DEFAULT_BOLD
        } else if (detailEn.itemType == "ITEM_TYPE_LOCAL_TOTAL_PAGE") {
            binding.tvName.setTextColor(res2Color(R.color.color_323038))
            binding.tvPrice.typeface = Typeface.DEFAULT
        } else {
            binding.tvName.setTextColor(res2Color(R.color.color_95949D))
            binding.tvPrice.typeface = Typeface.DEFAULT
        }

        binding.root.setOnClickListener {

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setFromCase(fromCase: Int) {
        this.fromCase = fromCase
    }

    /**
     * 服务费弹窗
     */
    fun showServiceFeeDialog(orderEn: OrderEn?, detailEn: ServiceFeeItemEn?) {
        // When the view's context is not a FragmentActivity, the manager is null and is passed on
        // as null. A null item gives null for both the name and the value that is tracked.
        val manager = context.toFragmentActivity()?.supportFragmentManager
        NounDescDataUtil.showServiceFeeDialog(manager, detailEn?.priceItemName)
        OrderTrackHelper.trackClickServiceFee(context, orderEn, detailEn?.priceItemVal)
    }

    interface PriceInfoListener {
        /**
         * 服务费弹窗 接口回调
         */
        fun onTagServiceFeeClick(detailEn: ServiceFeeItemEn?)
    }
}
