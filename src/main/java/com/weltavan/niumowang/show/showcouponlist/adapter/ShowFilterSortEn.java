/*
 * Plain serializable record for one sort option: the label shown in the row, the sorting value it
 * stands for, and whether the row is marked selected; the two-argument constructor starts it
 * unselected.
 */
package com.weltavan.niumowang.show.showcouponlist.adapter;

import java.io.Serializable;

public class ShowFilterSortEn implements Serializable {
    public String filterName;
    public String sorting;
    public boolean isSelect;

    public ShowFilterSortEn(String filterName, String sorting) {
        this(filterName,sorting,false);
    }

    public ShowFilterSortEn(String filterName, String sorting, boolean isSelect) {
        this.filterName = filterName;
        this.sorting = sorting;
        this.isSelect = isSelect;
    }
}
