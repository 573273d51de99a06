package com.weltavan.niumowang.entity;

import android.net.Uri;

import com.weltavan.niumowang.app.helper.HttpUrlHelper;
import com.weltavan.module.utils.java.StringUtils;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.List;

public class ShowEn implements Serializable
{
    //    showName	演出名称
//    showType 演出类型
//    showOID	演出ID<br>
//    venueAddress	场馆地址
//    venueName	场馆名称
//    venueOID	场馆ID
//    posterURL	演出海报URL
//    firstShowTime	演出最早时间
//    lastShowTime	演出最晚时间
//    minPrice	演出最低价格
//    showStatus	演出状态	TypeEnum#SHOWSTATUS_*
//    isGuaranteed	是否是保证金
//    supportSeatPicking	是否支持选座

    public String showOID;
    public String showName;
    public TypeEn showType;
    public String venueAddress;
    public String venueName;
    public String venueOID;
    public String firstShowTime;
    public String lastShowTime;
    public String content;
    public float  minPrice;
    public TypeEn showStatus; // TypeEnum#SHOWSTATUS_*
    public Float discount; // 折扣，如 0.8
    public boolean isGuaranteed; // 是否是保证金 true表示保证金
    public boolean showdiscount;
    public boolean supportSeatPicking; // 是否支持选座
    public String seatPlanURL;
    public List<ShowSessionEn> sessions; // 非sev数据

    /**
     * Read only through getPosterURL and getPosterURI.
     */
    String posterURL = null; // 仅中间值,用以生成uri,posterURL实际是uri


    public Uri getPosterURI() {

        //编码URL最后一段,保证URL格式
        String url = getPosterURL();
        // Missing poster gives null rather than an empty Uri.
        return StringUtils.isNotEmpty(url) ? Uri.parse(url) : null;
    }

    public String getPosterURL()
    {
        String url = null;
        try {
            if(!StringUtils.isEmpty(posterURL))
            {
                int index = posterURL.lastIndexOf("/");
                String ss = posterURL.substring(0, index + 1) + URLEncoder.encode(posterURL.substring(index + 1), "utf-8");
                url = ss;
            }
        }
        catch (Exception e)
        {
            url = posterURL;
        }
        finally {
            // Error or empty result falls back to the raw posterURL, which may itself be null or
            // empty.
            if(StringUtils.isEmpty(url))
            {
                url = posterURL;
            }
        }
        return url;
    }

    public String getSeatPlanURL()
    {
        return HttpUrlHelper.decodingUrl(seatPlanURL);
    }


    public TypeEn getShowStatus() {
        return showStatus;
    }

    /**
     * The first show time, or "first - last" when the show runs over several dates.
     */
    public String getShowTime() {
        if (StringUtils.isEmpty(lastShowTime) || lastShowTime.equals(firstShowTime)) {
            return firstShowTime;
        }
        return firstShowTime + " - " + lastShowTime;
    }

    /**
     * Only a discount strictly between 0 and 1 is shown, scaled by ten: 0.8 gives "8.0折起";
     * none gives "".
     */
    public String getDiscountStr() {
        if (discount != null && discount < 1 && discount > 0) {
            return (discount * 10) + "折起";
        }
        return "";
    }
}
