package com.weltavan.niumowang.ui.show;

import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.entity.TypeEn;

/**
 * The show list's filter: the selected type and order, the open panel mode and the next page.
 */
class ShowFilterState {

    static final int PAGE_LENGTH = 20;

    private final ShowFragment fragment;

    /** Selected ShowTypeEnum code; 0 is all types. */
    int selectedType = 0;

    /** Selected order (ShowTypeConverter.ORDER_*). */
    TypeEn selectedOrder = new TypeEn("按时间", 1);

    /** Open panel mode; 0 when the panel is closed. */
    int currentMode = 0;

    /** Offset of the next page to load. */
    int offset = 0;

    ShowFilterState(ShowFragment fragment) {
        this.fragment = fragment;
    }

    /** Starts again from the first page. */
    void reset() {
        offset = 0;
    }

    /** The first page is a refresh of the whole list. */
    boolean isRefreshing() {
        return offset == 0;
    }

    String queryString() {
        return BaseApiHelper.getApiUrlV2("/prodapi/mobile/pub/shows?type=" + selectedType
                + "&order=" + selectedOrder.code + "&offset=" + offset + "&length=" + PAGE_LENGTH);
    }
}
