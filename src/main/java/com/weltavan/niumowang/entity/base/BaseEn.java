/*
 * Wraps a server reply: status code, message text and a typed result.
 */
package com.weltavan.niumowang.entity.base;

public class BaseEn<T> {
    public String comments;
    public int statusCode;
    public T result;

    public String getToastMessage(){
        // Example: comments "ok" with code 200 gives "ok(200)".
        return comments + "("+statusCode+")";
    }

    @Override
    public String toString() {
        return "statuscode:"+statusCode+" result:"+(result != null ? result : "no data")+" comments:"+comments;
    }
}
