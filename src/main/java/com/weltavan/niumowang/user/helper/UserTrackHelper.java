/*
 * Sends analytics events for the user center: each static method fills a JSONObject with event
 * properties and passes it, under a fixed event name, to MFTrackUtils.INSTANCE.track. Errors while
 * building properties are swallowed, so tracking never throws to the caller. Where the track call
 * sits outside the try block, as in trackGetSmsCode and trackOnlineCustomer, the event is still
 * sent if a put fails; where it sits inside, a failed put drops the event. Several methods share
 * an event name, such as the two confirmUserUnregister overloads and the two senders of
 * click_image_verify_code, and differ only in the properties they attach.
 */
package com.weltavan.niumowang.user.helper;

import android.content.Context;

import com.weltavan.module.api.entity.AgreementsItemEn;
import com.weltavan.module.third.track.MFTrackUtils;
import com.weltavan.niumowang.app.entity.api.OrderEn;

import org.json.JSONObject;

public class UserTrackHelper {
    public static final String TAG = "UserTrackHelper";

    /**
     * The success flag goes under result and the message under comments, so a failed request is
     * sent as result false along with its text.
     */
    public static void trackGetSmsCode(String cellphone, String msg, boolean isSuccess) {
        JSONObject itemJson = new JSONObject();
        try {
            itemJson.put("cellphone", cellphone);
            itemJson.put("result", isSuccess);
            itemJson.put("comments", msg);
        } catch (Exception e) {
        }
        MFTrackUtils.INSTANCE.track("get_smscode", itemJson);
    }

    /**
     * 联系卖家：the order's track properties and the number dialled.
     */
    public static void trackClickContactSeller(Context context, OrderEn orderEn, String phone) {
        try {
            JSONObject json = new JSONObject();
            // The order's properties are merged first, so the sellerPhone put afterwards replaces
            // any sellerPhone key the merge added.
            orderEn.mergeTrackInfo(json);
            json.put("sellerPhone", phone);
            MFTrackUtils.INSTANCE.track("contact_seller", json);
        } catch (Exception ignore) {
        }
    }

    public static void trackOnlineCustomer(Context context, String fromPage) {
        JSONObject itemJson = new JSONObject();
        try {
            itemJson.put("fromPage", fromPage);
            itemJson.put("type", "onlineCustomer");
        } catch (Exception e) {
        }
        MFTrackUtils.INSTANCE.track("online_customer", itemJson);
    }


    /**
     * 客户点击个人中心中的订单中心中的详细订单
     */
    public static void trackClickMineOrderProcess(Context context, String process) {
        try {
            JSONObject itemJson = new JSONObject();
            itemJson.put("process", process);
            MFTrackUtils.INSTANCE.track("click_order_process", itemJson);
        } catch (Exception igonred) {
        }
    }

    public static void trackLogout() {
        try {
            JSONObject jsonObject = new JSONObject();
            MFTrackUtils.INSTANCE.track("logout", jsonObject);
        } catch (Exception igonred) {
        }
    }
    public static void trackClickUserService(Context context, String title , String navigateUrl) {
        try {
            JSONObject itemJson = new JSONObject();
            // Every 页 character is removed from the title before sending, so 订单页 becomes 订单; a
            // null title throws inside the try, and then no event is sent.
            itemJson.put("title", title.replace("页",""));
            itemJson.put("navigateUrl", navigateUrl);
            MFTrackUtils.INSTANCE.track("click_user_service", itemJson);
        } catch (Exception igonred) {
        }
    }
    /**
     * Sends the same click_user_service event as trackClickUserService with an extra qty count,
     * and takes no Context.
     */
    public static void trackClickUserServiceWithQty(String title,String navigateUrl,int qty) {
        try {
            JSONObject itemJson = new JSONObject();
            itemJson.put("title", title.replace("页",""));
            itemJson.put("navigateUrl", navigateUrl);
            itemJson.put("qty", qty);
            MFTrackUtils.INSTANCE.track("click_user_service", itemJson);
        } catch (Exception igonred) {
        }
    }

    public static void trackClickMemberShip(String fromPage) {
        try {
            JSONObject itemJson = new JSONObject();
            itemJson.put("fromPage", fromPage);
            MFTrackUtils.INSTANCE.track("click_membership", itemJson);
        } catch (Exception igonred) {
        }
    }

    /**
     * Needs no try block, because an empty JSONObject is sent and no put can throw.
     */
    public static void displayClickImageVerifyCode() {
        JSONObject itemJson = new JSONObject();
        MFTrackUtils.INSTANCE.track("display_image_verify_code", itemJson);
    }

    /**
     * Sends the same click_image_verify_code event as clickImageVerifyCode with no properties.
     */
    public static void trackClickImageVerifyCode() {
        JSONObject itemJson = new JSONObject();
        MFTrackUtils.INSTANCE.track("click_image_verify_code", itemJson);
    }
    /**
     * A null agreement is accepted, and then only isAgree is sent, holding the checkbox state.
     */
    public static void clickUserUnregisterAgreement(AgreementsItemEn agreementsItemEn, boolean isCheck){
        try {
            JSONObject jsonObject = new JSONObject();
            if (agreementsItemEn != null) {
                agreementsItemEn.mergeTrackInfo(jsonObject);
            }
            jsonObject.put("isAgree", isCheck);
            MFTrackUtils.INSTANCE.track("click_user_unregister_agreement", jsonObject);
        }
        catch (Exception e) {

        }
    }
    /**
     * Has the same shape as clickUserUnregisterAgreement but sends confirm_user_unregister; the
     * no-argument overload below sends that event with no properties.
     */
    public static void confirmUserUnregister(AgreementsItemEn agreementsItemEn, boolean isCheck){
        try {
            JSONObject jsonObject = new JSONObject();
            if (agreementsItemEn != null) {
                agreementsItemEn.mergeTrackInfo(jsonObject);
            }
            jsonObject.put("isAgree", isCheck);
            MFTrackUtils.INSTANCE.track("confirm_user_unregister", jsonObject);
        }
        catch (Exception e){
        }
    }
    /**
     * AccountSecurityActivity calls this when its unregister row is tapped, before it starts the
     * next screen.
     */
    public static void clickUserUnregister(){
        try {
            JSONObject jsonObject = new JSONObject();
            MFTrackUtils.INSTANCE.track("click_user_unregister", jsonObject);
        }
        catch (Exception e){

        }
    }
    public static void clickImageVerifyCode(){
        try {
            JSONObject jsonObject = new JSONObject();
            MFTrackUtils.INSTANCE.track("click_image_verify_code", jsonObject);
        }
        catch (Exception e){
        }
    }
    public static void confirmUserUnregister(){
        try {
            JSONObject jsonObject = new JSONObject();
            MFTrackUtils.INSTANCE.track("confirm_user_unregister", jsonObject);
        }
        catch (Exception e){

        }
    }
    /**
     * The flag is sent as a JSON boolean under the isCancel key, and clickUserUnregisterResult
     * sends its flag the same way under result.
     */
    public static void cancelUserUnregister(boolean isCancel){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("isCancel",isCancel);
            MFTrackUtils.INSTANCE.track("cancel_user_unregister", jsonObject);
        }
        catch (Exception e){

        }
    }
    public static void clickUserUnregisterResult(boolean result){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result",result);
            MFTrackUtils.INSTANCE.track("click_user_unregister_result", jsonObject);
        }
        catch (Exception e){

        }
    }
}
