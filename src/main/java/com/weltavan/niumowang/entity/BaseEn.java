/*
 * Generic server reply with a status code, a message and a payload of type T.
 */
package com.weltavan.niumowang.entity;

public class BaseEn<T>
{
    //    请求结果状态码
    public int statusCode;
    //    请求结果描述
    public String comments;
    //    请求结果数据
    public T result;


    public String getToastMessage() {
        // Comments "ok" with code 200 gives "ok(200)".
        return comments + "("+ statusCode +")";
    }

    @Override
    public String toString()
    {
        // A null result prints as "no data".
        return "statuscode:" + statusCode + " result:" + (result != null ? result : "no data") + " comments:" + comments;
    }
}
