/*
 * Serializable record of the identifiers and labels for one zone of a show session: show, session,
 * zone scheme, venue, concrete zone and template OIDs, plus a zone name and code. Fields are
 * package-private and reached through plain getters and setters that perform no validation.
 */
package com.weltavan.niumowang.show.entity.api;

import java.io.Serializable;

public class ZoneEn implements Serializable {
    /**
     * No constructor is declared, so every field starts null. None of the fields is transient, so
     * all of them are serialized.
     */
    String showOID;
    String showSessionOID;
    String zoneSchemeOID;
    String venueConcreteOID;
    String zoneConcreteOID;
    String zoneName;
    String zoneCode;
    String zoneTemplateOID;

    public String getShowOID() {
        return showOID;
    }

    public String getShowSessionOID() {
        return showSessionOID;
    }

    public String getVenueConcreteOID() {
        return venueConcreteOID;
    }

    public String getZoneCode() {
        return zoneCode;
    }

    public String getZoneConcreteOID() {
        return zoneConcreteOID;
    }

    public String getZoneName() {
        return zoneName;
    }

    public String getZoneSchemeOID() {
        return zoneSchemeOID;
    }

    public String getZoneTemplateOID() {
        return zoneTemplateOID;
    }

    public void setShowOID(String showOID) {
        this.showOID = showOID;
    }

    public void setShowSessionOID(String showSessionOID) {
        this.showSessionOID = showSessionOID;
    }

    public void setVenueConcreteOID(String venueConcreteOID) {
        this.venueConcreteOID = venueConcreteOID;
    }

    public void setZoneCode(String zoneCode) {
        this.zoneCode = zoneCode;
    }

    public void setZoneConcreteOID(String zoneConcreteOID) {
        this.zoneConcreteOID = zoneConcreteOID;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public void setZoneSchemeOID(String zoneSchemeOID) {
        this.zoneSchemeOID = zoneSchemeOID;
    }

    public void setZoneTemplateOID(String zoneTemplateOID) {
        this.zoneTemplateOID = zoneTemplateOID;
    }
}
