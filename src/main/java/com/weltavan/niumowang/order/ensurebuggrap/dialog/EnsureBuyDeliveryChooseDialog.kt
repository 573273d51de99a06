/*
 * Shows a full-width, bottom-anchored dialog for picking one delivery method. newInstance puts the
 * list and the preselected code into the arguments Bundle. onViewCreated reads them back,
 * preselects the entry whose code matches, and fills the inner adapter. Tapping a row moves the
 * adapter's selection. The confirm button passes that selection to the listener and closes the
 * dialog. Dismissal clears the listener, so it must be set again before the dialog is reused.
 */
package com.weltavan.niumowang.order.ensurebuggrap.dialog

import com.weltavan.module.ktx.visibleOrGone
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.niumowang.app.entity.EntityConstants
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyDeliveryChooseDialogBinding
import com.weltavan.niumowang.order.databinding.OrderEnsureGrabDeliveryMethodItemBinding
import com.weltavan.niumowang.order.entity.api.GrapSupportDeliveryEn

class EnsureBuyDeliveryChooseDialog : MFV2DialogFragment() {


    /**
     * Owns the current selection. The confirm button reads its selection directly.
     */
    private val deliveryAdapter = DeliveryMethodAdapter()

    private var confirmListener: OnConfirmClickListener? = null
    private var binding: OrderEnsureBuyDeliveryChooseDialogBinding? = null

    companion object {

        private const val ARG_SELECT_CODE = "selectCode"
        private const val ARG_DELIVERY_METHOD_LIST = "deliveryMethodList"


        /**
         * The list is stored as Serializable and the code as an Int. getDeliveryMethodList and
         * getSelectCode read them back under the same keys.
         */
        fun newInstance(
            deliveryMethodList: ArrayList<GrapSupportDeliveryEn>?,
            selectCode: Int?
        ): EnsureBuyDeliveryChooseDialog {
            val dialog = EnsureBuyDeliveryChooseDialog()
            dialog.arguments = Bundle().apply {
                // A null selectCode becomes the e-ticket delivery code, so that method is
                // preselected when the list contains it.
                putInt(ARG_SELECT_CODE, selectCode ?: EntityConstants.DELIVERY_ETICKET.code)
                putSerializable(ARG_DELIVERY_METHOD_LIST, deliveryMethodList)
            }
            return dialog
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.order_ensure_buy_delivery_choose_dialog
    }

    private fun getSelectCode(): Int {
        // When the arguments or the key are missing, this returns 0. Preselection then works only
        // if some entry has code 0.
        return (arguments?.getInt(ARG_SELECT_CODE, 0) ?: 0)
    }


    @Suppress("UNCHECKED_CAST")
    private fun getDeliveryMethodList(): ArrayList<GrapSupportDeliveryEn>? {
        // Returns null when no list was passed. The cast is not checked, because the Bundle keeps
        // only a Serializable.
        return (arguments?.getSerializable(ARG_DELIVERY_METHOD_LIST) as ArrayList<GrapSupportDeliveryEn>?)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dropping the listener means the dialog keeps no reference to it after closing. Call
        // setOnConfirmClickListener again before the next show.
        confirmListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selectCode: Int = getSelectCode()
        val deliveryMethodList: ArrayList<GrapSupportDeliveryEn>? = getDeliveryMethodList()

        binding = OrderEnsureBuyDeliveryChooseDialogBinding.bind(view)
        binding?.rvDelivery?.apply {
            layoutManager = LinearLayoutManager(view.context)
            setHasFixedSize(true)
            adapter = deliveryAdapter
        }
        binding?.tvConform?.setOnClickListener {
            // The value can be null when no entry matched the code and the user tapped no row.
            confirmListener?.onConfirmClick(deliveryAdapter.getSelectEn())
            dismissAllowingStateLoss()
        }
        binding?.ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }


        // The selection is set before setList, so the first bind already shows the check. When no
        // entry has the matching code, the selection stays null.
        deliveryAdapter.setSelectCode(deliveryMethodList?.firstOrNull { it.deliverMethod?.code == selectCode })
        deliveryAdapter.setList(deliveryMethodList)

    }

    fun setOnConfirmClickListener(confirmListener: OnConfirmClickListener?) {
        this.confirmListener = confirmListener
    }

    private class DeliveryMethodAdapter :
        BaseQuickAdapter<com.weltavan.niumowang.order.entity.api.GrapSupportDeliveryEn, BaseViewHolder>(
            R.layout.order_ensure_grab_delivery_method_item
        ) {

        private var selectEn: GrapSupportDeliveryEn? = null

        fun getSelectEn(): GrapSupportDeliveryEn? {
            return selectEn
        }


        /**
         * Despite its name, this takes a whole entry and does the same as setSelectEn.
         */
        fun setSelectCode(deliveryEn: GrapSupportDeliveryEn?) {
            selectEn = deliveryEn
        }

        fun setSelectEn(en: GrapSupportDeliveryEn?) {
            selectEn = en
        }

        override fun convert(
            holder: BaseViewHolder,
            item: GrapSupportDeliveryEn
        ) {
            val binding = OrderEnsureGrabDeliveryMethodItemBinding.bind(holder.itemView)
            val deliverMethod = item.deliverMethod
            binding.tvDeliveryName.text = deliverMethod?.displayName
            binding.tvDeliveryDesc.visibleOrGone(!deliverMethod?.desc.isNullOrEmpty())
            binding.tvDeliveryDesc.text = deliverMethod?.desc
            binding.tvMethodType.visibleOrGone(!deliverMethod?.tag.isNullOrEmpty())
            binding.tvMethodType.text = deliverMethod?.tag
            // Rows are matched by delivery code rather than by object identity, so a different
            // object with the same code is shown as checked.
            binding.ivCheck.isSelected = selectEn?.deliverMethod?.code == deliverMethod?.code
            // Replaces the selection and redraws every row, so the previous check clears.
            holder.itemView.setOnClickListener {
                selectEn = item
                notifyDataSetChanged()
            }
        }


    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    interface OnConfirmClickListener {
        fun onConfirmClick(deliveryEn: GrapSupportDeliveryEn?)
    }
}
