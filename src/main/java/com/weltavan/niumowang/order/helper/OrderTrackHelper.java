/*
 * Sends analytics events for order screens: each public method builds a JSONObject of properties
 * and hands it to MFTrackUtils.INSTANCE.track under a fixed event name. Most methods first let an
 * entity such as OrderEn, GrabAgentOrderEn, OrderLockEn, ShowV2En or ProblemEn merge its own track
 * fields into the object. They then add keys such as fromPage, snapUp or reserveTime, and a put
 * after a merge replaces any same-named key the merge wrote. The class keeps no state, and its
 * only private helpers are mergePaymentInfo and getTicketType. Most methods catch Exception so a
 * failure drops the event instead of reaching the caller, but a few methods leave the track call
 * outside the try.
 */
package com.weltavan.niumowang.order.helper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltavan.module.api.entity.PaymentTypeEn;
import com.weltavan.module.api.entity.ShowV2En;
import com.weltavan.module.route.info.PayRequestEn;
import com.weltavan.module.third.track.MFTrackUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.EntityConstants;
import com.weltavan.niumowang.app.entity.api.AddressEn;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.entity.api.OrderAvailablePointEn;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.OrderItemEn;
import com.weltavan.niumowang.app.entity.api.ProblemEn;
import com.weltavan.niumowang.app.entity.internal.GrapTicketOrderEn;
import com.weltavan.niumowang.app.entity.internal.IOrderItemPost;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.track.NMWAppTrackHelper;
import com.weltavan.niumowang.order.common.data.entity.EnsureOrderV2En;
import com.weltavan.niumowang.order.common.data.entity.GrabAgentOrderEn;
import com.weltavan.niumowang.order.common.data.entity.OrderLockEn;
import com.weltavan.niumowang.order.ensurebuy.helper.CreateOrderDataHelper;
import com.weltavan.niumowang.order.ensurebuygrap.helper.EnsureGrabDataHelper;
import com.weltavan.niumowang.order.entity.api.GrapTicketSuccessRateEn;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderTrackHelper {

    public final static String TAG = "OrderTrackHelper";
    /**
     * Type values matching the identity-card, comment and seller-comment inputs named in the
     * trackInputContent documentation.
     */
    public final static String TYPE_IDENTITY_CARD = "identityCard";
    public final static String TYPE_COMMENT = "comment";
    public final static String TYPE_SELLER_COMMENT = "sellerComment";

    /**
     * Order fields come from the order itself; snapUp and fromPage are put after the merge, so
     * they replace any same-named keys it wrote. A null orderEn throws inside the try, and no
     * event is sent.
     */
    public static void trackCancelOrder(Context context, OrderEn orderEn, String fromPage, boolean needReserveTime) {
        try {
            JSONObject trackJson = new JSONObject();
            orderEn.mergeTrackInfo(trackJson);
            trackJson.put("snapUp", orderEn.isSnapUp());
            trackJson.put("fromPage", fromPage);

            // reserveTime is only sent when the caller asks for it, so the key is absent
            // otherwise.
            if (needReserveTime) {
                // Remaining time is clamped at zero, so an order already past its deadline reports
                // 0: -5000 becomes 0, while 90000 stays 90000.
                trackJson.put("reserveTime", Math.max(0, orderEn.getLeftTimeMillis()));
            }
            MFTrackUtils.INSTANCE.track("cancel_order", trackJson);
        } catch (Exception ignore) {
        }
    }

    /**
     * The service-fee tip of an order's price list: the order's track info, where it was opened
     * from and the fee shown.
     */
    public static void trackClickServiceFee(Context context, OrderEn orderEn, BigDecimal serviceFee) {
        try {
            JSONObject trackJson = new JSONObject();
            orderEn.mergeTrackInfo(trackJson);
            // fromPage is fixed to the detail page here rather than passed in.
            trackJson.put("fromPage", "order_detail");
            trackJson.put("serviceFee", serviceFee);
            MFTrackUtils.INSTANCE.track("click_service_fee", trackJson);
        } catch (Exception ignore) {
        }
    }

    /**
     * The order detail page shown: the order's track info, whether its pick-up reminder was done
     * and whether an overdue refund is offered again.
     */
    public static void trackDisplayPageOrderDetail(OrderEn orderEn, boolean hasDonePick, boolean hasRefundRepeat) {
        try {
            JSONObject trackJson = new JSONObject();
            orderEn.mergeTrackInfo(trackJson);
            // This event uses a page key for the shown page instead of fromPage.
            trackJson.put("page", "order_detail");
            trackJson.put("hasDonePick", hasDonePick);
            trackJson.put("hasRefundRepeat", hasRefundRepeat);
            MFTrackUtils.INSTANCE.track("display_page", trackJson);
        } catch (Exception ignore) {
        }
    }

    public static void trackOrderHelpClick(Context context, OrderEn orderEn, String fromPage) {
        // The object is created outside the try, so the event is still sent if the merge throws;
        // it then carries whatever keys were written before the failure, possibly none.
        JSONObject trackJson = new JSONObject();
        try {
            orderEn.mergeTrackInfo(trackJson);
            trackJson.put("fromPage", fromPage);
        } catch (Exception ignore) {

        }
        // The track call sits outside the try, so an exception thrown by it reaches the caller.
        MFTrackUtils.INSTANCE.track("click_venue_help_btn", trackJson);

    }

    public static void trackOverdueRefundClick(Context context, OrderEn orderEn) {
        // Only orderOID and additionalOffer are sent here, not the order's full merged track info;
        // the event goes out even if reading them fails.
        JSONObject trackJson = new JSONObject();
        try {
            trackJson.put("orderOID", orderEn.getOrderOID());
            trackJson.put("additionalOffer", orderEn.getAdditionalOffer());
        } catch (Exception ignore) {
        }
        MFTrackUtils.INSTANCE.track("click_overdue_refund_btn", trackJson);
    }

    public static void trackOverdueRefundConfirmClick(Context context, String orderNumber, boolean result) {
        JSONObject trackJson = new JSONObject();
        try {
            // The orderNumber argument is sent under the same orderOID key that the click event
            // uses.
            trackJson.put("orderOID", orderNumber);
            trackJson.put("result", result);
        } catch (Exception ignore) {
        }
        MFTrackUtils.INSTANCE.track("confirm_overdue_refund", trackJson);
    }

    public static void trackClickPay(Context context, PayRequestEn payParam, PaymentTypeEn paymentType,
                                     long firstOrderId) {
        try {
            JSONObject trackJson = new JSONObject();
            // The firstOrderId argument is clamped at zero and sent as reserveTime, so -1 becomes
            // 0.
            trackJson.put("reserveTime", Math.max(0, firstOrderId));
            // The payment type keys go in first and the request is merged after them, so any
            // same-named key from mergePaymentJsonV2 wins.
            mergePaymentInfo(trackJson, paymentType);
            payParam.mergePaymentJsonV2(trackJson);
            MFTrackUtils.INSTANCE.track("confirm_pay", trackJson);
        } catch (Exception ignore) {
        }

    }

    public static void trackOnlineCustomer(Context context, String fromPage, String showOID, String orderOID) {
        try {
            JSONObject trackJson = new JSONObject();
            trackJson.put("fromPage", fromPage);
            // showOID is skipped when null or empty, leaving the key out.
            if (StringUtils.isNotEmpty(showOID)) {
                trackJson.put("showOID", showOID);
            }

            // orderOID is only recorded when showOID is also present: showOID "" with orderOID "X"
            // sends neither id.
            if (StringUtils.isNotEmpty(orderOID) && StringUtils.isNotEmpty(showOID)) {
                trackJson.put("orderOID", orderOID);
            }
            trackJson.put("type", "onlineCustomer");
            MFTrackUtils.INSTANCE.track("online_customer", trackJson);
        } catch (Exception ignore) {

        }
    }

    /**
     * Declares JSONException instead of catching it, so every caller's own catch handles both that
     * and the NullPointerException thrown for a null paymentType; in either case the event is
     * dropped.
     */
    private static void mergePaymentInfo(JSONObject trackJson, PaymentTypeEn paymentType) throws JSONException {
        trackJson.put("paymentMethod_name", paymentType.getName());
        trackJson.put("paymentMethod_displayName", paymentType.getDisplayName());
    }

    public static void trackPaymentResult(Context context, PayRequestEn payParam, PaymentTypeEn paymentType,
                                          boolean success, String errorCode) {
        try {
            JSONObject trackJson = new JSONObject();
            // total is written before the request merge, so a total key written by
            // mergePaymentJsonV2 would replace it.
            trackJson.put("total", payParam.getPayPrice());
            mergePaymentInfo(trackJson, paymentType);
            payParam.mergePaymentJsonV2(trackJson);
            trackJson.put("result", success);
            // error appears only for a failed payment that has a non-empty code, and is absent
            // otherwise.
            if (StringUtils.isNotEmpty(errorCode)) {
                trackJson.put("error", errorCode);
            }
            MFTrackUtils.INSTANCE.track("complete_pay", trackJson);
        } catch (Exception ignore) {
        }
    }

    /**
     * Normal orders and grab-agent orders share the click_order_pay_order event, and the snapUp
     * flag is what tells them apart.
     */
    public static void trackClickOrderPayOrder(Context context, OrderEn orderEn) {
        try {
            JSONObject trackJson = new JSONObject();
            orderEn.mergeTrackInfo(trackJson);
            // False marks a normal order; the put after the merge overrides any snapUp the order
            // wrote.
            trackJson.put("snapUp", false);
            MFTrackUtils.INSTANCE.track("click_order_pay_order", trackJson);
        } catch (Exception ignore) {
        }

    }

    public static void trackClickOrderPayOrder(Context context, GrabAgentOrderEn orderEn) {
        try {
            JSONObject trackJson = new JSONObject();
            orderEn.mergeTrackInfo(trackJson);
            // True marks a grab-agent (snap-up) order.
            trackJson.put("snapUp", true);
            MFTrackUtils.INSTANCE.track("click_order_pay_order", trackJson);
        } catch (Exception ignore) {
        }
    }

    /**
     * The three lock-order methods take only the unpaid-order info that OrderLockEn merges, and
     * they add nothing of their own.
     */
    public static void trackClickNextBtnLockOrder(Context context, @NonNull OrderLockEn orderLockEn) {
        try {
            JSONObject trackJson = new JSONObject();
            orderLockEn.mergeUnpaidOrderTrackInfo(trackJson);
            MFTrackUtils.INSTANCE.track("click_cancel_unpaid_orders", trackJson);
        } catch (Exception ignore) {
        }
    }

    /**
     * This method reuses the click_order_pay_order event name that the order list's pay button
     * sends, but with no snapUp key.
     */
    public static void trackClickPayBtnLockOrder(Context context, @NonNull OrderLockEn orderLockEn) {
        try {
            JSONObject trackJson = new JSONObject();
            orderLockEn.mergeUnpaidOrderTrackInfo(trackJson);
            MFTrackUtils.INSTANCE.track("click_order_pay_order", trackJson);
        } catch (Exception ignore) {
        }
    }

    public static void trackCanceledBtnLockOrder(Context context, @NonNull OrderLockEn orderLockEn) {
        try {
            JSONObject trackJson = new JSONObject();
            orderLockEn.mergeUnpaidOrderTrackInfo(trackJson);
            MFTrackUtils.INSTANCE.track("click_order_cancel_order", trackJson);
        } catch (Exception ignore) {
        }
    }

    /** The same three lock-order events for the old list's orders (order.entity.api.OrderLockEn). */
    public static void trackClickNextBtnLockOrder(Context context, @NonNull com.weltavan.niumowang.order.entity.api.OrderLockEn orderLockEn) {
        // These overloads send the same event names as the three above, for the other OrderLockEn
        // type.
        try {
            JSONObject trackJson = new JSONObject();
            orderLockEn.mergeUnpaidOrderTrackInfo(trackJson);
            MFTrackUtils.INSTANCE.track("click_cancel_unpaid_orders", trackJson);
        } catch (Exception ignore) {
        }
    }

    public static void trackClickPayBtnLockOrder(Context context, @NonNull com.weltavan.niumowang.order.entity.api.OrderLockEn orderLockEn) {
        try {
            JSONObject trackJson = new JSONObject();
            orderLockEn.mergeUnpaidOrderTrackInfo(trackJson);
            MFTrackUtils.INSTANCE.track("click_order_pay_order", trackJson);
        } catch (Exception ignore) {
        }
    }

    public static void trackCanceledBtnLockOrder(Context context, @NonNull com.weltavan.niumowang.order.entity.api.OrderLockEn orderLockEn) {
        try {
            JSONObject trackJson = new JSONObject();
            orderLockEn.mergeUnpaidOrderTrackInfo(trackJson);
            MFTrackUtils.INSTANCE.track("click_order_cancel_order", trackJson);
        } catch (Exception ignore) {
        }
    }

    /**
     * Only the order's merged track info is sent.
     */
    public static void trackClickOrderDeleteOrder(Context context, OrderEn orderEn) {
        try {
            JSONObject trackJson = new JSONObject();
            orderEn.mergeTrackInfo(trackJson);
            MFTrackUtils.INSTANCE.track("click_order_delete_order", trackJson);
        } catch (Exception ignore) {
        }
    }

    /**
     * The same snapUp split as the pay-order overloads applies to the detail click: false here,
     * true for GrabAgentOrderEn.
     */
    public static void trackClickOrderDetailOrder(Context context, OrderEn orderEn) {
        try {
            JSONObject trackJson = new JSONObject();
            orderEn.mergeTrackInfo(trackJson);
            trackJson.put("snapUp", false);
            MFTrackUtils.INSTANCE.track("click_order_detail_order", trackJson);
        } catch (Exception ignore) {
        }
    }

    public static void trackClickOrderDetailOrder(Context context, GrabAgentOrderEn orderEn) {
        try {
            JSONObject trackJson = new JSONObject();
            orderEn.mergeTrackInfo(trackJson);
            trackJson.put("snapUp", true);
            MFTrackUtils.INSTANCE.track("click_order_detail_order", trackJson);
        } catch (Exception ignore) {
        }
    }

    /**
     * 抢票订单提交成功
     */
    public static void trackGrapSuccessOrder(Context context, IOrderItemPost orderItemPost, EnsureGrabDataHelper dataHelper,
                                             GrapTicketOrderEn orderEn, GrapTicketSuccessRateEn rateEn) {
        // The order, post, helper and order entity are all dereferenced, so a null in any of them
        // drops the event; only rateEn may be null.
        try {
            JSONObject trackJson = new JSONObject();
            orderEn.mergeTrackInfo(trackJson);
            trackJson.put("snapUp", true);
            trackJson.put("seatPlanOID", orderItemPost.getSeatPlanOID());
            trackJson.put("showSessionOID", orderItemPost.getShowSessionOID());
            // With a null rateEn the value is null, and org.json's put with a null value removes
            // the key, so rateStrategy is absent.
            trackJson.put("rateStrategy", rateEn == null ? null : rateEn.getRateStrategy());
            // total is the price shown in the UI, as computed by the grab data helper.
            trackJson.put("total", dataHelper.getUiTotalPayPrice());
            MFTrackUtils.INSTANCE.track("submit_order_success", trackJson);
        } catch (Exception ignore) {
        }
    }

    /**
     * Sends an event with no properties, and has no try, so a failure in track reaches the caller.
     */
    public static void trackSeeMore(Context context) {
        JSONObject trackJson = new JSONObject();
        MFTrackUtils.INSTANCE.track("click_confirm_award_see_more", trackJson);
    }

    public static void trackClickConfirmOrderQualification(
            Context context, CreateOrderDataHelper createOrderDataHelper, EnsureOrderV2En ensureOrderEn){
        try {
            JSONObject trackJson = new JSONObject();
            // The ticket fields come from the create-order helper, which must not be null.
            createOrderDataHelper.trackMergeTicket(trackJson);

            // Seller fields are added only when the confirmed order is known.
            if (ensureOrderEn != null) {
                trackJson.put("sellerOID", ensureOrderEn.getSellerOID());
                trackJson.put("sellerName", ensureOrderEn.getSellerName());
            }

            // fromPage is the confirm screen's name; trackClickOrderPaySuccessBackToHome sends a
            // screen URL instead.
            trackJson.put("fromPage", MTLScreenTrackEnum.ORDER_CONFIRM.getScreenName());
            MFTrackUtils.INSTANCE.track("click_qualification", trackJson);
        } catch (Exception ignore) {
        }
    }

    /**
     * 注意：身份证信息输入、评论输入、卖家评论输入埋点
     */
    public static void trackInputContent(String content, @Nullable OrderEn orderEn, String type) {
        try {
            JSONObject trackJson = new JSONObject();
            trackJson.put("type", type);
            trackJson.put("content", content);
            // The order is optional here and is merged after type and content, so any same-named
            // keys from the order replace those two.
            if (orderEn != null) {
                orderEn.mergeTrackInfo(trackJson);
            }
            MFTrackUtils.INSTANCE.track("input_content", trackJson);
        } catch (Exception ignore) {
        }
    }

    /**
     * Sends an event with no properties, outside any try.
     */
    public static void trackPointUseRule(Context context) {
        JSONObject trackJson = new JSONObject();
        MFTrackUtils.INSTANCE.track("click_confirm_award_point_rule", trackJson);
    }

    public static void trackPointCheck(Context context, String showName, OrderAvailablePointEn orderAvailablePointEn) {
        JSONObject trackObject = new JSONObject();
        try {
            trackObject.put("showName", showName);
            // usePointUsed only reflects whether a points object was passed in: null gives false
            // with awardPoint 0, and a points object gives true with its award points.
            trackObject.put("usePointUsed", orderAvailablePointEn != null);
            trackObject.put("awardPoint", orderAvailablePointEn != null ? orderAvailablePointEn.getAwardPoint() : Integer.valueOf(0));
            // Only JSONException is caught, so a runtime exception from getAwardPoint or track
            // reaches the caller.
            MFTrackUtils.INSTANCE.track("click_point_check", trackObject);
        } catch (JSONException e) {
        }

    }

    public static void trackClickOrderDetailCounselingOrder(Context context, OrderEn orderEn) {
        try {
            JSONObject trackJson = new JSONObject();
            orderEn.mergeTrackInfo(trackJson);
            MFTrackUtils.INSTANCE.track("click_order_detail_counseling_order", trackJson);
        } catch (Exception ignore) {

        }
    }

    /**
     * 点击订单详情页取消订单按钮
     */
    public static void trackClickOrderDetailCancelOrder(Context context, OrderEn orderEn) {
        try {
            JSONObject jsonObject = new JSONObject();
            orderEn.mergeTrackInfo(jsonObject);
            MFTrackUtils.INSTANCE.track("click_order_detail_cancel_order", jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * Unlike trackCancelOrder, reserveTime is always sent here, clamped at zero the same way.
     */
    public static void trackClickOrderDetailPayOrder(Context context, OrderEn orderEn) {
        try {
            JSONObject trackJson = new JSONObject();
            orderEn.mergeTrackInfo(trackJson);
            trackJson.put("reserveTime", Math.max(0, orderEn.getLeftTimeMillis()));
            MFTrackUtils.INSTANCE.track("click_order_detail_pay_order", trackJson);
        } catch (Exception ignore) {
        }

    }

    public static void trackClickOrderDetailTransferOrder(Context context, OrderEn orderEn) {
        try {
            JSONObject trackJson = new JSONObject();
            orderEn.mergeTrackInfo(trackJson);
            MFTrackUtils.INSTANCE.track("click_order_detail_transfer_order", trackJson);
        } catch (Exception ignore) {
        }

    }

    public static void trackClickOrderDetailConfirmOrder(Context context, OrderEn orderEn) {

        try {
            JSONObject trackJson = new JSONObject();
            orderEn.mergeTrackInfo(trackJson);
            OrderItemEn orderItemEn = orderEn.getOrderItemEn();
            // showTime is added only when the order has an item.
            if (orderItemEn != null) {
                trackJson.put("showTime", orderItemEn.getShowTime());
            }
            MFTrackUtils.INSTANCE.track("click_order_detail_confirm_order", trackJson);
        } catch (Exception ignore) {
        }
    }

    public static void trackClickOrderDetailRefundOrder(Context context, OrderEn orderEn) {
        try {
            JSONObject trackJson = new JSONObject();
            orderEn.mergeTrackInfo(trackJson);
            MFTrackUtils.INSTANCE.track("click_order_detail_refund_order", trackJson);
        } catch (Exception ignore) {
        }
    }

    public static void trackChangePayMethod(Context context, PaymentTypeEn paymentType) {
        try {
            JSONObject trackJson = new JSONObject();
            mergePaymentInfo(trackJson, paymentType);
            MFTrackUtils.INSTANCE.track("change_pay_method", trackJson);
        } catch (Exception ignore) {
        }

    }

    /**
     * Combines the order info, the caller's page, item details when present, and a delivery-type
     * label.
     */
    public static void trackClickOrderPickTicket(Context context, OrderEn orderEn, String fromPage) {
        try {
            JSONObject trackJson = new JSONObject();
            orderEn.mergeTrackInfo(trackJson);
            trackJson.put("fromPage",fromPage);
            OrderItemEn orderItemEn = orderEn.getOrderItemEn();
            // isPermanent and showTime come from the order's item and are skipped when it has
            // none.
            if (orderItemEn!=null){
                trackJson.put("isPermanent",orderItemEn.isPermanent());
                trackJson.put("showTime",orderItemEn.getShowTime());
            }
            // The label comes from getTicketType; an unmatched delivery method sends an empty
            // string.
            trackJson.put("type",getTicketType(orderEn));
            MFTrackUtils.INSTANCE.track("click_order_pick_ticket", trackJson);
        } catch (Exception ignore) {
        }

    }

    /**
     * The checks run in order and the first match wins. A visit or on-site delivery is labelled
     * offline or venue even when the order is an e-ticket. Express is only reached when the order
     * is not an e-ticket. A null deliverMethod throws, and the caller's catch drops the event.
     */
    private static String getTicketType(OrderEn orderEn){
        if (EntityConstants.DELIVERY_VISIT.code == orderEn.deliverMethod.code){
            return "offline";
        }else if (EntityConstants.DELIVERY_NOW.code == orderEn.deliverMethod.code){
            return "venue";
        }else if (orderEn.isETicket()){
            return "eticket";
        }else if (EntityConstants.DELIVERY_EXPRESS.code == orderEn.deliverMethod.code){
            return "express";
        }else {
            return "";
        }
    }

    /**
     * 常见问题列表页，点击常见问题
     */
    public static void trackVenueHelpQuestionClick(Context context, OrderEn order, ProblemEn problem) {
        try {
            JSONObject trackJson = new JSONObject();
            order.mergeTrackInfo(trackJson);
            // The problem is optional here and is merged after the order, so its keys win on any
            // clash.
            if (problem != null) {
                problem.mergeTrackInfo(trackJson);
            }
            MFTrackUtils.INSTANCE.track("venue_help", trackJson);
        } catch (Exception ignore) {

        }
    }

    /**
     * @param phone    拨打电话的手机号码
     * @param fromPage 页面来源
     */
    public static void trackClickContactSeller(Context context, OrderEn orderEn, String fromPage, String phone) {
        try {
            JSONObject json = new JSONObject();
            orderEn.mergeTrackInfo(json);
            // The phone number that was dialled is sent as sellerPhone.
            json.put("sellerPhone", phone);
            json.put("fromPage", fromPage);
            MFTrackUtils.INSTANCE.track("contact_seller", json);
        } catch (Exception ignore) {
        }
    }

    /**
     * 自定义问题列表页，选择问题标签提交
     */
    public static void trackClickCommitCustomVenueHelp(Context context, OrderEn order, String content, String tags) {
        try {
            JSONObject trackJson = new JSONObject();
            order.mergeTrackInfo(trackJson);
            // The free text and the selected tag string are sent as given.
            trackJson.put("content", content);
            trackJson.put("tags", tags);
            MFTrackUtils.INSTANCE.track("commit_custom_venue_help", trackJson);
        } catch (Exception ignore) {

        }
    }

    /**
     * 点击投诉
     */
    public static void trackClickOrderComplaint(Context context, OrderEn order, String fromPage) {
        try {
            JSONObject trackJson = new JSONObject();
            order.mergeTrackInfo(trackJson);
            trackJson.put("fromPage", fromPage);
            MFTrackUtils.INSTANCE.track("click_order_complaint", trackJson);
        } catch (Exception ignore) {

        }
    }

    public static void trackClickOrderPickAddress(Context context, OrderEn order, String fromPage) {
        try {
            JSONObject trackJson = new JSONObject();
            order.mergeTrackInfo(trackJson);
            List<OrderItemEn> orderItems = order.getItems();
            // Venue fields come from the first item only. A null item list throws, and no event is
            // sent.
            if (!orderItems.isEmpty()) {
                OrderItemEn orderItem = orderItems.get(0);
                trackJson.put("longitude", orderItem.venueLng);
                trackJson.put("latitude", orderItem.venueLat);
                trackJson.put("venueName", orderItem.venueName);
                trackJson.put("venueAddress", orderItem.venueAddress);
                // The venue address is written under both venueAddress and address.
                trackJson.put("address", orderItem.venueAddress);
            }
            trackJson.put("fromPage", fromPage);
            MFTrackUtils.INSTANCE.track("click_order_pick_address", trackJson);
        } catch (Exception ignore) {

        }

    }

    /**
     * 提交评价
     */
    public static void trackSubmitComment(String content, OrderEn orderEn, Number grade, String labelName, String fromPage, String type) {
        try {
            JSONObject trackJson = new JSONObject();
            orderEn.mergeTrackInfo(trackJson);
            // grade is any Number, stored as given.
            trackJson.put("grade", grade);
            trackJson.put("content", content);
            trackJson.put("labelName", labelName);
            trackJson.put("fromPage", fromPage);
            trackJson.put("type", type);
            MFTrackUtils.INSTANCE.track("submit_comment", trackJson);
        } catch (Exception ignore) {

        }
    }

    /**
     * 点击致电按钮
     */
    public static void trackClickVenueHelpServiceCall(Context context, OrderEn orderEn) {
        try {
            JSONObject jsonObject = new JSONObject();
            orderEn.mergeTrackInfo(jsonObject);
            MFTrackUtils.INSTANCE.track("click_venue_help_service_call", jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * 常见问题详情页，点击在线客服入口
     */
    public static void trackClickVenueHelpConnectService(Context context, OrderEn order, ProblemEn problemEn) {
        try {
            JSONObject trackJson = new JSONObject();
            order.mergeTrackInfo(trackJson);
            // Unlike trackVenueHelpQuestionClick, the problem is required here; a null one throws,
            // and the event is dropped.
            problemEn.mergeTrackInfo(trackJson);
            MFTrackUtils.INSTANCE.track("click_venue_help_connect_service", trackJson);
        } catch (Exception ignore) {

        }
    }

    public static void trackOrderChangeAddress(Context context, AddressEn addressEn) {
        // A null address returns before anything is built, so no event is sent.
        if (addressEn == null) return;
        try {
            JSONObject jsonObject = new JSONObject();
            // Name and phone are taken from the pure getters rather than the raw fields.
            jsonObject.put("name", addressEn.getClientNamePure());
            jsonObject.put("cellphone", addressEn.getCellPhonePure());
            jsonObject.put("address", addressEn.getAddress());
            MFTrackUtils.INSTANCE.track("click_confirm_order_change_addr", jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * Confirm and think-again on the refund dialog send two distinct events with the same order
     * payload.
     */
    public static void trackConfirmRefundOrder(Context context, OrderEn orderEn) {
        try {
            JSONObject jsonObject = new JSONObject();
            orderEn.mergeTrackInfo(jsonObject);
            MFTrackUtils.INSTANCE.track("click_order_detail_refund_confirm", jsonObject);
        } catch (Exception ignore) {
        }
    }

    public static void trackThinkRefundOrder(Context context, OrderEn orderEn) {
        try {
            JSONObject jsonObject = new JSONObject();
            orderEn.mergeTrackInfo(jsonObject);
            MFTrackUtils.INSTANCE.track("click_order_detail_refund_cancel", jsonObject);
        } catch (Exception ignore) {
        }
    }

    /**
     * 订单确认页面
     * 点击配送方式选项
     */
    public static void trackConfirmDelivery(Context context, ShowV2En showEn, String deliveryMethodDisplay) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Only the show's base track info is merged, with no order fields.
            showEn.mergeTrackBaseInfo(jsonObject);
            jsonObject.put("deliveryMethod_displayName", deliveryMethodDisplay);
            MFTrackUtils.INSTANCE.track("click_confirm_delivery", jsonObject);
        } catch (Exception ignore) {

        }
    }

    public static void trackClickCoupon(Context context, CreateOrderDataHelper CreateOrderDataHelper) {
        try {
            JSONObject jsonObject = new JSONObject();
            ShowV2En showEn = CreateOrderDataHelper.getShowEn();
            // Show info is merged only when the helper has a show loaded.
            if (showEn != null) {
                showEn.mergeTrackBaseInfo(jsonObject);
            }
            jsonObject.put("totalPrice", CreateOrderDataHelper.getTotalPrice());
            BigDecimal fee = CreateOrderDataHelper.getCurrentCouponFee();
            // A null coupon fee makes the put remove discount, so the key is absent.
            jsonObject.put("discount", fee);
            // supportCoupon is true whenever a coupon fee exists, including a fee of zero, and
            // false when it is null.
            jsonObject.put("supportCoupon", fee != null);
            MFTrackUtils.INSTANCE.track("click_confirm_coupon", jsonObject);
        } catch (Exception ignore) {
        }
    }

    public static void trackPickupOfflineOrder(Context context, OrderEn orderEn) {
        JSONObject trackJson = new JSONObject();
        try {
            // Unlike trackOrderHelpClick, the track call is inside the try, so a failed merge
            // sends nothing.
            orderEn.mergeTrackInfo(trackJson);
            MFTrackUtils.INSTANCE.track("click_pickup_ticket_offline_order", trackJson);
        } catch (Exception ignore) {

        }
    }


    public static void trackClickTag(OrderEn orderEn, String labelName) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The order is optional, so a tag click without an order still sends labelName.
            if (orderEn != null) {
                orderEn.mergeTrackInfo(jsonObject);
            }
            jsonObject.put("labelName", labelName);
            MFTrackUtils.INSTANCE.track("click_tag", jsonObject);
        } catch (Exception e) {
        }

    }


    /**
     * "Back to home" on the payment success screen.
     */
    public static void trackClickOrderPaySuccessBackToHome(Context context, OrderEn orderEn) {
        try {
            JSONObject trackJson = new JSONObject();
            if (orderEn != null) {
                orderEn.mergeTrackInfo(trackJson);
            }
            // fromPage is the success screen's URL, not its name.
            trackJson.put("fromPage", MTLScreenTrackEnum.ORDER_PAY_SUCCESS.getScreenUrl());
            MFTrackUtils.INSTANCE.track("click_order_pay_success_back_home", trackJson);
        } catch (Exception ignore) {
        }
    }

    /**
     * The banner shown on the payment success screen (index and fromPage as set on the banner).
     */
    public static void trackDisplayBanner(BannerEn bannerEn) {
        try {
            JSONObject trackJson = new JSONObject();
            // A null banner still sends display_banner, with an empty payload.
            if (bannerEn != null) {
                trackJson.put("index", bannerEn.getIndex());
                trackJson.put("fromPage", bannerEn.getFromPage());
                // Banner info is merged after index and fromPage, so same-named keys from the
                // banner replace them.
                NMWAppTrackHelper.mergeBannerInfo(trackJson, bannerEn);
            }
            MFTrackUtils.INSTANCE.track("display_banner", trackJson);
        } catch (Exception ignore) {
        }
    }

    /**
     * A tap on the payment success banner, with the order just paid.
     */
    public static void trackClickBanner(BannerEn bannerEn, int index, OrderEn orderEn) {
        try {
            JSONObject trackJson = new JSONObject();
            if (orderEn != null) {
                orderEn.mergeTrackInfo(trackJson);
            }
            // Here index and fromPage are put after the banner merge, so the passed index wins
            // over any index the banner carries.
            NMWAppTrackHelper.mergeBannerInfo(trackJson, bannerEn);
            trackJson.put("index", index);
            // A null banner throws here at the latest; the catch then drops the event.
            trackJson.put("fromPage", bannerEn.getFromPage());
            MFTrackUtils.INSTANCE.track("click_banner", trackJson);
        } catch (Exception ignore) {
        }
    }
}
