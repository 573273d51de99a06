/*
 * Renders the show sessions as selectable cards and tracks which one is chosen. convert styles
 * each row from its ShowSessionV2En: background by availability and selection, then name,
 * purchase-limit tip, price, note tags and discount. The selection is held in selectSessionEn and
 * compared by sessionId. Tapping an available row, or calling setSelectData, stores the new
 * session and redraws every row, so only matching rows are highlighted. The limit tip also reads
 * the ticket count and modify mode from the ISelectSessionDataProvider set through
 * setIDataProvider.
 */
package com.weltavan.niumowang.show.showbooking.selectsession.adapter

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.ktx.safeDiscountString
import com.weltavan.module.ktx.safeStringStrip
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.view.listener.OnRecycleItemClickListener
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowItemShowSessionSelectorBinding
import com.weltavan.niumowang.show.showbooking.selectsession.helper.ISelectSessionDataProvider

class ShowSessionSelectorAdapter : BaseQuickAdapter<ShowSessionV2En, BaseViewHolder>(R.layout.show_item_show_session_selector) {

    /**
     * Rebound on each convert call, so it refers only to the row bound most recently. Each row
     * uses it right after binding.
     */
    private var binding: ShowItemShowSessionSelectorBinding? = null

    private var listener: OnRecycleItemClickListener<ShowSessionV2En>? = null
    private var selectSessionEn: ShowSessionV2En? = null
    private var dataProvider: ISelectSessionDataProvider? = null

    fun setIDataProvider(provider: ISelectSessionDataProvider?) {
        this.dataProvider = provider
    }

    override fun convert(holder: BaseViewHolder, item: ShowSessionV2En) {
        this.binding = ShowItemShowSessionSelectorBinding.bind(holder.itemView)

        //美化Item样式
        val isSelect = item.sessionId == selectSessionEn?.sessionId
        // With nothing selected the right side is null, so a row is highlighted only if its own
        // sessionId is null. Two rows sharing a sessionId are both highlighted.
        refreshBgView(binding?.llShowSessionSelector, item, isSelect)
        binding?.llShowSessionSelector?.setOnClickListener {
            // Unavailable rows ignore taps. The selection is stored and redrawn before the
            // listener fires, so getSelectData already returns the tapped session inside the
            // callback.
            if (item.available) {
                setNowSelectData(item)
                listener?.onItemClick(holder, item, holder.absoluteAdapterPosition)
            }
        }

        //内容文字
        refreshContentText(binding?.tvSessionName, item)
        //内容限购文案
        refreshLimitTips(binding?.countLimitTips, item)
        //价格文字
        refreshPriceText(binding?.tvSessionPrice, item)
        //其他说明文字
        refreshNoteTagText(binding?.tvSessionNoteTag, item)
        //优惠文字
        refreshDiscountText(binding?.tvSessionDiscount, item)

    }

    private fun refreshBgView(view: View?, item: ShowSessionV2En?, isSelect: Boolean) {
        view ?: return
        item ?: return
        // Unavailable sessions get the same grey background whether or not they are selected. Only
        // available ones show the selected or default outline.
        if (item.available) {
            if (isSelect) {
                view.setBackgroundResource(mf.common.res.R.drawable.common_shape_fffafb_r8_stroke1_ff1d41)
            } else {
                view.setBackgroundResource(mf.common.res.R.drawable.common_shape_ffffff_r8_stroke05_d9d9d9)
            }
        } else {
            view.setBackgroundResource(mf.common.res.R.drawable.common_shape_f6f6f6_r4)
        }
    }


    private fun refreshContentText(textView: TextView?, item: ShowSessionV2En?) {
        textView ?: return
        item ?: return
        // Available sessions use dark bold text, and unavailable ones use grey regular text.
        val colorRes = if (item.available) mf.common.res.R.color.color_323038 else mf.common.res.R.color.color_95949D
        textView.paint.isFakeBoldText = item.available
        textView.setTextColor(res2Color(colorRes))
        textView.text = buildShowText(item)
    }

    @SuppressLint("SetTextI18n")
    private fun refreshLimitTips(textView: TextView?, item: ShowSessionV2En?) {
        textView ?: return
        item ?: return

        val isModifySession = dataProvider?.initInfo?.isModifySession ?: false
        // Without a provider the count defaults to 1 and modify mode to false, which hides the
        // tip.
        val currentTicketCount = dataProvider?.currentTicketCount ?: 1
        // Shown only in modify-session mode when this session's limit is below the chosen ticket
        // count. For example, limitation 2 with count 4 shows the tip, while limitation 4 with
        // count 4 hides it.
        val visible = isModifySession && item.limitation < currentTicketCount
        if (visible) {
            textView.text = "该场次最多可购买${item.limitation}张"
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }

    }

