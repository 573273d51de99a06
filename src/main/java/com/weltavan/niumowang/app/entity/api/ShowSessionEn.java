/*
 * Holds one show session's data (show and venue identity, status strings, prices, seat options,
 * purchase limit and tags) and derives display and status values from it. Display text comes from
 * sessionName, with showTime_weekday as the fallback in getSessionName, getSessionTabTitle and
 * getValue, and each of these formats it differently. The status checks compare sessionStatus
 * against the string constants ignoring case, while isSupportPreSale uses the showStatus code
 * instead. getShowTimeLong lazily parses sessionShowTime into a cached millisecond value, which
 * setShowTimeLong can preset. The class is Serializable and overrides ValueEn's getValue,
 * getSubValue and isAvaliable.
 */
package com.weltavan.niumowang.app.entity.api;

import android.text.TextUtils;

import com.weltavan.niumowang.app.entity.AppEntityConstants;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class ShowSessionEn extends ValueEn implements Serializable {
    /**
     * Of these constants, only ONSALE and PRESALE are read in this class, by onSaleOrPreSale and
     * isTempNone. Both match case-insensitively, so "ONSALE" and "Onsale" count alike.
     */
    public static final String SESSION_STATUS_PENDING  = "Pending";
    public static final String SESSION_STATUS_ONSALE  = "Onsale";
    public static final String SESSION_STATUS_PRESALE  = "PRESALE";
    public static final String SESSION_STATUS_CLOSE  = "Close";
    public static final String SESSION_STATUS_DISABLED  = "DISABLED";
    public static final String SESSION_STATUS_CANCEL  = "CANCEL";
    public static final String SESSION_STATUS_OPEN_TICKET  = "OPEN_TICKET";
    public String cityName;//演出城市名称
    public String showOID;//演出OID
    public TypeEn showStatus;//演出状态
    public String showName;//演出名称
    public String showTime;//演出时间
    public String showTime_weekday;//演出时间备注
    public String venueName;//场馆名称
    public String venueTemplateOID;//场馆模板OID
    public String sessionName;//场次名称
    public boolean available;
    public boolean supportVr;
    public String sessionDelayTag;   //延后时间
    public boolean isPermanent = false;  //是否为常驻票演出
    public String sessionTag;   //场次标签
    public int colorValue; //颜色值
    private boolean checked; //是否选中
    public String sessionStatus; //场次状态
    public String sessionShowTime; //场次演出时间
    private String ticketTip;
    /**
     * Cached timestamp in milliseconds. A null or 0 value means it is not yet known, and
     * getShowTimeLong then fills it from sessionShowTime.
     */
    private Long showTime_long; //场次演出时间戳
    private boolean ticketSeekEnable;
    private boolean delay;//是否支持延期退
    private String sessionId; //showSessionOID为空时使用的ID
    private boolean supportSeatPlan;//是否支持选区域
    private boolean isDelay;//是否支持延期退
    private boolean supportPromotion;//是否支持促销
    private float sessionMinPrice;//场次最低票价
    private float sessionSeatPickMinPrice;//场次选座最低票价
    private String showSessionOID; //场次OID
    private List<ServiceNoteTag> serviceNoteTags;
    private float discount;//折扣
    private List<SeatPlanEn> seatPlan;
    private boolean supportSeatPicking;

    private int limitation;//购买限制

    /**
     * Embeds the raw count, so a limitation of 6 yields "该场次最多可购买6张". An unset limit shows 0.
     */
    public String getLimitationTips() {
        return "该场次最多可购买"+limitation+"张";
    }

    /**
     * 轨迹的区域类型在此处数据时区分的
     * @return
     */
    public String getAreaTypeForTrack() {
        // If both flags are true the result is "选区域", and if only supportSeatPicking is true it is
        // "仅选座". Any case without seat picking gives "选票面", even when supportSeatPlan alone is
        // true.
        return supportSeatPicking&&supportSeatPlan?"选区域":(supportSeatPicking?"仅选座":"选票面");
    }

    public int getColorValue() {
        return colorValue;
    }

    public float getDiscount() {
        return discount;
    }


    public int getLimitation() {
        return limitation;
    }

    /**
     * A limitation of 2 gives "2张".
     */
    public String getLimitationStr() { return limitation +"张"; }

    public List<SeatPlanEn> getSeatPlan() {
        return seatPlan;
    }

    public List<ServiceNoteTag> getServiceNoteTags() {
        return serviceNoteTags;
    }

    public float getSessionMinPrice() {
        return sessionMinPrice;
    }

    public String getSessionName() {

        // A null or empty sessionName falls back to showTime_weekday, which may itself be null.
        return !TextUtils.isEmpty(sessionName) ? sessionName : showTime_weekday;
    }

    public float getSessionSeatPickMinPrice() {
        return sessionSeatPickMinPrice;
    }

    public String getSessionShowTime() {
        return sessionShowTime;
    }

    public String getSessionStatus() {
        return sessionStatus;
    }

    //上方tab栏使用的sessionName
    public String getSessionTabTitle() {
        // Only the first space becomes a line break, so "A B C" becomes "A\nB C". The
        // showTime_weekday fallback is returned without any break.
        return !TextUtils.isEmpty(sessionName) ? sessionName.replaceFirst(" ", "\n") : showTime_weekday;
    }

    public String getSessionTime() {
        return getSessionName();
    }

    public String getShowName() {
        return showName;
    }

    public String getShowOID() {
        return showOID;
    }

    public String getShowSessionOID() {
        // An empty showSessionOID, as well as a null one, falls back to sessionId.
        return (showSessionOID == null || showSessionOID.isEmpty())? sessionId : showSessionOID;
    }

    public TypeEn getShowStatus() {
        return showStatus;
    }

    public String getShowTime() {
        return showTime;
    }

    public Long getShowTimeLong() {
        // Parses once and then caches the result. The pattern is read in the device's default time
        // zone. A null or unparsable sessionShowTime stores 0L, and because 0 counts as unset,
        // every later call tries the parse again.
        if (showTime_long == null || showTime_long == 0) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = format.parse(sessionShowTime);
                showTime_long = date.getTime();
            } catch (Exception e) {
                showTime_long = 0L;
                e.printStackTrace();
            }
        }
        return showTime_long;
    }

    public String getShowTime_weekday() {
        return showTime_weekday;
    }

    /**
     * 场次显示文本，星期部分另起一行
     * @return
     */
    @Override
    public String getValue() {
        // Defaults to showTime_weekday. A sessionName containing "月" at least twice is used as it
        // stands. Otherwise the weekday text is split before its last "周", or before its last "星期"
        // if there is no "周". For example, "X 周五" becomes "X\r\n周五". If the marker is absent or
        // sits at index 0, the text stays unsplit.
        String value = this.showTime_weekday;
        try {
            if (sessionName != null && sessionName.indexOf("月") != sessionName.lastIndexOf("月")) {
                value = sessionName;
            } else if (showTime_weekday != null) {
                int loc = showTime_weekday.lastIndexOf("周");
                if (loc < 0) loc = showTime_weekday.lastIndexOf("星期");
                if (loc > 0) {
                    value = showTime_weekday.substring(0, loc).trim() + "\r\n" + showTime_weekday.substring(loc).trim();
                }
            }
        } catch (Exception e) {
            // Any exception while formatting falls back to the unmodified weekday text.
            value = showTime_weekday;
        }
        return value;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getVenueTemplateOID() {
        return venueTemplateOID;
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * Reads the same field as isAvailable, so the ValueEn contract and direct callers always
     * agree.
     */
    @Override
    public boolean isAvaliable() {
        return available;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isDelay() {
        return delay;
    }

    public boolean isPermanent() {
        return isPermanent;
    }

    /**
     * 场次是否支持预售
     *
     * @return
     */
    public boolean isSupportPreSale() {
        TypeEn showStatus = getShowStatus();
        if (showStatus == null) return false;
        // Compares by code only, so any status carrying the presale code matches. A missing status
        // counts as not presale.
        return showStatus.code == AppEntityConstants.SHOWSTATUS_PRESALE.code;
    }

    public boolean isSupportSeatPicking() {
        return supportSeatPicking;
    }

    public boolean isSupportSeatPlan() {
        return supportSeatPlan;
    }

    public boolean isSupportVr() {
        return supportVr;
    }

    public boolean isTempNone() {
        // True when sessionStatus says on sale or presale but the session is flagged unavailable,
        // for example "Onsale" with available set to false.
        return !available && (SESSION_STATUS_ONSALE.equalsIgnoreCase(sessionStatus) || SESSION_STATUS_PRESALE.equalsIgnoreCase(sessionStatus));
    }

    public boolean isTicketSeekEnable() {
        return ticketSeekEnable;
    }

    public void mergeTrackInfo(JSONObject performInfo) throws Exception {
        // Writes the raw showSessionOID, not the sessionId fallback that getShowSessionOID
        // applies.
        performInfo.put("showSessionOID", this.showSessionOID);
        performInfo.put("sessionName", this.sessionName);
    }

    public boolean onSaleOrPreSale() {
        return SESSION_STATUS_ONSALE.equalsIgnoreCase(sessionStatus) || SESSION_STATUS_PRESALE.equalsIgnoreCase(sessionStatus);
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setColorValue(int colorValue) {
        this.colorValue = colorValue;
    }

    public void setDelay(boolean delay) {
        this.delay = delay;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }


    public void setLimitation(int limitation) {
        this.limitation = limitation;
    }

    public void setPermanent(boolean permanent) {
        isPermanent = permanent;
    }

    public void setSeatPlan(List<SeatPlanEn> seatPlan) {
        this.seatPlan = seatPlan;
    }

    public void setServiceNoteTags(List<ServiceNoteTag> serviceNoteTags) {
        this.serviceNoteTags = serviceNoteTags;
    }

    public void setSessionMinPrice(float sessionMinPrice) {
        this.sessionMinPrice = sessionMinPrice;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public void setSessionSeatPickMinPrice(float sessionSeatPickMinPrice) {
        this.sessionSeatPickMinPrice = sessionSeatPickMinPrice;
    }

    public void setSessionShowTime(String sessionShowTime) {
        this.sessionShowTime = sessionShowTime;
    }

    public void setSessionStatus(String sessionStatus) {
        this.sessionStatus = sessionStatus;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setShowOID(String showOID) {
        this.showOID = showOID;
    }

    public void setShowSessionOID(String showSessionOID) {
        this.showSessionOID = showSessionOID;
    }

    public void setShowStatus(TypeEn showStatus) {
        this.showStatus = showStatus;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    /**
     * A non-zero value set here is returned by getShowTimeLong without parsing. Null or 0 makes
     * the next call parse sessionShowTime.
     */
    public void setShowTimeLong(Long showTime_long) {
        this.showTime_long = showTime_long;
    }

    public void setShowTime_weekday(String showTime_weekday) {
        this.showTime_weekday = showTime_weekday;
    }

    public void setSupportSeatPicking(boolean supportSeatPicking) {
        this.supportSeatPicking = supportSeatPicking;
    }

    public void setSupportSeatPlan(boolean supportSeatPlan) {
        this.supportSeatPlan = supportSeatPlan;
    }

    public void setSupportVr(boolean supportVr) {
        this.supportVr = supportVr;
    }

    public void setTicketSeekEnable(boolean ticketSeekEnable) {
        this.ticketSeekEnable = ticketSeekEnable;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public void setVenueTemplateOID(String venueTemplateOID) {
        this.venueTemplateOID = venueTemplateOID;
    }

    @Override
    public String getSubValue() {
        return "";
    }
}
