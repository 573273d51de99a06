/*
 * Stores each kind of home data as one JSON string in a DataTb row, tagged with a DataEnum type
 * and a site id, through a DataDao. Setters build a fresh row stamped with the current time,
 * serialize the value with Gson and hand it to dataDao.insert. Getters fetch the row by site id
 * and type string and parse the JSON back. Only hot keywords are checked for age: isExpire and
 * handleExpireDataTb make getHotKeyword return null once the row is older than exprieDate.
 */
package com.weltavan.niumowang.home.db.service.impl;

import com.google.gson.reflect.TypeToken;
import com.weltavan.module.api.entity.ShowV2En;
import com.weltavan.module.third.gson.GsonUtil;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.entity.api.KeywordEn;
import com.weltavan.niumowang.home.common.data.entity.HomeFloorEn;
import com.weltavan.niumowang.home.db.dao.DataDao;
import com.weltavan.niumowang.home.db.dao.impl.DataDaoImpl;
import com.weltavan.niumowang.home.db.service.DataService;
import com.weltavan.niumowang.home.db.vo.DataEnum;
import com.weltavan.niumowang.home.db.vo.DataTb;

import java.util.ArrayList;
import java.util.List;

public class DataServiceImpl implements DataService{

    /**
     * Two days in milliseconds: 2 × 24 × 60 × 60 × 1000 = 172,800,000, added to a row's updateTime
     * in isExpire.
     */
    public static final long exprieDate = 2 * 24 * 60 * 60 * 1000L;
    /**
     * Each instance makes its own DataDaoImpl, and every method here goes through it.
     */
    DataDao dataDao = new DataDaoImpl();

    @Override
    public boolean setHotKeyWord(String siteOid,List<KeywordEn> list) {
        DataTb dataTb = new DataTb(DataEnum.HOT_KEYWORD);
        dataTb.setSiteOID(siteOid);
        dataTb.setDatas(GsonUtil.INSTANCE.toJson(list));
        return dataDao.insert(dataTb);
    }

    @Override
    public List<KeywordEn> getHotKeyword(String siteOid){
        DataTb dataTb = dataDao.getData(siteOid, DataEnum.HOT_KEYWORD.toString());
        // Null tells the caller to load keywords again. It is returned when no row exists, when
        // the row's JSON is empty, or when the row was written more than two days ago.
        if (handleExpireDataTb(dataTb) || dataTb == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // KeywordEn objects instead of untyped maps.
        List<KeywordEn> list = GsonUtil.INSTANCE.fromJson(dataTb.getDatas(), new TypeToken<ArrayList<KeywordEn>>() {
        });
        return list;
    }

    @Override
    public boolean setHomeFloorList(String siteId,ArrayList<HomeFloorEn> homeFloorList){
        DataTb dataTb = new DataTb(DataEnum.HOME_FLOOR_LIST_V2);
        dataTb.setSiteOID(siteId);
        dataTb.setDatas(GsonUtil.INSTANCE.toJson(homeFloorList));
        return dataDao.insert(dataTb);
    }

    @Override
    public ArrayList<HomeFloorEn> getHomeFloorList(String siteId){
        // Unlike getHotKeyword, this never returns null and skips the age check: a missing row, or
        // JSON that parses to null, gives an empty list.
        ArrayList<HomeFloorEn> list = new ArrayList<>();
        DataTb dataTb = dataDao.getData(siteId, DataEnum.HOME_FLOOR_LIST_V2.toString());
        if (dataTb != null) {
            List<HomeFloorEn> dbList = GsonUtil.INSTANCE.fromJson(dataTb.getDatas(), new TypeToken<ArrayList<HomeFloorEn>>() {
            });
            if(dbList!=null){
                list.addAll(dbList);
            }
        }
        return list;
    }

    @Override
    public boolean setRecommendShowList(String siteId,ArrayList<ShowV2En> showList){
        DataTb dataTb = new DataTb(DataEnum.HOME_RECOMMEND_SHOW_V2);
        dataTb.setSiteOID(siteId);
        dataTb.setDatas(GsonUtil.INSTANCE.toJson(showList));
        return dataDao.insert(dataTb);
    }

    @Override
    public ArrayList<ShowV2En> getRecommendShowList(String siteId){
        // Same shape as getHomeFloorList: an empty list, not null, when nothing is stored, and no
        // expiry.
        ArrayList<ShowV2En> list = new ArrayList<>();
        DataTb dataTb = dataDao.getData(siteId, DataEnum.HOME_RECOMMEND_SHOW_V2.toString());
        if (dataTb != null) {
            List<ShowV2En> dbList = GsonUtil.INSTANCE.fromJson(dataTb.getDatas(), new TypeToken<ArrayList<ShowV2En>>() {
            });
            if(dbList!=null){
                list.addAll(dbList);
            }
        }
        return list;
    }

    @Override
    public boolean addLoadingBannerEn(String siteId, BannerEn bannerEn) {
        DataTb dataTb = new DataTb(DataEnum.LOADING_AD);
        dataTb.setSiteOID(siteId);
        dataTb.setDatas(GsonUtil.INSTANCE.toJson(bannerEn));
        return dataDao.insert(dataTb);
    }

    @Override
    public boolean deleteLoadingBannerEn(String siteId) {
        DataTb tb = new DataTb(DataEnum.LOADING_AD);
        // Only type and site id are set on the row handed to dataDao.delete; datas stays null.
        tb.setSiteOID(siteId);
        return dataDao.delete(tb);
    }

    @Override
    public BannerEn getLoadingBannerEn(String siteOid) {
        // Returns null when no row is stored; a stored row is parsed without any age check.
        DataTb dataTb = dataDao.getData(siteOid,DataEnum.LOADING_AD.toString());
        if(dataTb!=null){
            return GsonUtil.INSTANCE.fromJson(dataTb.getDatas(),BannerEn.class);
        }
        return null;
    }

    private boolean isExpire(DataTb tb) {
        if (tb == null || StringUtils.isEmpty(tb.getDatas())) {
            LLogUtils.INSTANCE.v("data is empty,so expired");
            return true;
        }
        // The row is fresh while updateTime + 172,800,000 is at least the current time. A row
        // written at time T still counts as fresh at exactly T + 172,800,000 ms and expires one
        // millisecond later.
        return tb.updateTime + exprieDate >= System.currentTimeMillis() ? false : true;
    }

    /**
     * Wraps isExpire with logging; true means the stored data is absent, empty or stale.
     */
    private boolean handleExpireDataTb(DataTb dataTb) {
        boolean isNeedLoadMore = false;
        if (isExpire(dataTb)) {//数据过期了，需要重新从网络加载
            isNeedLoadMore = true;
            LLogUtils.INSTANCE.v("dataTb is expired,so need network loading:" + dataTb);
        } else {
            LLogUtils.INSTANCE.v("dataTb is effective.so not need network loading." + dataTb);
        }
        return isNeedLoadMore;
    }
}
