/*
 * Serializable bag of nullable display data for an order's fulfillment: binding time, receiver,
 * audience, brand, ticket form, notes, entrance guide and a list of operations. Every field starts
 * null and changes only through its own setter, and each getter returns the stored value
 * unchanged, so callers must null-check every value they read.
 */
package com.weltavan.niumowang.app.entity.api;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class OrderFulfillmentInfo implements Serializable {
    @Nullable
    private String bindingTimeContent;
    @Nullable
    private String receiverAccount;

    @Nullable
    private String audienceType;

    @Nullable
    private String cellphoneContent;

    /**
     * The three brand fields are separate nullable values; nothing keeps them consistent, so a
     * name can be set while the code or logo stays null.
     */
    @Nullable
    private String stockBrandName;
    @Nullable
    private String stockBrandCode;
    @Nullable
    private String stockBrandLogo;

    /**
     * Fulfillment type and ticket form are free strings, not enums; any string set is kept as it
     * is, with no validation.
     */
    @Nullable
    private String fulfillmentType;

    @Nullable
    private String ticketForm;

    @Nullable
    private String importantNotes;

    @Nullable
    private String entranceGuide;

    /**
     * Holds OperationEn items; null and an empty list are distinct states that callers may see.
     */
    @Nullable
    private List<OperationEn> orderOperationList;

    /**
     * A list of plain strings that is separate from audienceType; either one may be null while the
     * other is set.
     */
    @Nullable
    private List<String> audienceNameList;

    @Nullable
    public String getBindingTimeContent() {
        return bindingTimeContent;
    }

    @Nullable
    public String getReceiverAccount() {
        return receiverAccount;
    }

    @Nullable
    public String getAudienceType() {
        return audienceType;
    }

    @Nullable
    public String getCellphoneContent() {
        return cellphoneContent;
    }

    @Nullable
    public String getStockBrandCode() {
        return stockBrandCode;
    }

    @Nullable
    public String getStockBrandLogo() {
        return stockBrandLogo;
    }

    @Nullable
    public String getStockBrandName() {
        return stockBrandName;
    }

    @Nullable
    public String getFulfillmentType() {
        return fulfillmentType;
    }

    @Nullable
    public List<String> getAudienceNameList() {
        return audienceNameList;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    @Nullable
    public List<OperationEn> getOrderOperationList() {
        return orderOperationList;
    }

    @Nullable
    public String getTicketForm() {
        return ticketForm;
    }

    @Nullable
    public String getEntranceGuide() {
        return entranceGuide;
    }

    @Nullable
    public String getImportantNotes() {
        return importantNotes;
    }

    /**
     * List setters keep the caller's list reference, not a copy, so later edits to that list are
     * visible here.
     */
    public void setAudienceNameList(@Nullable List<String> audienceNameList) {
        this.audienceNameList = audienceNameList;
    }

    public void setAudienceType(@Nullable String audienceType) {
        this.audienceType = audienceType;
    }

    public void setBindingTimeContent(@Nullable String bindingTimeContent) {
        this.bindingTimeContent = bindingTimeContent;
    }

    public void setCellphoneContent(@Nullable String cellphoneContent) {
        this.cellphoneContent = cellphoneContent;
    }

    public void setEntranceGuide(@Nullable String entranceGuide) {
        this.entranceGuide = entranceGuide;
    }

    public void setFulfillmentType(@Nullable String fulfillmentType) {
        this.fulfillmentType = fulfillmentType;
    }

    public void setImportantNotes(@Nullable String importantNotes) {
        this.importantNotes = importantNotes;
    }

    public void setOrderOperationList(@Nullable List<OperationEn> orderOperationList) {
        this.orderOperationList = orderOperationList;
    }

    public void setReceiverAccount(@Nullable String receiverAccount) {
        this.receiverAccount = receiverAccount;
    }

    public void setStockBrandCode(@Nullable String stockBrandCode) {
        this.stockBrandCode = stockBrandCode;
    }

    public void setStockBrandLogo(@Nullable String stockBrandLogo) {
        this.stockBrandLogo = stockBrandLogo;
    }

    public void setStockBrandName(@Nullable String stockBrandName) {
        this.stockBrandName = stockBrandName;
    }

    public void setTicketForm(@Nullable String ticketForm) {
        this.ticketForm = ticketForm;
    }
}
