/*
 * Shows the chosen delivery method and, when that method is express delivery, the shipping address
 * block beneath it. The host pushes data in through updateAddressInfo and updateByDeliveryCode,
 * and the view keeps the last values it was given in addressEn and currentDelivery. Taps are
 * forwarded to the OnDeliveryClickListener from setOnDeliveryClickListener. That listener is read
 * at tap time, so it can be set after the data calls, and taps made while it is null are dropped.
 */
package com.weltavan.niumowang.order.ensurebuy.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.entity.EntityConstants
import com.weltavan.niumowang.app.entity.api.AddressEn
import com.weltavan.niumowang.app.entity.api.TypeEn
import com.weltavan.niumowang.order.common.data.entity.EnsureOrderV2En
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyDeliveryViewBinding
import mf.common.res.R

class EnsureBuyDeliveryView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var listener: OnDeliveryClickListener? = null
    private var binding: OrderEnsureBuyDeliveryViewBinding? = null

    /**
     * Holds the last value passed to updateAddressInfo, including null or an address that reports
     * itself empty, and only this class can change it.
     */
    var addressEn: AddressEn? = null
        private set
    /**
     * Holds the delivery from the latest updateByDeliveryCode call, even when it is null.
     */
    var currentDelivery: TypeEn? = null
        private set

    init {
        binding = OrderEnsureBuyDeliveryViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        initViewClick()
    }

    fun setOnDeliveryClickListener(listener: OnDeliveryClickListener?) {
        this.listener = listener
    }

    fun updateAddressInfo(addressEn: AddressEn?) {
        this.addressEn = addressEn
        // A null address and an empty one both count as missing, and exactly one of the two
        // address layouts is visible after this call.
        val addressNoneVisible = addressEn == null || addressEn.isAddressEmpty
        binding?.addressNoneLayout?.visibleOrGone(addressNoneVisible)
        binding?.addressNormalLayout?.visibleOrGone(!addressNoneVisible)
        // When the address is missing the filled layout is only hidden and its old texts stay in
        // the views.
        if (!addressNoneVisible) {
            binding?.addressNormalUserName?.text = addressEn?.clientNamePure
            binding?.addressNormalUserTel?.text = addressEn?.cellPhonePure
            binding?.addressNormalAddress?.text = addressEn?.getAddress()
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateByDeliveryCode(ensureOrderEn: EnsureOrderV2En?, delivery: TypeEn?) {
        currentDelivery = delivery
        val deliveries = ensureOrderEn?.supportDeliverMethods ?: mutableListOf()
        // Switching is offered only with two or more supported methods. A null order or a null
        // list becomes an empty list, which hides the arrow and makes taps do nothing.
        val canChangeDelivery = deliveries.size > 1
        binding?.deliveryMore?.visibleOrGone(canChangeDelivery)
        // The click handler is replaced on every call and captures this call's order and delivery,
        // so the chooser always gets the latest pair.
        binding?.deliveryLayout?.setOnClickListener {
            if (canChangeDelivery) {
                listener?.onDeliveryChooseClick(ensureOrderEn, delivery)
            }
        }
        // The name and the tag are each hidden when null or empty.
        binding?.deliveryName?.visibleOrGone(!delivery?.displayName.isNullOrEmpty())
        binding?.deliveryName?.text = delivery?.displayName
        binding?.deliveryTag?.visibleOrGone(!delivery?.tag.isNullOrEmpty())
        binding?.deliveryTag?.text = delivery?.tag
        // Only a delivery whose code matches EntityConstants.DELIVERY_EXPRESS shows the address
        // group. A null delivery or any other code hides the address and shows the phone notice
        // instead.
        if (delivery != null && delivery.code == EntityConstants.DELIVERY_EXPRESS.code) {
            binding?.deliveryDesc?.visibleOrGone(!delivery.desc.isNullOrEmpty())
            binding?.deliveryDesc?.text = delivery.desc
            binding?.addressGroupLayout?.visibleOrGone(true)
        } else {
            val spanUtils = SpanUtils()
            // Only the suffix part is colored. With a suffix of "1234" it reads "尾号1234", and a
            // null suffix shows four asterisks.
            spanUtils.append("出票信息将发送至您").append("尾号" + (ensureOrderEn?.cellphoneSuffix ?: "****"))
                .setForegroundColor(R.color.color_323038.res2Color())
                .append("的注册手机号")
            binding?.deliveryDesc?.text = spanUtils.create()
            binding?.deliveryDesc?.visibleOrGone(true)
            binding?.addressGroupLayout?.visibleOrGone(false)
        }
    }

    private fun initView() {
        val spanUtils = SpanUtils()
        // The title is built once at creation: black label text followed by a red asterisk.
        spanUtils.append("邮寄地址").setForegroundColor(android.R.color.black.res2Color())
                .append("*").setForegroundColor(R.color.color_FF0000.res2Color())
        binding?.addressNoneTitle?.text = spanUtils.create()
    }

    private fun initViewClick() {
        // Which of these two handlers can fire depends on the visibility set in updateAddressInfo:
        // the empty state asks to add an address and the filled state asks to modify it.
        binding?.addressNoneLayout?.setOnClickListener {
            listener?.onAddressAddClick()
        }
        binding?.addressNormalLayout?.setOnClickListener {
            listener?.onAddressModifyClick()
        }
    }

    fun onDestroy() {
        // Nothing to release: this view no longer observes the keyboard.
    }

    interface OnDeliveryClickListener {
        fun showSeeMoreDialog(title: String?, time: String?, address: String?, notice: String?)
        fun onDeliveryChooseClick(ensureOrderEn: EnsureOrderV2En?, delivery: TypeEn?)
        fun onAddressAddClick()
        fun onAddressModifyClick()
    }
}
