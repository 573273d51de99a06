/*
 * Tracks a seat choice across four levels (sector, zone, row and seat) in two layers. The cur
 * fields follow what is being browsed, through refreshCurData. The select fields hold the
 * confirmed choice, copied from cur by syncSelectData or set directly by syncJsSectorZone. Getters
 * read only the select layer and give "", "0" or 0 when a level is unset. An optional JsArea can
 * supply the description instead, and it is updated on each sync.
 */
package com.weltavan.niumowang.app.entity.internal;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.entity.api.RowEn;
import com.weltavan.niumowang.app.entity.api.SeatEn;
import com.weltavan.niumowang.app.entity.api.SectorEn;
import com.weltavan.niumowang.app.entity.api.ZoneEn;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * ##如果接口映射对象和组件交互值对象不是一套，请写在internal包下面
 */
public class SeekSeekSeatZoneEn implements Serializable {

    private JsArea jsArea;

    private String sessionId;
    private SectorEn selectSector;
    private ZoneEn selectZone;
    private RowEn selectRow;
    private SeatEn selectSeat;
    /**
     * Read from app resources when the object is built, so the application instance must already
     * exist.
     */
    private String seatDescDefault = MTLApplication.getInstance().getString(R.string.ticket_seek_choose_seat_default);

    private SectorEn curSector;
    private ZoneEn curZone;
    private RowEn curRow;
    private SeatEn curSeat;

    /**
     * Created here and only ever cleared, never replaced. getSeatZoneConnects hands out this same
     * list, so changes made by callers show up here.
     */
    @NonNull
    private ArrayList<SeekSeatZoneConnect> seatZoneConnects = new ArrayList<>();

    /**
     * Session id becomes "" rather than null. Every other field, including the area link, becomes
     * null.
     */
    void clearSelf() {
        this.seatZoneConnects.clear();
        this.sessionId = "";
        this.selectSector = null;
        this.selectZone = null;
        this.selectRow = null;
        this.selectSeat = null;

        this.curSector = null;
        this.curZone = null;
        this.curRow = null;
        this.curSeat = null;

        this.jsArea = null;
    }

    public String getEndRow() {
        // Row bounds are strings, "0" when no row is confirmed.
        return selectRow != null ? selectRow.getEndRow() : "0";
    }

    /**
     * Autoboxed from int, 0 when no seat is confirmed.
     */
    public Integer getEndSeatNo() {
        return selectSeat != null ? selectSeat.getEndSeatNo() : 0;
    }

    public JsArea getJsArea() {
        return jsArea;
    }

    @NonNull
    public ArrayList<SeekSeatZoneConnect> getSeatZoneConnects() {
        return seatZoneConnects;
    }

    public String getSeatZoneDesc() {
        StringBuilder tmp = new StringBuilder();
        // Non-empty area text wins over the select layer. For example, area text "A3" is returned
        // even if a different sector is confirmed.
        if (jsArea != null && ! TextUtils.isEmpty(jsArea.getSeatDesc())) {
            return jsArea.getSeatDesc();
        } else if (selectSector != null) {
            tmp.append(selectSector.getSeatDesc());
            if (selectZone != null) {
                tmp.append(selectZone.getSeatDesc());
            }
            if (selectRow != null) {
                // With sector S, zone Z, row R and seat T confirmed, the text is "SZ RT". A
                // missing zone or seat is simply left out.
                tmp.append(" ");
                tmp.append(selectRow.getSeatDesc());
                if (selectSeat != null) {
                    tmp.append(selectSeat.getSeatDesc());
                }
            } else {
                // No row confirmed yet: the sector and zone are followed by a space and the
                // default prompt.
                tmp.append(" ");
                tmp.append(seatDescDefault);
            }
        }
        return tmp.toString();
    }

    public String getSectorCode() {
        if (selectSector != null) {
            return selectSector.getSectorCode();
        }
        return "";
    }

    public String getSectorConcreteId() {
        if (selectSector != null) {
            return selectSector.getSectorConcreteId();
        }
        return "";
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStartRow() {
        return selectRow != null ? selectRow.getStartRow() : "0";
    }

    public Integer getStartSeatNo() {
        return selectSeat != null ? selectSeat.getStartSeatNo() : 0;
    }

    public String getZoneCode() {
        if (selectZone != null) {
            return selectZone.getZoneCode();
        }
        return "";
    }

    public String getZoneConcreteId() {
        if (selectZone != null) {
            return selectZone.getZoneConcreteId();
        }
        return "";
    }

    public void refreshCurData(@NonNull ISeat seatEn) {
        // Choosing a level clears every level below it, so a new sector drops the old zone, row
        // and seat. An item of any other type changes nothing.
        if (seatEn instanceof SectorEn) {
            curSector = (SectorEn)seatEn;
            curZone = null;
            curRow = null;
            curSeat = null;
        } else if (seatEn instanceof ZoneEn) {
            curZone = (ZoneEn)seatEn;
            curRow = null;
            curSeat = null;
        } else if (seatEn instanceof RowEn) {
            curRow = (RowEn)seatEn;
            curSeat = null;
        } else if (seatEn instanceof SeatEn) {
            curSeat = (SeatEn)seatEn;
        }
    }

    public void setJsArea(JsArea jsArea) {
        this.jsArea = jsArea;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Writes the select layer directly and clears the row and seat, which belonged to the old
     * sector. A null sector changes nothing, even if a zone is given. The cur layer is not
     * touched, so a later syncSelectData overwrites this.
     */
    void syncJsSectorZone(SectorEn sectorEn, ZoneEn zoneEn) {
        if (sectorEn != null) {
            selectSector = sectorEn;
            selectZone = zoneEn;
            selectRow = null;
            selectSeat = null;
        }
    }

    public void syncSelectData() {
        // Clones are taken so that later browsing through cur cannot change the confirmed choice.
        // Each unset cur level makes its select level null.
        if (curSector != null) {
            selectSector = curSector.clone();
        } else {
            selectSector = null;
        }

        if (curZone != null) {
            selectZone = curZone.clone();
        } else {
            selectZone = null;
        }

        if (curRow != null) {
            selectRow = curRow.clone();
        } else {
            selectRow = null;
        }

        if (curSeat != null) {
            selectSeat = curSeat.clone();
        } else {
            selectSeat = null;
        }

        // Pushes the confirmed codes and names into the area's existing entries, with "" for unset
        // levels, so getSeatZoneDesc then shows them.
        if (this.jsArea != null) {
            this.jsArea.syncSelectSectorData(this.selectSector == null ? "" : this.selectSector.getSectorCode(),
                    this.selectSector == null ? "" : this.selectSector.getSeatDesc());
            this.jsArea.syncSelectZoneData(this.selectZone == null ? "" : this.selectZone.getZoneCode(),
                    this.selectZone == null ? "" : this.selectZone.getSeatDesc());
        }

    }
}
