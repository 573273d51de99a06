/*
 * Serializable group show entry that is read through getters; mergeTrackInfo copies most of its
 * fields into a tracking JSON object.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

import org.json.JSONObject;

public class GroupShowEn implements Serializable {

    private String latestShowTimeDesc;
    private String showDesc;
    private String showId;
    private Long latestShowTime;
    private String groupId;
    private String groupName;


    public String getLatestShowTimeDesc() {
        return latestShowTimeDesc;
    }

    public String getShowDesc() {
        return showDesc;
    }

    public String getShowId() {
        return showId;
    }

    /**
     * Writes five fields under fixed keys and overwrites any same-named keys; latestShowTime is
     * left out, and a null field removes its key instead of storing null.
     */
    public void mergeTrackInfo(JSONObject jsonParams) throws Exception {
        jsonParams.put("subItemId", showId);
        jsonParams.put("title", showDesc);
        jsonParams.put("desc", latestShowTimeDesc);
        jsonParams.put("groupId", groupId);
        jsonParams.put("groupName", groupName);
    }
}
