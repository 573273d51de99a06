/*
 * Merges a newly fetched page of list results into the list already held, so that paged loading
 * grows one list. The public methods convert the raw response to a BaseListEn by clazz, and the
 * private concatBaseList then decides whether to append or replace.
 */
package com.weltavan.niumowang.app.util;

import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;

import java.util.List;

import org.json.JSONObject;

public class NMWModelUtils {
    /**
     * Appends only when a source list with data exists and the new page is not the first. In that
     * case src is changed and returned: 20 held items plus a second page of 20 gives 40, with page
     * two's pagination. Otherwise the new list replaces src, which restarts the list from page
     * one.
     */
    private static <T> BaseListEn<T> concatBaseList(BaseListEn<T> srcListEn, BaseListEn<T> newListEn) {
        if (srcListEn != null && srcListEn.data != null && !BaseApiHelper.isFirstPage(newListEn)) {
            srcListEn.pagination = newListEn.pagination;
            List<T> datas = newListEn.data;
            if (datas != null) {
                srcListEn.data.addAll(datas);
            }
            return srcListEn;
        } else {
            return newListEn;
        }
    }

    public static <T> BaseListEn<T> concatBaseListFromData(BaseListEn<T> srcListEn, BaseEn<JSONObject> newListEn, Class clazz) {
        BaseListEn<T> baseListEn = BaseApiHelper.convertString2BaseListEnFromData(newListEn, clazz);
        return concatBaseList(srcListEn, baseListEn);
    }

    public static <T> BaseListEn<T> concatBaseList(BaseListEn<T> srcListEn, BaseEn<JSONObject> newListEn, Class clazz) {
        BaseListEn<T> baseListEn = BaseApiHelper.convertString2BaseListEn(newListEn, clazz);
        return concatBaseList(srcListEn, baseListEn);
    }
}
