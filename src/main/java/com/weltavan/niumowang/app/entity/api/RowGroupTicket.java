/*
 * Builds a seat-row group ticket from one TicketEn and answers price, stock and label questions
 * for it. The constructor copies display and pricing fields, then expands each TicketPriceEn of
 * the source into its own TicketEn copy in tickets. The size of tickets is the left stock, and its
 * first entry supplies the ticket id and the discount or premium checks. Price text uses
 * originalPrice instead of price when grab-ticket or promotion is on, and a seatPlanUnit code of 2
 * switches the unit wording from 张 to 套. createSeatPlan joins these strings into a SeatPlanEn
 * whose text keeps a %s slot for the quantity.
 */
package com.weltavan.niumowang.app.entity.api;

import android.text.TextUtils;

import com.weltavan.android.libview.utils.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.internal.MTLSelectEn;
import com.weltavan.niumowang.app.helper.PriceHelper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 行组票：将连续标记坐调价，价格一样的组成一组
 */
public class RowGroupTicket extends MTLSelectEn implements Serializable {
    /**
     * 是否支持电子票 (是否可以作为电子票发送)
     */
    private boolean supportEticket;
    /**
     * 开始排
     */
    private String startRow;
    /**
     * 最后排
     */
    private String endRow;
    private String rowsGroupName;

    private Integer startSeatNo;
    private Integer endSeatNo;

    private String showId;
    private String showSessionId;
    private String seatPlanId;
    private String seatPlanName;
    private float compensatedPrice;
    private float price;
    private float originalPrice;
    private String colorValue;
    private String colorName;

    private String zoneName;
    public String zoneCode;
    public String sectorCode;
    public String sectorName;
    private TypeEn seatPlanUnit;
    /**
     * 座位包含的详细信息
     */
    private String seatPlanComments;
    /**
     * 剩余票档个数
     */
    private List<TicketEn> tickets;

    /**
     * The source ticket as passed in, kept even when it is null.
     */
    private TicketEn ticketEn;
    /**
     * Set to 1 by the constructor, while isRowGroupTicket is true only for 0.
     */
    private int ticketType;

    //抢票相关
    private boolean qiangPiao;
    private String zoneConcreteId;
    //坐席附加信息
    private List<TypeEn> saleTags;

    private boolean supportPromotion;

    private String sectorZoneName;

    private String sectorConcreteId;
    private int limitation;
    private float discount;

    /**
     * 购票须知
     */
    private List<ServiceNoteTag> serviceNoteTags;
    private List<ServiceNoteTag> ticketNoteTags;


    private String ticketForm;
    /**
     * Tickets per purchasable unit; getRealTicketNum divides by it, so it must be non-zero before
     * that method is called.
     */
    private int unitQty;
    private boolean supportSeatPicking;
    private boolean supportActual;

    /**
     * A null ticketEn returns right after ticketType is set, leaving tickets null, so getLeftStock
     * gives 0 and getTicketItem gives null.
     */
    public RowGroupTicket(TicketEn ticketEn) {
        this.ticketEn = ticketEn;
        ticketType = 1;
        if (ticketEn == null) {
            return;
        }
        this.rowsGroupName = ticketEn.getTicketSeatDesc();
        this.endSeatNo = ticketEn.getEndSeatNo();
        this.seatPlanId = ticketEn.getSeatPlanOID();
        this.seatPlanName = ticketEn.getSeatPlanName();
        this.originalPrice = ticketEn.getOriginalPrice();
        this.price = ticketEn.getPriceFloat();
        this.colorValue = ticketEn.getColorValue();
        this.zoneName = ticketEn.getZoneName();
        this.zoneCode = ticketEn.getZoneCode();
        this.seatPlanUnit = ticketEn.getSeatPlanUnit();
        this.seatPlanComments = ticketEn.getSeatPlanComments();
        this.supportEticket = ticketEn.isSupportETicket();
        //抢票相关
        this.qiangPiao = ticketEn.isGrapTicket();
        this.zoneConcreteId = ticketEn.getZoneConcreteOID();

        this.saleTags = ticketEn.getSaleTags();
        this.supportPromotion = ticketEn.isSupportPromotion();
        this.sectorZoneName = ticketEn.getSectorZoneName();
        this.sectorConcreteId = ticketEn.getSectorConcreteId();
        this.sectorCode = ticketEn.getSectorCode();
        this.sectorName = ticketEn.getSectorName();
        this.limitation = ticketEn.getLimitation();
        this.discount = ticketEn.getDiscount();

        this.serviceNoteTags = ticketEn.getServiceNoteTags();
        this.ticketNoteTags = ticketEn.getTicketNoteTags();
        this.ticketForm = ticketEn.getTicketForm();
        this.unitQty = ticketEn.getUnitQty();
        this.compensatedPrice = ticketEn.getCompensatedPrice();
        // tickets is created even when the source has no price entries; it then stays empty and
        // getLeftStock is 0.
        tickets = new ArrayList<>();
        List<TicketPriceEn> ticketPriceEnList = ticketEn.getTicketPrices();
        if (ArrayUtils.isNotEmpty(ticketPriceEnList)) {
            for (int i = 0; i < ticketPriceEnList.size(); i++) {
                // Each copy takes its price and compensation from the price entry and every other
                // field from the source ticket, so copies differ only in those two values.
                TicketEn item = new TicketEn();
                item.compensatedPrice = ticketPriceEnList.get(i).compensatePrice;
                item.setTicketOID(ticketEn.getTicketOID());
                // ticketPrice is an int, so this BigDecimal never has a fractional part.
                item.setPrice(BigDecimal.valueOf(ticketPriceEnList.get(i).ticketPrice));
                item.setZoneConcreteOID(ticketEn.getZoneConcreteOID());
                item.setZoneName(ticketEn.getZoneName());
                item.setRow(ticketEn.getRow());
                item.setOriginalPrice(ticketEn.getOriginalPrice());
                item.setSeatPlanUnit(ticketEn.getSeatPlanUnit());
                item.setEndSeatNo(ticketEn.getEndSeatNo());
                item.setSeatPlanName(ticketEn.getSeatPlanName());
                item.setTicketSeatDesc(ticketEn.getTicketSeatDesc());
                item.setSectorZoneName(ticketEn.getSectorZoneName());
                item.setSectorCode(ticketEn.getSectorCode());
                item.setSectorConcreteId(ticketEn.getSectorConcreteId());
                item.setSectorName(ticketEn.getSectorName());
                tickets.add(item);
            }
        }
    }

