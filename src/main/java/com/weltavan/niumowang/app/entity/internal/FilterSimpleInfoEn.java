/*
 * Serializable holder pairing a list of filter tags with a filterShowEmpty flag. Both fields are
 * public and set by the constructor, which stores the list reference as passed.
 */
package com.weltavan.niumowang.app.entity.internal;

import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.FilterTagEn;

import java.io.Serializable;
import java.util.List;

public class FilterSimpleInfoEn implements Serializable {
    public boolean filterShowEmpty;
    public List<FilterTagEn> infoList;

    public FilterSimpleInfoEn(boolean filterShowEmpty, List<FilterTagEn> infoList) {
        this.filterShowEmpty = filterShowEmpty;
        this.infoList = infoList;
    }
}
