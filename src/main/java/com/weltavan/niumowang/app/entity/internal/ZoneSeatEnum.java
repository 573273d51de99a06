/*
 * The four picker levels in order, each with a priority from 1 for sector to 4 for seat and a
 * lowercase mode name. Only the priority has a getter.
 */
package com.weltavan.niumowang.app.entity.internal;

public enum ZoneSeatEnum {
    SECTOR(1, "sector"),
    ZONE(2, "zone"),
    ROW(3, "row"),
    SEAT(4, "seat");

    private int priority;
    private String seatMode;

    ZoneSeatEnum(int priority, String seatMode) {
        this.priority = priority;
        this.seatMode = seatMode;
    }

    public int getPriority() {
        return priority;
    }
}
