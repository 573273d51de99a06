package com.weltavan.niumowang.entity;

/**
 * Paging info carried by BaseListEn responses.
 */
public class PageEn
{
    public int count;// 总条数
    public int offset; // 起始条数
    public int length; // 数据条数
}
