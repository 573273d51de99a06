/*
 * Single method for cancelling a model's in-flight HTTP request.
 */
package com.jaltebex.android.baseapp.model;

// 发起请求的model都要实现该方法
public interface IBaseModel {
    void cancelHttpRequest();
}
