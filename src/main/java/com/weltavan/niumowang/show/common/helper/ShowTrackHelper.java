/*
 * Sends analytics events: each public method builds a JSONObject of properties and passes it with
 * a fixed event name to MFTrackUtils.INSTANCE.track. Show, venue and detail fields come from
 * shared merge helpers on ShowEn and NMWAppTrackHelper, and order fields from mergeOrderInfo; the
 * rest come straight from arguments. Most methods catch Exception, so a failed put or a null
 * argument drops the event instead of reaching the caller, while a few catch only JSONException.
 * The entrance methods register a showEntrance value with MFTrackUtils instead of sending an
 * event, and trackShare reads share state kept in NMWShareHelper's static fields.
 */
package com.weltavan.niumowang.show.common.helper;

import android.content.Context;

import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.module.api.entity.ShowHomeCategoryEn;
import com.weltavan.module.api.entity.ShowSessionV2En;
import com.weltavan.module.api.entity.ShowV2En;
import com.weltavan.module.third.track.MFTrackUtils;
import com.weltavan.module.utils.MFStringUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.api.entity.SeatPlanV2En;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowSessionEn;
import com.weltavan.niumowang.app.entity.api.TicketEn;
import com.weltavan.niumowang.app.entity.internal.IOrderItemPost;
import com.weltavan.niumowang.app.helper.NMWShareHelper;
import com.weltavan.niumowang.app.track.NMWAppTrackHelper;
import com.weltavan.niumowang.show.common.data.api.entityreq.SeatPickTicketReqEn;
import com.weltavan.niumowang.show.common.helper.track.ShowSelectSeatTrackImpl;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowTrackHelper {
    public static final String TAG = "ShowTrackHelper";

    public static void trackClickFilterBtn(String filterName, String type) {//筛选
        try {
            JSONObject params = new JSONObject();
            params.put("filterName", filterName);
            params.put("type", type);
            MFTrackUtils.INSTANCE.track("click_filter_btn", params);
        } catch (Exception e) {
        }
    }

    /**
     * The date range is taken from the first and last entries of selectedDateList and formatted as
     * yyyy-MM-dd; a null or empty list leaves both dates null.
     */
    public static void trackFilterShow(String sortName, List<YearMonthDay> selectedDateList) {
        String startDate = null, endDate = null;
        if (selectedDateList == null || selectedDateList.size() <= 0) {
            startDate = null;
            endDate = null;
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            YearMonthDay startYearMonthDay = selectedDateList.get(0);
            // The Calendar starts at the current time and only year, month and day are set, which
            // the date-only format then ignores.
            Calendar calendar = Calendar.getInstance();
            calendar.set(startYearMonthDay.year, startYearMonthDay.month, startYearMonthDay.day);
            startDate = sdf.format(calendar.getTime());
            // The same Calendar is reused for the end date, so for a one-element list start and
            // end come from the same entry and are equal.
            YearMonthDay endYearMonthDay = selectedDateList.get(selectedDateList.size() - 1);
            calendar.set(endYearMonthDay.year, endYearMonthDay.month, endYearMonthDay.day);
            endDate = sdf.format(calendar.getTime());
        }

        try {
            JSONObject params = new JSONObject();
            params.put("sortName", sortName);
            // With dates, the event carries startDate, endDate and filterType time; with an empty
            // list it carries only sortName and filterType sort.
            if (!StringUtils.isEmpty(startDate)) {
                params.put("startDate", startDate);
                params.put("filterType", "time");
            } else {
                params.put("filterType", "sort");
            }
            if (!StringUtils.isEmpty(endDate)) params.put("endDate", endDate);
            MFTrackUtils.INSTANCE.track("filter_show", params);
        } catch (Exception e) {
        }
    }

    public static void trackClickHistoryExpand(String fromPage, int historyCount) {
        try {
            JSONObject params = new JSONObject();
            params.put("fromPage", fromPage);
            params.put("historyCount", historyCount);
            MFTrackUtils.INSTANCE.track("click_history_expand", params);
        } catch (Exception e) {
        }
    }

    /**
     * A null activityEn throws inside the try, which swallows it, and no event is sent.
     */
    public static void trackClickHotActivity(String fromPage, com.weltavan.niumowang.show.entity.api.SearchHotActivityEn activityEn) {
        try {
            JSONObject params = new JSONObject();
            params.put("name", activityEn.getName());
            params.put("url", activityEn.getUrl());
            params.put("fromPage", fromPage);
            MFTrackUtils.INSTANCE.track("click_hot_activity", params);
        } catch (Exception e) {
        }
    }

    //注册演出入口
    public static void registerShowEntranceProperties(Context context, String spm_c) {
        // Registers spm_c under the key showEntrance through MFTrackUtils' super-property call
        // rather than sending an event; there is no try, so any exception from it reaches the
        // caller.
        MFTrackUtils.INSTANCE.registerSensorDataSuperProperties("showEntrance", spm_c);
    }

    /**
     * The banner's name follows the entrance, e.g. "演出列表-banner名".
     */
    public static void registerShowEntranceProperties(Context context, String spm_c, com.weltavan.niumowang.app.entity.api.BannerEn bannerEn) {
        // A null banner registers spm_c alone, with no trailing dash.
        registerShowEntranceProperties(context, bannerEn == null ? spm_c : spm_c + "-" + bannerEn.getTrackBannerName());
    }

    /**
     * Every property comes from show.mergeTrackBaseInfo; a null show is caught and the event
     * dropped.
     */
    public static void trackClickVipHint(Context context, ShowEn show) {
        try {
            JSONObject params = new JSONObject();
            show.mergeTrackBaseInfo(params);
            MFTrackUtils.INSTANCE.track("click_vip_hint", params);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the largest property set in this class; any exception, including a null topShow or a
     * null show type, drops the whole show_detail event.
     */
    public static void trackShowDetail(Context context, ShowEn topShow) {
        try {
            JSONObject params = new JSONObject();
            params.put("showOID", topShow.getShowOID());
            params.put("showName", topShow.showName);
            // getShowType() is read twice with no null check, so a show without a type ends here
            // in the catch.
            params.put("showType", topShow.getShowType().code);
            params.put("showType_displayName", topShow.getShowType().displayName);
            // venue is the venue name and address joined with no separator.
            params.put("venue", topShow.getVenueName() + topShow.getVenueAddress());
            params.put("showTime", topShow.getShowTime());
            params.put("minPrice", topShow.getMinPrice());
            params.put("showCityName", topShow.getCityName());
            params.put("showCityOID", topShow.getCityOID());
            params.put("showSiteOID", topShow.getSiteOID());
            params.put("showSiteName", topShow.getSiteName());
            params.put("labelTitle", topShow.getLabelTitle());
            params.put("labelId", topShow.getLabelId());
            params.put("showStatus", topShow.getShowStatusWrap().getDisplayName());
            params.put("ratingTotal", topShow.getRatingTotal());
            // supportPromotion is true only when the immediate promotion text is non-empty, and
            // favored only when the favour value is exactly 1.
            params.put("supportPromotion", !StringUtils.isEmpty(topShow.getImmediatelyPromotionInfo()));
            params.put("favored", topShow.getFavour() == 1);
            // discount is sent only when getDiscount10() is below 10; a value of 10 or more leaves
            // the key absent.
            if (topShow.getDiscount10() < 10) params.put("discount", topShow.getDiscount10());
            params.put("supportSeatPicking", topShow.isSupportSeatPickV2());
            params.put("supportVR", topShow.isSupportVr());
            // snapUp is always false here, and isNew reflects only whether mtsShowVersionInfo is
            // set.
            params.put("snapUp", false);
            params.put("isNew", topShow.mtsShowVersionInfo != null);

            // areaType is added only when the show carries a single session; that session's
            // seat-picking support picks the default area type.
            ShowSessionV2En onlyOneShowSession = topShow.onlyOneShowSession;
            if (onlyOneShowSession != null) {
                params.put("areaType", ShowSelectSeatTrackImpl.INSTANCE.defaultAreaType(onlyOneShowSession.getSupportSeatPicking()));
            }
            // Runs after the puts above, and JSONObject.put overwrites, so any key this helper
            // also writes replaces the value set here.
            NMWAppTrackHelper.mergeShowDetailInfo(params, topShow);
            MFTrackUtils.INSTANCE.track("show_detail", params);
        } catch (Exception e) {
        }

    }

    public static void trackClickPriceBubble(Context context, ShowEn topShow, List<String> selectSeatOID) {
        try {
            JSONObject params = new JSONObject();
            NMWAppTrackHelper.mergeShowDetailInfo(params, topShow);
            // The selected seat IDs are joined into one zoneCode value by
            // stringList2StringCommaNull.
            params.put("zoneCode", MFStringUtils.INSTANCE.stringList2StringCommaNull(selectSeatOID));
            MFTrackUtils.INSTANCE.track("click_price_bubble", params);
        } catch (Exception e) {
        }
    }

    public static void trackClickShowType(Context context, ShowHomeCategoryEn bean, String frompageName, boolean fromClick) {
        try {
            JSONObject params = new JSONObject();
            params.put("showType", bean.getShowType());
            params.put("showType_displayName", bean.getTitle());
            params.put("fromPage", frompageName);
            // action records whether the category was reached by a tap (点击) or by a swipe (滑动).
            params.put("action", fromClick ? "点击" : "滑动");
            MFTrackUtils.INSTANCE.track("click_showType", params);
        } catch (Exception e) {
        }
    }

    //演出列表注册入口
    public static void trackShowListShowEntrance(Context context, String spmeNext) {
        // The prefix and spmeNext are joined with no separator: spmeNext "热门" registers "演出列表热门".
        registerShowEntranceProperties(context, "演出列表" + spmeNext);
    }

    /**
     * The show list entrance of an old tab page: the marketing list's title when the page shows
     * one, else the page's show type name.
     */
    public static void trackShowListShowEntrance(Context context, com.weltavan.niumowang.show.entity.internal.CommonShow commonShow, com.weltavan.niumowang.show.entity.base.ShowTypeEnum showType) {
        // commonShow's title takes priority over showType; when both are null, spmeNext is empty
        // and just 演出列表 is registered.
        String spmeNext = commonShow != null ? commonShow.title : (showType != null ? showType.displayName : "");
        trackShowListShowEntrance(context, spmeNext);
    }

    /**
     * A show tapped in a marketing list (calendar, recent, discount...): the list's code goes with
     * the show.
     */
    public static void trackClickMarketShow(Context context, ShowEn show, com.weltavan.niumowang.show.track.DataStatisticConstants.MARKTING_TYPE type) {
        try {
            JSONObject params = new JSONObject();
            // type must be non-null; its code becomes marketingType.
            params.put("marketingType", type.code);
            params.put("showName", show.getShowName());
            params.put("showOID", show.getShowOID());
            MFTrackUtils.INSTANCE.track("click_market_show", params);
        } catch (Exception e) { }
    }

    /**
     * A show tapped in a show list; the list's name (discount, recent, presale) goes with the show.
     */
    public static void trackClickMarketShow(Context context, ShowEn show, com.weltavan.niumowang.show.entity.internal.CommonShow commonShow) {
        try {
            JSONObject params = new JSONObject();
            // A null commonShow sends an empty marketingType while the show fields still go out;
            // both overloads use the click_market_show event name.
            params.put("marketingType", commonShow == null ? "" : commonShow.title);
            params.put("showName", show.getShowName());
            params.put("showOID", show.getShowOID());
            MFTrackUtils.INSTANCE.track("click_market_show", params);
        } catch (Exception e) { }
    }

    public static void trackClickSharePoster(Context context, String imageUrl) {
        try {
            JSONObject params = new JSONObject();
            params.put("imageUrl", imageUrl);
            MFTrackUtils.INSTANCE.track("click_share_poster", params);
        } catch (Exception e) { }
    }

    public static void trackClickShowDetailMapLocation(Context  context, ShowEn show) {
        try {
            JSONObject params = new JSONObject();
            // Venue fields are merged before detail fields, so a key written by both ends up with
            // the detail value.
            show.mergeTrackVenueInfo(params);
            show.mergeTrackDetailInfo(params);
            MFTrackUtils.INSTANCE.track("click_show_detail_map_location", params);
        } catch (Exception e) { }
    }

    public static void trackClickShowDetailCouponsInfo(Context context, ShowEn show) {
        try {
            JSONObject params = new JSONObject();
            show.mergeTrackDetailInfo(params);
            MFTrackUtils.INSTANCE.track("click_show_detail_coupons_info", params);
        } catch (Exception e) { } }

    /**
     * positionName is sent as showStatus in place of the show's own status.
     */
    public static void trackClickShowStatus(Context context, ShowEn show, String positionName) {
        try {
            JSONObject params = new JSONObject();
            params.put("showStatus", positionName);
            params.put("showName", show.getShowName());
            params.put("showOID", show.getShowOID());
            MFTrackUtils.INSTANCE.track("click_show_status", params);
        } catch (Exception e) { }
    }

    public static void trackClickShowDetailExpandContent(Context context, ShowEn show, boolean isExpand) {
        try {
            JSONObject params = new JSONObject();
            show.mergeTrackDetailInfo(params);
            params.put("isExpend", isExpand);
            MFTrackUtils.INSTANCE.track("click_show_detail_expand_content", params);
        } catch (Exception e) { }
    }

    /**
     * Uses the same NMWAppTrackHelper.mergeShowDetailInfo as trackShowDetail, then adds showMore.
     */
    public static void trackClickShowDetailContentMore(Context context, ShowEn show, boolean isShowMore) {
        try {
            JSONObject params = new JSONObject();
            NMWAppTrackHelper.mergeShowDetailInfo(params, show);
            params.put("showMore", isShowMore);
            MFTrackUtils.INSTANCE.track("click_show_detail", params);
        } catch (Exception e) { }
    }

    /**
     * Takes a ShowV2En, whose getShowId value is sent as showOID; the showType keys are added only
     * when the show has a type.
     */
    public static void trackClickShowDetailRecommendShow(Context  context, ShowV2En show, int position) {
        try {
            JSONObject params = new JSONObject();
            params.put("showOID", show.getShowId());
            params.put("index", position);
            params.put("showName", show.getShowName());
            if (show.getShowType() != null) {
                params.put("showType", show.getShowType().code);
                params.put("showType_displayName", show.getShowType().getDisplayName());
            }
            MFTrackUtils.INSTANCE.track("click_marketing_show", params);
        } catch (Exception e) { }
    }

    public static void trackShare(Context context) {
        // Without a recorded share target nothing is sent; platform and URL come from
        // NMWShareHelper's static fields, so those must be set before this call.
        if (NMWShareHelper.shareEnum == null) {
            return;
        }
        String sharePlatform;
        // Maps the four known share targets to short platform codes; any other value sends an
        // empty sharePlatform.
        switch (NMWShareHelper.shareEnum) {
            case WEIXIN_CYCLE:
                sharePlatform = "wx_zone";
                break;
            case WEIXIN:
                sharePlatform = "wx";
                break;
            case QQ:
                sharePlatform = "qq";
                break;
            case ZONE:
                sharePlatform = "qq_zone";
                break;
            default:
                sharePlatform = "";
                break;
        }

        try {
            JSONObject params = new JSONObject();
            params.put("shareUrl", NMWShareHelper.shareUrl);
            params.put("sharePlatform", sharePlatform);
            MFTrackUtils.INSTANCE.track("share", params);
        } catch (Exception e) {
        }
    }

    /**
     * No try block: an empty JSONObject needs no put, so only track itself could throw.
     */
    public static void trackClickCloseShowBuyView(Context  context) {
        JSONObject params = new JSONObject();
        MFTrackUtils.INSTANCE.track("click_chose_ticket_close", params);
    }

    /**
     * text is sent as type, after the show's base fields.
     */
    public static void trackClickPickFilterType(Context context, ShowEn mShow, String text) {
        try {
            JSONObject params = new JSONObject();
            mShow.mergeTrackBaseInfo(params);
            params.put("type", text);
            MFTrackUtils.INSTANCE.track("click_pick_filter_type", params);
        } catch (Exception e) { }
    }

    /**
     * isShow and pick_area_view_state both carry the inverse of isClose: isClose true sends false
     * and "close".
     */
    public static void trackClickPickSeatPickAreaViewState(Context  context, ShowEn mShow, SeatPickTicketReqEn seatPickTicketReqEn, boolean isClose) {
        try {
            JSONObject params = new JSONObject();
            mShow.mergeTrackDetailInfo(params);
            // A null seatPickTicketReqEn throws here, and the swallowed exception drops the event.
            params.put("zoneCode", MFStringUtils.INSTANCE.stringList2StringCommaNull(seatPickTicketReqEn.getZoneIdList()));
            params.put("isShow", !isClose);
            params.put("pick_area_view_state", isClose ? "close" : "show");
            MFTrackUtils.INSTANCE.track("click_pick_seat_pick_area_view_state", params);
        } catch (Exception e) { }
    }

    /**
     * question and answer go out exactly as passed, next to the show's base fields.
     */
    public static void trackClickShowDetailFAQ(Context context, ShowEn show, String question, String answer) {
        try {
            JSONObject params = new JSONObject();
            show.mergeTrackBaseInfo(params);
            params.put("question", question);
            params.put("answer", answer);
            MFTrackUtils.INSTANCE.track("click_show_detail_faq", params);
        } catch (Exception e) { }
    }

    /**
     * Only JSONException is caught here and in the next four methods, so any other runtime
     * exception reaches the caller.
     */
    public static void trackMoveShowRegion(Context context, ShowEn show, String anchor, String scrollState) {
        try {
            JSONObject params = new JSONObject();
            params.put("anchor", anchor);
            params.put("action", scrollState);
            NMWAppTrackHelper.mergeShowBaseInfo(params, show);
            MFTrackUtils.INSTANCE.track("move_show_detail_region", params);
        } catch (JSONException e) { }
    }

    /**
     * result records the outcome passed in, next to the phone number and the show's base fields.
     */
    public static void trackOpenRegister(Context context, String phoneNum, ShowEn show, boolean result) {
        try {
            JSONObject params = new JSONObject();
            NMWAppTrackHelper.mergeShowBaseInfo(params, show);
            params.put("cellphone", phoneNum);
            params.put("result", result);
            MFTrackUtils.INSTANCE.track("click_open_ticket_remind", params);
        } catch (JSONException e) {
        }
    }

    /**
     * Same properties as trackOpenRegister, sent under click_show_detail_lack_register.
     */
    public static void trackLackRegister(Context context, String phoneNum, ShowEn show, boolean result) {
        try {
            JSONObject params = new JSONObject();
            NMWAppTrackHelper.mergeShowBaseInfo(params, show);
            params.put("cellphone", phoneNum);
            params.put("result", result);
            MFTrackUtils.INSTANCE.track("click_show_detail_lack_register", params);
        } catch (JSONException e) {
        }
    }

    public static void trackCategoryExpand(Context context, boolean isExpand) {
        try {
            JSONObject params = new JSONObject();
            params.put("isExpand", isExpand);
            MFTrackUtils.INSTANCE.track("click_show_category_expand", params);
        } catch (JSONException e) {
        }
    }

    public static void trackSearchShowCancel(String keyWordsStr) {
        try {
            JSONObject params = new JSONObject();
            params.put("keywords", keyWordsStr);
            MFTrackUtils.INSTANCE.track("click_search_show_cancel", params);
        } catch (JSONException e) {
        }
    }

    public static void trackClickImage(String fromPage, String imageUrl) {
        try {
            JSONObject params = new JSONObject();
            params.put("fromPage", fromPage);
            params.put("imageUrl", imageUrl);
            MFTrackUtils.INSTANCE.track("click_image", params);
        } catch (Exception e) { }
    }

    /**
     * show is optional here: a null show sends only type and count.
     */
    public static void trackClickStock(String type, int count, ShowEn show) {
        try {
            JSONObject params = new JSONObject();
            if (show != null) show.mergeTrackBaseInfo(params);
            params.put("type", type);
            params.put("count", count);
            MFTrackUtils.INSTANCE.track("click_stock", params);
        } catch (Exception e) { }
    }

    public static void trackOrderCompensatedFee(int compensatedPrice, String showOID) {
        try {
            JSONObject params = new JSONObject();
            params.put("compensatedPrice", compensatedPrice);
            params.put("showOID", showOID);
            MFTrackUtils.INSTANCE.track("click_order_compensated_fee", params);
        } catch (Exception e) { }
    }

    public static void trackClickVrModeSwitch(Context context, String imageUrl, boolean isVrMode) {
        try {
            JSONObject params = new JSONObject();
            params.put("imageUrl", imageUrl);
            params.put("isVrMode", isVrMode);
            MFTrackUtils.INSTANCE.track("click_vr_mode_switch", params);
        } catch (Exception e) { }
    }

    /**
     * For V2 entities; a null session or seat plan leaves out its keys, and action is 点击 for a
     * tap, 默认 otherwise.
     */
    public static void trackClickSeatPlan(ShowEn show, ShowSessionV2En session, SeatPlanV2En seatPlan, boolean fromClick) {
        try {
            JSONObject params = new JSONObject();
            if (show != null) show.mergeTrackBaseInfo(params);
            if (session != null) {
                params.put("showSessionOID", session.getSessionId());
                params.put("sessionName", session.getSessionName());
            }
            if (seatPlan != null) {
                params.put("seatPlanOID", seatPlan.getSeatPlanOID());
                params.put("seatPlanName", seatPlan.getSeatPlanName());
            }
            params.put("action", fromClick ? "点击" : "默认");
            MFTrackUtils.INSTANCE.track("click_seat_plan", params);
        } catch (Exception e) { }
    }

    /**
     * Sends the same click_seat_plan event for the older entities, so both overloads produce the
     * same keys except for the optional ticketOID.
     */
    public static void trackClickSeatPlan(ShowEn show, ShowSessionEn session, SeatPlanEn seatPlan, TicketEn ticket, boolean fromClick) {
        try {
            JSONObject params = new JSONObject();
            if (show != null) show.mergeTrackBaseInfo(params);
            if (session != null) {
                params.put("showSessionOID", session.getShowSessionOID());
                params.put("sessionName", session.getSessionName());
            }
            if (seatPlan != null) {
                params.put("seatPlanOID", seatPlan.seatPlanOID);
                params.put("seatPlanName", seatPlan.getSeatPlanName());
            }
            if (ticket != null) params.put("ticketOID", ticket.getTicketOID());
            params.put("action", fromClick ? "点击" : "默认");
            MFTrackUtils.INSTANCE.track("click_seat_plan", params);
        } catch (Exception e) { }
    }

    /**
     * Unlike trackClickSeatPlan, show is required here: a null show drops the event, while a null
     * session only leaves out its keys.
     */
    public static void trackClickPickChoseSession(Context context, ShowEn show, ShowSessionEn session, boolean fromClick) {
        try {
            JSONObject params = new JSONObject();
            show.mergeTrackBaseInfo(params);
            if (session != null) {
                params.put("showSessionOID", session.getShowSessionOID());
                params.put("sessionName", session.getSessionName());
            }
            params.put("action", fromClick ? "点击" : "默认");
            MFTrackUtils.INSTANCE.track("click_pick_chose_session", params);
        } catch (Exception e) { }
    }

    public static void trackLookShowSeatPicture(ShowEn show) {
        try {
            JSONObject params = new JSONObject();
            show.mergeTrackBaseInfo(params);
            MFTrackUtils.INSTANCE.track("click_look_show_seat_picture", params);
        } catch (Exception e) { }
    }

    /**
     * The item's show, session and seat plan must all be present; if any is null, the swallowed
     * exception drops the whole event.
     */
    public static void trackPickTicket(Context context, IOrderItemPost item) {
        try {
            JSONObject params = new JSONObject();
            item.getShowEn().mergeTrackBaseInfo(params);
            params.put("showSessionOID", item.getShowSessionEn().getShowSessionOID());
            params.put("seatPlanOID", item.getSeatPlanEn().seatPlanOID);
            params.put("count", item.getCount());
            MFTrackUtils.INSTANCE.track("click_pick_ticket", params);
        } catch (Exception e) { }
    }

    /**
     * Adds the order's IDs; a null order adds nothing, and a put failure is thrown to the caller's
     * catch, which drops the event.
     */
    private static void mergeOrderInfo(JSONObject params, OrderEn order) throws JSONException {
        if (order == null) return;
        params.put("orderOID", order.getOrderOID());
        params.put("showOID", order.getShowOID());
    }

    /**
     * This and the next four methods merge the order fields first, then add the event's own
     * properties.
     */
    public static void trackClickTag(String labelName, OrderEn order) {
        try {
            JSONObject params = new JSONObject();
            mergeOrderInfo(params, order);
            params.put("labelName", labelName);
            MFTrackUtils.INSTANCE.track("click_tag", params);
        } catch (Exception e) { }
    }

    public static void trackClickStar(String fromPage, int star, OrderEn order) {
        try {
            JSONObject params = new JSONObject();
            mergeOrderInfo(params, order);
            params.put("fromPage", fromPage);
            params.put("star", star);
            MFTrackUtils.INSTANCE.track("click_star", params);
        } catch (Exception e) { }
    }

    public static void trackInputContent(String content, String type, OrderEn order) {
        try {
            JSONObject params = new JSONObject();
            mergeOrderInfo(params, order);
            params.put("content", content);
            params.put("type", type);
            MFTrackUtils.INSTANCE.track("input_content", params);
        } catch (Exception e) { }
    }

    public static void trackUploadImage(OrderEn order, int imageCount, String fromPage) {
        try {
            JSONObject params = new JSONObject();
            mergeOrderInfo(params, order);
            params.put("imageCount", imageCount);
            params.put("fromPage", fromPage);
            MFTrackUtils.INSTANCE.track("upload_image", params);
        } catch (Exception e) { }
    }

    /**
     * result records whether the submission succeeded, as passed in by the caller.
     */
    public static void trackSubmitComment(String content, OrderEn order, int star, String labelNames, String fromPage, boolean result) {
        try {
            JSONObject params = new JSONObject();
            mergeOrderInfo(params, order);
            params.put("content", content);
            params.put("star", star);
            params.put("labelNames", labelNames);
            params.put("fromPage", fromPage);
            params.put("result", result);
            MFTrackUtils.INSTANCE.track("submit_comment", params);
        } catch (Exception e) { }
    }

    /**
     * Sends an empty property set; there is no try, so an exception from track reaches the caller.
     */
    public static void trackClickBack() {
        MFTrackUtils.INSTANCE.track("click_back", new JSONObject());
    }
}
