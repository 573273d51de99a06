/*
 * Bottom-sheet dialog for picking one delivery method from a list passed in through its arguments.
 * newInstance stores the list and a selected method code in a Bundle. onViewCreated reads them
 * back, finds the first entry whose method code matches, and gives it to the inner adapter as the
 * starting choice. Tapping a row replaces the adapter's choice. The confirm button passes the
 * current choice to onConfirmClickListener and then dismisses the dialog.
 */
package com.weltavan.niumowang.order.ensurebuygrap.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.app.entity.EntityConstants
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyDeliveryChooseDialogBinding
import com.weltavan.niumowang.order.databinding.OrderEnsureGrabDeliveryMethodItemBinding
import com.weltavan.niumowang.order.entity.api.GrapSupportDeliveryEn

class EnsureBuyDeliveryChooseDialog : MFV2DialogFragment() {
    private lateinit var binding: OrderEnsureBuyDeliveryChooseDialogBinding

    private var deliveryAdapter = GrabTicketDeliveryAdapter()

    override fun getLayoutResId(): Int {
        return R.layout.order_ensure_buy_delivery_choose_dialog
    }

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the code defaults to 0, so only an entry whose method code is 0 can be
        // preselected.
        val selectCode: Int = if (arguments != null) {
            requireArguments().getInt(EXTRA_SELECT_POS)
        } else {
            0
        }
        @Suppress("UNCHECKED_CAST") val deliveryList = arguments?.getSerializable(EXTRA_DELIVERY_METHOD) as ArrayList<GrapSupportDeliveryEn>?

        binding = OrderEnsureBuyDeliveryChooseDialogBinding.bind(view)
        binding.rvDelivery?.let {
            it.layoutManager = LinearLayoutManager(view.context)
            it.setHasFixedSize(true)
            it.adapter = deliveryAdapter
        }
        binding.tvConform?.setOnClickListener {
            Tracker.onClick(it)
            // Reports the adapter's current choice. This is null when no entry matched the code
            // and no row was tapped.
            onConfirmClickListener?.onConfirmClick(deliveryAdapter.selectEn)
            dismissAllowingStateLoss()
        }
        binding.ivClose?.setOnClickListener {
            Tracker.onClick(it)
            dismissAllowingStateLoss()
        }
        // The search stops at the first match, so with duplicate codes the earliest entry wins.
        // For example, codes [1, 2, 2] with selectCode 2 preselect the second item. With no list,
        // nothing is preselected.
        var deliveryEn: GrapSupportDeliveryEn? = null
        if (deliveryList != null) {
            for (item in deliveryList) {
                val typeEn = item.deliverMethod
                if (typeEn?.code == selectCode) {
                    deliveryEn = item
                    break
                }
            }
        }
        // The choice is set before setList, so the rows are first drawn with the check mark
        // already placed.
        deliveryAdapter.setSelectCode(deliveryEn)
        deliveryAdapter.setList(deliveryList)
    }

    var onConfirmClickListener: OnConfirmClickListener? = null

    fun interface OnConfirmClickListener {
        fun onConfirmClick(deliveryEn: GrapSupportDeliveryEn?)
    }

    /**
     * Clears the listener on every dismissal, whether it came from close, confirm or the system.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onConfirmClickListener = null
    }

    /**
     * Keeps the chosen entry itself, but draws the check by comparing deliverMethod codes. Any row
     * with the same code as the choice therefore appears checked.
     */
    private class GrabTicketDeliveryAdapter :
        BaseQuickAdapter<GrapSupportDeliveryEn, BaseViewHolder>(R.layout.order_ensure_grab_delivery_method_item) {

        var selectEn: GrapSupportDeliveryEn? = null

        fun setSelectCode(deliveryEn: GrapSupportDeliveryEn?) {
            selectEn = deliveryEn
        }

        override fun convert(holder: BaseViewHolder, item: GrapSupportDeliveryEn) {
            val binding = OrderEnsureGrabDeliveryMethodItemBinding.bind(holder.itemView)
            val typeEn = item.deliverMethod
            binding.deliveryName.text = typeEn?.displayName
            binding.deliveryDesc.visibleOrGone(typeEn?.desc.isNullOrEmpty().not())
            binding.deliveryDesc.text = typeEn?.desc
            binding.tvMethodType.visibleOrGone(typeEn?.tag.isNullOrEmpty().not())
            binding.tvMethodType.text = typeEn?.tag

            // If neither the choice nor this row has a method code, both sides are null and the
            // row shows as checked.
            binding.ivCheck.isSelected = selectEn?.deliverMethod?.code == typeEn?.code
            holder.itemView.setOnClickListener {
                Tracker.onClick(it)
                // Stores the tapped entry and redraws all rows, so the check moves to rows with
                // the tapped entry's code.
                selectEn = item
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        private const val EXTRA_SELECT_POS = "selectCode"
        private const val EXTRA_DELIVERY_METHOD = "deliveryMethodList"


        fun newInstance(
            deliveryMethodList: ArrayList<GrapSupportDeliveryEn>?,
            selectCode: Int?
        ): EnsureBuyDeliveryChooseDialog {
            val dialog = EnsureBuyDeliveryChooseDialog()
            val bundle = Bundle()
            // A null selectCode falls back to the e-ticket delivery code from EntityConstants.
            bundle.putInt(EXTRA_SELECT_POS, selectCode ?: EntityConstants.DELIVERY_ETICKET.code)
            // The list is stored as Serializable, so its entries must be Serializable when the
            // Bundle is saved.
            bundle.putSerializable(EXTRA_DELIVERY_METHOD, deliveryMethodList)
            dialog.arguments = bundle
            return dialog
        }
    }
}
