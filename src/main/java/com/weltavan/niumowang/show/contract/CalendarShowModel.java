package com.weltavan.niumowang.show.contract;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;

/**
 * The shows of the current site from a chosen day on, a page at a time.
 */
public interface CalendarShowModel extends IBaseModel {
    BaseListEn<ShowEn> getShowListEn();

    void loadingShows(BaseFilterParams filterParams, ResponseListener<BaseListEn<ShowEn>> listener);
}
