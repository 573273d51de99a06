/*
 * Serializable record of one discovery article with public fields; mergeTrackInfo copies its
 * identifying fields into a tracking JSON object.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

import org.json.JSONObject;

public class DiscoveryArticleEn implements Serializable{


    public int articleType;
    public String articleOID;
    public String articleColumnOID;
    public String articleColumnName;
    public String siteOID;
    public String siteName;
    public String articleTitle;
    public String articlePictureUrl;
    public String articleUrl;
    public String articleLead;
    public int articleWeights;
    public boolean enabled;

    /**
     * Adds five fields, overwriting same-named keys; the two column keys match those written by
     * DiscoveryColumnEn.mergeTrackInfo, so either object can supply them.
     */
    public void mergeTrackInfo(JSONObject trackPoint) throws Exception{
      trackPoint.put("articleOID",articleOID);
      trackPoint.put("articleColumnOID",articleColumnOID);
      trackPoint.put("articleColumnName",articleColumnName);
      trackPoint.put("articleUrl",articleUrl);
      trackPoint.put("articleTitle",articleTitle);
    }
}
