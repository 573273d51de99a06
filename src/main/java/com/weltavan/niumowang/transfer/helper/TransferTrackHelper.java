/*
 * Sends analytics events for the ticket-transfer screens through MFTrackUtils.INSTANCE.track, with
 * each public method building a JSONObject of properties under a fixed event name. Almost every
 * method wraps its work in a try with an empty catch, so a failing put, a null argument
 * dereferenced inside the try, or an error from the tracker silently drops that event instead of
 * reaching the caller. Order, show, session and seat-plan entities add their own fields through
 * mergeTrackInfo. Real names and bank card numbers go through maskName and maskCardNumber before
 * sending, and the TYPE_ constants decide which input-content values get masked.
 */
package com.weltavan.niumowang.transfer.helper;

import android.content.Context;
import android.text.TextUtils;

import com.weltavan.module.third.track.MFTrackUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn;
import com.weltavan.niumowang.transfer.entity.api.TransferSeatplanEn;
import com.weltavan.niumowang.transfer.entity.api.TransferSessionEn;
import com.weltavan.niumowang.transfer.entity.api.TransferShowEn;

import org.json.JSONObject;

public class TransferTrackHelper {

    /**
     * 点击转单
     */
    public static void trackClickTransferSite(Context context) {
        // The Context argument is not read, and the event carries an empty property object.
        MFTrackUtils.INSTANCE.track("click_transfer_site",new JSONObject());
    }

    /**
     * 点击我要卖票
     */
    public static void trackClickTransferWantTransfer(Context context) {
        MFTrackUtils.INSTANCE.track("click_transfer_want_transfer",new JSONObject());
    }

    /**
     * 点击我的转单
     */
    public static void trackClickTransferMyTransfer(Context context) {
        MFTrackUtils.INSTANCE.track("click_transfer_my_transfer",new JSONObject());
    }

