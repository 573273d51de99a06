/*
 * Declares the lookup and write operations on DataTb records that DataDaoImpl carries out on
 * dataTable.
 */
package com.weltavan.niumowang.home.db.dao;

import com.weltavan.niumowang.home.db.vo.DataTb;

import java.util.List;

public interface DataDao {
    DataTb getData(String siteOID, String type);
    boolean insert(DataTb tb);
    boolean delete(DataTb tb);
    boolean batchInsert(List<DataTb> tb);
}
