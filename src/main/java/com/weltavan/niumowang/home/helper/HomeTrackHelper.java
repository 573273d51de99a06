package com.weltavan.niumowang.home.helper;

import android.content.Context;

import com.weltavan.module.manager.location.SitePureManager;
import com.weltavan.module.third.track.MFTrackUtils;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.track.NMWAppTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeTrackHelper {

    public static final String TAG = HomeTrackHelper.class.getSimpleName();

    /**
     * Reads the current site on each call, so call it again after the site changes to update the
     * registered city name.
     */
    public static void registerUserCityName(){
        String userCityName = SitePureManager.Companion.getInstance().getCurrentSiteEn().getLocationCityName();
        MFTrackUtils.INSTANCE.registerSensorDataSuperProperties("userCityName",userCityName);
    }

    /**
     * 跟踪选择城市
     */
    public static void trackSelectSite(Context mContext, String siteOid) {
        // Any exception is swallowed, so a tracking failure is not passed on to the caller.
        try {
            JSONObject object = new JSONObject();
            object.put("selectedSiteCityOID",siteOid);
            MFTrackUtils.INSTANCE.track("select_site_city",object);
        } catch (Exception e) {
        }
    }

    /**
     * bannerEn must not be null. getFromPage is called without a check, and the resulting
     * exception is swallowed, so no event is sent.
     */
    public static void trackClickBanner(BannerEn bannerEn,int index){
        try{
            JSONObject jsonObject = new JSONObject();
            NMWAppTrackHelper.mergeBannerInfo(jsonObject,bannerEn);
            jsonObject.put("index",index);
            jsonObject.put("fromPage",bannerEn.getFromPage());
            jsonObject.put("duration",bannerEn.getDuration());
            MFTrackUtils.INSTANCE.track("click_banner",jsonObject);
        }catch (Exception ex){}
    }

    /**
     * Catches only JSONException. A null banner still sends "jump" with an empty payload.
     */
    public static void trackJump(Context mContext, BannerEn en) {
        try{
            JSONObject jsonObject = new JSONObject();
            if(en!=null) {
                jsonObject.put("duration", en.getDuration());
                jsonObject.put("fromPage",en.getFromPage());
                NMWAppTrackHelper.mergeBannerInfo(jsonObject,en);
            }
            MFTrackUtils.INSTANCE.track("jump",jsonObject);

        }catch (JSONException ex){}
    }

    /**
     * A null banner still sends display_banner with an empty payload.
     */
    public static void trackDisplayBanner(BannerEn bannerEn) {
        try{
            JSONObject jsonObject = new JSONObject();
            if(bannerEn!=null){
                jsonObject.put("index",bannerEn.getIndex());
                jsonObject.put("fromPage",bannerEn.getFromPage());
                NMWAppTrackHelper.mergeBannerInfo(jsonObject,bannerEn);
            }
            MFTrackUtils.INSTANCE.track("display_banner",jsonObject);
        }catch (JSONException ex){}
    }
}
