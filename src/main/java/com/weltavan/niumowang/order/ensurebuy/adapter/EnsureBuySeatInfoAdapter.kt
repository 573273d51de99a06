/*
 * Binds each service note tag to a row: the icon comes from noteImage, the title from noteName,
 * and the description shows only when non-empty. Only a noteType of "SELLER_CERTIFICATION" shows
 * the certified-seller tag. Tapping that tag calls onAptitudeClick on the listener given to
 * setOnSeatClickListener.
 */
package com.weltavan.niumowang.order.ensurebuy.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.app.entity.api.ServiceNoteTag
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.common.data.entity.EnsureOrderV2En
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyTicketInfoItemBinding

internal class EnsureBuySeatInfoAdapter :
  BaseQuickAdapter<ServiceNoteTag, BaseViewHolder>(R.layout.order_ensure_buy_ticket_info_item) {

  private var clickListener: OnSeatInfoClickListener? = null

  fun setOnSeatClickListener(listener: OnSeatInfoClickListener?) {
    clickListener = listener
  }

  override fun convert(holder: BaseViewHolder, item: ServiceNoteTag) {
    val binding = OrderEnsureBuyTicketInfoItemBinding.bind(holder.itemView)
    binding.run {
      tinfoIcon.load(item.noteImage)
      tinfoTitleText.text = item.noteName
      val isSeller = item.noteType == "SELLER_CERTIFICATION"
      // Recycled rows keep earlier state, so non-seller rows must hide the tag explicitly; a gone
      // view receives no clicks.
      if (isSeller) {
        tinfoTitleSellerTag.visibleOrGone(true)
        tinfoTitleSellerTag.text = "认证商家"
        tinfoTitleSellerTag.setOnClickListener {
          clickListener?.onAptitudeClick()
        }
      } else {
        tinfoTitleSellerTag.visibleOrGone(false)
      }

      tinfoDesc.visibleOrGone(item.noteDesc.isNullOrEmpty().not())
      tinfoDesc.text = item.noteDesc
    }
  }

  interface OnSeatInfoClickListener {
    fun onAptitudeClick()
    fun onGetEnsureOrderEn(): EnsureOrderV2En?
  }
}
