/*
 * Holds the data for confirming an order: seller, tips, guarantees, coupon, delivery methods,
 * pop-up, agreement and member rights, all as vals with defaults so an absent value reads as null,
 * false or 0. Two helpers turn the seller certification status code into show flags, and a third
 * builds a default coupon from the flat coupon fields.
 */
package com.weltavan.niumowang.order.common.data.entity

import com.weltavan.module.api.entity.CommonEnumEn
import com.weltavan.module.api.entity.OrderTipsEn
import com.weltavan.niumowang.app.entity.api.CouponEn
import com.weltavan.niumowang.app.entity.api.ServiceNoteTag
import com.weltavan.niumowang.app.entity.api.TypeEn
import java.io.Serializable
import java.math.BigDecimal

/**
 * Java serialization of an instance fails at runtime if a non-null field holds an object of a type
 * that is not Serializable, so nested types must support it too.
 */
data class EnsureOrderV2En(
        val ticketForm: String? = null,
        val sellerOID: String? = null,
        val sellerName: String? = null,
        val sellerCertificationsAuthStatus: TypeEn? = null,
        val preOrderTextTips: ArrayList<OrderTipsEn>? = null,
        val ticketNoteTags: List<ServiceNoteTag>? = null,
        val entranceGuarantee: GuaranteeEn? = null,
        val supportDistanceGuarantee: Boolean = false,
        val distanceGuarantee: GuaranteeDistanceEn? = null,
        val audienceSize: Int = 0,
        val supportCoupon: Boolean = false,
        val couponOID: String? = null,
        val couponName: String? = null,
        val discount: BigDecimal? = null,
        val supportDeliverMethods: ArrayList<TypeEn>? = null,
        val agreement: EnsureBuyAgreementEn? = null,
        val popUpMessage: String? = null,
        val popUpMessageCountdown: Long = 0,
        val exceedUnpaidLimit: Boolean = false,
        val cellphoneSuffix: String? = null,
        val ticketChecksumToken: String? = null,
        val disclaimer: String? = null,
        val transactionId: String? = null,
        /** The buyer's member rights on this order (checkout's membership rows), in server order. */
        val memberRights: List<EnsureBuyMemberRightEn>? = null,
        /** The buyer's member level; its name is one of VipLevelEnum's keys. */
        val memberLevel: CommonEnumEn? = null,
        /** The newer refund rule: the refund-all-service-fee right applies only when the buyer is among the audiences. */
        val newRefundMemberRightSwitch: Boolean? = null
) : Serializable {
    /**
     * A null status gives false; only status code 3 gives true.
     */
    fun isSellerCertificationsCanShow(): Boolean {
        return if (this.sellerCertificationsAuthStatus == null) {
            false
        } else {
            // The null check above lets the compiler smart-cast this val property to non-null.
            this.sellerCertificationsAuthStatus.code == 3
        }
    }

    /**
     * Same pattern as the method above, but true only for status code 2.
     */
    fun isSellerCertificationsShowToast(): Boolean {
        return if (this.sellerCertificationsAuthStatus == null) {
            false
        } else {
            this.sellerCertificationsAuthStatus.code == 2
        }
    }

    /**
     * Returns a new CouponEn on each call, or null when couponOID is null or empty, so "" yields
     * no coupon; supportCoupon is not consulted.
     */
    fun getDefaultCoupon(): CouponEn? {
        if (couponOID != null && !couponOID.isEmpty()) {
            val couponEn = CouponEn()
            // couponName and discount are copied as they are and may still be null.
            couponEn.title = couponName
            couponEn.couponOID = couponOID
            couponEn.discount = discount
            return couponEn
        }
        return null
    }
}
