package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

/**
 * Answer of the help and complaint requests: whether it went through (or already exists) and
 * the server's comment to show.
 */
public class TipBoolenEn implements Serializable {
    private boolean result;
    private boolean existed;
    private String comment;

    public boolean isResult() {
        return result;
    }

    public boolean isExisted() {
        return existed;
    }

    public String getComment() {
        return comment;
    }
}
