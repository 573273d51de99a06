/*
 * Serializable ticket-voucher record holding the ticket type, a fill-state code, the transfer
 * method and that method's details: SMS text, original order, encrypted phone, account and secret
 * number, and image lists. The predicate methods read the fill state and the method. Each checks
 * the method for null first, so an unset method yields false rather than an exception. The phone
 * is stored encrypted and decrypted only when getOriginalOrderPhone is called. buildTicketType
 * packages the type code and description into the Type object used elsewhere.
 */
package com.weltavan.niumowang.transfer.entity.api;

import com.weltavan.module.network.ApiV2Url;

import java.io.Serializable;
import java.util.List;

public class VoucherTicketEn implements Serializable {
    /* 票凭类型 */
    private String ticketTypeCode;
    private String ticketTypeDesc;
    /* 票凭内容类型 */
    private String ticketContentTypeDesc;
    /* 票凭信息是否为空： 0 不为空  1 为空  2 标记为空 */
    private int filledTicketInfo;
    /**
     * Null means no method has been set; every method-specific predicate then returns false.
     */
    private TransferMethodEnum transferMethod;
    private String smsMsg;
    private String originalOrderNo;
    private String encryptedOriginalOrderPhone;
    private String account;
    private String secretNo;
    private List<String> orderImgList;
    private List<String> smsImgList;
    private List<String> presentImgList;
    private String transferOrderTicketId;

    public String getTicketTypeDesc() {
        return ticketTypeDesc;
    }

    public String getTransferOrderTicketId() {
        return transferOrderTicketId;
    }

    /**
     * True only when the fill state is 0 and a method is present. Because the int defaults to 0, a
     * fresh instance with only setTransferMethod called already returns true.
     */
    public boolean isSupportVoucher() {
        return (getFilledTicketInfo() == 0 && transferMethod != null);
    }

    /**
     * Only the value 2 counts here, so states 0 and 1 both return false.
     */
    public boolean isTurnDown() {
        return (getFilledTicketInfo() == 2);
    }

    public String getTicketContentTypeDesc() {
        return ticketContentTypeDesc;
    }

    public String getSmsMsg() {
        return smsMsg;
    }

    public TransferMethodEnum getTransferMethod() {
        return transferMethod;
    }

    public boolean isTransferVoucher() {
        return transferMethod != null && transferMethod.isTransferVoucher();
    }

    public boolean isAccountSecretNo() {
        return transferMethod != null && transferMethod.isAccountSecretNo();
    }

    public boolean isStaticVoucher() {
        return transferMethod != null && transferMethod.isStaticVoucher();
    }

    public String getOriginalOrderNo() {
        return originalOrderNo;
    }

    public String getEncryptedOriginalOrderPhone() {
        return encryptedOriginalOrderPhone;
    }

    public void setEncryptedOriginalOrderPhone(String encryptedOriginalOrderPhone) {
        this.encryptedOriginalOrderPhone = encryptedOriginalOrderPhone;
    }

    /**
     * Decrypts through ApiV2Url.INSTANCE.decryptAES on every call with nothing cached; the setter
     * stores the value still encrypted.
     */
    public String getOriginalOrderPhone() {
        return ApiV2Url.INSTANCE.decryptAES(encryptedOriginalOrderPhone);
    }

    public String getAccount() {
        return account;
    }

    public String getSecretNo() {
        return secretNo;
    }

    public List<String> getOrderImgList() {
        return orderImgList;
    }

    public List<String> getSmsImgList() {
        return smsImgList;
    }

    public List<String> getPresentImgList() {
        return presentImgList;
    }

    public void setTicketTypeDesc(String ticketTypeDesc) {
        this.ticketTypeDesc = ticketTypeDesc;
    }

    public void setTransferOrderTicketId(String transferOrderTicketId) {
        this.transferOrderTicketId = transferOrderTicketId;
    }

    public void setTicketContentTypeDesc(String ticketContentTypeDesc) {
        this.ticketContentTypeDesc = ticketContentTypeDesc;
    }

    public void setSmsMsg(String smsMsg) {
        this.smsMsg = smsMsg;
    }

    public void setTransferMethod(TransferMethodEnum transferMethod) {
        this.transferMethod = transferMethod;
    }

    public void setOriginalOrderNo(String originalOrderNo) {
        this.originalOrderNo = originalOrderNo;
    }

    public void setOrderImgList(List<String> orderImgList) {
        this.orderImgList = orderImgList;
    }

    public void setSmsImgList(List<String> smsImgList) {
        this.smsImgList = smsImgList;
    }

    public void setPresentImgList(List<String> presentImgList) {
        this.presentImgList = presentImgList;
    }

    public int getFilledTicketInfo() {
        return filledTicketInfo;
    }

    public void setFilledTicketInfo(int filledTicketInfo) {
        this.filledTicketInfo = filledTicketInfo;
    }

    /**
     * ticketTypeCode has no setter in this class, so unless deserialization filled it the built
     * Type carries a null code alongside the description.
     */
    public TransferInfoEn.Type buildTicketType() {
        TransferInfoEn.Type type = new TransferInfoEn.Type();
        type.setCode(ticketTypeCode);
        type.setDesc(ticketTypeDesc);
        return type;
    }

    /**
     * The three constants cover every method the predicates distinguish; each predicate matches
     * exactly one of them.
     */
    public enum TransferMethodEnum {
        STATIC_VOUCHER, //静态凭证
        TRANSFER_TICKET, //转票
        ACCOUNT_SECRET_NO, //账号密码
        ;

        /**
         * Comparing names gives the same result as comparing the constants themselves, since each
         * enum constant has a unique name.
         */
        public boolean isTransferVoucher() {
            return TRANSFER_TICKET.name().equals(this.name());
        }

        public boolean isAccountSecretNo() {
            return ACCOUNT_SECRET_NO.name().equals(this.name());
        }

        public boolean isStaticVoucher() {
            return STATIC_VOUCHER.name().equals(this.name());
        }
    }
}
