/*
 * Serializable hot-activity entry whose name and url start as empty strings rather than null.
 */
package com.weltavan.niumowang.show.entity.api;

import java.io.Serializable;

public class SearchHotActivityEn implements Serializable {
    private String name = "";
    private String url = "";
    @Deprecated
    private String navigateUrl = "";

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
