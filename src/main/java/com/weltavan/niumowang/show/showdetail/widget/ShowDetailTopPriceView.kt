/*
 * Renders the top price panel of a show detail page. It shows either a status message for shows
 * that cannot be bought now, or the lowest price and a discount label for shows on sale. The panel
 * is inflated once in the constructor. initStatusLayoutByOperate hides the price views first, sets
 * the show time, then branches on the viewStatus constants of ShowDetailNextOperateView.
 * setViewAlpha fades the same four child views that this method shows and hides.
 */
package com.weltavan.niumowang.show.showdetail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.Lux
import com.weltavan.module.api.entity.ShowEnKt
import com.weltavan.module.commonui.dialog.noun.NounDescDataUtil
import com.weltavan.module.ktx.isOverThan0
import com.weltavan.module.ktx.safeStringStrip
import com.weltavan.module.ktx.safeToBigDecimal
import com.weltavan.module.ktx.toFragmentActivity
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.iconfont.DinFontUtil
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper
import com.weltavan.niumowang.show.databinding.ShowViewShowDetailTopPriceBinding

/**
 * 顶部价格面板
 */
class ShowDetailTopPriceView : FrameLayout {
    /**
     * Assigned in the only constructor; every later access goes through safe calls.
     */
    private var binding: ShowViewShowDetailTopPriceBinding? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Passing true attaches the inflated layout as this FrameLayout's child.
        binding = ShowViewShowDetailTopPriceBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Applies one alpha to all four views, e.g. 0.5f on each, and leaves the FrameLayout's own
     * alpha unchanged.
     */
    fun setViewAlpha(alpha: Float) {
        binding?.showStatusLayout?.alpha = alpha
        binding?.price?.alpha = alpha
        binding?.discountTv?.alpha = alpha
        binding?.showTime?.alpha = alpha
    }

    /**
     * 根据演出运营状态，隐藏或显示相应布局
     */
    fun initStatusLayoutByOperate(showEn: ShowEnKt?, viewStatus: Int?) {
        //先显示状态布局，隐藏价格和折扣
        binding?.showStatusLayout?.visibleOrGone(true)

        // Price and discount are hidden up front so that only the on-sale branch turns them back
        // on, and no earlier call leaves them showing.
        binding?.price?.visibleOrGone(false)
        binding?.discountTv?.visibleOrGone(false)
        // The show time is set in every branch; a null showEn gives null text.
        binding?.showTime?.text = showEn?.showTime

        // A null or unmatched viewStatus falls through to the on-sale branch.
        when (viewStatus) {
            ShowDetailNextOperateView.VIEW_OUT_STOCK -> {//本节目暂时缺票
                binding?.showDetailStatusTv?.text = "本节目暂时缺票"
                // Each status branch replaces the click listener. The listener reads the status
                // text at click time for tracking, then opens the matching tip on the hosting
                // activity.
                binding?.showStatusLayout?.setOnClickListener {
                    Tracker.onClick(it)
                    ShowTrackHelper.trackClickShowStatus(Lux.appContext, showEn, binding?.showDetailStatusTv?.text?.toString())
                    NounDescDataUtil.showOutStockTips(context.toFragmentActivity())
                }
            }
            // The appointment and view-price states share the same not-on-sale text and tip.
            ShowDetailNextOperateView.VIEW_APPOINTMENT,
            ShowDetailNextOperateView.VIEW_VIEW_PRICE ->
            { //本节目暂未开售
                binding?.showDetailStatusTv?.text = "本节目暂未开售"
                binding?.showStatusLayout?.setOnClickListener {
                    Tracker.onClick(it)
                    ShowTrackHelper.trackClickShowStatus(Lux.appContext, showEn, binding?.showDetailStatusTv?.text?.toString())
                    NounDescDataUtil.showAppointmentTips(context.toFragmentActivity())
                }
            }

            ShowDetailNextOperateView.VIEW_CANCEL_SHOW -> {//本节目已取消
                binding?.showDetailStatusTv?.text = "本节目已取消"
                binding?.showStatusLayout?.setOnClickListener {
                    Tracker.onClick(it)
                    ShowTrackHelper.trackClickShowStatus(Lux.appContext, showEn, binding?.showDetailStatusTv?.text?.toString())
                    NounDescDataUtil.showCancelShowTips(context.toFragmentActivity())
                }
            }
            else -> {//正常售卖中
                binding?.showStatusLayout?.visibleOrGone(false)
                // The price is visible only when minPrice converts to a value above zero, so a
                // minPrice of 0 hides it.
                binding?.price?.visibleOrGone(showEn?.minPrice.safeToBigDecimal().isOverThan0())
                // The text is built even when the price is hidden: a small ¥ and 起 around a bold
                // size-22 amount, e.g. ¥ 99 起.
                binding?.price?.text = SpanUtils()
                    .append("¥").setFontSize(10, true)
                    .append(showEn?.minPrice.safeToBigDecimal().safeStringStrip()).setBold().setFontSize(22, true)
                    .append("起").setFontSize(10, true).create()

                DinFontUtil.setBoldFont(binding?.discountTv)
                // The discount shows only when discountStr is non-null and non-empty.
                binding?.discountTv?.visibleOrGone(!showEn?.discountStr.isNullOrEmpty())
                binding?.discountTv?.text = showEn?.discountStr
            }
        }
    }

}
