/*
 * Serializable item summary for one order line: show, poster, session, and the venue's name,
 * address, OID and coordinates, all nullable and reached through plain getters and setters.
 */
package com.weltavan.niumowang.app.entity.api;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class OrderItemBaseInfo implements Serializable {


    /**
     * All fields start null; nothing checks that the name, address, OID and coordinates describe
     * the same venue.
     */
    @Nullable
    private String showName;
    @Nullable
    private String posterURL;
    @Nullable
    private String sessionName;
    @Nullable
    private String venueAddress;
    /**
     * Latitude and longitude are kept as strings, so any numeric use must parse them and handle
     * null or malformed text.
     */
    @Nullable
    private String venueLat;
    @Nullable
    private String venueLng;
    @Nullable
    private String venueName;

    @Nullable
    public String getVenueOID() {
        return venueOID;
    }

    public void setVenueOID(@Nullable String venueOID) {
        this.venueOID = venueOID;
    }

    /**
     * Declared below its accessors, which Java allows; it is an ordinary nullable field and is
     * serialized with the others.
     */
    @Nullable
    private String venueOID;

    @Nullable
    public String getPosterURL() {
        return posterURL;
    }

    @Nullable
    public String getSessionName() {
        return sessionName;
    }

    @Nullable
    public String getShowName() {
        return showName;
    }

    @Nullable
    public String getVenueAddress() {
        return venueAddress;
    }

    @Nullable
    public String getVenueLat() {
        return venueLat;
    }

    @Nullable
    public String getVenueLng() {
        return venueLng;
    }

    @Nullable
    public String getVenueName() {
        return venueName;
    }

    public void setPosterURL(@Nullable String posterURL) {
        this.posterURL = posterURL;
    }

    public void setSessionName(@Nullable String sessionName) {
        this.sessionName = sessionName;
    }

    public void setShowName(@Nullable String showName) {
        this.showName = showName;
    }

    public void setVenueAddress(@Nullable String venueAddress) {
        this.venueAddress = venueAddress;
    }

    public void setVenueLat(@Nullable String venueLat) {
        this.venueLat = venueLat;
    }

    public void setVenueLng(@Nullable String venueLng) {
        this.venueLng = venueLng;
    }

    public void setVenueName(@Nullable String venueName) {
        this.venueName = venueName;
    }

}
