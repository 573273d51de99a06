package com.weltavan.niumowang.show.contract;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;

/**
 * The shows of one venue on the current site, a page at a time.
 */
public interface ShowMapModel extends IBaseModel {
    BaseListEn<ShowEn> getShows();

    void loadingShows(BaseFilterParams filterParams, String venueOID, ResponseListener<BaseListEn<ShowEn>> listener);
}
