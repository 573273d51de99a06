/*
 * Generic page of results: the items in data plus the paging info.
 */
package com.weltavan.niumowang.app.entity.api;

import java.util.List;

public class BaseListEn<T> {

    public List<T> data;
    public PageEn pagination;
}
