/*
 * Serializable record of one criticism entry, with its ID, title, summary and author details. It
 * can turn the avatar string into a Uri and copy its key fields into a tracking JSON object.
 */
package com.weltavan.niumowang.show.entity.api;

import android.net.Uri;

import java.io.Serializable;

import org.json.JSONObject;

public class ShowCriticismEn implements Serializable {
    public String criticismOID;
    public String criticismTitle;//评论title
    public String criticismSummary;//评论的摘要
    String clientAvatar;
    public String nickName;
    public boolean vip;

    /**
     * Uri.parse throws NullPointerException when clientAvatar is null.
     */
    public Uri getAvatarUri() {
        return Uri.parse(clientAvatar);
    }

    /**
     * Writes into the caller's object in place and replaces existing values under these keys.
     * org.json's put removes a key whose value is null.
     */
    public void mergeTrackInfo(JSONObject jsonObject) throws Exception {
        jsonObject.put("criticismOID", criticismOID);
        jsonObject.put("nickName", nickName);
        jsonObject.put("criticismTitle", criticismTitle);
    }

}
