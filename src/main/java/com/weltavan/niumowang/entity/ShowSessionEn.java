/*
 * One session of a show, used as a choosable option labelled by its date. getValue splits
 * showTime_weekday before the weekday marker so the date and the weekday sit on two lines.
 * Availability comes from the available flag, and the second label is always empty.
 */
package com.weltavan.niumowang.entity;

import java.io.Serializable;
import java.util.List;

public class ShowSessionEn extends BaseValueEn implements Serializable
{
//    showSessionOID	体育赛事ID
//    showName	演出名称
//    showTime	演出时间
//    showTime_weekday	演出日期带周几的格式化
//    venueName	场馆名称
//    sessionName	体育赛事名称
//    sessionStatus	体育赛事状态
//    seatPlan	演出座位
//    SeatPlanEn

    public boolean available;

    public String showSessionOID;
    public String showName;
    public String showOID;
    public String showTime; // 2016-03-14T19:30:00+08:00
    public String showTime_weekday; //2016-03-14 星期一 -->后续拆分
    public String venueName; // 场馆
    public String sessionName; // 城市名
    public String sessionStatus; // 演出状态
    public List<SeatPlanEn> seatPlan; // 非sev数据


    @Override
    public boolean isAvaliable() {
        return available;
    }

    @Override
    public String getSecondValue() {
        return "";
    }

    @Override
    public String getValue()
    {
        if(showTime_weekday != null)
        {
            // "周" is searched first, then "星期". "2016-03-14 星期一" has no "周", so index is 11 and
            // the result is "2016-03-14 " plus a line break plus "星期一".
            int index = showTime_weekday.lastIndexOf("周");
            if(index < 0)
            {
                index = showTime_weekday.lastIndexOf("星期");
            }
            // A marker at index 0, or no marker, returns the text unchanged; a null field returns
            // null.
            if(index > 0)
            {
                return showTime_weekday.substring(0, index) + "\r\n" + showTime_weekday.substring(index);
            }
        }
        return showTime_weekday;
    }
}
