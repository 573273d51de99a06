/*
 * Serializable record of one FAQ entry for a show.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

public class ShowFAQEn implements Serializable {
    public String id;
    public int seq;
    public String name;
    public String content;
}
