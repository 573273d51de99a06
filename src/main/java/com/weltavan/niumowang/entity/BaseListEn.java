/*
 * Paged server reply: pagination details and the list of T items.
 */
package com.weltavan.niumowang.entity;

import java.util.List;

/** 映射平台返回 */
public class BaseListEn<T>
{
    public PageEn pagination;// 页码等
    public List<T> data; // 数据

}
