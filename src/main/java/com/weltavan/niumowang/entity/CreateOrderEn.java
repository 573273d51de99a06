/*
 * Collects an order in progress (show, session, seat plan, count, delivery, payment, courier,
 * coupon, addresses) and derives its prices. The sale price is count times the unit sale price,
 * truncated to int. The total adds the getDeliveryFee result, subtracts the coupon and floors at
 * zero. The fee getters need ensureOrderEn set whenever delivery is one that charges a fee.
 */
package com.weltavan.niumowang.entity;

import java.io.Serializable;

public class CreateOrderEn implements Serializable
{
    public SeatPlanEn seatPlanEn;
    public AddressSetEn addressSetEn;
    /**
     * Only the take-ticket address starts non-null; addressSetEn stays null until it is set.
     */
    public AddressSetEn takeTicketAddressSetEn = new AddressSetEn();
    public int totalPrice;
    public String comments;
    public int count;
    public EnsureOrderEn ensureOrderEn;
    public CouponEn coupon;
    public TypeEnum delivery;
    public TypeEnum payment;
    public TypeEnum express;
    public ShowEn showEn;
    public ShowSessionEn showSessionEn;

    public String getSessionOid()
    {
        return showSessionEn.showSessionOID;
    }

    public String getShowOid()
    {
        return showEn.showOID;
    }

    public String getSeatPlanOid()
    {
        return seatPlanEn.seatPlanOID;
    }

    // 快递接收人
    public String getReceiver()
    {
        // delivery must be set; express delivery uses the delivery address, and every other method
        // uses the take-ticket one.
        return delivery.equals(TypeEnum.DELIVERY_EXPRESS) ? addressSetEn.clientName : takeTicketAddressSetEn.clientName;
    }

    public String getCellphone()
    {
        return delivery.equals(TypeEnum.DELIVERY_EXPRESS) ? addressSetEn.cellphone : takeTicketAddressSetEn.cellphone;
    }

    public int getDeliveryFee()
    {
        if (delivery == null || delivery.equals(TypeEnum.DELIVERY_NOW) || delivery.equals(TypeEnum.DELIVERY_VISIT))
        {
            return 0;
        }

        // The check order sets precedence: express delivery with PAYMENT_ONDELIVERY and EXPRESS_SF
        // returns pay_on_delivery_fee, not sf_delivery_fee.
        if(payment != null && payment.equals(TypeEnum.PAYMENT_ONDELIVERY)){
            return ensureOrderEn.pay_on_delivery_fee;
        }

        if (express != null && express.equals(TypeEnum.EXPRESS_SF))
        {
            return ensureOrderEn.sf_delivery_fee;
        }
        if (express != null && express.equals(TypeEnum.EXPRESS_CUSTOM))
        {
            return ensureOrderEn.wx_delivery_fee;
        }
        return 0;
    }

    public int getCouponFee()
    {
        return coupon != null ? coupon.discount : 0;
    }


    public int getSalePrices(){
        // Three seats at 180.5 give 541 (541.5 truncated).
        return seatPlanEn == null ? 0 : (int)(count * seatPlanEn.salePrice);
    }
    public int getOriginalPrices()
    {
        return (int)(count * seatPlanEn.originalPrice);
    }

    public int getTotalPrice()
    {
        int tempPrices = getSalePrices() + getDeliveryFee();
        if (coupon != null)
        {
            tempPrices -= coupon.discount;
        }
        // Sale 100 plus fee 10 minus coupon 150 is -40, so 0 is returned.
        return tempPrices <= 0 ? 0 : tempPrices;
    }

    public int getOriginalTotalPrice(){
        return getOriginalPrices() + getDeliveryFee();
    }
    public int getDiscount(){
        // The delivery fee is left out here, and a sale price above the original is clamped to 0.
        int discount = getOriginalPrices() - getSalePrices();
        return discount < 0 ? 0 : discount;
    }

    public boolean isPresale(){
        // Compares codes, so showStatus must be non-null and carry the presale code 2.
        return showEn.showStatus.code == TypeEnum.SHOWSTATUS_PRESALE.getTypeEn().code;
    }
}
