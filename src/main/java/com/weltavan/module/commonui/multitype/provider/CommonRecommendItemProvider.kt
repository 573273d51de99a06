/*
 * Binds one recommended show (ShowV2En) into the shared recommend item layout for multi-type
 * lists. Subclasses choose the view type and the item type T, then call doConvert with the
 * ShowV2En they hold. doConvert fills the poster, labels, title, remark and date, then shows
 * either a sale-price block or a status label, depending on the show state.
 */
package com.weltavan.module.commonui.multitype.provider

import android.annotation.SuppressLint
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.module.commonui.multitype.BaseMultiItemInfo
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.iconfont.DinFontUtil
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.R
import com.weltavan.niumowang.app.databinding.CommonProviderRecommendItemBinding

/**
 * CommonRecommendItemProvider
 * 推荐演出列表适配器
 */
abstract class CommonRecommendItemProvider<T : BaseMultiItemInfo>(override val itemViewType: Int): BaseItemProvider<T>() {

  override val layoutId: Int = R.layout.common_provider_recommend_item

  @SuppressLint("SetTextI18n")
  fun doConvert(helper: BaseViewHolder, item: ShowV2En?) {
    // A null entry returns before any view is touched, so the recycled view keeps whatever the
    // previous bind wrote.
    val showEn = item ?: return
    CommonProviderRecommendItemBinding.bind(helper.itemView).let {
      it.riImage.load(showEn.posterNormalUrl)
      it.riTypeName.visibleOrGone(!showEn.subShowType.isNullOrEmpty())
      it.riTypeName.text = showEn.subShowType
      it.riSiteName.visibleOrGone(!showEn.showCity.isNullOrEmpty())
      it.riSiteName.text = showEn.showCity
      // When a city is present, the title starts with a 17dp space plus the city in transparent
      // size-9 text, so that part of the line takes up room without showing. With no city the
      // title is just the show name, and a null name gives an empty title.
      it.riShowName.text = SpanUtils().apply {
        if (!showEn.showCity.isNullOrEmpty()) {
          appendSpace(17.dp2px)
          val textColor = android.R.color.transparent.res2Color()
          append(showEn.showCity).setFontSize(9, true).setForegroundColor(textColor)
        }
        append(showEn.showName ?: "")
      }.create()
      it.riRecommendDesc.visibleOrGone((!showEn.recommendRemark.isNullOrEmpty()))
      it.riRecommendDesc.text = "“" + showEn.recommendRemark + "”"
      it.riShowTime.visibleOrGone(!showEn.showDate.isNullOrEmpty())
      it.riShowTime.text = showEn.showDate

      val showStatus = showEn.showState
      // Only the exact state HOT_SALE shows the price and discount block. Any other value, null
      // included, hides prices and lets riShowStatus render the state with its display name.
      if ("HOT_SALE" == showStatus) {
        it.riShowStatus.visibleOrGone(false)
        it.riPriceLayout.visibleOrGone(true)

        // 优惠信息
        it.riDiscount.visibleOrGone(showEn.discountInfo != null)
        it.riDiscount.text = SpanUtils()
          .append(showEn.discountInfo?.num.toString()).setTypeface(DinFontUtil.dinBoldTypeface)
          .append(showEn.discountInfo?.suffix ?: "").setBold().create()

        // 价格信息
        DinFontUtil.setBoldFont(it.riPrice)
        it.riPrice.text = SpanUtils()
          .append(showEn.priceInfo?.prefix).setFontSize(10, true)
          .append(showEn.priceInfo?.yuanNumCompat).setBold().setFontSize(22, true)
          .append(showEn.priceInfo?.suffix).setFontSize(10, true)
          .create()
      } else {
        it.riShowStatus.visibleOrGone(true)
        it.riShowStatus.fill(showEn.showState, showEn.showStatusDisplayName)
        it.riPriceLayout.visibleOrGone(false)
      }

      // 票品供应
      it.riSupply.visibleOrGone(!showEn.showSupplierNote.isNullOrEmpty())
      it.riSupply.text = showEn.showSupplierNote
    }
  }
}
