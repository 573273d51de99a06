/*
 * Serializable public-field holder for a marketing album entry with image, link, site and
 * sequence.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

import org.json.JSONObject;

public class MarketingHostAlbumEn implements Serializable {
    public String title;
    public String imgUrl;
    public String templateLink;
    public String siteOID;
    public String siteName;
    public int sequence;

    public String marketingStrategyOID;

    /**
     * Copies only the strategy OID, title and template link into the JSON; a null value removes
     * that key.
     */
    public void mergeTrackInfo(JSONObject jsonParams) throws Exception {
        jsonParams.put("marketingStrategyOID", marketingStrategyOID);
        jsonParams.put("title", title);
        jsonParams.put("templateLink", templateLink);
    }
}
