/*
 * Holds a province name and a site OID; only province has a getter.
 */
package com.weltavan.niumowang.app.entity.api;

public class ProvinceEn {

    public String getProvince() {
        return province;
    }

    String province;

    String siteOID;

}
