/*
 * Bottom sheet that asks the user to confirm a picked ticket. newInstance packs the ticket,
 * session, seat-pick setting and count into the arguments and keeps the confirm callback as a
 * field. onViewCreated unpacks the arguments, fills the header with session and ticket data and
 * the optional seat-map SVG, and lists the ticket's service note tags through the private adapter,
 * with any disclaimer added as a footer. The sheet's height depends on whether the setting carries
 * an SVG. Confirm runs the callback and then dismisses, while close only dismisses.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.api.entity.SelectSeatPickTicketEn
import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.ktx.visibleOrInvisible
import com.weltavan.module.utils.lux.LuxScreenUtil
import com.weltavan.niumowang.app.entity.api.ServiceNoteTag
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.data.api.entity.SelectSeatPickSettingEn
import com.weltavan.niumowang.show.databinding.ShowTicketConfirmDialogBinding
import com.weltavan.niumowang.show.databinding.ShowTicketConfirmDialogFootBinding
import com.weltavan.niumowang.show.databinding.ShowTicketConfirmDialogItemBinding
import java.util.ArrayList

class SelectTicketConfirmDialog : MFV2DialogFragment() {

    private var ticketEn: SelectSeatPickTicketEn? = null
    private var sessionV2En: ShowSessionV2En? = null
    private var binding: ShowTicketConfirmDialogBinding? = null
    private val confirmAdapter: TicketConfirmAdapter = TicketConfirmAdapter()
    private var confirmListener: (() -> Unit)? = null
    override fun getLayoutResId(): Int = R.layout.show_ticket_confirm_dialog

    /**
     * With no SVG the height is a fixed 578dp. With an SVG it is the screen height minus 112dp;
     * for example, a 2000px screen at density 3 gives 2000 - 336 = 1664px.
     */
    override fun getHeight(): Int {
        val svg = (arguments?.getSerializable(KEY_SETTING_EN) as SelectSeatPickSettingEn?)?.svg

        if (svg.isNullOrEmpty()) return 578.dp2px
        else return LuxScreenUtil.getScreenHeight() - 112.dp2px
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ShowTicketConfirmDialogBinding.bind(view)
        // The safe casts leave the fields null when a value is absent or of another type, and a
        // null ticket then yields an empty tag list below.
        ticketEn = arguments?.getSerializable(KEY_TICKET_EN) as? SelectSeatPickTicketEn
        sessionV2En = arguments?.getSerializable(KEY_SESSION_EN) as? ShowSessionV2En
        initView()
        initViewClick()
    }

    private fun initView() {
        initHeaderView()
        binding?.tcRecyclerView?.apply {
            this.layoutManager = LinearLayoutManager(this@SelectTicketConfirmDialog.context)
            setHasFixedSize(true)
            adapter = confirmAdapter
        }
        // The tags are copied into a fresh ArrayList handed to the adapter; a null ticket or a
        // null tag list gives an empty list.
        val tipList = ArrayList<ServiceNoteTag>()
        tipList.addAll(ticketEn?.ticketNoteTags ?: emptyList())
        confirmAdapter.setNewInstance(tipList)

        val disclaimer = ticketEn?.disclaimer
        if (!disclaimer.isNullOrEmpty()) {
            // Existing footers are removed first, so at most one disclaimer footer is attached.
            confirmAdapter.removeAllFooterView()
            val footView = ShowTicketConfirmDialogFootBinding.inflate(LayoutInflater.from(context))
            footView.tcHintTip.text = ticketEn?.disclaimer
            val footerView = footView.root
            confirmAdapter.setFooterView(footerView)
        }
    }

    private fun initHeaderView() {
        // Bundle.getInt returns 0 for a missing key, so the fallback of 1 applies only when there
        // are no arguments at all; newInstance always stores the count.
        val ticketCount = arguments?.getInt(KEY_TICKET_COUNT) ?: 1
        binding?.tcHeaderView?.setInitData( sessionV2En, ticketEn, ticketCount)
        val svgEn = arguments?.getSerializable(KEY_SETTING_EN) as SelectSeatPickSettingEn?
        val showTitle = "${sessionV2En?.cityName}:${sessionV2En?.showName}"
        // The ticket's zone codes and popup colour are passed alongside the SVG URL, with the show
        // title as the log tag.
        binding?.tcHeaderView?.setSvg(
            svgUrl = svgEn?.svg,
            codeList = ticketEn?.zoneCodeList,
            blockColor = ticketEn?.popupColorValue,
            logTag = showTitle
        )
    }

    private fun initViewClick() {
        // Each click subscription is passed to addToComposite.
        binding?.tcClose?.clicks()?.subscribe {
            dismiss()
        }?.let { it.addToComposite() }

        // The caller's callback runs before dismiss() is called.
        binding?.tcConfirm?.clicks()?.subscribe {
            confirmListener?.invoke()
            dismiss()
        }?.let { it.addToComposite() }
    }

    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun gravity() = Gravity.BOTTOM

    companion object {
        private const val KEY_TICKET_EN = "ticket_en"
        private const val KEY_SESSION_EN = "session_en"
        private const val KEY_SETTING_EN = "setting_en"
        private const val KEY_TICKET_COUNT = "ticket_count"

        fun newInstance(
            item: SelectSeatPickTicketEn?, sessionV2En: ShowSessionV2En?,
            settingEn: SelectSeatPickSettingEn?,ticketCount: Int, listener: () -> Unit
        ): SelectTicketConfirmDialog {
            val bundle = Bundle()
            bundle.putSerializable(KEY_TICKET_EN, item)
            bundle.putSerializable(KEY_SESSION_EN, sessionV2En)
            bundle.putSerializable(KEY_SETTING_EN, settingEn)
            bundle.putInt(KEY_TICKET_COUNT, ticketCount)
            val dialog = SelectTicketConfirmDialog()
            dialog.arguments = bundle
            // The listener is set on the instance rather than stored in the bundle, so only this
            // object carries it.
            dialog.confirmListener = listener
            return dialog
        }
    }

    private class TicketConfirmAdapter :
        BaseQuickAdapter<ServiceNoteTag, BaseViewHolder>(R.layout.show_ticket_confirm_dialog_item) {

        /**
         * A row without a name hides its title with visibleOrGone, and a row without an image
         * hides its icon with visibleOrInvisible. The description text is set on every row.
         */
        override fun convert(holder: BaseViewHolder, item: ServiceNoteTag) {
            val viewBinding = ShowTicketConfirmDialogItemBinding.bind(holder.itemView)
            viewBinding.tciTitle.visibleOrGone(!item.noteName.isNullOrEmpty())
            viewBinding.tciTitle.text = item.noteName
            viewBinding.tciDesc.text = item.noteDesc

            if (item.noteImage.isNullOrEmpty()) {
                viewBinding.tciIcon.visibleOrInvisible(false)
            } else {
                viewBinding.tciIcon.visibleOrInvisible(true)
                viewBinding.tciIcon.load(item.noteImage)
            }
        }
    }
}
