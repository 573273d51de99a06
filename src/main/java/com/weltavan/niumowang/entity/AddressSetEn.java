/*
 * A saved address: contact name, phone, detail text and a LocationEn holding region names and
 * codes. getAddress and toString build display text from these fields. The code getters read from
 * the location; getProvinceCode first fills all three codes from the location ID while the
 * province code is zero.
 */
package com.weltavan.niumowang.entity;

import java.io.Serializable;

public class AddressSetEn implements Serializable
{
//    addressOID	地址ID
//    locationOID	所在地ID
//    clientName	收件人联系人
//    cellphone	收件人联系电话
//    detailAddress	详细地址
    public String addressOID;
    public String locationOID;
    public String clientName;
    public String cellphone;
    public String detailAddress;
    public LocationEn location;
    public boolean isDefault;
    /**
     * Marks the address picked in a selecting list; not sent by the server.
     */
    public boolean isSelected;

    public String getAddress()
    {
        // location must be non-null; null region names are printed as "null" by string
        // concatenation.
        return location.province + location.city + location.district + " " + detailAddress;
    }

    @Override
    public String toString()
    {
        // clientName must be non-null, since new StringBuilder((String) null) throws
        // NullPointerException.
        StringBuilder builder = new StringBuilder(clientName);
        builder.append(" " + cellphone).append("\r\n").append(getAddress());
        return builder.toString();
    }

    public int getProvinceCode()
    {
        // Call this before getCityCode and getDistrictCode, which never split and return 0 until a
        // split has run.
        if(location.provinceCode == 0)
        {
            location.splitCode();
        }
        return location.provinceCode;
    }

    public int getCityCode()
    {
        return location.cityCode;
    }

    public int getDistrictCode()
    {
        return location.districtCode;
    }
}