    /**
     * 点击最近演出
     */
    public static void trackClickTransferRecentShow(Context context, TransferShowEn transferShowEn) {
        // The object is built outside the try but mergeTrackInfo runs inside it, so a null
        // transferShowEn throws there and no event is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            transferShowEn.mergeTrackInfo(jsonObject);
            MFTrackUtils.INSTANCE.track("click_transfer_recent_show",jsonObject);
        }catch (Exception ex){
        }
    }

    /**
     * 点击搜索框
     */
    public static void trackSearchShowBox(Context context, String pageUs) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fromPage", pageUs);
            MFTrackUtils.INSTANCE.track("click_search_show_box",jsonObject);
        }catch (Exception ex){
        }
    }

    /**
     * 弹窗取消按钮
     */
    public static void trackClickDialogCancel() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The dialog events report the order delivery screen as fromPage regardless of which
            // caller fires them.
            jsonObject.put("fromPage", MTLScreenTrackEnum.TRANSFER_ORDER_DELIVERY.getScreenUrl());
            MFTrackUtils.INSTANCE.track("click_dialog_cancel",jsonObject);
        }catch (Exception ex){
        }
    }

    /**
     * 弹窗确定按钮
     */
    public static void trackClickDialogConfirm() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fromPage", MTLScreenTrackEnum.TRANSFER_ORDER_DELIVERY.getScreenUrl());
            MFTrackUtils.INSTANCE.track("click_dialog_confirm",jsonObject);
        }catch (Exception ex){
        }
    }

    /**
     * 提交
     */
    public static void trackClickSubmitDelivery(TransferOrderEn transferOrderEn) {
        try {
            JSONObject jsonObject = new JSONObject();
            // A null transferOrderEn fails on this first getter, and the catch drops the whole
            // event.
            jsonObject.put("orderOID", transferOrderEn.getTransferOrderOID());
            jsonObject.put("userOID", NMWAppManager.get().getLoginUserId());
            jsonObject.put("express", transferOrderEn.getExpressParam());
            jsonObject.put("expressNo", transferOrderEn.getExpressNoParam());
            // Name and card are masked before sending, so a card "6222021234" becomes
            // "******1234", and the same masked card goes out under both cardNumber and bankCard.
            jsonObject.put("realName", maskName(transferOrderEn.getRealName()));
            jsonObject.put("bankName", transferOrderEn.getBankName());
            jsonObject.put("subBankName", transferOrderEn.getSubBankName());
            jsonObject.put("cardNumber", maskCardNumber(transferOrderEn.getBankCard()));
            jsonObject.put("bankCard", maskCardNumber(transferOrderEn.getBankCard()));
            jsonObject.put("province", transferOrderEn.getProvince());
            jsonObject.put("city", transferOrderEn.getCity());
            // mergeTrackInfo runs after the fields above, so any key it writes with the same name
            // replaces them, while district is put afterwards and keeps the order's own district
            // value.
            transferOrderEn.mergeTrackInfo(jsonObject);
            jsonObject.put("district", transferOrderEn.getDistrict());
            MFTrackUtils.INSTANCE.track("click_submit_delivery",jsonObject);
        }catch (Exception ex){
        }
    }

    /**
     * 点击在线客服
     */
    public static void trackClickOnlineCustomer(String orderOID) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fromPage", MTLScreenTrackEnum.TRANSFER_ORDER_DELIVERY.getScreenUrl());
            jsonObject.put("orderOID", orderOID);
            MFTrackUtils.INSTANCE.track("online_customer",jsonObject);
        }catch (Exception ex){
        }
    }

    /**
     * 输入内容
     */
    public static void trackInputContent(String type, String content,String pageUrl) {
        // A null or empty type returns before any object is built, so nothing is tracked.
        if (TextUtils.isEmpty(type)) return;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fromPage", pageUrl);
            jsonObject.put("type", type);
            String trackedContent = content;
            // Only account and name inputs are masked, and other types such as subBank, express
            // and expressNo are sent exactly as typed.
            if (TYPE_ACCOUNT.equals(type)) {
                trackedContent = maskCardNumber(content);
            } else if (TYPE_NAME.equals(type)) {
                trackedContent = maskName(content);
            }
            jsonObject.put("content", trackedContent);
            MFTrackUtils.INSTANCE.track("input_content",jsonObject);
        } catch (Exception ex) {
        }
    }

    /**
     * 选择银行名称
     */
    public static void trackClickSelectBank(String bankName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bankName", bankName);
            MFTrackUtils.INSTANCE.track("select_bank",jsonObject);
        }catch (Exception ex){
        }
    }

    /**
     * 选择所在地区
     */
    public static void trackSelectDistrict(String content) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fromPage", MTLScreenTrackEnum.TRANSFER_ORDER_DELIVERY.getScreenUrl());
            jsonObject.put("content", content);
            MFTrackUtils.INSTANCE.track("select_district",jsonObject);
        }catch (Exception ex){
        }
    }

    /**
     * 点击交付地址
     */
    public static void trackClickDeliveryAddress() {
        try {
            MFTrackUtils.INSTANCE.track("click_delivery_address",new JSONObject());
        }catch (Exception ex){
        }
    }

    /**
     * 取消订单
     */
    public static void trackCancelOrder(TransferOrderEn transferOrderEn) {
        try {
            JSONObject jsonObject = new JSONObject();
            // There is no null check here, unlike the methods below, so a null order ends in the
            // catch and no cancel event is recorded.
            transferOrderEn.mergeTrackInfo(jsonObject);
            MFTrackUtils.INSTANCE.track("cancel_order",jsonObject);
        }catch (Exception ex){
        }
    }

    /**
     * 继续转单按钮
     */
    public static void trackClickResumeQuote(TransferOrderEn transferOrderEn) {
        try {
            JSONObject jsonObject = new JSONObject();
            // A null order still produces the event, only without order fields.
            if (transferOrderEn != null) {
                transferOrderEn.mergeTrackInfo(jsonObject);
            }
            MFTrackUtils.INSTANCE.track("click_resume_quote",jsonObject);
        }catch (Exception ex){
        }
    }

    /**
     * 继续转单
     */
    public static void trackClickTransferContinues() {
        try {
            MFTrackUtils.INSTANCE.track("click_transfer_continues",new JSONObject());
        }catch (Exception ex){
        }
    }

    /**
     * 转单详情按钮
     */
    public static void trackClickTransferDetail() {
        try {
            MFTrackUtils.INSTANCE.track("click_transfer_detail",new JSONObject());
        }catch (Exception ex){
        }
    }

    /**
     * 订单结果
     */
    public static void trackSuccessOrder(TransferOrderEn transferOrderEn, String payType, boolean isSuccess) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (transferOrderEn != null) {
                transferOrderEn.mergeTrackInfo(jsonObject);
            }
            // payType and isSuccess are put after the merge, so they replace any type or result
            // key the order wrote.
            jsonObject.put("type", payType);
            jsonObject.put("result", isSuccess);
            MFTrackUtils.INSTANCE.track("success_order",jsonObject);
        }catch (Exception ex){
        }
    }

    /**
     * 弹窗选票
     */
    public static void trackPickTicket(TransferOrderEn transferOrderEn, String pageUrl) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (transferOrderEn != null) {
                transferOrderEn.mergeTrackInfo(jsonObject);
            }
            // fromPage is put after the merge and so wins over any fromPage the order supplied.
            jsonObject.put("fromPage", pageUrl);
            MFTrackUtils.INSTANCE.track("pick_ticket",jsonObject);
        }catch (Exception ex){
        }
    }

    /**
     * 选择场次
     */
    public static void trackChooseSession(TransferSessionEn transferSessionEn, String pageUrl) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (transferSessionEn != null) {
                // A null session still sends the event with only fromPage.
                transferSessionEn.mergeTrackInfo(jsonObject);
            }
            jsonObject.put("fromPage", pageUrl);
            MFTrackUtils.INSTANCE.track("click_pick_chose_session",jsonObject);
        }catch (Exception ex){
        }
    }

    /**
     * 选择票面
     */
    public static void trackSelectSeatPlan(TransferSeatplanEn transferSeatplanEn, String pageUrl) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (transferSeatplanEn != null) {
                transferSeatplanEn.mergeTrackInfo(jsonObject);
            }
            jsonObject.put("fromPage", pageUrl);
            MFTrackUtils.INSTANCE.track("select_seat_plan",jsonObject);
        }catch (Exception ex){
        }
    }

    /**
     * 点击搜索界面的取消按钮
     */
    public static void trackClickSearchShowCancel(String pageUrl, String keyword) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fromPage", pageUrl);
            // The keyword is sent as given, including null or empty when the user typed nothing.
            jsonObject.put("keywords", keyword);
            MFTrackUtils.INSTANCE.track("click_search_show_cancel",jsonObject);
        }catch (Exception ex){
        }
    }

    /**
     * 点击演出
     */
    public static void trackClickTransferShow(TransferShowEn transferShowEn) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (transferShowEn != null) {
                transferShowEn.mergeTrackInfo(jsonObject);
            }
            MFTrackUtils.INSTANCE.track("click_transfer_show",jsonObject);
        }catch (Exception ex){
        }
    }

    public static void trackOnlineCustomer(Context context, String fromPage, String showOID, String orderOID) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fromPage", fromPage);
            // Empty or null ids are left out rather than sent as empty strings. This shares the
            // online_customer event name with trackClickOnlineCustomer and is told apart by the
            // type value and a caller-supplied fromPage.
            if (StringUtils.isNotEmpty(showOID)) jsonObject.put("showOID", showOID);
            if (StringUtils.isNotEmpty(orderOID)) jsonObject.put("orderOID", orderOID);
            jsonObject.put("type", "onlineCustomer");
            MFTrackUtils.INSTANCE.track("online_customer",jsonObject);
        }catch (Exception ex){
        }
    }

    /**
     * Keeps the last four characters and replaces every earlier one with '*'. Null and strings of
     * four characters or fewer come back unchanged, so such short values are sent as they are.
     */
    private static String maskCardNumber(String cardNumber) {
        if (cardNumber == null || cardNumber.length() <= 4) {
            return cardNumber;
        }
        // visible counts the leading characters to hide, e.g. 12 for a 16-digit card, giving
        // twelve stars followed by the last four digits.
        int visible = cardNumber.length() - 4;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < visible; i++) {
            sb.append('*');
        }
        sb.append(cardNumber.substring(visible));
        return sb.toString();
    }

    /**
     * Keeps only the first character and stars the rest, so "张三丰" becomes "张**". Null, empty and
     * one-character names are returned as they are.
     */
    private static String maskName(String name) {
        if (name == null || name.length() <= 1) {
            return name;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(name.charAt(0));
        for (int i = 1; i < name.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    public static final String UI_FROM_TRANSFER_DETAIL_NAME = "转单详情";

    /**
     * Values callers pass as the type argument of trackInputContent, where only TYPE_NAME and
     * TYPE_ACCOUNT change how the content is recorded.
     */
    public static final String TYPE_NAME = "name";
    public static final String TYPE_ACCOUNT = "account";
    public static final String TYPE_SUBBANK = "subBank";
    public static final String TYPE_TRANSFER = "transfer";
    public static final String TYPE_EXPRESS = "express";
    public static final String TYPE_EXPRESS_NO = "expressNo";

    public static final String TAG = "TransferTrackHelper";
}
