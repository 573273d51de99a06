/*
 * Serializable holder of a customer-service request's user and item fields. Every field stays null
 * until its setter runs.
 */
package com.weltavan.niumowang.app.entity;

import java.io.Serializable;

/**
 * Who asks online customer service, and the item (show or order) the chat is about.
 */
public class CustomerEn implements Serializable {

    private String cellphone;
    private String userToken;
    private String title;
    private String subTitle;
    private String thumbHttpUrl;
    private String commodityUrl;

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getThumbHttpUrl() {
        return thumbHttpUrl;
    }

    public void setThumbHttpUrl(String thumbHttpUrl) {
        this.thumbHttpUrl = thumbHttpUrl;
    }

    public void setCommodityUrl(String commodityUrl) {
        this.commodityUrl = commodityUrl;
    }
}
