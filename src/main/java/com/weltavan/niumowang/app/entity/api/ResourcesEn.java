package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

/**
 * A resource (image) attached to a help tag.
 */
public class ResourcesEn implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
