/*
 * Holds the show-list filter shared between screens: the selected dates and the sort key string.
 */
package com.weltavan.niumowang.show.entity.internal;

import com.weltavan.android.libview.calendar.YearMonthDay;

import java.io.Serializable;
import java.util.List;

public class ShowGlobalFilterEn implements Serializable {
    public List<YearMonthDay> yearMonthDays;
    public String sorting;//排序
}
