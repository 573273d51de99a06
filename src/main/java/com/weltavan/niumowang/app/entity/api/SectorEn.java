/*
 * Serializable sector of a show session with its code, ids, name and list of zones, exposed
 * through ISeat with the sector name as its description and copied by clone.
 */
package com.weltavan.niumowang.app.entity.api;

import com.weltavan.niumowang.app.entity.internal.ISeat;

import java.io.Serializable;
import java.util.List;

public class SectorEn implements ISeat, Serializable {

    private String sectorCode;
    private String sectorConcreteId;
    private String sectorName;
    private String showSessionId;
    private List<ZoneEn> zoneConcretes;

    @Override
    public String getSeatDesc() {
        return this.sectorName;
    }

    public String getSectorCode() {
        return sectorCode;
    }

    public String getSectorConcreteId() {
        return sectorConcreteId;
    }

    public List<ZoneEn> getZoneConcretes() {
        return zoneConcretes;
    }

    /**
     * Makes a shallow copy through super.clone, so the copy shares the same zoneConcretes list as
     * the original; the four string fields are set to values the copy already holds. Returns null
     * if super.clone throws CloneNotSupportedException.
     */
    @Override
    public SectorEn clone() {

        SectorEn sectorEn;
        try {
            sectorEn = (SectorEn) super.clone();
        } catch (CloneNotSupportedException e) {
            sectorEn = null;
        }
        if (sectorEn != null) {
            sectorEn.sectorCode = this.sectorCode;
            sectorEn.sectorConcreteId = this.sectorConcreteId;
            sectorEn.sectorName = this.sectorName;
            sectorEn.showSessionId = this.showSessionId;
        }
        return sectorEn;
    }
}
