/*
 * Renders the points-for-cash row of the order confirmation list and keeps whether the user wants
 * points applied. The adapter pushes the latest points data into pointEn and redraws all rows.
 * Each bind turns awardPointUsageState into a styled amount text and a check icon. Tapping the row
 * flips isPointUsed and tells the listener. The adapter later reads isPointUsed to decide which
 * points data, if any, counts as selected.
 */
package com.weltavan.niumowang.order.ensurebuy.view.vipitem

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.safeStringPoint2
import com.weltavan.module.ktx.safeStringStrip
import com.weltavan.module.ktx.toFragmentActivity
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.entity.api.OrderAvailablePointEn
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyVipViewPointItemBinding
import com.weltavan.niumowang.order.helper.OrderTrackHelper
import com.weltavan.niumowang.order.view.dialog.OrderPointUseRuleDialog
import mf.common.res.R as CommonR

/**
 * 积分抵现
 */
class EBLocalPointProvider(private val vipRightListener: EBMemberRightAdapter.OnVipRightClickListener? = null) : BaseItemProvider<EBItemInfo>() {

    /**
     * Points offer shown in the row; null falls into the "no usable points" branch of
     * refreshPointEn.
     */
    var pointEn: OrderAvailablePointEn? = null
    /**
     * Starts true, so points count as selected until the user taps the row off.
     */
    var isPointUsed = true

    override val itemViewType: Int
        get() = 10
    override val layoutId: Int
        get() = R.layout.order_ensure_buy_vip_view_point_item

    /**
     * Each bind rebuilds the text and icon from the current pointEn and isPointUsed, and sets the
     * click handlers again on the recycled view.
     */
    override fun convert(helper: BaseViewHolder, item: EBItemInfo) {
        val itemBinding = OrderEnsureBuyVipViewPointItemBinding.bind(helper.itemView)
        itemBinding.priceName.text = "积分抵现"
        itemBinding.priceTag.visibleOrGone(true)
        // The tag opens the points usage rule dialog and logs a tracking event first; a context
        // that is not a FragmentActivity yields a null manager for show.
        itemBinding.priceTag.setOnClickListener {
            OrderTrackHelper.trackPointUseRule(context)
            OrderPointUseRuleDialog().show(context.toFragmentActivity()?.supportFragmentManager)
        }
        refreshPointEn(itemBinding.priceValue, itemBinding.priceSelectIcon, pointEn, isPointUsed)
        // Only the flag changes here. The row is redrawn on a later bind, such as after setPointEn
        // calls notifyDataSetChanged.
        itemBinding.root.setOnClickListener {
            isPointUsed = !isPointUsed
            vipRightListener?.onPointSelectChanged()
        }
    }

    /**
     * Builds the spanned value text for the three usage states. The check icon follows isPointUsed
     * but only shows in state 1.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshPointEn(pointTv: TextView?, pointSelectIv: ImageView?, pointEn: OrderAvailablePointEn?, isPointUsed: Boolean) {
        SpanUtils().also { utils ->
            when (pointEn?.awardPointUsageState) {
                // State 1 shows the points count, prefixed with the use wording when not selected,
                // then the cash amount in a second colour. For example, awardPoint 200 and amount
                // 2 show points 200 and -¥2.00, if safeStringPoint2 gives two decimals.
                1 -> {
                    if (isPointUsed) {
                        utils.append(pointEn.awardPoint.safeStringStrip() + "积分 ").setForegroundColor(CommonR.color.color_95949D.res2Color())
                    } else {
                        utils.append("使用" + pointEn.awardPoint.safeStringStrip() + "积分 ").setForegroundColor(CommonR.color.color_95949D.res2Color())
                    }
                    utils.append("-¥" + pointEn.amount.safeStringPoint2()).setForegroundColor(CommonR.color.color_FB5200.res2Color())
                }
                2 -> {
                    utils.append("当前积分暂不可用").setForegroundColor(CommonR.color.color_95949D.res2Color())
                }
                else -> {
                    // Any other state, including a null pointEn, shows the no-usable-points text.
                    utils.append("当前没有可用积分").setForegroundColor(CommonR.color.color_95949D.res2Color())
                }
            }
        }.also {
            pointTv?.text = it.create()
        }
        pointSelectIv?.setImageResource(if (isPointUsed) CommonR.drawable.common_icon_app_selected else CommonR.drawable.common_icon_app_un_selected)
        // Even when hidden, the icon keeps the selected or unselected image set above.
        pointSelectIv?.visibleOrGone(1 == (pointEn?.awardPointUsageState))
    }
}
