/*
 * Builds analytics events for the home screen. Each static method collects properties into a
 * JSONObject and sends it under a fixed event name through MFTrackUtils, or hands the work to
 * NMWAppTrackHelper. Several methods are plain aliases, such as trackItemClick for
 * trackHomeItemClick. Errors while building the properties are caught and dropped, so no event is
 * sent for them. registerUserCityName and the show-entrance methods register properties instead of
 * sending an event.
 */
package com.weltavan.niumowang.home.helper;

import android.content.Context;

import com.weltavan.module.manager.location.SitePureManager;
import com.weltavan.module.third.track.MFTrackUtils;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.track.NMWAppTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeTrackHelper {

    public static final String TAG = HomeTrackHelper.class.getSimpleName();

    /**
     * Reads the location city name of the current site and registers it as a super property named
     * userCityName.
     */
    public static void registerUserCityName(){
        String userCityName = SitePureManager.Companion.getInstance().getCurrentSiteEn().getLocationCityName();
        MFTrackUtils.INSTANCE.registerSensorDataSuperProperties("userCityName",userCityName);
    }

    /**
     * 跟踪选择城市
     */
    public static void trackSelectSite(Context mContext, String siteOid) {
        // mContext is not used; the only property sent is the chosen site id.
        try {
            JSONObject object = new JSONObject();
            object.put("selectedSiteCityOID",siteOid);
            MFTrackUtils.INSTANCE.track("select_site_city",object);
        } catch (Exception e) {
        }
    }

    public static void trackClickBanner(BannerEn bannerEn,int index){
        // A null bannerEn makes the property reads throw, and the broad catch drops the event.
        // index is the caller's position here, not bannerEn.getIndex as in trackDisplayBanner.
        try{
            JSONObject jsonObject = new JSONObject();
            NMWAppTrackHelper.mergeBannerInfo(jsonObject,bannerEn);
            jsonObject.put("index",index);
            jsonObject.put("fromPage",bannerEn.getFromPage());
            jsonObject.put("duration",bannerEn.getDuration());
            MFTrackUtils.INSTANCE.track("click_banner",jsonObject);
        }catch (Exception ex){}
    }

    public static void trackJump(Context mContext, BannerEn en) {
        try{
            JSONObject jsonObject = new JSONObject();
            // A null banner still sends a jump event, just with no properties.
            if(en!=null) {
                jsonObject.put("duration", en.getDuration());
                jsonObject.put("fromPage",en.getFromPage());
                NMWAppTrackHelper.mergeBannerInfo(jsonObject,en);
            }
            MFTrackUtils.INSTANCE.track("jump",jsonObject);

        }catch (JSONException ex){}
    }

    public static void trackDisplayBanner(BannerEn bannerEn) {
        try{
            JSONObject jsonObject = new JSONObject();
            // As in trackJump, a null banner sends display_banner with empty properties.
            if(bannerEn!=null){
                jsonObject.put("index",bannerEn.getIndex());
                jsonObject.put("fromPage",bannerEn.getFromPage());
                NMWAppTrackHelper.mergeBannerInfo(jsonObject,bannerEn);
            }
            MFTrackUtils.INSTANCE.track("display_banner",jsonObject);
        }catch (JSONException ex){}
    }

    /**
     * Registers where a show page is opened from, so its events carry it.
     */
    public static void registerShowEntranceProperties(Context context, String showEntrance) {
        // Forwards both arguments unchanged to NMWAppTrackHelper.
        NMWAppTrackHelper.registerShowEntranceProperties(context, showEntrance);
    }

    /**
     * The show entrance of a home floor: the floor's title, then the room's title when it has one.
     */
    public static void registerHomeShowEntranceProperties(Context context, String floorTitle, String roomTitle) {
        // Floor "Hot" with room "Live" gives "Hot_Live"; a null or empty room leaves just "Hot".
        String entrance = floorTitle;
        if (roomTitle != null && !roomTitle.isEmpty()) {
            entrance = entrance + "_" + roomTitle;
        }
        registerShowEntranceProperties(context, entrance);
    }

    public static void trackHomeItemClick(Context context, FloorBean.ItemBean item) {
        // A null item sends nothing. Otherwise the floor index and floor and room titles are read
        // from the item itself, along with its id, title and link.
        if (item == null) return;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("floorIndex", item.getLocalFloorIndex());
            jsonObject.put("floorTitle", item.getLocalFloorTitle());
            jsonObject.put("roomTitle", item.getLocalRoomTitle());
            jsonObject.put("itemId", item.getId());
            jsonObject.put("itemTitle", item.getTitle());
            jsonObject.put("navigateUrl", item.getNavigateUrl());
            MFTrackUtils.INSTANCE.track("click_home_item", jsonObject);
        } catch (JSONException ex) {
        }
    }

    public static void trackItemClick(Context context, FloorBean.ItemBean item) {
        // Calls trackHomeItemClick, so it sends the same click_home_item event.
        trackHomeItemClick(context, item);
    }

    public static void trackHomeRoomClick(Context context, FloorBean.RoomBean room) {
        // A null room sends nothing.
        if (room == null) return;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("floorTitle", room.getLocalFloorTitle());
            jsonObject.put("roomId", room.getId());
            jsonObject.put("roomTitle", room.getTitle());
            jsonObject.put("navigateUrl", room.getNavigateUrl());
            MFTrackUtils.INSTANCE.track("click_home_room", jsonObject);
        } catch (JSONException ex) {
        }
    }

    public static void trackRoomClick(Context context, FloorBean.RoomBean room) {
        // Calls trackHomeRoomClick, so it sends the same click_home_room event.
        trackHomeRoomClick(context, room);
    }

    /**
     * A click on a floor's room, named by the floor's and the room's titles.
     */
    public static void trackFloorClick(Context context, String floorTitle, String roomTitle) {
        // Sends click_home_room, the same event name as trackHomeRoomClick, but with only the two
        // titles. The FloorBean overload of trackFloorClick sends click_home_floor instead.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("floorTitle", floorTitle);
            jsonObject.put("roomTitle", roomTitle);
            MFTrackUtils.INSTANCE.track("click_home_room", jsonObject);
        } catch (JSONException ex) {
        }
    }

    public static void trackHomeFloorClick(Context context, FloorBean floor) {
        // A null floor sends nothing; otherwise the event carries the floor's id, title and link.
        if (floor == null) return;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("floorId", floor.getId());
            jsonObject.put("floorTitle", floor.getTitle());
            jsonObject.put("navigateUrl", floor.getNavigateUrl());
            MFTrackUtils.INSTANCE.track("click_home_floor", jsonObject);
        } catch (JSONException ex) {
        }
    }

    public static void trackFloorClick(Context context, FloorBean floor) {
        trackHomeFloorClick(context, floor);
    }

    /**
     * A click on a floor's "more" link.
     */
    public static void trackShowMoreClick(Context context, String floorTitle, String roomTitle) {
        // Same properties as the string form of trackFloorClick, but under the event
        // click_home_more.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("floorTitle", floorTitle);
            jsonObject.put("roomTitle", roomTitle);
            MFTrackUtils.INSTANCE.track("click_home_more", jsonObject);
        } catch (JSONException ex) {
        }
    }

    public static void trackClickTourShow(String fromPage, FloorBean.SubItemBean subItem) {
        // A null sub-item sends nothing; fromPage is taken as given from the caller.
        if (subItem == null) return;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fromPage", fromPage);
            jsonObject.put("subItemId", subItem.getId());
            jsonObject.put("title", subItem.getTitle());
            jsonObject.put("navigateUrl", subItem.getNavigateUrl());
            MFTrackUtils.INSTANCE.track("click_tour_show", jsonObject);
        } catch (JSONException ex) {
        }
    }

    /**
     * A tap on the search box; searchType tells the pinned bar from the default one.
     */
    public static void trackSearch(Context context, String searchType, String fromPage) {
        // Both values are sent as given, with no check on searchType.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fromPage", fromPage);
            jsonObject.put("searchType", searchType);
            MFTrackUtils.INSTANCE.track("click_search_show_box", jsonObject);
        } catch (JSONException ex) {
        }
    }

    /**
     * A tap on a show category entry of the home screen.
     */
    public static void trackShowType(TypeEn typeEn) {
        // Passes null for the context and the home screen's name as the screen.
        NMWAppTrackHelper.trackClickShowType(null, typeEn, MTLScreenTrackEnum.HOME.getScreenName(), true);
    }
}
