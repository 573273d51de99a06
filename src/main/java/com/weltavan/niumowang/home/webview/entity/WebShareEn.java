/*
 * Share data parsed from page JSON, plus a cover bitmap that is filled in later from img.
 */
package com.weltavan.niumowang.home.webview.entity;

import android.graphics.Bitmap;

public class WebShareEn {
    public String shareWay;
    public String text;
    public String url;
    public String title;
    public String img;
    public String id;
    public String callback;
    public Bitmap bitmap;
}
