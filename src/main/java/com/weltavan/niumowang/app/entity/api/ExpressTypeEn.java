/*
 * Plain data holder for one shipping option: its code, name, fee, default flag, type and area.
 */
package com.weltavan.niumowang.app.entity.api;

/**
 * 运费实体类
 */

public class ExpressTypeEn {
    public int expressCode;
    public String expressName;
    public int deliverFee;
    public boolean defaultExpress;
    public String expressType;
    public String areaName;
    public String areaOID;
}
