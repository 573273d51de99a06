package com.weltavan.niumowang.app.entity.internal;

import com.weltavan.android.libview.calendar.YearMonthDay;

import java.io.Serializable;
import java.util.List;

/**
 * Either field may be null, because nothing here sets a default.
 */
public class ShowGlobalFilterEn implements Serializable {
    public List<YearMonthDay> yearMonthDays;
    public String sorting;
}
