/*
 * Serializable discovery column holding its article list and weights; mergeTrackInfo adds the
 * column name and OID to a tracking JSON object.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class DiscoveryColumnEn implements Serializable{


    public String articleColumnOID;
    public String articleColumnName;
    public String siteOID;
    public String siteName;
    public String siteOIDs;
    public int columnWeights;
    public boolean enabled;

    public List<DiscoveryArticleEn> discoveryArticles;

    /**
     * Any JSONException from put propagates through the throws clause.
     */
    public void mergeTrackInfo(JSONObject trackPoint)throws Exception{
      trackPoint.put("articleColumnName",articleColumnName);
      trackPoint.put("articleColumnOID",articleColumnOID);
    }
}
