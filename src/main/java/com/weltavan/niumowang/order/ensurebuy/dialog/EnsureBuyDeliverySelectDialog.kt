/*
 * Shows a full-width delivery-method picker anchored to the bottom of the screen and reports the
 * chosen TypeEn. newInstance packs the option list and a preselected code into the arguments, and
 * onViewCreated reads them back. The selection lives only in the adapter's selectEn, which a row
 * tap replaces. Confirm passes that selection to the listener from setOnConfirmClickListener and
 * then dismisses. The listener is cleared on every dismiss, so a reused instance needs it set
 * again before it is shown.
 */
package com.weltavan.niumowang.order.ensurebuy.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.app.entity.EntityConstants
import com.weltavan.niumowang.app.entity.api.TypeEn
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyDeliverySelectDialogBinding
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyDeliverySelectDialogItemBinding

class EnsureBuyDeliverySelectDialog : MFV2DialogFragment() {
    private var binding: OrderEnsureBuyDeliverySelectDialogBinding? = null
    private var onConfirmClickListener: ((TypeEn?) -> Unit)? = null
    private val deliveryAdapter = DeliverySelectAdapter()


    override fun getLayoutResId(): Int {
        return R.layout.order_ensure_buy_delivery_select_dialog
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The default of 0 applies only when the key is absent. newInstance always writes this
        // key, so a dialog built there never takes the default.
        val selectCode: Int? = arguments?.getInt(EXTRA_SELECT_CODE, 0)
        val deliveryMethodList = arguments?.getSerializable(EXTRA_DELIVERY_METHOD) as ArrayList<TypeEn>?
        binding = OrderEnsureBuyDeliverySelectDialogBinding.bind(view)
        binding?.rvDelivery?.apply {
            layoutManager = LinearLayoutManager(view.context)
            setHasFixedSize(true)
            adapter = deliveryAdapter
        }
        binding?.ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // If the list is null or empty, no entry is selected and the listener receives null.
        binding?.tvConform?.setOnClickListener {
            onConfirmClickListener?.invoke(deliveryAdapter.selectEn)
            dismissAllowingStateLoss()
        }
        // Chooses the first entry whose code matches. When none matches, it falls back to index 0.
        // For example, codes [2, 5] with selectCode 7 preselect the entry with code 2.
        val selectDeliveryEn = deliveryMethodList?.firstOrNull { selectCode != null && it.code == selectCode }
        // The selection is set before setList, so the first bind already shows the check mark.
        deliveryAdapter.setSelectCode(selectDeliveryEn ?: deliveryMethodList?.getOrNull(0))
        deliveryAdapter.setList(deliveryMethodList)
    }

    fun setOnConfirmClickListener(onSelect: ((TypeEn?) -> Unit)?) {
        onConfirmClickListener = onSelect
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This drops the callback so the dialog holds no reference to it after closing.
        onConfirmClickListener = null
    }
    override fun getWidth(): Int {
        return  ViewGroup.LayoutParams.MATCH_PARENT
    }
    override fun gravity(): Int {
        return Gravity.BOTTOM
    }
    private class DeliverySelectAdapter : BaseQuickAdapter<TypeEn, BaseViewHolder>(R.layout.order_ensure_buy_delivery_select_dialog_item) {
        var selectEn: TypeEn? = null

        fun setSelectCode(deliveryEn: TypeEn?) {
            selectEn = deliveryEn
        }

        override fun convert(holder: BaseViewHolder, item: TypeEn) {
            OrderEnsureBuyDeliverySelectDialogItemBinding.bind(holder.itemView).apply {
                deliveryName.text = item.displayName
                deliveryDesc.visibleOrGone(!item.desc.isNullOrEmpty())
                deliveryDesc.text = item.desc
                tvMethodType.visibleOrGone(!item.tag.isNullOrEmpty())
                tvMethodType.text = item.tag
                // The match is by code rather than by object, so a deserialized copy still counts
                // as the selected entry.
                ivCheck.isSelected = selectEn?.code == item.code
            }.root.setOnClickListener {
                selectEn = item
                // Every row is rebound so the previous row's check mark clears.
                notifyDataSetChanged()
            }
        }
    }
    companion object {
        private const val EXTRA_DELIVERY_METHOD = "deliveryMethodList"
        private const val EXTRA_SELECT_CODE = "selectCode"
        fun newInstance(deliveryMethodList: ArrayList<TypeEn>?,selectCode:Int?): EnsureBuyDeliverySelectDialog {
            val args = Bundle()
            args.putSerializable(EXTRA_DELIVERY_METHOD, deliveryMethodList)
            // A null code becomes the e-ticket code, so the e-ticket entry is preselected whenever
            // it is in the list.
            args.putInt(EXTRA_SELECT_CODE,selectCode?:EntityConstants.DELIVERY_ETICKET.code)
            val fragment = EnsureBuyDeliverySelectDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
