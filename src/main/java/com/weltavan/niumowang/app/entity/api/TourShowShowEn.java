/*
 * Describes one show of a tour by id, name, site, first show time, status, link and whether it is
 * the current one, and converts it into a FloorBean.SubItemBean for display.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

public class TourShowShowEn implements Serializable {
    private String firstShowTime;
    private String navigateUrl;
    private String showId;
    private String showName;
    private String siteName;
    private String status;
    private boolean currentShow;

    public String getFirstShowTime() {
        return firstShowTime;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public String getShowId() {
        return showId;
    }

    public String getShowName() {
        return showName;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getStatus() {
        return status;
    }

    public FloorBean.SubItemBean getSubItemBean() {
        // Builds a new bean on each call: siteName becomes the title, firstShowTime the
        // description, and currentShow marks the default item.
        FloorBean.SubItemBean itemBean = new FloorBean.SubItemBean();
        itemBean.setId(showId);
        itemBean.setDefault(currentShow);
        itemBean.setStatus(status);
        itemBean.setTitle(siteName);
        itemBean.setDescription(firstShowTime);
        itemBean.setNavigateUrl(navigateUrl);
        return itemBean;
    }

    public boolean isCurrentShow() {
        return currentShow;
    }
}
