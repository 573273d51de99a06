/*
 * Static helpers that report coupon, feedback and address actions to the analytics tracker. Each
 * method puts its arguments into a new JSONObject under fixed keys and sends it through
 * MFTrackUtils under a fixed event name. Every method except trackClickShowDetailReceiveCoupons
 * wraps this in a catch-all, so a failure while building or sending the event is dropped silently
 * and does not reach the caller.
 */
package com.weltavan.niumowang.other.helper;

import android.content.Context;

import com.weltavan.module.third.track.MFTrackUtils;
import com.weltavan.niumowang.app.entity.api.AddressEn;
import com.weltavan.niumowang.app.entity.api.CouponEn;

import org.json.JSONObject;

public class OtherTrackHelper {
    public static final String TYPE_DETAIL_ADDRESS = "detailAddress";
    public static final String TYPE_CELLPHONE = "cellphone";
    public static final String TYPE_NAME = "name";

    public static void trackClickAddCoupon(Context context,String couponKey){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("couponKey",couponKey);
            MFTrackUtils.INSTANCE.track("click_coupon_add_coupon",jsonObject);
        }catch (Exception e){ }
    }

    public static void trackClickUserCoupon(Context context, CouponEn couponEn){
        try {
            JSONObject jsonObject = new JSONObject();
            // A null coupon throws here and lands in the catch, so no event is sent.
            couponEn.mergeTrackInfo(jsonObject);
            MFTrackUtils.INSTANCE.track("click_coupon_use_coupon",jsonObject);
        }catch (Exception e){ }
    }

    /**
     * This method has no try block, so an exception from the tracker reaches the caller; the event
     * carries an empty payload.
     */
    public static void trackClickShowDetailReceiveCoupons(Context context){
        JSONObject jsonObject = new JSONObject();
        MFTrackUtils.INSTANCE.track("click_show_detail_receive_coupons",jsonObject);
    }


    public static void trackSubmitComment(String content,String fromPage){
        try {
            JSONObject jsonObject = new JSONObject();
            // With org.json, putting a null value removes the key, so a null content or page is
            // left out of the event.
            jsonObject.put("content",content);
            jsonObject.put("fromPage",fromPage);
            // The type is fixed, so this event always labels the comment as feedback.
            jsonObject.put("type","feedback");
            MFTrackUtils.INSTANCE.track("submit_comment",jsonObject);
        }catch (Exception e){ }
    }

    public static void trackClickAddAddress(String fromPage){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fromPage",fromPage);
            MFTrackUtils.INSTANCE.track("click_create_address",jsonObject);
        }catch (Exception e){ }
    }

    public static void trackAddAddressSelectDistrict(String content,String fromPage){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fromPage",fromPage);
            jsonObject.put("content",content);
            MFTrackUtils.INSTANCE.track("select_district",jsonObject);
        }catch (Exception e){ }
    }

    public static void trackInputContent(String content,String fromPage,String type){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fromPage",fromPage);
            jsonObject.put("type",type);
            jsonObject.put("content",content);
            MFTrackUtils.INSTANCE.track("input_content",jsonObject);
        }catch (Exception e){ }
    }

    public static void trackAddAddressDefault(boolean selected,String fromPage){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fromPage",fromPage);
            // Stored as a JSON boolean, not as a string.
            jsonObject.put("isDefault",selected);
            MFTrackUtils.INSTANCE.track("click_default_address",jsonObject);
        }catch (Exception e){ }
    }

    public static void trackAddAddressSave(String name, String cellphone, String address,
                                           String detailAddress, boolean isDefault,String fromPage){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name",name);
            jsonObject.put("cellphone",cellphone);
            // The key names cross over: the region text goes under "district" and the street-level
            // detail goes under "address".
            jsonObject.put("district",address);
            jsonObject.put("address",detailAddress);
            jsonObject.put("isDefault",isDefault);
            jsonObject.put("fromPage",fromPage);
            MFTrackUtils.INSTANCE.track("click_save_address",jsonObject);
        }catch (Exception e){ }
    }

    public static void trackEditAddress(AddressEn addressEn) {
        try {
            JSONObject jsonObject = new JSONObject();
            // A null address still sends the event, just with an empty payload.
            if(addressEn != null) {
                addressEn.mergeTrackInfo(jsonObject);
            }
            MFTrackUtils.INSTANCE.track("click_edit_address",jsonObject);
        } catch (Exception e) {
        }
    }
}
