/*
 * Shows guarantee levels in a list with single selection. An item named "LOCAL_FIRST" uses the
 * first layout, and all others use the item layout with price, two description lines and a palette
 * chosen by name. Tapping a row toggles nowSelectEn, redraws every row so the old and new
 * selections both update, then calls the listener. Each bind creates a view binding over the
 * recycled view and sets the row's look from the current selection.
 */
package com.weltavan.niumowang.order.ensurebuy.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.easyBackground
import com.weltavan.module.ktx.easyBackgroundWithStroke
import com.weltavan.module.ktx.isOverThan0
import com.weltavan.module.ktx.safeStringStrip
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.MFStringUtils
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.common.data.entity.GuaranteeDistanceLevelEn
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyInsureItemFirstViewBinding
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyInsureItemViewBinding
import mf.common.res.R as CommonR

class EnsureBuyInsureAdapter : BaseDelegateMultiAdapter<GuaranteeDistanceLevelEn, BaseViewHolder>(null) {

    /**
     * Rows compare against this with ==, so highlighting follows the item type's equality;
     * assigning it directly does not refresh rows, only a tap does.
     */
    var nowSelectEn: GuaranteeDistanceLevelEn? = null

    private var nowSelectListener: (() -> Unit)? = null

    init {

        this.setMultiTypeDelegate(object : BaseMultiTypeDelegate<GuaranteeDistanceLevelEn>() {
            override fun getItemType(data: List<GuaranteeDistanceLevelEn>, position: Int): Int {
                val insureItem = data.getOrNull(position)
                // A position with no item also falls back to the item layout.
                return if (insureItem?.name != "LOCAL_FIRST") {
                    TYPE_ITEM
                } else {
                    TYPE_FIRST
                }
            }
        })
        // Each type returned by the delegate must be registered here with its layout, or the
        // adapter cannot create that row.
        getMultiTypeDelegate()?.addItemType(TYPE_FIRST, R.layout.order_ensure_buy_insure_item_first_view)?.addItemType(TYPE_ITEM, R.layout.order_ensure_buy_insure_item_view)
    }

    fun setNowSelectListener(listener: (() -> Unit)?) {
        nowSelectListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: GuaranteeDistanceLevelEn) {
        when (holder.itemViewType) {
            TYPE_FIRST -> {
                val itemBinding = OrderEnsureBuyInsureItemFirstViewBinding.bind(holder.itemView)
                convertFirst(itemBinding, item)
            }

            TYPE_ITEM -> {
                val itemBinding = OrderEnsureBuyInsureItemViewBinding.bind(holder.itemView)
                convertItems(itemBinding, item)
            }
        }

        // The listener is attached again on every bind so it captures the item now shown in a
        // recycled view.
        holder.itemView.setOnClickListener {
            doSelectInner(item)
            // Called after the state change, so the listener already sees the new nowSelectEn,
            // which may be null.
            nowSelectListener?.invoke()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun doSelectInner(item: GuaranteeDistanceLevelEn) {
        // Tapping the selected row clears the selection: with A selected, tapping A gives null and
        // tapping B gives B.
        nowSelectEn = if (nowSelectEn == item) null else item
        // A full refresh is needed because the row that loses its selection must also be redrawn.
        notifyDataSetChanged()
    }

    private fun convertFirst(itemBinding: OrderEnsureBuyInsureItemFirstViewBinding?, item: GuaranteeDistanceLevelEn) {
        if (item == nowSelectEn) {
            itemBinding?.firstLayout?.easyBackgroundWithStroke(res2Color(CommonR.color.color_F6F6F7), 8F, 1F, res2Color(CommonR.color.color_95949D))
        } else {
            itemBinding?.firstLayout?.easyBackground(res2Color(CommonR.color.color_F6F6F7), 8F)
        }
    }

    private fun convertItems(itemBinding: OrderEnsureBuyInsureItemViewBinding?, item: GuaranteeDistanceLevelEn) {
        val isSelected = item == nowSelectEn
        // The "PLUS" level switches background, highlight colour and selected icon to a second
        // palette; every other level uses the default one.
        val isWrongPrice = item.name == "PLUS"

        val normalColor = res2Color(if (isWrongPrice) CommonR.color.color_FFF9E8 else CommonR.color.color_EBFFF6)
        val highLightColor = res2Color(if (isWrongPrice) CommonR.color.color_CC9900 else CommonR.color.color_00B268)
        val selectedRes = if (isWrongPrice) R.drawable.order_ensure_buy_insure_selected_plus else R.drawable.order_ensure_buy_insure_selected_normal

        itemBinding?.insureTitle?.text = item.title
        itemBinding?.insureTitle?.setTextColor(highLightColor)
        val priceBuilder = SpanUtils()
        // The struck-through original price and a 6dp gap appear only when isOverThan0 holds for
        // originalPrice.
        if (item.originalPrice.isOverThan0()) {
            priceBuilder.append(String.format("¥%s", item.originalPrice.safeStringStrip()))
                .setForegroundColor(res2Color(CommonR.color.color_95949D))
                .setStrikethrough()
            priceBuilder.appendSpace(6.dp2px)
        }
        // Shows the stripped unit price times the quantity, e.g. unit price 30 and qty 2 give "¥30
        // * 2人".
        priceBuilder.append(String.format("¥%s * %s人", item.unitPrice.safeStringStrip(), item.qty.toString()))
            .setForegroundColor(res2Color(CommonR.color.color_000000))
        itemBinding?.insurePrice?.text = priceBuilder.create()

        // Only the first two descList entries are shown, one per text view; a missing entry hides
        // its view.
        setHighlightText(itemBinding?.insureCancelA, item.descList?.getOrNull(0), item.highlightList, highLightColor)

        setHighlightText(itemBinding?.insureCancelB, item.descList?.getOrNull(1), item.highlightList, highLightColor)

        // A selected row gets a stroke in the highlight colour and the palette's selected icon;
        // other rows get the plain background and the common unselected icon.
        if (isSelected) {
            itemBinding?.insureItemLayout?.easyBackgroundWithStroke(normalColor, 8F, 1F, highLightColor)
            itemBinding?.insureIcon?.setBackgroundResource(selectedRes)
        } else {
            itemBinding?.insureItemLayout?.easyBackground(normalColor, 8F)
            itemBinding?.insureIcon?.setBackgroundResource(CommonR.drawable.common_icon_app_un_selected)
        }
    }

    private fun setHighlightText(tv: TextView?, desc: String?, delimiterList: List<String>?, highlightColor: Int) {
        // Null or empty text hides the view and skips building spans.
        if (desc.isNullOrEmpty()) {
            tv?.visibleOrGone(false)
            return
        }
        tv?.visibleOrGone(true)

        val builder = SpanUtils()
        // Only pieces that exactly match an entry of delimiterList take the highlight colour; with
        // a null list nothing is highlighted.
        MFStringUtils.split(desc, delimiterList).forEach {
            if (delimiterList?.contains(it) == true) {
                builder.append(it).setForegroundColor(highlightColor)
            } else {
                builder.append(it).setForegroundColor(res2Color(CommonR.color.color_323038))
            }
        }

        tv?.text = builder.create()
    }

    companion object {
        private const val TYPE_FIRST = 0
        private const val TYPE_ITEM = 1
    }
}
