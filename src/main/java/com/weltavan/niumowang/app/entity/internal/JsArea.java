/*
 * Keeps a sector and a zone, each as a code and name pair, and joins their names into one seat
 * description. The sync methods only overwrite pairs that already exist; nothing here creates
 * them. With both pairs null, every getter returns an empty string and syncing does nothing.
 * JsSectorZone separately carries a chosen SectorEn and ZoneEn, which
 * SeekSeatOrderItem.syncSectorZone passes on.
 */
package com.weltavan.niumowang.app.entity.internal;

import com.weltavan.niumowang.app.entity.api.SectorEn;
import com.weltavan.niumowang.app.entity.api.ZoneEn;

import java.io.Serializable;

/**
 * ##如果接口映射对象和组件交互值对象不是一套，请写在internal包下面
 */
public class JsArea implements Serializable {

    private JsBean sector = null;
    private JsBean zone = null;

    /**
     * Sector name, then zone name, with no separator: names "A" and "3" give "A3". A missing part
     * is skipped, and with neither part the result is "".
     */
    public String getSeatDesc() {
        StringBuilder tmp = new StringBuilder();
        if (sector != null) {
            tmp.append(sector.name);
        }
        if (zone != null) {
            tmp.append(zone.name);
        }
        return tmp.toString();
    }

    /**
     * Returns an empty string rather than null when no sector is held, so callers can test it with
     * TextUtils.isEmpty.
     */
    public String getSectorCode() {
        if (sector != null) {
            return sector.code;
        }
        return "";
    }


    public String getZoneCode() {
        if (zone != null) {
            return zone.code;
        }
        return "";
    }

    /**
     * 同步选择的看台数据
     */
    public void syncSelectSectorData(String code, String name) {
        // With no sector entry this is a no-op, so syncing cannot add a sector that was never set.
        if (sector != null) {
            sector.name = name;
            sector.code = code;
        }
    }

    /**
     * 同步选择的区域数据
     */
    public void syncSelectZoneData(String code, String name) {
        // Same rule as the sector: a missing zone entry stays missing.
        if (zone != null) {
            zone.name = name;
            zone.code = code;
        }
    }

    /**
     * Private and with no setters, so only this class reads or changes the code and name.
     */
    private static class JsBean implements Serializable {
        private String code;
        private String name;

        public JsBean(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }

    /**
     * A plain carrier. Either side may be null, and the receiving code ignores the pair when the
     * sector is null.
     */
    public static class JsSectorZone {
        private SectorEn jsSector;
        private ZoneEn jsZone;

        public SectorEn getJsSector() {
            return jsSector;
        }

        public ZoneEn getJsZone() {
            return jsZone;
        }

        public void setJsSector(SectorEn jsSector) {
            this.jsSector = jsSector;
        }

        public void setJsZone(ZoneEn jsZone) {
            this.jsZone = jsZone;
        }
    }
}
