/*
 * Holds one zone's row and seat counts, code, concrete id and name as an ISeat, so it can appear
 * in a seat-picker list. Its name serves as the seat description. clone gives a field-by-field
 * copy, which SeekSeekSeatZoneEn uses to keep a confirmed zone apart from the one being browsed.
 */
package com.weltavan.niumowang.app.entity.api;

import com.weltavan.niumowang.app.entity.internal.ISeat;

import java.io.Serializable;

/**
 * ##如果接口映射对象和组件交互值对象不是一套，请写在internal包下面
 */
public class ZoneEn implements ISeat, Serializable {

    private int rowCount;
    private int seatCount;
    private String zoneCode;
    private String zoneConcreteId;
    private String zoneName;


    public int getRowCount() {
        return rowCount;
    }

    public int getSeatCount() {
        return seatCount;
    }

    /**
     * The zone name is what pickers and seat summaries print for this level.
     */
    @Override
    public String getSeatDesc() {
        return zoneName;
    }

    public String getZoneCode() {
        return zoneCode;
    }

    public String getZoneConcreteId() {
        return zoneConcreteId;
    }

    /**
     * Because ISeat extends Cloneable, super.clone succeeds and already copies every field, and
     * the assignments set the same values again. The String fields are shared, which is harmless
     * because strings are immutable. The catch branch runs only if cloning is refused, and then
     * null is returned.
     */
    @Override
    public ZoneEn clone() {
        ZoneEn tmp = null;
        try {
            tmp = (ZoneEn)super.clone();
            tmp.rowCount = this.rowCount ;
            tmp.seatCount = this.seatCount;
            tmp.zoneCode = this.zoneCode;
            tmp.zoneConcreteId = this.zoneConcreteId;
            tmp.zoneName = this.zoneName;
        } catch (CloneNotSupportedException ignored) {

        }
        return tmp;
    }
}
