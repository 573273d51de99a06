/*
 * Describes one level of a province, city and district hierarchy as a selectable item, with child
 * lists for the level below. Which level an instance is depends on which of the three name fields
 * is filled.
 */
package com.weltavan.niumowang.entity;

import com.weltavan.android.utility.utils.CollectionUtil;
import com.weltavan.android.utility.utils.StringUtil;
import com.weltavan.niumowang.entity.base.SelectItemBaseEn;

import java.io.Serializable;
import java.util.List;

public class AddressValueEn extends SelectItemBaseEn implements Serializable {
    public String province;
    public String city;
    public String district;
    public boolean sameDay;
    public int code;

    public List<AddressValueEn> provinces;
    public List<AddressValueEn> cities;
    public List<AddressValueEn> districts;

    public List<AddressValueEn> getValues() {
        // Returns the first non-empty child list, checking provinces, then cities, then districts,
        // or null if all three are empty.
        return CollectionUtil.isNotEmpty(provinces) ? provinces : CollectionUtil.isNotEmpty(cities) ? cities : CollectionUtil.isNotEmpty(districts)
                ? districts : null ;
    }

    @Override
    public String getValue() {
        // This tests for null, not emptiness, so an empty province string is returned here even
        // though isProvince is false.
        return province != null ? province : city != null ? city : district != null ? district : null ;
    }

    @Override
    public int getId() {
        return code;
    }

    public boolean isDistrict(){
        return !StringUtil.isEmpty(district);
    }

    public boolean isCity(){
        return !StringUtil.isEmpty(city);
    }

    public boolean isProvince(){
        return !StringUtil.isEmpty(province);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
