/*
 * Session status values: delayed or cancelled.
 */
package com.weltavan.niumowang.app.entity.internal;

public enum SessionStatusEnum{
    DELAY,  //推迟
    CANCEL     //取消
}
