/*
 * Plain holder of one category's name, OID, icon and description fields.
 */
package com.weltavan.niumowang.app.entity.api;

/**
 * 分类Entity
 */
public class CategoryEn {

    public String categoryName;
    public String categoryOID;
    public String icon;
    public String description;

}
