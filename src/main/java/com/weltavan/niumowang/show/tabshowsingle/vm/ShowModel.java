package com.weltavan.niumowang.show.tabshowsingle.vm;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.show.tabshowsingle.filterparam.ShowFilterParam;

/**
 * The show list of one tab page, a page at a time.
 */
public interface ShowModel extends IBaseModel {
    /** Number of shows loaded so far: the offset of the next page. */
    int getShowListEnSize();

    /**
     * Loads the page at filterParam's offset; the listener gets every show loaded so far (the
     * list starts again at offset 0).
     */
    void loadingShows(ShowFilterParam filterParam, boolean fromShowHome, ResponseListener<BaseListEn<ShowEn>> listener);
}
