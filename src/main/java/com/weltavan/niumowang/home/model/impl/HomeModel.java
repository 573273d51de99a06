/*
 * Supplies the home screen with banners, search keywords, content floors and a hot-show feed for
 * the current site city, and flattens them into typed rows for a multi-type list. On its first
 * call, loadMultiData fills the fields from the per-city cache and builds rows at once. It then
 * starts four requests whose callbacks each post one bit to WeakModelHandler. Once all four bits
 * arrive, the handler rebuilds the rows with initMultiData and notifies the listener saved by the
 * latest loadMultiData call. Request callbacks, row builders and getters all share the same
 * fields.
 */
package com.weltavan.niumowang.home.model.impl;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.entity.api.KeywordEn;
import com.weltavan.niumowang.app.entity.api.PageEn;
import com.weltavan.niumowang.app.entity.api.ShowApproachingVenueEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.SiteEn;
import com.weltavan.niumowang.app.helper.CustomRecommendHelper;
import com.weltavan.niumowang.app.log.MTLog;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.NMWStatusCode;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.SpUtils;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseTypeData;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.cache.policy.CacheUpdatePolicy;
import com.weltavan.niumowang.home.cache.store.IHomeDataCache;
import com.weltavan.niumowang.home.cache.store.impl.HomeDataCache;
import com.weltavan.niumowang.home.model.IHomeModel;
import com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper.HomeBannerEntryEn;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeModel extends NMWModel implements IHomeModel {

    /**
     * Per-city store, read on the first load and written after responses only when
     * CacheUpdatePolicy allows it.
     */
    IHomeDataCache dataCache = new HomeDataCache();
    private List<BannerEn> topBanners;
    /**
     * Filled from the response's notice array; isShowAnnouncement, getBannerId and
     * getAnnouncementBanner read its first entry.
     */
    private List<BannerEn> noticeBanners;
    /**
     * Filled from the response's announce array; getNoticeBanner returns its first entry.
     */
    private List<BannerEn> announcementBanners;
    private List<ShowApproachingVenueEn> approachingVenueShows;
    private List<FloorBean> floorList;

    private List<KeywordEn> hotKeywords;
    private BaseListEn<ShowEn> hotShowList;
    private List<BannerEn> spreadBanners;
    private List<BannerEn> dialogBanners;
    private List<BannerEn> layerBanners;

    /**
     * Rebuilt in place by initMultiData, and the same instance is returned by getHomeDataList, so
     * a caller holding it sees every rebuild.
     */
    private List<BaseTypeData> homeDataList;
    /**
     * Index in homeDataList of the recommendation header row, or 0 when there is no recommendation
     * section.
     */
    private int recommendShowPos;
    private FloorBean serviceGuaranteeFloor;
    private FloorBean categoryFloor;
    /**
     * Listener of the most recent loadMultiData call; a later call replaces it, so only that
     * caller hears about the rebuild.
     */
    private ResponseListener pendingListener;
    /**
     * The no-argument Handler binds to the Looper of the thread constructing HomeModel, so
     * handleMessage runs on that thread.
     */
    private WeakModelHandler handler = new WeakModelHandler(this);

    public HomeModel(Context context) {
        super(context);
    }

    @Override
    public void loadComingSoonShow(ResponseListener<List<ShowApproachingVenueEn>> listener) {
        // Always asks for the first page of 20 orders; the parsed list is also kept for
        // getOrderList.
        String url = BaseApiHelper.getOrderUrl("/pub/v2/orders/self/show_approaching_venue_orders?length=20&offset=0");
        netClient.get(url, new BaseEnResponseListener(listener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> baseEn) {
                approachingVenueShows = BaseApiHelper.convertString2ListFromData(baseEn, ShowApproachingVenueEn.class);
                responseListener.onSuccess(approachingVenueShows, baseEn.comments);

            }
        });
    }

    public void loadHotKeywordData(String cityOid, ResponseListener listener) {
        String url = BaseApiHelper.getUserDataApiUrl("/pub/v1/top/keywords?cityId=%s");
        url = String.format(url, cityOid);
        netClient.get(url, new BaseEnResponseListener(listener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> baseEn) {
                hotKeywords = BaseApiHelper.convertString2ListFromData(baseEn, KeywordEn.class);
                if (responseListener != null) {
                    responseListener.onSuccess(hotKeywords, baseEn.comments);
                    // The cache is written only after the listener has been told, and only when
                    // the policy says this city's keywords are due.
                    if (CacheUpdatePolicy.isHotKeywordShouldUpdate(cityOid) || responseListener == null) {
                        dataCache.addHotKeyWord(cityOid, hotKeywords);
                    }
                }
            }
        });
    }

    @Override
    public void initMultiData() {
        // Lazy creation followed by clear keeps a single list instance across rebuilds.
        if (homeDataList == null) {
            homeDataList = new ArrayList<>();
        }

        recommendShowPos = 0;

        homeDataList.clear();
        // The header row always comes first, even if all its parts are null: top banners, the
        // first spread ad, category items, hot keywords and the service floor.
        HomeBannerEntryEn homeBannerEntryEn = new HomeBannerEntryEn(topBanners, getHomeAd(), getCurRoomItems(), getHotKeyWordList(), serviceGuaranteeFloor);
        homeDataList.add(new BaseTypeData(1101, homeBannerEntryEn));

        // The local variable shadows the field; it is read through the getter.
        List<FloorBean> floorList = getFloorList();
        if (ArrayUtils.isNotEmpty(floorList)) {
            for (FloorBean floorBean : floorList) {
                // Floors rejected by the custom recommendation filter add no rows at all.
                if (CustomRecommendHelper.INSTANCE.isFloorFilter(floorBean)) {
                    continue;
                }
                // Types are tested in this order, and a floor matching none of the four adds no
                // rows.
                if (floorBean.isOneType()) {
                    addOneTypeFloor(floorBean);
                } else if (floorBean.isTabType()) {
                    addTabFloor(floorBean);
                } else if (floorBean.isVenueType()) {
                    addVenueFloor(floorBean);
                } else if (floorBean.isRankingType()) {
                    addRankingFloor(floorBean);
                }
            }
        }

        // Example: the header row plus one one-type floor with labels gives size 4, so the
        // recommend header lands at index 4, recommendShowPos becomes 4, and one row per show
        // follows.
        if (ArrayUtils.isNotEmpty(getRecommendData())) { //推荐楼层
            FloorBean recommendFloor = new FloorBean();
            recommendFloor.setTitle("大家都在看");
            homeDataList.add(new BaseTypeData(101, recommendFloor));
            recommendShowPos = homeDataList.size() - 1;
            List<ShowEn> showEnList = getRecommendData();
            for (int i = 0; i < showEnList.size(); i++) {
                ShowEn showEn = showEnList.get(i);
                // fromIndex is the show's position within the feed (0, 1, 2…), not its row index
                // in homeDataList.
                showEn.fromIndex = i;
                homeDataList.add(new BaseTypeData<>(1001, showEn));
            }

        }
    }

    /**
     * The header and labels are added only after buildRoomData succeeds, so a floor without a
     * usable room leaves no header behind.
     */
    private void addOneTypeFloor(FloorBean floorBean) {
        if (floorBean == null) {
            return;
        }
        BaseTypeData baseTypeData = buildRoomData(floorBean);
        if (baseTypeData == null) {
            return;
        }
        homeDataList.add(new BaseTypeData<>(101, floorBean));
        addLabels(floorBean);
        homeDataList.add(baseTypeData);
    }

    private void addTabFloor(FloorBean floorBean) {
        if (floorBean == null) return;
        BaseTypeData data = buildRoomData(floorBean);
        if (data == null) {
            return;
        }

        // Same row sequence as a one-type floor, but the header uses type 201.
        homeDataList.add(new BaseTypeData<>(201, floorBean));
        addLabels(floorBean);
        homeDataList.add(data);
    }

    private void addVenueFloor(FloorBean floorBean) {
        if (floorBean == null) return;
        // Venue floors hand over every room and get a header but no labels row.
        BaseTypeData data = buildVenueData(floorBean, floorBean.getRooms());
        if (data == null) {
            return;
        }
        homeDataList.add(new BaseTypeData<>(101, floorBean));
        homeDataList.add(data);
    }

    private void addRankingFloor(FloorBean floorBean) {
        if (floorBean == null) return;
        // Ranking floors add only their content row, with no header or labels.
        BaseTypeData data = buildRankingData(floorBean);
        if (data == null) {
            return;
        }
        homeDataList.add(data);
    }

    private void addLabels(FloorBean floorBean) {
        // Any exception while reading labels is swallowed, so the labels row is skipped and the
        // rebuild continues.
        try {
            if (ArrayUtils.isNotEmpty(floorBean.getLabels())) {
                homeDataList.add(new BaseTypeData<>(1801, floorBean));
            }
        } catch (Exception ignore) {
        }
    }

    private BaseTypeData buildRankingData(FloorBean floorBean) {
        if (floorBean == null || ArrayUtils.isEmpty(floorBean.getRooms())) {
            return null;
        }
        // Only the room at the floor's current position is used.
        FloorBean.RoomBean roomBean = floorBean.getRooms().get(floorBean.getCurPosition());
        if (roomBean == null) {
            return null;
        }
        roomBean.setLocalFloorTitle(floorBean.getTitle());
        // Copies floor and room index, title and navigate URL onto each item so the row can be
        // handled without its parents.
        for (FloorBean.ItemBean itemBean : roomBean.getItems()) {
            itemBean.setLocalRoomIndex(roomBean.getIndex());
            itemBean.setLocalRoomTitle(roomBean.getTitle());
            itemBean.setLocalFloorIndex(floorBean.getIndex());
            itemBean.setLocalFloorTitle(floorBean.getTitle());
            itemBean.setLocalRoomNavigatorUrl(roomBean.getNavigateUrl());
        }
        BaseTypeData baseTypeData = null;
        // Rooms of neither ranking kind yield null, and addRankingFloor then drops the floor.
        if (roomBean.isRankingArtist() || roomBean.isRankingShow()) {
            baseTypeData = new BaseTypeData<>(1701, floorBean);
        }
        return baseTypeData;
    }

    private BaseTypeData buildVenueData(FloorBean floorBean, List<FloorBean.RoomBean> rooms) {
        if (ArrayUtils.isEmpty(rooms)) {
            return null;
        }

        // Unlike the other builders, every room is annotated rather than only the current one, and
        // no navigate URL is copied.
        for (FloorBean.RoomBean roomBean : rooms) {
            roomBean.setLocalFloorTitle(floorBean.getTitle());
            List<FloorBean.ItemBean> items = roomBean.getItems();
            if (ArrayUtils.isNotEmpty(items)) {
                for (FloorBean.ItemBean itemBean : items) {
                    itemBean.setLocalRoomIndex(roomBean.getIndex());
                    itemBean.setLocalRoomTitle(roomBean.getTitle());
                    itemBean.setLocalFloorIndex(floorBean.getIndex());
                    itemBean.setLocalFloorTitle(floorBean.getTitle());
                }
            }
        }

        BaseTypeData baseTypeData = null;
        // The first room alone decides whether the whole room list becomes a row.
        if (rooms.get(0).isVenueNType()) {
            baseTypeData = new BaseTypeData(1301, rooms);
        }
        return baseTypeData;
    }

    private BaseTypeData buildRoomData(FloorBean floorBean) {
        if (floorBean == null || ArrayUtils.isEmpty(floorBean.getRooms())) {
            return null;
        }
        FloorBean.RoomBean roomBean = floorBean.getRooms().get(floorBean.getCurPosition());
        if (roomBean == null) {
            return null;
        }
        roomBean.setLocalFloorTitle(floorBean.getTitle());
        List<FloorBean.ItemBean> items = roomBean.getItems();
        for (FloorBean.ItemBean itemBean : items) {
            itemBean.setLocalRoomIndex(roomBean.getIndex());
            itemBean.setLocalRoomTitle(roomBean.getTitle());
            itemBean.setLocalFloorIndex(floorBean.getIndex());
            itemBean.setLocalFloorTitle(floorBean.getTitle());
            itemBean.setLocalRoomNavigatorUrl(roomBean.getNavigateUrl());
        }


        BaseTypeData baseTypeData = null;
        // Layouts are tested in this order and the first match wins; no match returns null, which
        // drops the floor. The tour layout wraps the room, while the others wrap its item list.
        if (roomBean.isOnePlusFive()) {
            baseTypeData = new BaseTypeData(301, items);
        } else if (roomBean.isOnePlusThree()) {
            baseTypeData = new BaseTypeData(801, items);
        } else if (roomBean.isScrollType()) {
            baseTypeData = new BaseTypeData(701, items);
        } else if (roomBean.isTour()) {
            baseTypeData = new BaseTypeData<>(1501, roomBean);
        }
        return baseTypeData;
    }

    @Override
    public List<BaseTypeData> getHomeDataList() {
        return homeDataList;
    }

    /**
     * 加载首页数据：首次先读缓存，再请求横幅、热词、楼层和热门演出
     */
    @Override
    public void loadMultiData(BaseFilterParams params, ResponseListener<List<FloorBean>> responseListener) {
        // Saved before anything else so the rebuild notification goes to this caller.
        this.pendingListener = responseListener;
        SiteEn newestSite = getSiteEn();

        // Without a site, the caller gets the current floors (possibly null) and no request is
        // sent, so the handler never rebuilds.
        if (newestSite == null) {
            if (responseListener != null){
                responseListener.onSuccess(floorList, "");
            }
        } else {
            String siteCityOID = newestSite.getSiteCityOID();
            // A null topBanners marks the first load, so cache reads happen only then; later calls
            // go straight to the network.
            if (topBanners == null) {//如果是第一次加载就去获取缓存数据

                //首页公告
                noticeBanners = dataCache.getAnnouncementList(siteCityOID);

                spreadBanners = dataCache.getSpreadBannerList(siteCityOID);

                topBanners = dataCache.getCommonBannerList(siteCityOID);

                announcementBanners = dataCache.getNoticeBannerList(siteCityOID);

                floorList = dataCache.getFloorShowList(siteCityOID);

                hotShowList = dataCache.getHotShowList(siteCityOID);

                hotKeywords = dataCache.getHotKeyword(siteCityOID);

                serviceGuaranteeFloor = dataCache.getServiceGuarantee(siteCityOID);

                dialogBanners = dataCache.getDialogList(siteCityOID);

                layerBanners = dataCache.getLayerList(siteCityOID);

                categoryFloor = dataCache.getShowCategoryList(siteCityOID);

                // Rows are built from cached data before any reply, so the caller gets something
                // to show at once.
                initMultiData();
                if (responseListener != null) {
                    responseListener.onSuccess(floorList, "");//先给调用者返回缓存数据
                }
            }

            // Each request posts the same bit on success and on failure, so the rebuild waits for
            // all four to finish, not to succeed. Banners use 4, keywords 8, floors 2 and hot
            // shows 1.
            loadBannersForSite(newestSite, new ResponseListener() {
                @Override
                public void onFailure(int errCode, String errMsg, Throwable t) {
                    handler.sendMessage(handler.obtainMessage(10, 4, 0));
                }

                @Override
                public void onSuccess(Object data, String comments) {

                    handler.sendMessage(handler.obtainMessage(10, 4, 0));
                }
            });

            loadHotKeywordData(siteCityOID, new ResponseListener() {
                @Override
                public void onFailure(int errCode, String errMsg, Throwable t) {
                    handler.sendMessage(handler.obtainMessage(10, 8, 0));
                }

                @Override
                public void onSuccess(Object data, String comments) {
                        handler.sendMessage(handler.obtainMessage(10, 8, 0));
                }
            });
            loadFloorsForSite(newestSite, new ResponseListener() {
                @Override
                public void onFailure(int errCode, String errMsg, Throwable t) {
                    handler.sendMessage(handler.obtainMessage(10, 2, 0));
                }

                @Override
                public void onSuccess(Object data, String comments) {
                    handler.sendMessage(handler.obtainMessage(10, 2, 0));
                }
            });

            loadHotShowsForSite(params, newestSite, new ResponseListener() {
                @Override
                public void onFailure(int errCode, String errMsg, Throwable t) {
                    // An empty-data reply clears the held shows and resets paging, so the next
                    // rebuild drops the recommendation section instead of keeping old shows.
                    if (errCode == NMWStatusCode.EMPTY_DATA && hotShowList != null) {
                        hotShowList.data.clear();
                        hotShowList.pagination = new PageEn();
                    }
                    handler.sendMessage(handler.obtainMessage(10, 1, 0));
                }

                @Override
                public void onSuccess(Object data, String comments) {
                    handler.sendMessage(handler.obtainMessage(10, 1, 0));
                }
            });
        }
    }

    @Override
    public List<FloorBean> getFloorList() {
        return floorList;
    }

    @Override
    public List<KeywordEn> getHotKeyWordList() {
        return hotKeywords;
    }

    @Override
    public boolean isShowAnnouncement() {
        // True only when the first notice banner's OID differs from the one stored in settings
        // under homeAnnouncementBanner; with no notice banners it is false.
        if (ArrayUtils.isNotEmpty(noticeBanners)) {
            String oid = noticeBanners.get(0).getBannerOID();
            String preAnnouncement = SpUtils.getSettingString(NMWAppHelper.getContext(), "homeAnnouncementBanner", "");
            return !TextUtils.equals(preAnnouncement, oid);
        } else {
            return false;
        }
    }

    @Override
    public ArrayList<ShowApproachingVenueEn> getOrderList() {
        // Returns a new list on each call, so changes by the caller do not reach the model's list.
        return new ArrayList<ShowApproachingVenueEn>() {{
            addAll(approachingVenueShows);
        }};
    }

    @Override
    public BannerEn getNoticeBanner() {
        if (ArrayUtils.size(announcementBanners) > 0) {
            return announcementBanners.get(0);
        }
        return null;
    }

    @Override
    public BannerEn getDialogBanner() {
        if (ArrayUtils.size(dialogBanners) > 0) {
            BannerEn banner = dialogBanners.get(0);
            // Each call stamps the held banner object with index 0 and the home screen URL as its
            // source page.
            banner.setIndex(0);
            banner.setFromPage(MTLScreenTrackEnum.HOME.getScreenUrl());
            return banner;
        }
        return null;
    }

    @Override
    public BannerEn getLayerBanner() {
        if (ArrayUtils.size(layerBanners) > 0) {
            return layerBanners.get(0);
        }
        return null;
    }

    @Override
    public String getBannerId() {
        // Returns an empty string when there are no notice banners.
        if (ArrayUtils.isNotEmpty(noticeBanners)) {
            BannerEn bannerEn = noticeBanners.get(0);
            return bannerEn.getBannerOID();
        }
        return "";
    }

    @Override
    public int getRecommendShowPos() {
        return recommendShowPos;
    }

    @Override
    public BannerEn getAnnouncementBanner() {
        if (ArrayUtils.isNotEmpty(noticeBanners)) {
            return noticeBanners.get(0);
        }
        return null;
    }

    @Override
    public int getRefreshBgColor() {
        BannerEn homeAdEn = getHomeAd();
        // Transparent unless the first spread banner has a background URL, in which case that
        // banner's colour is used.
        if (homeAdEn == null || TextUtils.isEmpty(homeAdEn.getBgUrl())) {
            return Color.TRANSPARENT;
        } else {
            return homeAdEn.getColour();
        }
    }

    @Override
    public List<BannerEn> getHomeTopBannerList() {
        return topBanners;
    }

    /**
     * The first spread banner serves both the header row and getRefreshBgColor.
     */
    @Override
    public BannerEn getHomeAd() {
        if (ArrayUtils.isEmpty(spreadBanners)) {
            return null;
        }
        return spreadBanners.get(0);
    }

    @Override
    public String getHotKeyWord() {
        if (ArrayUtils.isNotEmpty(hotKeywords)) {
            return hotKeywords.get(0).keyword;
        } else {
            // Falls back to the search hint resource when no keywords are held.
            return NMWAppHelper.getContext().getString(R.string.home_show_search_edit_hint);
        }
    }

    @Override
    public List<ShowEn> getRecommendData() {
        // Null before any hot-show data exists; initMultiData treats null and empty alike.
        if (hotShowList == null) {
            return null;
        }
        return hotShowList.data;
    }

    private void loadBannersForSite(SiteEn siteEn, ResponseListener responseListener) {
        if (siteEn == null) {
            // A missing site still posts bit 4, so the round of four can complete.
            handler.sendMessage(handler.obtainMessage(10, 4, 0));
        } else {
            requestBanners(siteEn.getSiteOID(), siteEn.getSiteCityOID(), responseListener);
        }
    }

    private void requestBanners(final String siteOID, final String siteCityOID, final ResponseListener listener) {
        String url = BaseApiHelper.getShowUrl(String.format("/pub/site/%s/banner/app?siteCityOID=%s&version=V2", siteOID, siteCityOID));
        // One response fills eight fields. The listener is told first, and the cache is written
        // only when the policy says this city's banners are due.
        netClient.get(url, new BaseEnResponseListener(listener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> baseEn) {
                // Top banners come from the result's data array; the others come from named keys,
                // and the two floors are parsed from strings as single objects.
                topBanners = BaseApiHelper.convertJson2Array(BaseApiHelper.getResultDataArr(baseEn), BannerEn.class);
                noticeBanners = BaseApiHelper.convertJson2Array(BaseApiHelper.getArrFromResult(baseEn, "notice"), BannerEn.class);
                announcementBanners = BaseApiHelper.convertJson2Array(BaseApiHelper.getArrFromResult(baseEn, "announce"), BannerEn.class);


                spreadBanners = BaseApiHelper.convertJson2Array(BaseApiHelper.getArrFromResult(baseEn, "spreadAd"), BannerEn.class);

                serviceGuaranteeFloor = BaseApiHelper.convertString2Object(BaseApiHelper.getStringFromResult(baseEn, "serviceGuarantee"), FloorBean.class);

                dialogBanners = BaseApiHelper.convertJson2Array(BaseApiHelper.getArrFromResult(baseEn, "dialogs"), BannerEn.class);
                layerBanners = BaseApiHelper.convertJson2Array(BaseApiHelper.getArrFromResult(baseEn, "layers"), BannerEn.class);
                categoryFloor = BaseApiHelper.convertString2Object(BaseApiHelper.getStringFromResult(baseEn, "categorys"), FloorBean.class);

                if (responseListener != null) {
                    responseListener.onSuccess(topBanners, baseEn.comments);
                }

                if (CacheUpdatePolicy.isTopBannerShouldUpdate(siteCityOID) || responseListener == null) {
                    dataCache.addCommonBannerList(siteCityOID, topBanners);
                    dataCache.addAnnouncementList(siteCityOID, noticeBanners);
                    dataCache.addNoticeBannerList(siteCityOID, announcementBanners);

                    dataCache.addSpreadBannerList(siteCityOID, spreadBanners);

                    dataCache.addServiceGuaranteeEn(siteCityOID, serviceGuaranteeFloor);

                    dataCache.addDialogList(siteCityOID, dialogBanners);

                    dataCache.addLayerList(siteCityOID, layerBanners);

                    dataCache.addShowCategoryList(siteCityOID, categoryFloor);
                }
            }
        });
    }

    @Override
    public void getUnfinishedOrderCount(ResponseListener<Integer> listener) {
        String url = BaseApiHelper.getBuyerApiUrl("/buyer/order_base/v1/count_unfinished");
        // Sent as a POST with a null body; the count is read from the data field count.
        netClient.post(url, null, new BaseEnResponseListener(listener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> baseEn) {
                int unreadCount = BaseApiHelper.getIntegerFromData(baseEn, "count");
                responseListener.onSuccess(unreadCount, "");
            }
        });
    }

    private List<FloorBean.ItemBean> getCurRoomItems() {
        // Items of the category floor's room feed the header row; the result is null when there is
        // no category data.
        if (categoryFloor != null && categoryFloor.getRoom() != null) {
            return categoryFloor.getRoom().getItems();
        }
        return null;
    }

    private void loadFloorsForSite(SiteEn siteEn, ResponseListener responseListener) {
        if (siteEn == null) {
            // A missing site still posts bit 2, so the round can complete.
            handler.sendMessage(handler.obtainMessage(10, 2, 0));
        } else {
            requestFloors(siteEn.getSiteOID(), siteEn.getSiteCityOID(), responseListener);
        }
    }

    private void requestFloors(String siteOID, final String siteCityOID, final ResponseListener listener) {
        final String url = BaseApiHelper.getShowUrl(String.format("/pub/v1_1/site/%s/home_floor?siteCityId=%s", siteOID, siteCityOID));
        LogUtils.d(TAG, "homeFloor:" + url);
        netClient.get(url, new BaseEnResponseListener(listener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> baseEn) {
                LogUtils.d("BaseEnResponseListener", baseEn.toString());
                // The floors are replaced wholesale; an empty result is logged but still handed on
                // and may be cached.
                floorList = BaseApiHelper.convertString2ListFromData(baseEn, FloorBean.class);
                if (ArrayUtils.isEmpty(floorList)) {
                    MTLog.e("log_error", "首页楼层数据为空 url:" + url);
                }
                if (responseListener != null) {
                    responseListener.onSuccess(floorList, baseEn.comments);
                }
                if (CacheUpdatePolicy.isFloorShouldUpdate(siteCityOID) || responseListener == null) {
                    dataCache.addFloorShowList(siteCityOID, floorList);
                }
            }
        });
    }

    private void loadHotShowsForSite(BaseFilterParams params, SiteEn siteEn, ResponseListener responseListener) {
        if (siteEn == null) {
            // A missing site still posts bit 1 and logs the skip.
            handler.sendMessage(handler.obtainMessage(10, 1, 0));
            LogUtils.e(TAG, "site is not ensure,so ignore");
        } else {
            requestHotShows(params, siteEn.getSiteOID(), siteEn.getSiteCityOID(), responseListener);
        }
    }

    private void requestHotShows(BaseFilterParams params, String siteOID, final String siteCityOID, final ResponseListener listener) {
        // The page length is fixed at 20; only the offset comes from params.
        final String url = BaseApiHelper.getShowUrl(String.format("/pub/site/%s/hot_show?siteCityOID=%s&offset=%s&length=%s", siteOID, siteCityOID, params.offset, 20));
        LogUtils.d(TAG, "hotShow" + url);
        netClient.get(url, new BaseEnResponseListener(listener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> baseEn) {
                // A null or empty parse is logged but still passed to the listener and may be
                // cached.
                hotShowList = BaseApiHelper.convertString2BaseListEn(baseEn, ShowEn.class);
                if (hotShowList == null || ArrayUtils.isEmpty(hotShowList.data)) {
                    MTLog.e("log_error", "热门演出数组为空 url:" + url);
                }
                if (responseListener != null) {
                    responseListener.onSuccess(hotShowList, baseEn.comments);
                }
                if (CacheUpdatePolicy.isRecommendShowShouldUpdate(siteCityOID) || responseListener == null) {
                    dataCache.addHotShowList(siteCityOID, hotShowList);
                }
            }
        });
    }

    @Override
    public void checkNewMsgNotify(long timestamp, ResponseListener<Integer> listener) {
        String url = BaseApiHelper.getUserUrl("/v1_1/messageCenter/hasNew");
        netClient.get(url, new BaseEnResponseListener(listener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> data) {
                // The unread count is read from the unReadMsgCount field of the data.
                int integerFromData = BaseApiHelper.getIntegerFromData(data, "unReadMsgCount");
                responseListener.onSuccess(integerFromData, "");
            }
        });
    }

    private static class WeakModelHandler extends Handler {

        private WeakReference<HomeModel> modelRef;
        int pendingFlags = 0;

        private WeakModelHandler(HomeModel model) {
            modelRef = new WeakReference<>(model);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeModel model = modelRef.get();
            // Messages are ignored once the model has been collected, or when what is not 10.
            if (msg.what == 10 && model != null) {
                // Replies that arrive while requests are cancelled are dropped without setting
                // their bit.
                if (!model.isCancelHttpRequest()) {
                    // 四路请求各占一位（1/2/4/8），全部返回（15）后再组装数据
                    pendingFlags = pendingFlags | msg.arg1;
                    // Example: banners (4), floors (2) and keywords (8) give 14, and the hot-show
                    // bit 1 makes 15, which resets the mask and rebuilds. A repeated bit does not
                    // count twice.
                    if (pendingFlags == 15) {
                        pendingFlags = 0;
                        model.initMultiData();
                        model.notifyDataLoaded();
                    }
                }
            }
        }
    }

    /**
     * Reports floorList; the rebuilt rows are read through getHomeDataList.
     */
    private void notifyDataLoaded() {
        if (pendingListener != null) {
            pendingListener.onSuccess(floorList, "");
        }
    }

}
