/*
 * Shows an order's price breakdown as a full-width list anchored to the bottom of the screen.
 * newInstance keeps the order in a field. onViewCreated binds the view, attaches the adapter with
 * a vertical layout manager and wires the close button and the service-fee tag listener. It then
 * fills the list from OrderPriceProvider.getPriceByDialog. Tag clicks go back to the adapter
 * together with this dialog's order, so the rows and the fee detail both come from the same order.
 */
package com.weltavan.niumowang.order.orderdetail.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltavan.module.api.entity.ServiceFeeItemEn
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderDetailPriceInfoDialogBinding
import com.weltavan.niumowang.order.orderdetail.adapter.OrderDetailPriceAdapter
import com.weltavan.niumowang.order.orderdetail.helper.OrderPriceProvider

class OrderDetailPriceInfoDialog : MFV2DialogFragment() {

    private var order: OrderEn? = null

    companion object {
        fun newInstance(orderEn: OrderEn?): OrderDetailPriceInfoDialog {
            val fragment = OrderDetailPriceInfoDialog()
            val bundle = Bundle()
            fragment.arguments = bundle

            fragment.order = orderEn

            return fragment
        }
    }

    private var binding: OrderDetailPriceInfoDialogBinding? = null
    /**
     * Created with the fragment, so the listener set in setupListeners and the rows given in
     * onViewCreated all land on this one instance.
     */
    private val adapter = OrderDetailPriceAdapter()

    private fun setupListeners() {
        binding?.priceClose?.setOnClickListener {
            this@OrderDetailPriceInfoDialog.dismiss()
        }

        adapter.priceInfoListener = (object : OrderDetailPriceAdapter.PriceInfoListener {
            override fun onTagServiceFeeClick(detailEn: ServiceFeeItemEn?) {
                // The adapter raises the tag click, and the dialog answers by passing its own
                // order back, since the adapter only supplies the clicked fee item.
                adapter.showServiceFeeDialog(order, detailEn)
            }
        })
    }

    private fun initView() {
        binding?.priceRecycler?.let {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            it.adapter = adapter
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.order_detail_price_info_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = OrderDetailPriceInfoDialogBinding.bind(view)
        initView()
        setupListeners()
        // The source case is set before the rows are supplied with setNewInstance.
        adapter.setFromCase(1)
        adapter.setNewInstance(OrderPriceProvider.getPriceByDialog(order))
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }
}
