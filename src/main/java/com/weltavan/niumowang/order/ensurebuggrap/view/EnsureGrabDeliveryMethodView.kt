/*
 * A delivery-method section for an order screen that forwards taps on the method chooser and on
 * both address layouts to one listener, and shows or hides rows based on the pre-order, the chosen
 * method and whether an address exists. setPreOrderEn decides whether the method row and its
 * chooser appear. setDeliveryMethod fills the name and description and sets the isExpress flag.
 * setDeliveryAddress sets hasDeliveryAddress. Both setters then call updateAddressVisibility,
 * which reads both flags, so the address area shows the latest method and address together.
 */
package com.weltavan.niumowang.order.ensurebuggrap.view

import com.weltavan.module.ktx.visibleOrGone
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weltavan.niumowang.app.entity.EntityConstants
import com.weltavan.niumowang.order.common.data.entity.GrapPreOrderEn
import com.weltavan.niumowang.order.databinding.OrderEnsureGrabDeliveryMethodViewBinding
import com.weltavan.niumowang.order.entity.api.GrapSupportDeliveryEn

class EnsureGrabDeliveryMethodView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * True only after setDeliveryMethod receives the express code; it stays unchanged when no
     * known code matches.
     */
    private var isExpress: Boolean = false
    private var hasDeliveryAddress: Boolean = false
    private var binding: OrderEnsureGrabDeliveryMethodViewBinding? = null
    init {
        binding = OrderEnsureGrabDeliveryMethodViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The click lambdas read listener when tapped, so calling setOnDeliveryMethodClickListener
        // any time after construction is enough.
        binding?.methodChoose?.setOnClickListener {
            listener?.onMethodChooseClick()
        }
        binding?.addressObjLayout?.setOnClickListener {
            listener?.onSelectAddressClick()
        }
        binding?.addressEmptyLayout?.setOnClickListener {
            listener?.onSelectAddressClick()
        }
    }

    /**
     * 支持多种配送方式时显示切换入口；否则只在非代拍或支持快递时显示配送方式
     */
    fun setPreOrderEn(preOrderEn: GrapPreOrderEn?) {
        // True whenever isDaiPai is not exactly true, including a null preOrderEn. For null, count
        // is 0, so the method row is shown and the chooser is hidden.
        val supportScreenshot = preOrderEn?.isDaiPai != true
        val count = preOrderEn?.supportDelivers?.count { it.isSupport } ?: 0
        // Only entries with isSupport count; two supported entries show the chooser and its arrow.
        if (count > 1) {
            binding?.methodLayout?.let { it.visibleOrGone(true) }
            binding?.methodChoose.visibleOrGone(true)
            binding?.methodChooseArrow.visibleOrGone(true)
        } else {
            // True if any entry has the express code, whether or not it is marked as supported.
            val supportOnlyExpress = preOrderEn?.supportDelivers?.firstOrNull {
                it.deliverMethod?.code == EntityConstants.DELIVERY_EXPRESS.code
            } != null
            binding?.methodLayout?.let { it.visibleOrGone(supportScreenshot || supportOnlyExpress) }
            binding?.methodChoose.visibleOrGone(false)
            binding?.methodChooseArrow.visibleOrGone(false)
        }
    }

    /**
     * There are three states: not express hides both address layouts; express with an address
     * shows the filled one; express without an address shows the empty one.
     */
    private fun updateAddressVisibility() {
        if (isExpress.not()) {
            binding?.addressObjLayout?.let { it.visibleOrGone(false) }
            binding?.addressEmptyLayout?.let { it.visibleOrGone(false) }
        } else if (hasDeliveryAddress) {
            binding?.addressObjLayout?.let { it.visibleOrGone(true) }
            binding?.addressEmptyLayout?.let { it.visibleOrGone(false) }
        } else {
            binding?.addressObjLayout?.let { it.visibleOrGone(false) }
            binding?.addressEmptyLayout?.let { it.visibleOrGone(true) }
        }
    }

    private fun setContactInfoVisible(flag: Boolean) {
        binding?.userNameLayout?.let { it.visibleOrGone(flag) }
        binding?.cellphoneLayout?.let { it.visibleOrGone(flag) }
    }

    fun getInputCellphone(): String {
        return binding?.cellphoneInput?.text?.toString() ?: ""
    }

    fun getInputReceiver(): String {
        return binding?.userNameInput?.text?.toString() ?: ""
    }

    fun setDeliveryAddress(name: String?, cellphone: String?, address: String?, isDefault: Boolean) {
        // Refreshes the layouts before returning, so the cleared flag takes effect at once.
        if (name.isNullOrEmpty() || address.isNullOrEmpty()) {
            hasDeliveryAddress = false
            updateAddressVisibility()
            return
        }
        hasDeliveryAddress = true
        // The default marker is shown only for an address passed with isDefault set; the cellphone
        // may be null and is written as given.
        binding?.addressObjFlag?.let { it.visibleOrGone(isDefault) }
        binding?.addressObjReceiver?.text = name
        binding?.addressObjCellphone?.text = cellphone
        binding?.addressObjAddress?.text = address
        updateAddressVisibility()
    }

    /**
     * A null deliveryEn or an unmatched code leaves isExpress and the contact fields as they were,
     * and only the name and description are cleared.
     */
    fun setDeliveryMethod(deliveryEn: GrapSupportDeliveryEn?) {
        binding?.methodName?.setText(deliveryEn?.deliverMethod?.displayName)

        val desc = deliveryEn?.deliverMethodDesc
        binding?.methodDesc?.let { it.visibleOrGone(desc.isNullOrEmpty().not()) }
        binding?.methodDesc?.text = desc

        when {
            deliveryEn?.deliverMethod?.code == EntityConstants.DELIVERY_ETICKET.code -> {
                isExpress = false
                setContactInfoVisible(true)
            }
            deliveryEn?.deliverMethod?.code == EntityConstants.DELIVERY_EXPRESS.code -> {
                isExpress = true
                setContactInfoVisible(false)
            }
            deliveryEn?.deliverMethod?.code == EntityConstants.DELIVERY_NOW.code -> {
                isExpress = false
                setContactInfoVisible(true)
            }
            deliveryEn?.deliverMethod?.code == EntityConstants.DELIVERY_VISIT.code -> {
                isExpress = false
                setContactInfoVisible(true)
            }
        }
        // This must run after isExpress changes so that switching to or from express swaps the
        // address layouts.
        updateAddressVisibility()
    }

    private var listener: DeliveryMethodListener? = null

    interface DeliveryMethodListener {
        fun onMethodChooseClick()

        fun onSelectAddressClick()
    }

    fun setOnDeliveryMethodClickListener(listener: DeliveryMethodListener) {
        this.listener = listener
    }

}
