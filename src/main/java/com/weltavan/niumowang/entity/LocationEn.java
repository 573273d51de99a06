/*
 * Region of an address, with names, an ID and three numeric codes. splitCode fills the codes from
 * the ID's first six characters, two per code.
 */
package com.weltavan.niumowang.entity;

import java.io.Serializable;

public class LocationEn implements Serializable
{
    public String locationOID;
    public String detail;
    public String province;
    public String city;
    public String district;
    public boolean supportSameDayDelivery;

    public int provinceCode;
    public int cityCode;
    public int districtCode;

    public String getLocation() {
        return province + city + district;
    }

    public void splitCode()
    {
        if(provinceCode == 0 && locationOID != null && locationOID.length() >= 6)
        {
            // "310105" gives 31, 1 and 5. This runs only while provinceCode is 0; a non-digit
            // among those characters throws NumberFormatException.
            provinceCode = Integer.parseInt(locationOID.substring(0,2));
            cityCode = Integer.parseInt(locationOID.substring(2,4));
            districtCode = Integer.parseInt(locationOID.substring(4,6));
        }
    }
}
