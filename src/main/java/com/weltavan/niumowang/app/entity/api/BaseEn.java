/*
 * Fixes the BaseDataEn payload type to String but declares every field again, so these fields hide
 * the parent's fields of the same name, and each override below reads and writes only the copies
 * declared here.
 */
package com.weltavan.niumowang.app.entity.api;

public class BaseEn<T> extends BaseDataEn<T,String> {
    public int statusCode;
    public String comments;
    public PageEn pagination;
    /**
     * Hides BaseDataEn.data, so the parent's data field is not set through getData or setData
     * here.
     */
    public String data;
    public T result;

    @Override
    public String getComments() {
        return comments;
    }

    @Override
    public PageEn getPagination() {
        return pagination;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String getToastMessage() {
        return comments + "(" + statusCode + ")";
    }

    @Override
    public void setPagination(PageEn pagination) {
        this.pagination = pagination;
    }

    @Override
    public String toString() {
        return "statuscode:" + statusCode + " result:" + (result == null ? "no data" : result) + " comments:" + comments;
    }

    @Override
    public String getData() {
        return data;
    }

    @Override
    public void setData(String data) {
        this.data = data;
    }
}