    private fun buildShowText(item: ShowSessionV2En?): SpannableStringBuilder {
        val spanUtils = SpanUtils()
        item ?: return spanUtils.create()

        // Falls back to the show time when the name is null or empty. If both are null or empty,
        // the row text is empty.
        if (!item.sessionName.isNullOrEmpty()) {
            spanUtils.append(item.sessionName)
        } else if (!item.sessionShowTime.isNullOrEmpty()) {
            spanUtils.append(item.sessionShowTime)
        }
        return spanUtils.create()
    }


    private fun refreshPriceText(textView: TextView?, item: ShowSessionV2En?) {
        textView ?: return
        item ?: return
        textView.text = buildPriceText(item)
    }


    private fun buildPriceText(item: ShowSessionV2En?): SpannableStringBuilder {
        val spanUtils = SpanUtils()
        item ?: return spanUtils.create()

        // Pending is checked first, so a session that is both pending and temporarily out of
        // tickets shows the not-on-sale label.
        when {
            item.sessionStatus == "Pending" -> {
                spanUtils.append("暂未开售").setFontSize(12, true)
                    .setForegroundColor(ContextCompat.getColor(context, mf.common.res.R.color.color_000000)).setBold()
            }
            item.isTempNone() -> {
                spanUtils.append("暂时缺票").setFontSize(12, true)
                    .setForegroundColor(ContextCompat.getColor(context, mf.common.res.R.color.color_95949D))
            }
            else -> {
                // Builds a price such as ¥ 280 起, with the amount at size 22 between two size-10
                // marks and two-space gaps.
                spanUtils.append("¥").setFontSize(10, true)
                spanUtils.appendSpace(2)
                spanUtils.append(item.sessionMinPrice.safeStringStrip()).setBold()
                    .setFontSize(22, true).setBold()
                spanUtils.appendSpace(2)
                spanUtils.append("起").setFontSize(10, true)
            }
        }

        return spanUtils.create()
    }


    /**
     * 设置 serviceNoteTags
     */
    private fun refreshNoteTagText(textView: TextView?, item: ShowSessionV2En?) {
        textView ?: return
        item ?: return

        // Tags are hidden in the same two states in which the price is replaced by a status label.
        if (item.sessionStatus == "Pending" || item.isTempNone()) {
            textView.visibility = View.GONE
        } else {
            var noteTag = ""
            item.serviceNoteTags?.forEach {
                noteTag += it.noteName + " | "
            }
            // Every name is followed by the 3-character separator, so dropping the last 3
            // characters turns "A | B | " into "A | B". With no tags the string stays empty and
            // the view is hidden.
            if (noteTag.length > 3) {
                noteTag = noteTag.substring(0, noteTag.length - 3)
            }
            if (noteTag.isEmpty()) {
                textView.visibility = View.GONE
            } else {
                textView.visibility = View.VISIBLE
                textView.text = noteTag
            }
        }
    }


    /**
     * 设置优惠策略
     */
    @SuppressLint("SetTextI18n")
    private fun refreshDiscountText(textView: TextView?, item: ShowSessionV2En?) {
        textView ?: return
        item ?: return
        val discountStr = item.discount.safeDiscountString("折起")
        // Hidden when the formatted discount string is null or empty.
        textView.visibleOrGone(!discountStr.isNullOrEmpty())
        textView.text = discountStr
    }

    /**
     * set Item 点击事件
     */
    fun setOnRecycleItemClickListener(itemClickListener: OnRecycleItemClickListener<ShowSessionV2En>?) {
        this.listener = itemClickListener
    }

    fun setSelectData(sessionEn: ShowSessionV2En?) {
        // Lets the caller preselect a session. Unlike a tap, it does not call the click listener.
        setNowSelectData(sessionEn)
    }

    fun getSelectData(): ShowSessionV2En? {
        return selectSessionEn
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setNowSelectData(sessionEn: ShowSessionV2En?) {
        this.selectSessionEn = sessionEn
        // A full redraw is needed because the previously highlighted row, wherever it is, must
        // also be rebound to lose its outline.
        notifyDataSetChanged()
    }
}