    /**
     * Copies id, original price, comments, unit and name into a new SeatPlanEn; replaceInfoStr
     * joins zone, group name, an optional 电子票 part and getReplaceSubInfo with full-width commas,
     * so it still carries the %s slot.
     */
    public SeatPlanEn createSeatPlan() {
        SeatPlanEn seatPlan = new SeatPlanEn();
        seatPlan.seatPlanOID = this.seatPlanId;
        //C端必填
        seatPlan.originalPrice = this.originalPrice;
        seatPlan.comments = this.seatPlanComments;
        seatPlan.seatPlanUnit = this.seatPlanUnit;
        seatPlan.setSeatPlanName(this.seatPlanName);
        //seatInfosStr + subInfoStr
        seatPlan.replaceInfoStr = zoneName + "，" + this.rowsGroupName
                + (this.isSupportETicket() ? "，电子票" : "") + "，"
                + this.getReplaceSubInfo();
        return seatPlan;
    }

    public String getColorValue() {
        return colorValue;
    }

    public float getCompensatedPrice() {
        return compensatedPrice;
    }

    /**
     * 按所选张数取对应票档的补贴价
     */
    public int getCompensatedPriceForSeat(int selectNum) {
        // Entry selectNum - 1 is read as the one for buying selectNum tickets; when tickets is
        // null or shorter than selectNum, the first entry's value is used, or 0 with no entries.
        // With 3 entries, selectNum 2 reads index 1 and selectNum 5 falls back to index 0.
        if (tickets == null || tickets.size() < selectNum) {
            return getTicketItem() != null ? (int) getTicketItem().getCompensatedPrice() : 0;
        }
        if (tickets.size() > 0) {
            // selectNum below 1 with a non-empty list throws IndexOutOfBoundsException here, and
            // the float is truncated to int.
            return (int) tickets.get(selectNum - 1).getCompensatedPrice();
        }
        return 0;
    }
    /**
     * 购买后只剩一个票档时返回补贴金额，否则为 0
     */
    public float getCompensatedPrice(int buyQty) {
        // Converts the ticket count to units first. With unitQty 2 and buyQty 3 that gives 2
        // units, and with 3 entries 3 - 2 = 1, so the stored amount is returned.
        int realTicketNum = getRealTicketNum(buyQty);
        if ((getLeftStock() - realTicketNum) == 1) {
            return getCompensatedPrice();
        }
        return 0f;
    }

    public float getDiscount() {
        return discount;
    }

    public String getEndRow() {
        return endRow;
    }

    public Integer getEndSeatNo() {
        return endSeatNo;
    }

    /**
     * 剩余票档个数
     */
    public int getLeftStock() {
        return tickets == null ? 0 : tickets.size();
    }

