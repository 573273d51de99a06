/*
 * Wraps one poster URL string behind a single getter.
 */
package com.weltavan.niumowang.app.entity.api;

public class PosterEn {
    String posterURL;

    public String getPosterURL() {
        return posterURL;
    }
}
