/*
 * Holds the state of a grab-ticket order draft and turns it into the JSON request body for
 * creating that order. It builds on the base order draft, which supplies the item, address and
 * delivery data. On top of that it adds price lines, a success-rate service pack, a selected
 * deadline and an audience list. The builder, getUiTotalPayPrice and getServiceFee read the same
 * pricing state, so the UI totals and the sent values stay consistent. The assist-pack toggle
 * (isUseAssistServicePack) changes both the sent price items and the pack count.
 */
package com.weltavan.niumowang.order.entity;

import com.weltavan.android.libnet.NetRequestParams;
import com.weltavan.android.securitylib.SecuritySDK;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.api.entity.CommonAudienceEn;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.entity.EntityConstants;
import com.weltavan.niumowang.app.entity.api.PriceDetailEn;
import com.weltavan.niumowang.app.entity.api.TicketEn;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.order.common.data.entity.GrabPreOrderTicketDeadlineEn;
import com.weltavan.niumowang.order.entity.api.GrapTicketSuccessRateEn;

import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class CreateGrapOrderEn extends CreateOrderEnTemp {

    /**
     * Price lines for the grab order: their priceItemVal values are summed into the pay total, and
     * each is serialized into the priceItems array.
     */
    private List<PriceDetailEn> priceItems;
    private GrapTicketSuccessRateEn successRateEn;
    private GrabPreOrderTicketDeadlineEn grabSelectDeadlineEn;

    private List<CommonAudienceEn> grabAudienceEnList;

    /**
     * Flipped by changeUseAssistServicePack. It only takes effect through
     * isAvailableAssistService, which also needs a positive assist amount.
     */
    private boolean isUseAssistServicePack = false;

    /**
     * Builds the JSON body for creating a grab order. successRateEn, orderItemPost, delieveryPost
     * and addressPost are dereferenced without null checks, so all must be set first. Any
     * exception is logged and null is returned, so no request goes out with only the keys
     * already put.
     */
    public NetRequestParams builderRequestGapParams() {
        // A missing payment type is replaced by the undefined constant before the body is built;
        // this writes to the inherited field, so the draft keeps it.
        if (payment == null) {
            payment = EntityConstants.PAYMENT_UNDEFINED;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sourceSrc", "app_android");
            jsonObject.put("securityId", SecuritySDK.getInstance().getSecurityStr());
            // A fresh random UUID is generated on every call, so two builds of the same draft send
            // different udid values.
            jsonObject.put("udid", UUID.randomUUID().toString());
            jsonObject.put("productType", "STANDARD");

            jsonObject.put("user", NMWAppManager.get().getLoginUserId());

            jsonObject.put("showOID", orderItemPost.getShowOID());
            jsonObject.put("showSessionOID", orderItemPost.getShowSessionOID());
            jsonObject.put("seatPlanOID", orderItemPost.getSeatPlanOID());

            // The priceItems key is omitted when the list is null or empty, and the assist-pack
            // line is only appended inside this branch.
            if (ArrayUtils.isNotEmpty(priceItems)) {
                JSONArray jsonArray = new JSONArray();
                for (PriceDetailEn priceDetailEn : priceItems) {
                    // Each item is turned into a string and parsed again, so the array holds a new
                    // JSONObject built from the item's serialized form.
                    jsonArray.put(new JSONObject(priceDetailEn.toJsonObjectV2().toString()));
                }
                if (isAvailableAssistService()) {
                    // Synthetic price line with itemType ASSIST_SERVICE_PACK whose value is the
                    // available assist amount; getUiTotalPayPrice subtracts the same amount.
                    PriceDetailEn assistServicePriceDetail = new PriceDetailEn();
                    assistServicePriceDetail.itemType = "ASSIST_SERVICE_PACK";
                    assistServicePriceDetail.setPriceItemVal(successRateEn.getAvailableAssistServicePackAmount());
                    jsonArray.put(new JSONObject(assistServicePriceDetail.toJsonObjectV2().toString()));
                }
                jsonObject.put("priceItems", jsonArray);
            }

            // ticketId is only sent when the item has a ticket.
            TicketEn ticket = orderItemPost.getTicketEn();
            if (ticket != null) {
                jsonObject.put("ticketId", ticket.getTicketOID());
            }
            // Per-ticket price, chosen by isPremium (see getOrderPrice).
            jsonObject.put("price", getOrderPrice()); //售价
            jsonObject.put("compensatedPrice", getCompensatedPrice());
            jsonObject.put("total", getUiTotalPayPrice()); //总金额
            jsonObject.put("qty", getQty());

            // When there are no audiences, the helper returns null, and org.json's put with a null
            // value removes the key, so audienceIdList is then absent.
            jsonObject.put("audienceIdList", getGrabAudienceListJSONArrayOnlyId());
            jsonObject.put("deliverMethodCode", delieveryPost.getDelivery().code);
            jsonObject.put("receiver", addressPost.getReceiver());
            jsonObject.put("cellphone", addressPost.getCellphone());
            jsonObject.put("address", addressPost.getDetailAddress());
            jsonObject.put("locationOID", addressPost.getLocationOID());
            jsonObject.put("deliverFee", getDelieveryFee());
            jsonObject.put("servicefee", getServiceFee());
            jsonObject.put("paymentType", "fully_pay");
            jsonObject.put("successRate", successRateEn.getSuccessRate());

            // Assist packs are taken out of the charged pack count only when the assist service is
            // in use: for example, 5 packs with 2 assist packs sends 3, and sends 5 when assist is
            // off.
            int servicePackCount = successRateEn.getServicePackNum() - (isAvailableAssistService() ? successRateEn.getAvailableAssistServicePack() : 0);
            jsonObject.put("servicePackCount", servicePackCount);
            jsonObject.put("rateStrategy", successRateEn.getRateStrategy());
            jsonObject.put("servicePackFee", successRateEn.getServicePackFeeInt());

            if (grabSelectDeadlineEn != null) {
                jsonObject.put("relativeDeadline", grabSelectDeadlineEn.getRelativeDeadline());
            }
            // The city comes from the app's current site, not from the chosen address.
            jsonObject.put("locationCityOID", NMWAppManager.get().getCurrentSite().getLocationCityOID() );

        } catch (Exception e) {
            // Any failure, including a null dependency, is logged and turned into null, so callers
            // must check for null before sending.
            LogUtils.e("抢票单下单异常", e.toString());
            return null;
        }

        NetRequestParams requestParams = new NetRequestParams();
        requestParams.setJsonParams(jsonObject.toString());
        return requestParams;
    }

    public GrapTicketSuccessRateEn getSuccessRateEn() {
        return successRateEn;
    }

    /**
     * Premium orders send the original unit price; otherwise the sale total is split per ticket
     * with integer division, e.g. 181 over 2 tickets gives 90. A quantity of zero throws here, and
     * the builder then returns null.
     */
    private int getOrderPrice() {
        if (isPremium()) {
            return getOriginalPrice();
        } else {
            return getSalePrices() / getQty();
        }
    }

    /**
     * Undiscounted total: original unit price times quantity, e.g. 100 × 2 = 200.
     */
    public int getUiTotalPrice() {
        return getOriginalPrice() * getQty();
    }

    /**
     * The service pack fee is only counted as a service fee for premium orders; otherwise it is 0.
     */
    public int getServiceFee() {
        if (isPremium()) {
            return getSuccessRatePrice();
        } else {
            return 0;
        }
    }

    /**
     * Grab orders always report a zero delivery fee.
     */
    public int getDelieveryFee() {
        return 0;
    }

    @Override
    public TypeEn getOrderType() {
        return EntityConstants.AGENT_ORDER_QIANG_PIAO;
    }

    @Override
    public int getPrices() {
        //价钱
        return super.getPrices();
    }

    /**
     * Premium means the sale total exceeds original price × quantity: for example, a sale total of
     * 260 against 100 × 2 is premium, while 180 is not.
     */
    private boolean isPremium() {
        return getSalePrices() - getUiTotalPrice() > 0;
    }

    public boolean checkSpeedPkg() {
        return successRateEn != null;
    }

    public boolean checkIdentityCard() {
        return StringUtils.isNotEmpty(addressPost.getIdentityCard());
    }

    public void setGrapTicketSuccessRateEn(GrapTicketSuccessRateEn successRateEn) {
        this.successRateEn = successRateEn;
    }

    /**
     * Returns 0 when no success-rate data is set.
     */
    public int getSuccessRatePrice() {
        if (successRateEn == null) {
            return 0;
        }
        return successRateEn.getServicePackFeeInt();
    }

    /**
     * Returns -1, not 0, when there is no pack data or the pack count is not positive.
     */
    public int getRateNum() {
        int num = -1;
        if (successRateEn != null) {
            int rateNum = successRateEn.getServicePackNum();
            if (rateNum > 0) {
                num = rateNum;
            }
        }

        return num;
    }

    /**
     * Returns null in the same cases where getRateNum returns -1; otherwise it returns the count
     * followed by the unit suffix 个.
     */
    public String getRateInfoStr() {
        String numStr = null;
        if (successRateEn != null) {
            int rateNum = successRateEn.getServicePackNum();
            if (rateNum > 0) {
                numStr = rateNum + "个";
            }
        }
        return numStr;
    }

    /**
     * Shortfall of the sale total below the undiscounted total, floored at 0: 200 − 180 = 20,
     * while 200 − 260 gives 0.
     */
    public int getAllowancePrice() {
        int allowance = getUiTotalPrice() - getSalePrices();
        if (allowance < 0) {
            allowance = 0;
        }
        return allowance;
    }

    /**
     * Sum of the price lines, plus the pack fee, minus the assist amount when it is in use: for
     * example, 150 + 50 + 30 − 10 = 220.
     */
    public int getUiTotalPayPrice() {
        int pays = 0;
        if (ArrayUtils.isNotEmpty(priceItems)) {
            for (PriceDetailEn priceDetailEn : priceItems) {
                pays += priceDetailEn.priceItemVal;
            }
        }
        pays += getSuccessRatePrice();
        if (isAvailableAssistService()) {
            pays = pays - successRateEn.getAvailableAssistServicePackAmount();
        }
        return pays;
    }

    public void setGrabAudienceList(List<CommonAudienceEn> audienceEnList) {
        this.grabAudienceEnList = audienceEnList;
    }

    /**
     * Sends only audience ids. It returns null rather than an empty array for a null or empty
     * list.
     */
    public JSONArray getGrabAudienceListJSONArrayOnlyId() {
        if (grabAudienceEnList == null || grabAudienceEnList.isEmpty()) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        for (CommonAudienceEn audienceEn : grabAudienceEnList) {
            jsonArray.put(audienceEn.getId());
        }

        return jsonArray;
    }

    public void setPriceItems(List<PriceDetailEn> grabTicketPriceBO) {
        this.priceItems = grabTicketPriceBO;
    }

    public List<PriceDetailEn> getPriceItems() {
        return priceItems;
    }

    /**
     * Returns 0 when there is no rate data or the assist count is not positive.
     */
    public int getAssistNum() {
        if (successRateEn != null) {
            int assistNum = successRateEn.getAvailableAssistServicePack();
            if (assistNum > 0) {
                return successRateEn.getAvailableAssistServicePack();
            }
        }
        return 0;
    }

    /**
     * Toggles rather than sets, so each call reverses the previous choice.
     */
    public void changeUseAssistServicePack() {
        isUseAssistServicePack = !isUseAssistServicePack;
    }

    /**
     * 是否使用辅助成单包，且其可用金额大于0
     */
    public boolean isAvailableAssistService() {
        return isUseAssistServicePack && successRateEn != null && successRateEn.getAvailableAssistServicePackAmount() > 0;
    }

    public boolean isUseAssistServicePack() {
        return isUseAssistServicePack;
    }

    public GrabPreOrderTicketDeadlineEn getGrabSelectDeadlineEn() {
        return grabSelectDeadlineEn;
    }

    public void setGrabSelectDeadlineEn(GrabPreOrderTicketDeadlineEn grabSelectDeadlineEn) {
        this.grabSelectDeadlineEn = grabSelectDeadlineEn;
    }

}
