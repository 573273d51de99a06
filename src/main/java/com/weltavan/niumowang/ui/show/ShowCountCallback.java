/*
 * Receives the per-type show counts for ShowFragment, keeps them on the fragment and writes the
 * selected type's total into countLabel.
 */
package com.weltavan.niumowang.ui.show;

import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.entity.ShowCountEn;

import org.json.JSONObject;

import java.util.List;

/**
 * Keeps the show counts per type for the type list, and shows the selected type's count.
 */
class ShowCountCallback extends BaseEnResponseListener {

    private final ShowFragment fragment;

    ShowCountCallback(ShowFragment fragment) {
        super(null);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseEn<JSONObject> baseEn) {
        if (!fragment.isAdded()) return;
        List<ShowCountEn> counts = BaseApiHelper.convertString2ListFromData(baseEn, ShowCountEn.class);
        // A failed conversion keeps the earlier counts and label.
        if (counts == null) return;
        fragment.showCounts = counts;
        int total = 0;
        for (ShowCountEn count : counts) {
            if (count.showType == null) continue;
            // Type 0 adds up every entry, and any other type adds only matching codes. For
            // example, counts 5 (code 1) and 3 (code 2) give 8 for type 0 and 3 for type 2.
            if (fragment.filterState.selectedType == 0 || count.showType.code == fragment.filterState.selectedType) {
                total += count.count;
            }
        }
        fragment.countLabel.setText(String.valueOf(total));
    }
}
