/*
 * Renders an order's price breakdown as list rows: server fee items plus a local coupon row and a
 * local points row, which this adapter fills from its own fields. setDataWithCheck or the build*
 * methods decide which rows exist. convert then picks a renderer per row kind, and each writes a
 * styled SpanUtils string into priceValue. Coupon and points rows read couponCount,
 * currentCouponEn, pointEn and isPointUsed at bind time, so set those before binding; a later
 * change shows only after a rebind.
 */
package com.weltavan.niumowang.order.ensurebuy.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.ServiceFeeItemEn
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.isOverThan0
import com.weltavan.module.ktx.safeStringPoint2
import com.weltavan.module.ktx.safeStringStrip
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.entity.api.CouponEn
import com.weltavan.niumowang.app.entity.api.OrderAvailablePointEn
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyPriceViewItemBinding
import java.math.BigDecimal

/**
 * 生成订单页票务信息展示列表 - 价格明细部分
 */
class EnsureBuyPriceAdapter :
  BaseQuickAdapter<ServiceFeeItemEn, BaseViewHolder>(R.layout.order_ensure_buy_price_view_item) {

  /**
   * Shown on the coupon row only while currentCouponEn is null; e.g. 3 with no chosen coupon
   * renders "3张可用" in orange.
   */
  var couponCount: Int = 0
  var currentCouponEn: CouponEn? = null
  /**
   * Read only when setDataWithCheck builds the list, so set it before that call; buildCouponItem
   * also sets it to true.
   */
  var isCouponSupport: Boolean = false
  var pointEn: OrderAvailablePointEn? = null
  private var priceListener: OnPriceClickListener? = null
  /**
   * Starts true. A tap on the points row flips it, and buildPointAvAItem forces it back to true.
   * It picks the points text and the select icon.
   */
  var isPointUsed = true

  fun setOnPriceClickListener(listener: OnPriceClickListener?) {
    priceListener = listener
  }

  /**
   * Copies the server items (none when null). Adds the coupon row only when isCouponSupport is
   * true, and the points row every time, then replaces the data. E.g. 4 server items with coupon
   * support give 6 rows, points last.
   */
  fun setDataWithCheck(priceDetailList: List<ServiceFeeItemEn>?) {
    val itemList = ArrayList<ServiceFeeItemEn>()
    itemList.addAll(priceDetailList ?: emptyList())
    if (isCouponSupport) {
      itemList.add(ServiceFeeItemEn("ITEM_TYPE_LOCAL_COUPON", priceItemName = "优惠券抵扣"))
    }
    itemList.add(ServiceFeeItemEn("ITEM_TYPE_LOCAL_POINT_AVA", priceItemName = "积分抵扣"))
    setNewInstance(itemList)
  }

  /**
   * Rows for the price detail dialog (EnsureBuyPriceDialog.bindData), one builder a row; a null
   * answer drops the row. Total, server items and insurance as CreateOrderEnHelper.getPriceDetailByPage
   * builds them for the page.
   */
  fun buildTotalItem(totalPrice: BigDecimal?): ServiceFeeItemEn? {
    totalPrice ?: return null
    return ServiceFeeItemEn(ServiceFeeItemEn.ITEM_TYPE_LOCAL_TOTAL_PAGE, priceItemVal = totalPrice, priceItemName = "总价")
  }

  /** A server price item as it is. */
  fun buildNetItem(itemEn: ServiceFeeItemEn): ServiceFeeItemEn? = itemEn

  /** The distance guarantee fee (after the member discount); none when the fee is not above 0. */
  fun buildInsureFeeItem(title: String?, fee: BigDecimal?): ServiceFeeItemEn? {
    if (!fee.isOverThan0()) return null
    return ServiceFeeItemEn(priceItemVal = fee, priceItemName = title)
  }

  /** The coupon row, shown with the chosen coupon; none when no coupon is chosen. */
  fun buildCouponItem(couponEn: CouponEn?): ServiceFeeItemEn? {
    couponEn ?: return null
    // Changes adapter state so the bound coupon row shows this coupon's discount instead of the
    // usable count.
    isCouponSupport = true
    currentCouponEn = couponEn
    return ServiceFeeItemEn(ServiceFeeItemEn.ITEM_TYPE_LOCAL_COUPON, priceItemName = "优惠券抵扣")
  }

  /** The points row, shown in use; none when no points are used. */
  fun buildPointAvAItem(pointEn: OrderAvailablePointEn?): ServiceFeeItemEn? {
    pointEn ?: return null
    // Kept on the adapter because refreshPointEn reads the field at bind time; any earlier toggle
    // of use is discarded.
    this.pointEn = pointEn
    isPointUsed = true
    return ServiceFeeItemEn(ServiceFeeItemEn.ITEM_TYPE_LOCAL_POINT_AVA, priceItemName = "积分抵扣")
  }

  override fun convert(holder: BaseViewHolder, detailEn: ServiceFeeItemEn) {
    // Views are recycled, so each branch below resets the visibility, text and click handlers an
    // earlier row may have set.
    val binding = OrderEnsureBuyPriceViewItemBinding.bind(holder.itemView)
    binding.run {
      priceName.text = detailEn.priceItemName?.toString().orEmpty()
      priceName.setTextColor(
        detailEn.isLocalTotalPage().let {
          if (it) mf.common.res.R.color.color_323038.res2Color()
          else mf.common.res.R.color.color_95949D.res2Color()
        })

      // The question tag appears only on service fee rows and the points row, each with its own
      // callback; every other row hides it.
      if (detailEn.isServiceFee()) {
        priceTag.visibleOrGone(true)
        priceTag.setOnClickListener {
          priceListener?.onServiceFeeQuestionClicked(detailEn)
        }
      } else if (detailEn.isLocalPointAva()) {
        priceTag.visibleOrGone(true)
        priceTag.setOnClickListener {
          priceListener?.onPointQuestionClick()
        }
      } else {
        priceTag.visibleOrGone(false)
      }

      priceDesc.visibleOrGone(detailEn.priceItemSubName.isNullOrEmpty().not())
      priceDesc.text = detailEn.priceItemSubName
      // Hidden by default; only refreshPointEn can show it again, and only for points state 1.
      priceSelectIcon.visibleOrGone(false)
      when {
        detailEn.isLocalCouponType() -> {
          this@EnsureBuyPriceAdapter.refreshCouponInfo(
            priceValue,
            currentCouponEn,
            couponCount
          )
          root.setOnClickListener {
            priceListener?.onCouponClick()
          }
        }

        detailEn.isLocalPointAva() -> {
          refreshPointEn(
            priceValue,
            priceSelectIcon,
            pointEn,
            isPointUsed
          )
          root.setOnClickListener {
            // The field flips before the listener runs, so the listener sees the new state. The
            // row is not rebound here, so its text and icon change only on the next bind.
            isPointUsed = isPointUsed.not()
            priceListener?.onPointSelectChanged()
          }
        }

        else -> {
          this@EnsureBuyPriceAdapter.refreshDefaultValue(
            priceValue,
            detailEn
          )
          // An empty handler replaces a coupon or points handler left on a recycled view.
          root.setOnClickListener {}
        }
      }
    }
  }

  private fun refreshCouponInfo(couponTextView: TextView?, couponEn: CouponEn?, count: Int) {
    val spanUtils = SpanUtils()
    // With no chosen coupon, the row shows the usable count, or a gray unavailable text when the
    // count is 0 or less. A chosen coupon shows its discount as a negative amount, and falls back
    // to the gray text when the discount is not above 0.
    if (couponEn == null) {
      if (count > 0) {
        spanUtils.append("${count}张可用")
          .setForegroundColor(mf.common.res.R.color.color_FB5200.res2Color())
      } else {
        spanUtils.append("暂不可用")
          .setForegroundColor(mf.common.res.R.color.color_95949D.res2Color())
      }
    } else {
      val value = couponEn.discount
      if (value.isOverThan0()) {
        spanUtils.append("-¥${value.safeStringPoint2()}")
          .setForegroundColor(mf.common.res.R.color.color_FB5200.res2Color())
      } else {
        spanUtils.append("暂不可用")
          .setForegroundColor(mf.common.res.R.color.color_95949D.res2Color())
      }
    }
    spanUtils.appendSpace(4.dp2px).appendImage(com.weltavan.niumowang.app.R.drawable.ic_next_gray)
    couponTextView?.text = spanUtils.create()
  }

  @SuppressLint("SetTextI18n")
  private fun refreshPointEn(
    pointTv: TextView?, pointSelectIv: ImageView?, pointEn: OrderAvailablePointEn?, isPointUsed: Boolean
  ) {
    val spanUtils = SpanUtils()
    // State 1 shows the point count, prefixed by "使用" when not in use, then the cash amount in
    // orange. State 2 and any other value, including a null pointEn, show one gray message.
    when (pointEn?.awardPointUsageState) {
      1 -> {//可用
        if (isPointUsed) {
          //使用中
          spanUtils.append("${pointEn?.awardPoint.safeStringStrip()}积分 ")
            .setForegroundColor(mf.common.res.R.color.color_95949D.res2Color())
        } else {
          spanUtils.append("使用${pointEn?.awardPoint.safeStringStrip()}积分 ")
            .setForegroundColor(mf.common.res.R.color.color_95949D.res2Color())
        }
        spanUtils.append("-¥${pointEn?.amount.safeStringPoint2()}").setForegroundColor(mf.common.res.R.color.color_FB5200.res2Color())
      }

      2 -> {//不可用
        spanUtils.append("当前积分暂不可用").setForegroundColor(mf.common.res.R.color.color_95949D.res2Color())
      }

      else -> {//无积分或者参数为空
        spanUtils.append("当前没有可用积分").setForegroundColor(mf.common.res.R.color.color_95949D.res2Color())
      }
    }


    pointTv?.text = spanUtils.create()

    pointSelectIv?.setImageResource(
      if (isPointUsed) mf.common.res.R.drawable.common_icon_app_selected else mf.common.res.R.drawable.common_icon_app_un_selected
    )
    // Shown only in state 1; its image still follows isPointUsed while hidden.
    pointSelectIv?.visibleOrGone(pointEn?.awardPointUsageState == 1)
  }

  private fun refreshDefaultValue(priceTv: TextView?, detailEn: ServiceFeeItemEn) {
    val spanUtils = SpanUtils()
    //价格删除线
    val priceItemStrikePriceDesc = detailEn.getStrikePriceDesc()
    // The struck price needs both a non-empty text and a strike value above 0, and a trailing
    // space separates it from the price.
    if (priceItemStrikePriceDesc.isNotEmpty() && detailEn.isPriceItemStrikeValOvertake0()) {
      spanUtils.append(priceItemStrikePriceDesc).setStrikethrough()
        .setForegroundColor(mf.common.res.R.color.color_95949D.res2Color()).append(" ")
    }
    //价格前缀
    val priceItemPreString = detailEn.priceItemPreString
    if (priceItemPreString.isNullOrEmpty().not()) {
      spanUtils.append(priceItemPreString!!).setForegroundColor(mf.common.res.R.color.color_95949D.res2Color())
    }
    //价格
    val priceItemValDesc = detailEn.getEnsurePriceDesc()

    // This test looks only at the strike text being non-empty, not at the strike value.
    if (detailEn.isServiceFee() && priceItemStrikePriceDesc.isNotEmpty()) {
      spanUtils.append(priceItemValDesc).setForegroundColor(mf.common.res.R.color.color_FB5200.res2Color())
    } else {
      spanUtils.append(priceItemValDesc).setForegroundColor(mf.common.res.R.color.color_323038.res2Color())
    }

    //展示箭头
    if (detailEn.needShowNext) {
      spanUtils.appendSpace(4.dp2px).appendImage(com.weltavan.niumowang.app.R.drawable.ic_next_gray)
    }
    priceTv?.text = spanUtils.create()
  }

  interface OnPriceClickListener {
    fun onServiceFeeQuestionClicked(detailEn: ServiceFeeItemEn)
    fun onCouponClick()
    fun onPointQuestionClick()
    fun onPointSelectChanged()
  }
}
