/*
 * Immutable, serializable title and detail pair with an icon given as a URL or an int resource id,
 * set only through the constructor.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

public class NounDescResEn implements Serializable {
  private String title;
  private String detail;
  private String iconUrl;
  private int iconRes;

  public NounDescResEn(String title, String detail, String iconUrl, int iconRes) {
    this.title = title;
    this.detail = detail;
    this.iconUrl = iconUrl;
    this.iconRes = iconRes;
  }

  public String getDetail() {
    return detail;
  }

  public int getIconRes() {
    return iconRes;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public String getTitle() {
    return title;
  }
}
