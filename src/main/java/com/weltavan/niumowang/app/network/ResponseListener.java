package com.weltavan.niumowang.app.network;

import androidx.annotation.Nullable;

/**
 * @description 请求结果回调
 */
@Deprecated
public interface ResponseListener<T> {
    /**
     * 失败回调
     *
     * @param statusCode 错误码
     * @param response   错误详情
     * @param throwable  异常
     */
    void onFailure(int statusCode, @Nullable String response, @Nullable Throwable throwable);

    /**
     * 成功回调
     */
    void onSuccess(T object, @Nullable String message);
}
