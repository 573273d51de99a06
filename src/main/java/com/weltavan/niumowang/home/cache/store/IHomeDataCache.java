/*
 * Contract for a per-city store of the old home page's parts. Each part has an add that saves a
 * value under a site city id and a get that reads the value back for the same id. Banner-like
 * parts share the BannerEn list type, floor parts use FloorBean, and hot shows keep their list
 * wrapper.
 */
package com.weltavan.niumowang.home.cache.store;

import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.entity.api.KeywordEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;

import java.util.List;

/**
 * The old home page's data kept per site city, so a first load can show it before the requests
 * return. A get with nothing kept returns null.
 */
public interface IHomeDataCache {

    /**
     * Saves keywords for one city id only; a different id reads its own value or null.
     */
    void addHotKeyWord(String siteCityOID, List<KeywordEn> hotKeywords);

    List<KeywordEn> getHotKeyword(String siteCityOID);

    void addCommonBannerList(String siteCityOID, List<BannerEn> banners);

    List<BannerEn> getCommonBannerList(String siteCityOID);

    void addAnnouncementList(String siteCityOID, List<BannerEn> banners);

    List<BannerEn> getAnnouncementList(String siteCityOID);

    void addNoticeBannerList(String siteCityOID, List<BannerEn> banners);

    List<BannerEn> getNoticeBannerList(String siteCityOID);

    void addSpreadBannerList(String siteCityOID, List<BannerEn> banners);

    List<BannerEn> getSpreadBannerList(String siteCityOID);

    void addDialogList(String siteCityOID, List<BannerEn> banners);

    List<BannerEn> getDialogList(String siteCityOID);

    void addLayerList(String siteCityOID, List<BannerEn> banners);

    List<BannerEn> getLayerList(String siteCityOID);

    /**
     * The service guarantee and the show category are each a single floor, not a list.
     */
    void addServiceGuaranteeEn(String siteCityOID, FloorBean floor);

    FloorBean getServiceGuarantee(String siteCityOID);

    void addShowCategoryList(String siteCityOID, FloorBean floor);

    FloorBean getShowCategoryList(String siteCityOID);

    void addFloorShowList(String siteCityOID, List<FloorBean> floors);

    List<FloorBean> getFloorShowList(String siteCityOID);

    /**
     * Hot shows are kept as the whole BaseListEn wrapper, not just the list inside it.
     */
    void addHotShowList(String siteCityOID, BaseListEn<ShowEn> hotShows);

    BaseListEn<ShowEn> getHotShowList(String siteCityOID);
}
