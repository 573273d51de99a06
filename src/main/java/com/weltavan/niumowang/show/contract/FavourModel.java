package com.weltavan.niumowang.show.contract;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;

/**
 * The user's favourite shows, a page at a time, and removing one of them.
 */
public interface FavourModel extends IBaseModel {
    BaseListEn<ShowEn> getShowListEn();

    void loadingShows(BaseFilterParams filterParams, ResponseListener<BaseListEn<ShowEn>> listener);

    void favour(String showOid, ResponseListener<Boolean> listener);
}
