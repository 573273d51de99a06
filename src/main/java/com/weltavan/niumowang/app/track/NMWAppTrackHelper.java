/*
 * Builds JSON payloads for analytics events and hands each one to MFTrackUtils.INSTANCE.track
 * under a fixed event name, and registers or removes the "showEntrance" super property. The merge
 * methods fill a JSONObject that the caller owns and let JSONException escape. The public track
 * methods wrap their work in try blocks that discard any exception, so a failed put or a null
 * argument silently drops that event. trackShare reads static state in NMWShareHelper, which must
 * be set before it is called.
 */
package com.weltavan.niumowang.app.track;

import android.content.Context;

import com.weltavan.module.third.track.MFTrackUtils;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.app.helper.NMWShareHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class NMWAppTrackHelper {
    public static final String TAG = "NMWAppTrackHelper";
    /**
     * 注册演出来源
     */
    public static void registerShowEntranceProperties(Context cxt, String source) {
        // The source stays registered under "showEntrance" until unregisterSuperProperty removes
        // that same key.
        MFTrackUtils.INSTANCE.registerSensorDataSuperProperties("showEntrance", source);
    }

    /**
     * 取消注册
     */
    public static void unregisterSuperProperty(Context cxt) {
        MFTrackUtils.INSTANCE.unregisterSuperProperty("showEntrance");
    }

    public static void trackShare(Context context) {
        // When no platform is recorded, no share event is sent at all.
        if (NMWShareHelper.shareEnum == null) return;

        // Platforms outside the four cases keep the empty string, which is still sent as
        // sharePlatform.
        String sharePlatformTrack = "";
        switch (NMWShareHelper.shareEnum){
            case WEIXIN_CYCLE:
                sharePlatformTrack = "wx_zone";
                break;
            case WEIXIN:
                sharePlatformTrack = "wx";
                break;
            case QQ:
                sharePlatformTrack = "qq";
                break;
            case ZONE:
                sharePlatformTrack = "qq_zone";
                break;
            default:
                break;
        }

        try {
            JSONObject jsonObject = new JSONObject();

            // With org.json a null shareUrl removes the key instead of storing null, so the
            // payload then lacks shareUrl.
            jsonObject.put("shareUrl", NMWShareHelper.shareUrl);
            jsonObject.put("sharePlatform", sharePlatformTrack);

            MFTrackUtils.INSTANCE.track("share", jsonObject);
        } catch (Exception e) {
        }


    }

    public static void mergeShowBaseInfo(JSONObject jsonObject, ShowEn showEn) throws JSONException {
        // A null show leaves the caller's object untouched instead of throwing.
        if (showEn == null) return;

        jsonObject.put("showOID", showEn.getShowOID());
        jsonObject.put("showName", showEn.showName);
        jsonObject.put("showType", showEn.getShowType().code);
        jsonObject.put("showType_displayName", showEn.getShowType().displayName);
        // The index is written only when it is non-negative: fromIndex 0 gives index 0, while -1
        // leaves the key out.
        if (showEn.fromIndex >= 0) {
            jsonObject.put("index", showEn.fromIndex);
        }
    }

    public static void mergeShowDetailInfo(JSONObject jsonObject, ShowEn showEn) throws JSONException {
        // showEn must not be null here, because the base merge returns early on null but the next
        // line dereferences it and throws NullPointerException.
        mergeShowBaseInfo(jsonObject, showEn);
        // Name and address are joined with no separator, so "Hall" and "Road 1" give "HallRoad 1".
        jsonObject.put("venue", showEn.getVenueName() + showEn.getVenueAddress());
        jsonObject.put("showTime", showEn.getShowTime());
        jsonObject.put("minPrice", showEn.getMinPrice());
        jsonObject.put("firstShowTime", showEn.getFirstShowTime());
        jsonObject.put("supportVr", showEn.isSupportVr());
        jsonObject.put("lastShowTime", showEn.getLastShowTime());
        jsonObject.put("latestShowTime", showEn.getLatestShowTime());
        // The discount is sent only when it is below 10, so 8.5 is written while exactly 10 leaves
        // the key out.
        if (showEn.getDiscount10() < 10f) {
            jsonObject.put("discount", showEn.getDiscount10());
        }
    }

    public static void mergeBannerInfo(JSONObject jsonObject, BannerEn bannerEn) throws JSONException {
        // bannerEn must be non-null, since only its type, category and show type are null-checked.
        jsonObject.put("bannerOID", bannerEn.getTrackBannerId());
        jsonObject.put("bannerName", bannerEn.getTrackBannerName());
        jsonObject.put("bannerUrl", bannerEn.getTrackBannerUrl());
        if (bannerEn.getBannerType() != null) {
            jsonObject.put("bannerType_displayName", bannerEn.getBannerType().getTrackDisplayName());
        }
        // bannerTypeCode is always present and falls back to -1, whereas bannerType_code appears
        // only when there is a type, so a banner without a type yields bannerTypeCode -1 and no
        // bannerType_code.
        jsonObject.put("bannerTypeCode", bannerEn.getBannerType() != null ? bannerEn.getBannerType().code : -1);
        if (bannerEn.getBannerType() != null) {
            jsonObject.put("bannerType_code", bannerEn.getBannerType().code);
        }
        // The poster address goes under the key postUrl, not posterUrl.
        jsonObject.put("postUrl", bannerEn.getPosterUrl());
        if (bannerEn.getBannerCategory() != null) {
            jsonObject.put("bannerCategory_displayName", bannerEn.getBannerCategory().displayName);
            jsonObject.put("bannerCategory_code", bannerEn.getBannerCategory().code);
        }
        if (bannerEn.getShowType() != null) {
            jsonObject.put("showType_displayName", bannerEn.getShowType().displayName);
        }
    }


    // 点击banner
    public static void trackClickBanner(Context context, BannerEn bannerEn) {
        // Any exception from the merge or the track call is discarded, so a banner that fails to
        // merge produces no click_banner event.
        try {
            JSONObject jsonObject = new JSONObject();
            mergeBannerInfo(jsonObject, bannerEn);
            MFTrackUtils.INSTANCE.track("click_banner", jsonObject);
        } catch (Exception e) {
        }
    }

    // 点击演出详情中的链接
    public static void trackShowDetailSiteLink(Context context, String url) {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("url", url);

            MFTrackUtils.INSTANCE.track("click_show_detail_link", jsonObject);
        } catch (Exception e) {
        }
    }

    // 点击楼层中的标签
    public static void trackClickLabel(FloorBean floorBean, FloorBean.LabelBean labelBean, int position, String screenName) {
        // A null floorBean or labelBean throws inside the try and the click_label event is
        // dropped; position is sent exactly as passed.
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("floor_id", floorBean.getId());
            jsonObject.put("floor_title", floorBean.getTitle());
            jsonObject.put("label_id", labelBean.getId());
            jsonObject.put("label_title", labelBean.getTitle());
            jsonObject.put("position", position);
            jsonObject.put("screen_name", screenName);

            MFTrackUtils.INSTANCE.track("click_label", jsonObject);
        } catch (Exception e) {
        }
    }

    // 点击推送通知设置
    public static void trackSetUpPush(Context context) {
        // There is no try block here because an empty object needs no put that could throw
        // JSONException.
        JSONObject jsonObject = new JSONObject();

        MFTrackUtils.INSTANCE.track("click_set_up_push", jsonObject);

    }

    public static void trackClickCustomerServicePhone(String cellphone,String fromPage) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cellphone", cellphone);
            jsonObject.put("fromPage", fromPage);
            MFTrackUtils.INSTANCE.track("click_customer_phone", jsonObject);
        } catch (Exception e) {
        }
    }


    /**
     * The three agreement-dialog events carry empty payloads, so only the event name tells
     * display, submit and cancel apart.
     */
    public static void displayAgreementDialog() {
        MFTrackUtils.INSTANCE.track("display_user_agreement", new JSONObject());
    }


    public static void clickAgreementSubmit() {
        MFTrackUtils.INSTANCE.track("click_user_agreement_submit", new JSONObject());
    }

    public static void clickAgreementCancel() {
        MFTrackUtils.INSTANCE.track("click_user_agreement_cancel", new JSONObject());
    }

    public static void clickAgreementDetail(String agreementOID, String agreementName) {
        // Both values are put as given, and a null value drops its key rather than failing.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("agreementOID", agreementOID);
            jsonObject.put("agreementName", agreementName);
            MFTrackUtils.INSTANCE.track("click_user_agreement_detail", jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * A show type picked on a page: "点击" (click) when tapped, "滑动" (swipe) otherwise.
     */
    public static void trackClickShowType(Context context, TypeEn typeEn, String fromPage, boolean fromClick) {
        try {
            JSONObject params = new JSONObject();
            // A null typeEn throws here and the click_showType event is not sent.
            params.put("showType", typeEn.code);
            params.put("showType_displayName", typeEn.displayName);
            params.put("fromPage", fromPage);
            params.put("action", fromClick ? "点击" : "滑动");
            MFTrackUtils.INSTANCE.track("click_showType", params);
        } catch (Exception e) {
        }
    }
}
