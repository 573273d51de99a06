/*
 * A region entry at one level (province, city or district) with a numeric code, used as a
 * selectable item. getId returns the code.
 */
package com.weltavan.niumowang.entity;

import com.weltavan.module.utils.java.StringUtils;
import java.io.Serializable;

public class AddressEn extends SelectItemBaseEn implements Serializable
{
    public String province;//"上海市",
    public int code;// 310000,
    public String district;
    public String city;

    @Override
    public String getValue()
    {
        // The first non-null name wins, in the order province, city, district. Null province with
        // city "A" returns "A"; the result is null only when all three are null.
        return province != null ?
                province :
                city != null ? city : district != null ? district : null;
    }

    @Override
    public int getId()
    {
        return code;
    }

    /**
     *  当且仅当province不为空时,才是省份
     */
    public boolean isProvince()
    {
        // This tests for emptiness, while getValue tests only for null, so an empty province makes
        // this false while getValue returns "".
        return ! StringUtils.isEmpty(province);
    }
    /**
     *  当且仅当city不为空时,才是城市
     */
    public boolean isCity()
    {
        return ! StringUtils.isEmpty(city);
    }

    /**
     *  当且仅当district不为空时,才是区县
     */
    public boolean isDistrict()
    {
        return !StringUtils.isEmpty(district);
    }
}
