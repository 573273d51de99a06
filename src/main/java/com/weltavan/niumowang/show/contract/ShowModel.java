package com.weltavan.niumowang.show.contract;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.show.entity.api.ShowBannerEn;
import com.weltavan.niumowang.show.entity.internal.ShowFilterParam;

/**
 * A show list of the current site, a page at a time, with the banner shown in it.
 */
public interface ShowModel extends IBaseModel {
    BaseListEn<ShowEn> getShowListEn();

    ShowBannerEn getShowBannerEn(int showType);

    void loadingShows(ShowFilterParam filterParam, ResponseListener<BaseListEn<ShowEn>> listener);

    void siteChanged();
}