    public int getLimitation() {
        return limitation;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    //原始数据转换
    public String getOriginalPriceStr() {
        if (StringUtils.isNotEmpty(seatPlanName)) {
            return seatPlanName;
        }
        // Reached only when seatPlanName is empty: the formatted original price plus 票面, or 套票
        // when the seatPlanUnit code is 2.
        return PriceHelper.getFormatPrice(originalPrice) + (seatPlanUnit == null || seatPlanUnit.code != 2 ? "票面" : "套票");
    }

    public float getPrice() {
        return price;
    }

    public int getRealTicketNum(int ticketNum) {
        // Ceiling division of tickets into units. 5 tickets with unitQty 2 give 5 / 2 + 1 = 3, 4
        // tickets give 2, and unitQty 0 throws ArithmeticException.
        return ticketNum % unitQty == 0 ? ticketNum / unitQty : (ticketNum / unitQty) + 1;
    }

    public String getReplaceSubInfo() {
        // The int cast drops any fraction, so 380.5 shows as 380; the %s is left for a caller to
        // fill with the count, as in 380元，%s张.
        String priceEndStr = (isShowOriginalPrice() ? (int) originalPrice : (int) price)
                + "元，" + "%s" + (seatPlanUnit == null || seatPlanUnit.code != 2 ? "张" : "套");
        return getOriginalPriceStr() + "，" + priceEndStr;
    }


    public String getRowsGroupName() {
        return rowsGroupName;
    }

    public List<TypeEn> getSaleTags() {
        return saleTags;
    }

    public String getSeatPlanComments() {
        return seatPlanComments;
    }

    public String getSeatPlanId() {
        return seatPlanId;
    }

    public String getSeatPlanName() {
        return seatPlanName;
    }

    public String getSectorConcreteId() {
        return sectorConcreteId;
    }

    public String getSectorZoneName() {
        return sectorZoneName;
    }

    public List<ServiceNoteTag> getServiceNoteTags() {
        return serviceNoteTags;
    }

    public String getStartRow() {
        return startRow;
    }

    public Integer getStartSeatNo() {
        return startSeatNo;
    }

    public String getTicketForm() {
        return ticketForm;
    }

    public String getTicketId() {
        // With no entries the group name stands in for the ticket id.
        if (getTicketItem() == null) {
            return this.rowsGroupName;
        }
        return getTicketItem().getTicketOID();
    }

    public TicketEn getTicketItem() {
        // The first entry stands in for the whole group in the ticket id, the compensation
        // fallback and the discount and premium checks.
        return ArrayUtils.isNotEmpty(tickets) ? tickets.get(0) : null;
    }

    public List<ServiceNoteTag> getTicketNoteTags() {
        return ticketNoteTags;
    }

    public String getTicketSeatInfo() {
        StringBuilder ticketSeatInfo = new StringBuilder();
        // sectorZoneName and a space go before the group name only when non-empty; a null
        // rowsGroupName is appended as the text null.
        if (!TextUtils.isEmpty(sectorZoneName)) {
            ticketSeatInfo.append(sectorZoneName).append(" ");
        }
        return ticketSeatInfo.append(this.rowsGroupName).toString();
    }

    public String getTicketShowPrice() {
        // Formatted by PriceHelper with 元 appended, using the same original-or-current choice as
        // getReplaceSubInfo.
        return PriceHelper.getFormatPrice(isShowOriginalPrice() ? originalPrice : price) + "元";
    }

    public String getTicketUnit() {
        return seatPlanUnit == null || seatPlanUnit.code != 2 ? "张" : "套";
    }

    public List<TicketEn> getTickets() {
        return tickets;
    }

    public int getUnitQty() {
        return unitQty;
    }

    public String getZoneConcreteId() {
        return zoneConcreteId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public boolean isGrabTicket() {
        return qiangPiao;
    }

    public boolean isPackage() {
        // The same code-2 test that picks 套 over 张 in getTicketUnit and in the price strings.
        return seatPlanUnit != null && seatPlanUnit.code == 2;
    }

    public boolean isRowGroupTicket() {
        return ticketType == 0;
    }

    public boolean isShowOriginalPrice() {
        // Picks originalPrice over price in getReplaceSubInfo and getTicketShowPrice.
        return isGrabTicket() || isSupportPromotion();
    }

    public boolean isSupportDiscount() {
        TicketEn ticketItem = getTicketItem();
        // Compares the first entry's price plus compensation with its original price: 300 + 20 =
        // 320 < 380 is a discount. isSupportPremium is the strict opposite, so equal sums give
        // neither.
        return ticketItem != null && (ticketItem.getPriceFloat() + ticketItem.getCompensatedPrice()) < ticketItem.getOriginalPrice();
    }

    public boolean isSupportETicket() {
        return supportEticket;
    }

    public boolean isSupportPremium() {
        TicketEn ticketItem = getTicketItem();
        return ticketItem != null && (ticketItem.getPriceFloat() + ticketItem.getCompensatedPrice()) > ticketItem.getOriginalPrice();
    }

    public boolean isSupportPromotion() {
        return supportPromotion;
    }

    public void setCompensatedPrice(float compensatedPrice) {
        this.compensatedPrice = compensatedPrice;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setLimitation(int limitation) {
        this.limitation = limitation;
    }

    public void setRowsGroupName(String rowsGroupName) {
        this.rowsGroupName = rowsGroupName;
    }

    public void setSeatPlanId(String seatPlanId) {
        this.seatPlanId = seatPlanId;
    }

    public void setServiceNoteTags(List<ServiceNoteTag> serviceNoteTags) {
        this.serviceNoteTags = serviceNoteTags;
    }

    public void setTicketForm(String ticketForm) {
        this.ticketForm = ticketForm;
    }

    public void setTicketNoteTags(List<ServiceNoteTag> ticketNoteTags) {
        this.ticketNoteTags = ticketNoteTags;
    }

    public void setUnitQty(int unitQty) {
        this.unitQty = unitQty;
    }
}
