package com.weltavan.niumowang.show.tabshowsingle.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowFilterType;
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.FilterTagEn;

/**
 * Clicks in a tab page's show list whose shows are ShowEn (the old tab pages).
 */
public interface OnShowItemClickListener {
    /** A show tapped in a list not opened from the show home. */
    void onDefaultShowEnItemClick(@Nullable ShowEn showEn);

    void onFilterDelAll();

    void onFilterDelItem(@Nullable FilterTagEn item);

    /** A show tapped in a show home page. */
    void onMainShowEnItemClick(@Nullable ShowEn item);

    void onMainShowEnItemTagClick(@NonNull ShowFilterType showFilterType);
}
