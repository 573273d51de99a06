/*
 * Serializable seat range with a description and start and end seat numbers, usable through ISeat
 * and copied by clone.
 */
package com.weltavan.niumowang.app.entity.api;

import com.weltavan.niumowang.app.entity.internal.ISeat;

import java.io.Serializable;

public class SeatEn implements ISeat, Serializable {
    private String seatDesc;
    private int startSeatNo;
    private int endSeatNo;

    @Override
    public String getSeatDesc(){
        return this.seatDesc;
    }

    public int getStartSeatNo() {
        return startSeatNo;
    }

    public int getEndSeatNo() {
        return endSeatNo;
    }

    /**
     * Copies through Object.clone, which already duplicates all three fields, so the explicit
     * assignments write the same values again. If super.clone throws CloneNotSupportedException,
     * which it does unless the class is Cloneable, the method returns null and callers must handle
     * that.
     */
    @Override
    public SeatEn clone() {
        SeatEn seatEn;
        try {
            seatEn = (SeatEn) super.clone();
        } catch (CloneNotSupportedException e) {
            seatEn = null;
        }

        if (seatEn != null) {
            seatEn.endSeatNo = this.endSeatNo;
            seatEn.startSeatNo = this.startSeatNo;
            seatEn.seatDesc = this.seatDesc;
        }
        return seatEn;
    }
}
