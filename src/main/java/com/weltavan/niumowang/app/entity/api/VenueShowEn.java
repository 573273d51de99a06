package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;
import java.util.List;

/**
 * A venue card of the home list: the venue's picture, name, address and comments, and the show it features
 * with that show's banner.
 */
public class VenueShowEn implements Serializable {
    private String venueImgUrl;
    private String venueName;
    private String venueComments;
    private String venueAddress;
    private String showBannerUrl;
    private ShowEn showEn;
    /**
     * The venue's shows, for lists that show all of them.
     */
    private List<ShowEn> showEnList;

    public String getVenueImgUrl() {
        return venueImgUrl;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getVenueComments() {
        return venueComments;
    }

    public String getVenueAddress() {
        return venueAddress;
    }

    public String getShowBannerUrl() {
        return showBannerUrl;
    }

    public ShowEn getShowEn() {
        return showEn;
    }

    public List<ShowEn> getShowEnList() {
        return showEnList;
    }
}
