/*
 * Table and column names that DataTb's annotations refer to, on top of the base column set.
 */
package com.weltavan.niumowang.home.db.vo;

import com.weltavan.android.libdb.base.NMWBaseColumns;

public interface DataTbColumns extends NMWBaseColumns {
    String TABLE_NAME = "dataTable";

    String TYPE = "type";

    String DATAS="datas";

    String SITEOID = "siteOID";
}
