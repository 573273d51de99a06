/*
 * Holds one show as the API delivers it and turns its raw fields into values ready for display:
 * status checks, price and discount visibility, a date-range label, a distance label, decoded
 * image URLs and tracking JSON. Most status checks go through getShowStatusWrap, which replaces a
 * null status with an empty TypeEn and stores it in the field, so later direct reads of showStatus
 * on the same object see a non-null value. Several getters fall back between paired fields, such
 * as showOID to showId and venueOID to venueId. The mergeTrack methods copy chosen fields into a
 * JSONObject that the caller supplies.
 */
package com.weltavan.niumowang.app.entity.api;

import android.text.TextUtils;

import com.weltavan.module.api.apiconst.ShowStatusEnum;
import com.weltavan.module.api.entity.ShowMtsVersionEn;
import com.weltavan.module.api.entity.ShowSessionV2En;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.AppEntityConstants;
import com.weltavan.niumowang.app.helper.HttpUrlHelper;
import com.weltavan.niumowang.app.helper.PosterImageHelper;
import com.weltavan.niumowang.app.helper.PriceHelper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONObject;

public class ShowEn extends SearchData implements Serializable {
    /**
     * Defaults to an empty string, so getShowOID returns "" rather than null when neither id has
     * been set.
     */
    private String showId = "";
    private String showOID;
    public String showName;
    protected String showState;
    protected String showStatusDisplayName;
    private TypeEn showType;
    private TypeEn showStatus;
    protected String latestShowTime;
    public Double venueLng;
    public Double venueLat;
    public boolean supportCoupon;
    protected String latestShowTime_weekday;
    protected String firstShowTime;
    public boolean isPermanent;
    // 代拍 (agent purchase) show
    public boolean isDaipai;
    //得到的是那一天的场次
    public String sessionTime;
    protected String lastShowTime;
    protected Long latestShowTime_long;
    /**
     * Raw price from the server. The visibility checks compare this float against 0.1, while
     * getMinPrice returns the int that PriceHelper produces from it.
     */
    public float minPrice;
    public float maxPrice;
    private String venueOID;
    String posterURL = null;
    private String venueName;
    private String venueAddress;
    private String siteOID;
    private String siteName;
    private String seatPlanURL;
    public String content;
    private String advertise;
    public Double discount;
    private String bannerURL;
    private String operationalPropaganda;
    private String marketingTitle;
    private String marketingUrl;
    private String showDate;
    private String shortShowDate;
    private float ratingTotal;
    private boolean showCalendar;
    private int favour;
    public ShowMtsVersionEn mtsShowVersionInfo;
    public ShowSessionV2En onlyOneShowSession;
    public List<PromotionEn> showPromotions;
    private int limitation;
    private int cityOID;
    private String cityName;
    public String showSite;
    private String showCity;
    /**
     * Empty by default, so getVenueOID returns "" rather than null when neither venue id is set.
     */
    private String venueId = "";
    public String cityId = "";
    public boolean isShowDescription;
    public List<ShowFilterType> tags;
    private boolean supportSeatPicking;
    private boolean supportAlipayZhimaCredit;
    private boolean supportVr;
    private boolean supportVip;
    private String vipShowHint;
    private boolean supportVisiblePicking;
    private boolean support_visible_picking;
    private boolean isSensitive;

    /**
     * 可见选座-下单确认
     */
    private boolean orderDecisionSeatPick;

    /**
     * 随心看、随心选
     */
    private boolean orderDecisionRandomPick;

    //搜索埋点定位用
    public int fromIndex = -1;
    /**
     * Distance in metres, judging by how getRelativePointDistance labels it. Callers should check
     * isShowDistance before showing the label.
     */
    public int relativePointDistance;
    public String localOrderDecision;


    /**
     * show_tag推荐
     */
    public List<String> recommendTagNames;

    //抢票json
    private String grabTicketSource;

    /**
     * 动态按钮文案
     */
    private String showButton;


    /**
     * 排序类型
     */
    private String itemSortType;

    public String getLabelTitle() {
        return labelTitle;
    }

    private String labelTitle;

    public String getLabelId() {
        return labelId;
    }

    private String labelId;


