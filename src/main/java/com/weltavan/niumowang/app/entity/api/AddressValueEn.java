/*
 * A node in a province, city and district tree used for selection lists: getValues returns the
 * first non-empty child list, checking provinces, then cities, then districts, and getValue
 * returns the node's own name by the same order.
 */
package com.weltavan.niumowang.app.entity.api;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;

import java.io.Serializable;
import java.util.List;

public class AddressValueEn extends SelectItemBaseEn implements Serializable {
    public int code;
    public String city;
    public String province;
    public String district;
    public boolean sameDay;

    public List<AddressValueEn> provinces;
    public List<AddressValueEn> cities;
    public List<AddressValueEn> districts;

    public List<AddressValueEn> getValues() {
        if (ArrayUtils.isNotEmpty(provinces)) return provinces;
        if (ArrayUtils.isNotEmpty(cities)) return cities;
        if (ArrayUtils.isNotEmpty(districts)) return districts;
        return null;
    }

    @Override
    public String getValue() {
        // Checks null only, while isProvince and the others also treat an empty string as absent;
        // a node with province "" and city "X" returns "" here, yet isProvince() is false.
        if (province != null) return province;
        if (city != null) return city;
        if (district != null) return district;
        return null;
    }

    @Override
    public int getId() {
        return code;
    }

    public boolean isDistrict() {
        return !StringUtils.isEmpty(district);
    }

    public boolean isCity() {
        return !StringUtils.isEmpty(city);
    }

    public boolean isProvince() {
        return !StringUtils.isEmpty(province);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
