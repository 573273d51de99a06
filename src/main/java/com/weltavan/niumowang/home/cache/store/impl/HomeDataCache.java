/*
 * Stores each home part by turning it into JSON with Gson and writing a DataTb row tagged with the
 * city id and a part-specific type key. Reading looks up the row by the same pair and parses the
 * JSON back through a TypeToken. Every add goes through put and every get through get, so a part's
 * type constant is the only link between a save and its read. A missing row, or a row with no
 * JSON, reads as null.
 */
package com.weltavan.niumowang.home.cache.store.impl;

import com.google.gson.reflect.TypeToken;
import com.weltavan.module.third.gson.GsonUtil;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.entity.api.KeywordEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.home.cache.store.IHomeDataCache;
import com.weltavan.niumowang.home.db.dao.DataDao;
import com.weltavan.niumowang.home.db.dao.impl.DataDaoImpl;
import com.weltavan.niumowang.home.db.vo.DataTb;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each part as JSON in the home data table, one row per site city and part.
 */
public class HomeDataCache implements IHomeDataCache {

    /**
     * These keys are written into the table, so renaming one leaves rows saved under the old key
     * unreadable through the new one.
     */
    private static final String HOT_KEYWORD = "old_home_hot_keyword";
    private static final String COMMON_BANNER = "old_home_common_banner";
    private static final String ANNOUNCEMENT = "old_home_announcement";
    private static final String NOTICE_BANNER = "old_home_notice_banner";
    private static final String SPREAD_BANNER = "old_home_spread_banner";
    private static final String DIALOG = "old_home_dialog";
    private static final String LAYER = "old_home_layer";
    private static final String SERVICE_GUARANTEE = "old_home_service_guarantee";
    private static final String SHOW_CATEGORY = "old_home_show_category";
    private static final String FLOOR_SHOW = "old_home_floor_show";
    private static final String HOT_SHOW = "old_home_hot_show";

    /**
     * Each cache instance creates its own DAO.
     */
    private final DataDao dataDao = new DataDaoImpl();

    /**
     * Builds a fresh row on each call from the city id, the type key and the JSON of data. How a
     * repeated city and type pair is stored is left to the DAO's insert.
     */
    private void put(String siteCityOID, String type, Object data) {
        DataTb dataTb = new DataTb();
        dataTb.setType(type);
        dataTb.setSiteOID(siteCityOID);
        dataTb.setDatas(GsonUtil.INSTANCE.toJson(data));
        dataDao.insert(dataTb);
    }

    /**
     * Reads the row for the city and type. A missing row or empty JSON gives null. Otherwise the
     * JSON is parsed as the TypeToken's full generic type, which a plain Class could not carry for
     * lists of entities.
     */
    private <T> T get(String siteCityOID, String type, TypeToken<T> typeToken) {
        DataTb dataTb = dataDao.getData(siteCityOID, type);
        if (dataTb == null || StringUtils.isEmpty(dataTb.getDatas())) {
            return null;
        }
        return GsonUtil.INSTANCE.fromJson(dataTb.getDatas(), typeToken);
    }

    /**
     * Serves the six banner-like parts (common, announcement, notice, spread, dialog and layer),
     * which are all saved as lists of BannerEn.
     */
    private List<BannerEn> getBanners(String siteCityOID, String type) {
        // The anonymous subclass captures ArrayList<BannerEn> so that Gson builds BannerEn
        // elements rather than generic maps.
        return get(siteCityOID, type, new TypeToken<ArrayList<BannerEn>>() {
        });
    }

    @Override
    public void addHotKeyWord(String siteCityOID, List<KeywordEn> hotKeywords) {
        put(siteCityOID, HOT_KEYWORD, hotKeywords);
    }

    @Override
    public List<KeywordEn> getHotKeyword(String siteCityOID) {
        // Keywords use their own element type, so they cannot share the banner reader.
        return get(siteCityOID, HOT_KEYWORD, new TypeToken<ArrayList<KeywordEn>>() {
        });
    }

    @Override
    public void addCommonBannerList(String siteCityOID, List<BannerEn> banners) {
        put(siteCityOID, COMMON_BANNER, banners);
    }

    @Override
    public List<BannerEn> getCommonBannerList(String siteCityOID) {
        return getBanners(siteCityOID, COMMON_BANNER);
    }

    @Override
    public void addAnnouncementList(String siteCityOID, List<BannerEn> banners) {
        put(siteCityOID, ANNOUNCEMENT, banners);
    }

    @Override
    public List<BannerEn> getAnnouncementList(String siteCityOID) {
        return getBanners(siteCityOID, ANNOUNCEMENT);
    }

    @Override
    public void addNoticeBannerList(String siteCityOID, List<BannerEn> banners) {
        put(siteCityOID, NOTICE_BANNER, banners);
    }

    @Override
    public List<BannerEn> getNoticeBannerList(String siteCityOID) {
        return getBanners(siteCityOID, NOTICE_BANNER);
    }

    @Override
    public void addSpreadBannerList(String siteCityOID, List<BannerEn> banners) {
        put(siteCityOID, SPREAD_BANNER, banners);
    }

    @Override
    public List<BannerEn> getSpreadBannerList(String siteCityOID) {
        return getBanners(siteCityOID, SPREAD_BANNER);
    }

    @Override
    public void addDialogList(String siteCityOID, List<BannerEn> banners) {
        put(siteCityOID, DIALOG, banners);
    }

    @Override
    public List<BannerEn> getDialogList(String siteCityOID) {
        return getBanners(siteCityOID, DIALOG);
    }

    @Override
    public void addLayerList(String siteCityOID, List<BannerEn> banners) {
        put(siteCityOID, LAYER, banners);
    }

    @Override
    public List<BannerEn> getLayerList(String siteCityOID) {
        return getBanners(siteCityOID, LAYER);
    }

    @Override
    public void addServiceGuaranteeEn(String siteCityOID, FloorBean floor) {
        put(siteCityOID, SERVICE_GUARANTEE, floor);
    }

    @Override
    public FloorBean getServiceGuarantee(String siteCityOID) {
        // The service guarantee is saved as one floor object, so it is parsed as FloorBean and not
        // as a list.
        return get(siteCityOID, SERVICE_GUARANTEE, new TypeToken<FloorBean>() {
        });
    }

    @Override
    public void addShowCategoryList(String siteCityOID, FloorBean floor) {
        put(siteCityOID, SHOW_CATEGORY, floor);
    }

    @Override
    public FloorBean getShowCategoryList(String siteCityOID) {
        return get(siteCityOID, SHOW_CATEGORY, new TypeToken<FloorBean>() {
        });
    }

    @Override
    public void addFloorShowList(String siteCityOID, List<FloorBean> floors) {
        put(siteCityOID, FLOOR_SHOW, floors);
    }

    @Override
    public List<FloorBean> getFloorShowList(String siteCityOID) {
        // Floor shows are a list of floors, unlike the two single-floor parts above.
        return get(siteCityOID, FLOOR_SHOW, new TypeToken<ArrayList<FloorBean>>() {
        });
    }

    @Override
    public void addHotShowList(String siteCityOID, BaseListEn<ShowEn> hotShows) {
        put(siteCityOID, HOT_SHOW, hotShows);
    }

    @Override
    public BaseListEn<ShowEn> getHotShowList(String siteCityOID) {
        // The full generic type is kept so that the wrapper's shows parse as ShowEn rather than as
        // untyped maps.
        return get(siteCityOID, HOT_SHOW, new TypeToken<BaseListEn<ShowEn>>() {
        });
    }
}
