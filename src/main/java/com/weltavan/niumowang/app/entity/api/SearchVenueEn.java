/*
 * Carries one venue entry of search results, with strings defaulting to empty and index to -1,
 * plus a bit flag for whether its exposure was recorded.
 */
package com.weltavan.niumowang.app.entity.api;

import com.weltavan.module.utils.java.StringUtils;
import java.io.Serializable;

public class SearchVenueEn extends SearchData implements Serializable {
    private String venueName = "";
    private String venueAddress = "";
    private String venueIcon = "";

    private String iconUrl = "";
    private String venueId = "";
    private int index = -1;
    /**
     * Bit 0 marks exposure as recorded; setRecordExposure only sets it, and nothing here clears
     * it.
     */
    private int mFlag = 0;

    public int getIndex() {
        return index;
    }

    public String getVenueAddress() {
        return venueAddress;
    }

    public String getVenueIcon() {
        // iconUrl wins when non-empty; otherwise venueIcon is returned, which defaults to an empty
        // string.
        if (StringUtils.isNotEmpty(iconUrl)) {
            return iconUrl;
        }
        return venueIcon;
    }

    public String getVenueId() {
        return venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public boolean isRecordExposure() {
        return (mFlag & 1) == 1;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRecordExposure() {
        this.mFlag |= 1;
    }
}
