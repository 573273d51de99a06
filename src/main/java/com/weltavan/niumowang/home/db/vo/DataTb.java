/*
 * Maps one row of dataTable: a type string, a JSON payload in datas and a site id. createTime and
 * updateTime are held by the base model.
 */
package com.weltavan.niumowang.home.db.vo;

import com.weltavan.android.libdb.annotation.NMWColumns;
import com.weltavan.android.libdb.annotation.NMWTable;
import com.weltavan.android.libdb.base.NMWBaseDbModel;
import com.weltavan.android.libdb.base.NMWDataType;

@NMWTable(name = DataTbColumns.TABLE_NAME)
public class DataTb extends NMWBaseDbModel {

    @NMWColumns(name = DataTbColumns.TYPE, type = NMWDataType.TEXT, length = 36)
    private String type;

    @NMWColumns(name = DataTbColumns.DATAS, type = NMWDataType.BOOL)
    private String datas;

    @NMWColumns(name = DataTbColumns.SITEOID, type = NMWDataType.TEXT, length = 36)
    private String siteOID;

    /**
     * Leaves every field unset; the service builds its rows through the typed constructor.
     */
    public DataTb(){}

    public DataTb(DataEnum type) {
        // A null type leaves the type column unset, but the timestamps are still filled in.
        if(type!=null) {
            this.type = type.toString();
        }
        // Both timestamps are set to now at construction, so a row built for a write carries the
        // write time that isExpire later measures from.
        this.updateTime = System.currentTimeMillis();
        this.createTime = System.currentTimeMillis();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDatas() {
        return datas;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }

    public String getSiteOID() {
        return siteOID;
    }

    public void setSiteOID(String siteOID) {
        this.siteOID = siteOID;
    }
}
