/*
 * Shows the chosen delivery method and the receiver and phone inputs. For express delivery it also
 * shows either the saved address or an empty-address prompt, and it reports taps to one
 * OnDeliveryMethodClickListener. setPreOrderEn decides whether the method row and its chooser
 * show. setDeliveryMethod and setDeliveryAddress both end in refreshMethodUserAddressState, which
 * reads currentDeliveryEn and expressAddressEn together, so either setter may run first. Taps
 * change no state here; the displayed method and address change only through these setters.
 */
package com.weltavan.niumowang.order.ensurebuygrap.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.app.entity.EntityConstants
import com.weltavan.niumowang.app.entity.api.AddressEn
import com.weltavan.niumowang.order.common.data.entity.GrapPreOrderEn
import com.weltavan.niumowang.order.databinding.OrderEnsureGrabDeliveryMethodViewBinding
import com.weltavan.niumowang.order.entity.api.GrapSupportDeliveryEn

/**
 * 确保抢票配送方式选择及地址展示模块
 */
class EnsureGrabDeliveryMethodView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Inflated and attached in init, so it is ready for every method once the view is constructed.
     */
    private lateinit var binding: OrderEnsureGrabDeliveryMethodViewBinding
    private var clickListener: OnDeliveryMethodClickListener? = null
    /**
     * Assigning this directly skips the text and visibility updates that setDeliveryMethod
     * performs.
     */
    var currentDeliveryEn: GrapSupportDeliveryEn? = null
    /**
     * Assigning this directly skips the refresh that setDeliveryAddress performs.
     */
    var expressAddressEn: AddressEn? = null //Express delivery address entity

    interface OnDeliveryMethodClickListener {
        /**
         * Switch delivery mode
         */
        fun onMethodChooseClick(deliveryEn: GrapSupportDeliveryEn?)

        /**
         * 选择收货地址
         *
         * @param addressId Current delivery address ID
         */
        fun onSelectAddressClick(addressId: String?)
    }

    init {
        binding = OrderEnsureGrabDeliveryMethodViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.methodChoose.setOnClickListener {
            Tracker.onClick(it)
            // Passes the current delivery, which stays null until setDeliveryMethod has run.
            clickListener?.onMethodChooseClick(currentDeliveryEn)
        }
        binding.addressObjLayout.setOnClickListener {
            Tracker.onClick(it)
            // The filled layout passes the address's addressOID and the empty layout passes null.
            // A null ID is what EnsureGrabIntentHelper.toSelectAddress routes to address creation.
            clickListener?.onSelectAddressClick(expressAddressEn?.addressOID)
        }
        binding.addressEmptyLayout.setOnClickListener {
            Tracker.onClick(it)
            clickListener?.onSelectAddressClick(null)
        }
    }

    fun setOnDeliveryMethodClickListener(listener: OnDeliveryMethodClickListener) {
        this.clickListener = listener
    }

    fun setPreOrderEn(preOrderEn: GrapPreOrderEn?) {
        // Only entries marked isSupport are counted; a null pre-order or list counts as 0 and
        // falls into the single-method branch.
        val countDeliveryList = preOrderEn?.supportDelivers?.count { it.isSupport } ?: 0
        if (countDeliveryList > 1) {
            //多种配送方式
            binding.methodLayout.visibleOrGone(true)
            binding.methodChoose.visibleOrGone(true)
            binding.methodChooseArrow.visibleOrGone(true)
        } else {
            //仅一种配送方式
            val dddp = preOrderEn?.isDaiPai == true
            // Searches all supportDelivers for express, including entries with isSupport false.
            val expressMethod = preOrderEn?.supportDelivers?.firstOrNull { it.deliverMethod?.code == EntityConstants.DELIVERY_EXPRESS.code }
            val hasExpressMethod = expressMethod != null
            //非代拍，或代拍但支持快递时显示
            val isShowMethod: Boolean = !dddp || hasExpressMethod
            binding.methodLayout.visibleOrGone(isShowMethod)
            binding.methodChoose.visibleOrGone(false)
            binding.methodChooseArrow.visibleOrGone(false)
        }
    }

    /**
     * 根据选择的配送方式设置内容
     * {deliverMethod}显示配送方式名称
     * {deliverMethodDesc}显示提示内容，为空时隐藏
     * 电子票等配送方式显示联系人信息，快递隐藏
     */
    fun setDeliveryMethod(deliveryEn: GrapSupportDeliveryEn?) {
        this.currentDeliveryEn = deliveryEn
        binding.methodName.text = deliveryEn?.deliverMethod?.displayName
        binding.methodDesc.visibleOrGone(!deliveryEn?.deliverMethodDesc.isNullOrEmpty())
        binding.methodDesc.text = deliveryEn?.deliverMethodDesc
        // A null delivery or any other code leaves the contact rows as they were, since no branch
        // resets them.
        when (deliveryEn?.deliverMethod?.code) {
            EntityConstants.DELIVERY_ETICKET.code -> setContactInfoVisible(true)
            EntityConstants.DELIVERY_NOW.code -> setContactInfoVisible(true)
            EntityConstants.DELIVERY_VISIT.code -> setContactInfoVisible(true)
            EntityConstants.DELIVERY_EXPRESS.code -> setContactInfoVisible(false)
        }
        refreshMethodUserAddressState()
    }

    private fun setContactInfoVisible(visible: Boolean) {
        binding.userNameLayout.visibleOrGone(visible)
        binding.cellphoneLayout.visibleOrGone(visible)
    }

    /**
     * 设置快递地址，地址为空时显示无地址状态
     *
     * @param addressEn 收货地址
     */
    fun setDeliveryAddress(addressEn: AddressEn?) {
        // Stored before the empty check so clicks and later refreshes see it. An empty address
        // keeps the old text but shows the empty-address layout at once.
        this.expressAddressEn = addressEn
        if (isAddressEmpty) {
            refreshMethodUserAddressState()
            return
        }
        // A null isDefault counts as not default, so the flag stays hidden.
        binding.addressObjFlag.visibleOrGone(addressEn?.isDefault == true)
        binding.addressObjReceiver.text = addressEn?.clientNamePure
        binding.addressObjCellphone.text = addressEn?.cellPhonePure
        binding.addressObjAddress.text = addressEn?.getAddress()
        refreshMethodUserAddressState()
    }

    /**
     * 仅快递配送方式需要显示地址信息
     * 有地址和无地址时分别显示不同状态
     */
    private fun refreshMethodUserAddressState() {
        // A null delivery counts as not express, which hides both address layouts.
        val isExpressMethod = (currentDeliveryEn?.deliverMethod?.code == EntityConstants.DELIVERY_EXPRESS.code)
        if (isExpressMethod) {
            if (!isAddressEmpty) {
                //有地址
                binding.addressObjLayout.visibleOrGone(true)
                binding.addressEmptyLayout.visibleOrGone(false)
            } else {
                //无地址
                binding.addressObjLayout.visibleOrGone(false)
                binding.addressEmptyLayout.visibleOrGone(true)
            }
        } else {
            binding.addressObjLayout.visibleOrGone(false)
            binding.addressEmptyLayout.visibleOrGone(false)
        }
    }

    /**
     * True when there is no address or when the address reports itself empty; the !! is reached
     * only after the null check has passed.
     */
    private val isAddressEmpty: Boolean
        get() = expressAddressEn == null || expressAddressEn!!.isAddressEmpty

    /**
     * Returns an empty string when the input has no text, so callers always get a non-null value.
     */
    val inputReceiver: String
        get() = binding.userNameInput.text?.toString() ?: ""

    val inputCellphone: String
        get() = binding.cellphoneInput.text?.toString() ?: ""
}
