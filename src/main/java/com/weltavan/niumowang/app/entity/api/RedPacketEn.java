/*
 * Red packet holder whose getShareUrl joins the app's HTTP origin and url by plain concatenation.
 */
package com.weltavan.niumowang.app.entity.api;

import com.weltavan.niumowang.app.NMWAppManager;

import java.io.Serializable;

public class RedPacketEn implements Serializable {

    public String icon;
    public String title;
    public String content;
    public String url;
    public String promotionCode;

    /**
     * A null url appends the text "null".
     */
    public String getShareUrl(){
        return NMWAppManager.get().getHttpUrlOrigin()+ url;
    }
}
