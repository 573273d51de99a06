/*
 * One sort option in a filter list, holding an icon drawable id, a label, the sorting value to
 * apply, and a selected flag that the three-argument constructor sets to false.
 */
package com.weltavan.niumowang.show.entity.internal;

import java.io.Serializable;

public class ShowFilterSortEn implements Serializable {
    public int rid;
    public String filterName;
    public String sorting;
    public boolean isSelect;


    public ShowFilterSortEn(int rid, String filterName, String sorting) {
        this(rid, filterName, sorting, false);
    }

    public ShowFilterSortEn(int rid, String filterName, String sorting, boolean isSelect) {
        this.rid = rid;
        this.filterName = filterName;
        this.sorting = sorting;
        this.isSelect = isSelect;
    }
}
