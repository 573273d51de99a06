/*
 * Serializable summary of a show: poster, name, venue, city, time values in several forms and a
 * transferred-ticket count. getShowTime builds a display date range, preferring millisecond
 * timestamps and falling back to the raw strings. getTransferNum and getImageUrl format the count
 * and poster URL for display. toTransferSessionInitInfo copies a subset of fields into the routing
 * object used to open the session step, and mergeTrackInfo adds the show's ID and name to a
 * tracking JSON object.
 */
package com.weltavan.niumowang.transfer.entity.api;

import com.weltavan.module.route.info.TransferSessionInitInfo;
import com.weltavan.niumowang.app.helper.HttpUrlHelper;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class TransferShowEn implements Serializable {
    public String posterURL;
    public String showName;
    public String firstShowTime;
    public String lastShowTime;

    public String firstShowTime_weekday;
    public String lastShowTime_weekday;
    public String venueName;
    public String showOID;
    private boolean supportVip;
    public long showTime_long;//显示时间
    public String showTime_weekday;//显示时间拼上星期
    public String showTime;//显示时间
    private String cityName;
    public long firstShowTime_long;//最早场次日期
    public long lastShowTime_long;//最晚场次日期
    /**
     * Static, so it is shared by every instance and is not part of the serialized state; the
     * pattern gives year.month.day with dots.
     */
    static final SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy.MM.dd");


    public int transferQty;

    public TransferShowEn() {
    }

    public TransferShowEn(String showOID, String showTime, String showName, String venueName) {
        this.showOID = showOID;
        this.showTime = showTime;
        this.showName = showName;
        this.venueName = venueName;
    }

    public String getShowOID() {
        return this.showOID;
    }

    public String getShowName() {
        return showName;
    }

    /**
     * Timestamps win when firstShowTime_long is non-zero: equal bounds give one formatted date,
     * otherwise two dates joined by an ASCII "~". With a zero timestamp and both strings present,
     * equal strings give one value and different ones are joined by a full-width "～". If either
     * string is null, firstShowTime is returned as is and may be null. The showTime field is never
     * consulted here.
     */
    public String getShowTime() {
        if(0!=firstShowTime_long) {
            if (firstShowTime_long == lastShowTime_long) {
                return dataFormat.format(new Date(firstShowTime_long));
            } else {
                return dataFormat.format(new Date(firstShowTime_long)) + "~" + dataFormat.format(new Date(lastShowTime_long));
            }
        }else if(null!=firstShowTime&&null!=lastShowTime){
            if(firstShowTime.equals(lastShowTime)){
                return firstShowTime;
            }else{
                return firstShowTime+"～"+lastShowTime;
            }
        }else
            return firstShowTime;
    }

    public int getTransferQty() {
        return transferQty;
    }

    /**
     * Builds the label from the count; a count of 3 yields "已转让3张", and the default 0 yields
     * "已转让0张".
     */
    public String getTransferNum() {
        return "已转让" + transferQty + "张";
    }

    public String getImageUrl() {
        return HttpUrlHelper.decodingUrl(this.posterURL);
    }

    public String getVenueName() {
        return this.venueName;
    }


    /**
     * Adds only the show ID and name to the caller's object; a null value removes that key under
     * org.json put semantics.
     */
    public void mergeTrackInfo(JSONObject object) throws Exception {
        object.put("showOID", this.showOID);
        object.put("showName", this.showName);
    }

    public boolean isSupportVip() {
        return this.supportVip;
    }

    /**
     * Passes the raw showTime field, not the formatted range from getShowTime, and cityName, which
     * has no other accessor in this class.
     */
    public TransferSessionInitInfo toTransferSessionInitInfo() {
        TransferSessionInitInfo info = new TransferSessionInitInfo();
        info.setShowName(showName);
        info.setShowOID(showOID);
        info.setPosterURL(posterURL);
        info.setVenueName(venueName);
        info.setShowTime(showTime);
        info.setCityName(cityName);
        return info;
    }
}