    /**
     * Returns showCity if it is non-empty, otherwise cityName, and null when both are null or
     * empty.
     */
    public String getShowCityCompat() {
        if (!TextUtils.isEmpty(showCity)) {
            return showCity;
        }
        if (!TextUtils.isEmpty(cityName)) {
            return cityName;
        }
        return null;
    }


    public boolean isShowCalendar() {
        return showCalendar;
    }

    public void setShowCalendar(boolean showCalendar) {
        this.showCalendar = showCalendar;
    }


    public int getFavour() {
        return favour;
    }

    public void setFavour(int favour) {
        this.favour = favour;
    }


    public List<PromotionEn> getShowPromotions() {
        return showPromotions;
    }

    /**
     * Returns null when there is no promotion list. It returns an empty string when no entry
     * passes isConditionReduction. Otherwise it joins the matching ruleDesc values with ", ", so
     * two matches A and B give "A, B".
     */
    public String getPromotionInfo() {
        StringBuffer stringBuffer = new StringBuffer();
        if (showPromotions == null) return null;
        for (PromotionEn promotionEn : showPromotions) {
            if (promotionEn.isConditionReduction()) {
                if (stringBuffer.length() > 0) {
                    stringBuffer.append(", ");
                }
                stringBuffer.append(promotionEn.ruleDesc);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Same join as getPromotionInfo, but it keeps only the entries for which isReducation is true.
     */
    public String getImmediatelyPromotionInfo() {
        StringBuffer stringBuffer = new StringBuffer();
        if (showPromotions == null) return null;
        for (PromotionEn promotionEn : showPromotions) {
            if (promotionEn.isReducation()) {
                if (stringBuffer.length() > 0) {
                    stringBuffer.append(", ");
                }
                stringBuffer.append(promotionEn.ruleDesc);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * 可售
     */
    public boolean isOnSale() {
        TypeEn sst = getShowStatusWrap();
        if (sst == null) return false;
        // Reads the field directly. This works because the getShowStatusWrap call above has
        // already stored a non-null instance in it.
        return showStatus.code == ShowStatusEnum.ONSALE.getCode();
    }

    /**
     * 有票: tickets are on sale now.
     */
    public boolean isInStock() {
        // Has no separate status code; it gives exactly the same answer as isOnSale.
        return isOnSale();
    }

    /**
     * 预售
     */
    public boolean isPreSale() {
        TypeEn sst = getShowStatusWrap();
        if (sst == null) return false;
        // Same pattern as isOnSale, checked against the PENDING code.
        return showStatus.code == ShowStatusEnum.PENDING.getCode();
    }

    public boolean isCompleted() {
        TypeEn sst = getShowStatusWrap();
        if (sst == null) return false;
        return showStatus.code == ShowStatusEnum.COMPLETED.getCode();
    }

    /**
     * True only when all three hold: the show is marked sensitive, minPrice is below 0.1, and the
     * status is on sale or pending. For example, a sensitive show with minPrice 0 and status
     * ONSALE returns true, while the same show with status COMPLETED returns false.
     */
    public boolean hideMinPrice() {
        return isSensitive &&
                minPrice < 0.1f && (
                ShowStatusEnum.ONSALE.getCode() == getShowStatusWrap().code ||
                        ShowStatusEnum.PENDING.getCode() == getShowStatusWrap().code
        );
    }

    /**
     * The price shows only for presale or on-sale shows with a minimum price of at least 0.1.
     */
    public boolean isSupportPriceVisible() {
        // Example: a show on sale with minPrice 0.05 returns false, and the same show with
        // minPrice 80 returns true. A show in any other status returns false whatever its price.
        int code = getShowStatusWrap().code;
        return (code == AppEntityConstants.SHOWSTATUS_PRESALE.code || code == AppEntityConstants.SHOWSTATUS_SALE.code) && minPrice >= 0.1f;
    }

    /**
     * The discount shows only for presale or on-sale shows with a discount string.
     */
    public boolean isSupportDiscountVisible() {
        int code = getShowStatusWrap().code;
        // An empty getDiscountStr means the discount is null or lies outside the open range
        // between 0 and 1, so those shows never display a discount.
        return (code == AppEntityConstants.SHOWSTATUS_SALE.code || code == AppEntityConstants.SHOWSTATUS_PRESALE.code) && !TextUtils.isEmpty(getDiscountStr());
    }

    public boolean isSupportVip() {
        return supportVip;
    }

    public String getVipShowHint() {
        return vipShowHint;
    }


    public String getShowOID() {
        // An empty or null showOID falls back to showId, so whichever id the server filled in is
        // used.
        if (TextUtils.isEmpty(showOID)) {
            return showId;
        }
        return showOID;
    }

    public void setShowOID(String showOID) {
        this.showOID = showOID;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }


    public void setShowType(TypeEn showType) {
        this.showType = showType;
    }

    public void setShowStatus(TypeEn showStatus) {
        this.showStatus = showStatus;
    }

    public void setFirstShowTime(String firstShowTime) {
        this.firstShowTime = firstShowTime;
    }

    public void setLastShowTime(String lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public void setLatestShowTime(String latestShowTime) {
        this.latestShowTime = latestShowTime;
    }

    public String getShowStatusDisplayName() {
        return showStatusDisplayName;
    }

    public void setLatestShowTime_long(Long latestShowTime_long) {
        this.latestShowTime_long = latestShowTime_long;
    }

    public String getSessionTime() {
        return sessionTime;
    }

    public void setSessionTime(String sessionTime) {
        this.sessionTime = sessionTime;
    }

    public boolean isPermanent() {
        return isPermanent;
    }

    public boolean isDaipai() {
        return isDaipai;
    }

    public void setPermanent(boolean isPermanent) {
        this.isPermanent = isPermanent;
    }

    public void setMinPrice(float minPrice) {
        this.minPrice = minPrice;
    }

    public float getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(float maxPrice) {
        this.maxPrice = maxPrice;
    }


    public void setPosterURL(String posterURL) {
        this.posterURL = posterURL;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSeatPlanURL(String seatPlanURL) {
        this.seatPlanURL = seatPlanURL;
    }

    public void setAdvertise(String advertise) {
        this.advertise = advertise;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public String getVenueAddress() {
        // Trims the address and turns null into "", so mergeTrackDetailInfo never writes the text
        // "null" into the venue string.
        if (this.venueAddress != null) {
            return this.venueAddress.trim();
        }
        return "";
    }


    public void setVenueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
    }


    public String getVenueName() {
        if (this.venueName != null) {
            return this.venueName.trim();
        }
        return "";
    }


    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getVenueOID() {
        // An empty or null venueOID falls back to venueId.
        if (TextUtils.isEmpty(venueOID)) {
            return venueId;
        }
        return venueOID;
    }

    public void setVenueOID(String venueOID) {
        this.venueOID = venueOID;
    }


    public Double getVenueLng() {
        return venueLng;
    }

    public void setVenueLng(Double venueLng) {
        this.venueLng = venueLng;
    }

    public Double getVenueLat() {
        return venueLat;
    }

    public void setVenueLat(Double venueLat) {
        this.venueLat = venueLat;
    }

    public void setSupportVisiblePicking(boolean supportVisiblePicking) {
        this.supportVisiblePicking = supportVisiblePicking;
    }

    public boolean isSupportCoupon() {
        return supportCoupon;
    }

    public void setSupportCoupon(boolean supportCoupon) {
        this.supportCoupon = supportCoupon;
    }

    public void setSupportVr(boolean supportVr) {
        this.supportVr = supportVr;
    }


    public void setOperationalPropaganda(String operationalPropaganda) {
        this.operationalPropaganda = operationalPropaganda;
    }

    public void setBannerURL(String bannerURL) {
        this.bannerURL = bannerURL;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public String getShortShowDate() {
        return shortShowDate;
    }

    public void setShortShowDate(String shortShowDate) {
        this.shortShowDate = shortShowDate;
    }

    public void setMarketingTitle(String marketingTitle) {
        this.marketingTitle = marketingTitle;
    }

    public void setMarketingUrl(String marketingUrl) {
        this.marketingUrl = marketingUrl;
    }

    public void setRatingTotal(float ratingTotal) {
        this.ratingTotal = ratingTotal;
    }

    /**
     * 评分
     **/
    public float getRatingTotal() {
        return ratingTotal;
    }

    public String getMarketingTitle() {
        return marketingTitle;
    }

    public String getMarketingUrl() {
        return marketingUrl;
    }

    public String getBannerURL() {
        return bannerURL;
    }

    public String getOperationalPropaganda() {
        return operationalPropaganda;
    }

    public boolean isSupportVr() {
        return supportVr;
    }

    /**
     * 演出最早时间
     */
    public String getFirstShowTime() {
        return firstShowTime;
    }

    /**
     * 演出最晚时间
     */
    public String getLastShowTime() {
        return lastShowTime;
    }

    public boolean isSupportLookMap() {
        // Needs both coordinates to be non-null before a map can be offered.
        return venueLng != null && venueLat != null && StringUtils.isNotEmpty("" + venueLng);
    }

    public boolean isShowDistance() {
        // Accepts only 1 to 9999. This matches the range in which getRelativePointDistance gives a
        // label ending in m or km.
        return relativePointDistance > 0 && relativePointDistance < 10000;
    }

    /**
     * 距离显示
     */
    public String getRelativePointDistance() {
        // Examples: 50 gives "<100m", 750 gives "750m", and 2560 becomes 2.56 and is formatted as
        // "2.6km". Any value of 10000 or more gives "". A value of 0 or below also gives "<100m",
        // which is why isShowDistance exists.
        if (relativePointDistance < 100) {
            return "<100m";
        } else if (relativePointDistance < 1000) {
            return relativePointDistance + "m";
        } else if (relativePointDistance < 10000) {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            return decimalFormat.format(relativePointDistance / 1000f) + "km";
        } else {
            return "";
        }
    }

    public boolean isSupportSeatPickV2() {
        TypeEn sst = getShowStatusWrap();
        if (sst == null) return false;
        // Seat picking is offered only when the show is on sale or pending and the server set
        // orderDecisionSeatPick.
        return (sst.code == ShowStatusEnum.ONSALE.getCode() || sst.code == ShowStatusEnum.PENDING.getCode())
                && orderDecisionSeatPick;
    }

    public String getDiscountStr() {
        // A discount is accepted only when it lies strictly between 0 and 1. For example, 0.5
        // times 10 is 5.0, giving "5.0折起". A value of null, 0, 1 or more gives "".
        if (discount != null && !(discount >= 1) && !(discount <= 0)) {
            return new BigDecimal(discount * 10).floatValue() + "折起";
        } else {
            return "";
        }
    }

    public float getDiscount10() {
        // Uses the same range test as getDiscountStr. A value outside it returns 10.0, which means
        // no discount on this scale, so 0.5 returns 5.0.
        if (discount != null && !(discount >= 1) && !(discount <= 0)) {
            return new BigDecimal(discount * 10).floatValue();
        } else {
            return 10.0f;
        }
    }

    public int getMinPrice() {
        return PriceHelper.getFormatPrice(minPrice);
    }

    public boolean isSupportSeatPickgingBySupportVr() {
        // If the show supports VR, this is false even when seat picking is otherwise available.
        return !isSupportVr() && (isSupportSeatPickV2() || supportSeatPicking);
    }

    public String getShowTime() {
        // Picks the first available source in this order: showDate; sessionTime for permanent
        // shows; a "first～last" range when the two times differ; latestShowTime; and finally the
        // placeholder text. A null or empty firstShowTime goes straight to the placeholder.
        if (StringUtils.isNotEmpty(showDate)) {
            return showDate;
        }
        if (isPermanent && StringUtils.isNotEmpty(sessionTime)) {
            return sessionTime;
        }
        if (StringUtils.isEmpty(firstShowTime)) {
            return "时间待定";
        } else if (lastShowTime != null && !firstShowTime.equals(lastShowTime)) {
            return firstShowTime + "～" + lastShowTime;
        } else if (StringUtils.isNotEmpty(latestShowTime)) {
            return latestShowTime;
        } else {
            return "时间待定";
        }
    }


    public String getLatestShowTime() {
        // Returns the weekday field, not latestShowTime. The raw latestShowTime is read only by
        // getShowTime and mergeTrackDetailInfo.
        return latestShowTime_weekday;
    }


    public String getLatestShowTime_weekday() {
        return latestShowTime_weekday;
    }

    public void setLatestShowTime_weekday(String latestShowTime_weekday) {
        this.latestShowTime_weekday = latestShowTime_weekday;
    }

    public Long getLatestShowTime_long() {
        return latestShowTime_long;
    }

    public TypeEn getShowStatusWrap() {
        if (showStatus != null) {
            return showStatus;
        } else {
            // Stores the empty instance in the field as well as returning it, so direct reads of
            // showStatus after this call do not meet null.
            return this.showStatus = TypeEn.getEmptyInstance();
        }
    }

    public TypeEn getShowType() {
        // Fills showType lazily in the same way, so mergeTrackBaseInfo can read code and
        // displayName from it.
        if (showType == null) {
            this.showType = TypeEn.getEmptyInstance();
        }
        return showType;
    }

    public String getShowState() {
        return showState;
    }

    public String getSeatPlanURL() {
        // Returns the URL after HttpUrlHelper.decodingUrl, not the raw stored string.
        return HttpUrlHelper.decodingUrl(seatPlanURL);
    }

    public String getPosterURL() {
        return HttpUrlHelper.decodingUrl(posterURL);
    }

    public String getPosterNormalUrl() {
        // Builds on the decoded poster URL from getPosterURL. The BIG variant below does the same
        // with a different size.
        return PosterImageHelper.getPosterUrl(getPosterURL(), PosterImageHelper.POSTER.NORMAL);
    }

    public String getPosterBigUrl() {
        return PosterImageHelper.getPosterUrl(getPosterURL(), PosterImageHelper.POSTER.BIG);
    }

    public boolean isSupportAlipayZhimaCredit() {
        return supportAlipayZhimaCredit;
    }

    public int getLimitation() {
        return limitation;
    }

    public void setLimitation(int limitation) {
        this.limitation = limitation;
    }

    public String getAdvertise() {
        return advertise;
    }

    public int getCityOID() {
        return cityOID;
    }

    public String getCityName() {
        return cityName;
    }

    public String getSiteOID() {
        return siteOID;
    }

    public String getSiteName() {
        return siteName;
    }

    public void mergeTrackBaseInfo(JSONObject object) throws Exception {
        // Uses getShowOID and getShowType, so the fallback id and the lazily created empty type
        // are what end up in the tracking data.
        object.put("showOID", getShowOID());

        if (getShowType() != null) {
            object.put("showType", getShowType().code);
            object.put("showType_displayName", getShowType().displayName);
        }
        object.put("showName", showName);
    }

    public void mergeTrackDetailInfo(JSONObject object) throws Exception {
        // Writes the base fields first and then adds detail fields on top. Venue is the trimmed
        // name joined directly to the trimmed address, and seat picking is reported through
        // isSupportSeatPickV2 rather than the raw supportSeatPicking flag.
        mergeTrackBaseInfo(object);
        object.put("venue", getVenueName() + getVenueAddress());
        object.put("latestShowTime", latestShowTime);
        object.put("firstShowTime", firstShowTime);
        object.put("lastShowTime", lastShowTime);
        object.put("minPrice", minPrice);
        object.put("showName", showName);
        object.put("discount", discount);
        object.put("supportSeatPicking", isSupportSeatPickV2());
        object.put("supportVR", supportVr);
        object.put("supportVisiblePicking", supportVisiblePicking);
    }

    public void mergeTrackVenueInfo(JSONObject object) throws Exception {
        // The id goes through the getVenueOID fallback, but the name is written from the raw field
        // without trimming.
        object.put("venueOID", getVenueOID());
        object.put("venueName", venueName);
    }

    public boolean isOrderDecisionSeatPick() {
        return orderDecisionSeatPick;
    }

    public void setOrderDecisionSeatPick(boolean orderDecisionSeatPick) {
        this.orderDecisionSeatPick = orderDecisionSeatPick;
    }

    public boolean isOrderDecisionRandomPick() {
        return orderDecisionRandomPick;
    }

    public void setOrderDecisionRandomPick(boolean orderDecisionRandomPick) {
        this.orderDecisionRandomPick = orderDecisionRandomPick;
    }

    public String getGrabTicketSource() {
        return grabTicketSource;
    }

    public void setGrabTicketSource(String grabTicketSource) {
        this.grabTicketSource = grabTicketSource;
    }

    public String getShowButton() {
        return showButton;
    }

    public void setShowButton(String showButton) {
        this.showButton = showButton;
    }

    public String getItemSortType() {
        return itemSortType;
    }

    public void setItemSortType(String itemSortType) {
        this.itemSortType = itemSortType;
    }

    /**
     * Set on shows a search result recommends rather than matches.
     */
    private boolean searchRecommend;

    public boolean isSearchRecommend() {
        return searchRecommend;
    }
}
