/*
 * One level of a cascading seat picker, fixed at creation by a factory to sector, zone, row or
 * seat. It holds that level's candidate list, the chosen index and an optional title. The list
 * stays null until setSeatList is called.
 */
package com.weltavan.niumowang.app.entity.internal;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * ##如果接口映射对象和组件交互值对象不是一套，请写在internal包下面
 */
public class SeekSeatZoneConnect implements Serializable {
    private ZoneSeatEnum seatMode;
    private String title;
    /**
     * -1 means nothing is chosen. The setter does not check the index against the list size.
     */
    private int curSeatIndex = -1;
    private List<ISeat> seatList;

    public static SeekSeatZoneConnect getSector() {
        return new SeekSeatZoneConnect(ZoneSeatEnum.SECTOR);
    }

    public static SeekSeatZoneConnect getZone() {
        return new SeekSeatZoneConnect(ZoneSeatEnum.ZONE);
    }

    public static SeekSeatZoneConnect getRow() {
        return new SeekSeatZoneConnect(ZoneSeatEnum.ROW);
    }

    public static SeekSeatZoneConnect getSeat() {
        return new SeekSeatZoneConnect(ZoneSeatEnum.SEAT);
    }

    /**
     * Private, so a level can only be made through the four factories.
     */
    private SeekSeatZoneConnect(ZoneSeatEnum seatMode) {
        this.seatMode = seatMode;
    }

    public List<ISeat> getSeatList() {
        return seatList;
    }

    public int getCurSeatIndex() {
        return curSeatIndex;
    }

    public String getTitle() {
        // A null or empty title falls back to a fixed prompt text, so the header is never blank.
        return TextUtils.isEmpty(title) ? "请选择" : title;
    }

    public void setCurSeatIndex(int curSeatIndex) {
        this.curSeatIndex = curSeatIndex;
    }

    public void setSeatList(List<ISeat> seatList) {
        this.seatList = seatList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ZoneSeatEnum getSeatMode() {
        return seatMode;
    }
}
