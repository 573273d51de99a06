/*
 * Contract for the old home page's model. It loads the current city's floors and coming-soon shows
 * over the network, builds the typed rows the feed lists, and exposes banners, keywords, shows and
 * the refresh color through getters the presenter reads. Order and message counts are fetched
 * separately through their own listeners.
 */
package com.weltavan.niumowang.home.model;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.entity.api.KeywordEn;
import com.weltavan.niumowang.app.entity.api.ShowApproachingVenueEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseTypeData;

import java.util.ArrayList;
import java.util.List;

/**
 * The old home page's data: banners, floors, hot keywords and hot shows of the current site city,
 * flattened into typed rows.
 */
public interface IHomeModel extends IBaseModel {

    /**
     * The coming-soon shows arrive through the listener, not through a getter.
     */
    void loadComingSoonShow(ResponseListener<List<ShowApproachingVenueEn>> listener);

    void initMultiData();

    List<BaseTypeData> getHomeDataList();

    /**
     * params shape the request, and the loaded floors come back through the listener.
     */
    void loadMultiData(BaseFilterParams params, ResponseListener<List<FloorBean>> responseListener);

    List<FloorBean> getFloorList();

    List<KeywordEn> getHotKeyWordList();

    boolean isShowAnnouncement();

    ArrayList<ShowApproachingVenueEn> getOrderList();

    BannerEn getNoticeBanner();

    BannerEn getDialogBanner();

    BannerEn getLayerBanner();

    String getBannerId();

    /**
     * Position in the row list where the recommended shows begin.
     */
    int getRecommendShowPos();

    BannerEn getAnnouncementBanner();

    int getRefreshBgColor();

    List<BannerEn> getHomeTopBannerList();

    BannerEn getHomeAd();

    String getHotKeyWord();

    List<ShowEn> getRecommendData();

    /**
     * The number of unfinished orders is delivered through the listener.
     */
    void getUnfinishedOrderCount(ResponseListener<Integer> listener);

    void checkNewMsgNotify(long timestamp, ResponseListener<Integer> listener);
}
