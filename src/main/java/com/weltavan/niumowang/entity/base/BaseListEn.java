/*
 * Pairs one page of typed items with its pagination data.
 */
package com.weltavan.niumowang.entity.base;

import java.util.List;

public class BaseListEn<T> {
    public PageEn pagination;
    public List<T> data;
}
