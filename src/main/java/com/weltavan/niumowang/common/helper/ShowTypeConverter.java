package com.weltavan.niumowang.common.helper;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import com.weltavan.niumowang.app.helper.HttpUrlHelper;
import com.weltavan.niumowang.entity.ShowCountEn;
import com.weltavan.niumowang.entity.ShowTypeEnum;
import com.weltavan.niumowang.entity.TypeEn;
import com.weltavan.module.utils.java.StringUtils;

/**
 * Image addresses of the old entities as Uris.
 */
public class ShowTypeConverter {

    /**
     * The address with its last path segment URL-encoded, or null when there is none.
     */
    public static Uri toUri(String url) {
        String encoded = HttpUrlHelper.decodingUrl(url);
        return StringUtils.isNotEmpty(encoded) ? Uri.parse(encoded) : null;
    }

    /**
     * The show types as list rows, the one with selectedType code selected.
     */
    public static List<ShowCountEn> convert(int selectedType) {
        List<ShowCountEn> rows = new ArrayList<>();
        for (ShowTypeEnum type : ShowTypeEnum.values()) {
            ShowCountEn row = new ShowCountEn(type.name, type.code);
            row.setSelected(type.code == selectedType);
            rows.add(row);
        }
        return rows;
    }

    /**
     * The show types with their counts: each type's row takes the count of the same code.
     */
    public static List<ShowCountEn> convert(List<ShowCountEn> counts, int selectedType) {
        List<ShowCountEn> rows = convert(selectedType);
        for (ShowCountEn row : rows) {
            for (ShowCountEn count : counts) {
                if (count.showType != null && count.showType.code == row.getId()) {
                    row.count = count.count;
                }
            }
        }
        return rows;
    }

    /**
     * The list orders (1 by time, 2 by popularity), the selected one marked.
     */
    public static List<ShowCountEn> convert(TypeEn selectedOrder) {
        List<ShowCountEn> rows = new ArrayList<>();
        rows.add(new ShowCountEn("按时间", 1));
        rows.add(new ShowCountEn("按热度", 2));
        for (ShowCountEn row : rows) {
            row.setSelected(selectedOrder != null && row.getId() == selectedOrder.code);
        }
        return rows;
    }
}
