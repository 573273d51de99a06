/*
 * Generic response envelope on top of NMWResponse that holds a status code, a comments message,
 * optional pagination, a payload of type S and a result of type T, and answers the inherited
 * status and comments getters from these public fields.
 */
package com.weltavan.niumowang.app.entity.api;

import com.weltavan.android.libnet.NMWResponse;

public class BaseDataEn<T, S> extends NMWResponse {

    public int statusCode;
    public String comments;
    public PageEn pagination;
    public S data;
    public T result;

    @Override
    public String getComments() {
        return comments;
    }

    public S getData() {
        return data;
    }

    public PageEn getPagination() {
        return pagination;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Builds the text as comments followed by the code in brackets, e.g. comments "Sold out" and
     * statusCode 400 give "Sold out(400)".
     */
    public String getToastMessage() {
        return comments + "(" + statusCode + ")";
    }

    public void setData(S data) {
        this.data = data;
    }

    public void setPagination(PageEn pagination) {
        this.pagination = pagination;
    }

    @Override
    public String toString() {
        return "statuscode:" + statusCode + " result:" + (result == null ? "no data" : result) + " comments:" + comments;
    }
}
