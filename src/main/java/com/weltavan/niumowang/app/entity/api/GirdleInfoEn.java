/*
 * Holds a description and URL pair, both starting as empty strings, not null.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

public class GirdleInfoEn implements Serializable{
    private String desc ="";
    private String url = "";

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

}
