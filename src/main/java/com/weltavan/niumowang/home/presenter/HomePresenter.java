/*
 * Feeds the home list. Three parallel HomeApi requests for the current city fetch banners, hot
 * keywords and static floors, and each reply that arrives rebuilds the rows from whatever has been
 * stored so far. The rows are a header holding banners and keywords, then one sideways-scrolling
 * row per usable floor. The presenter also asks for the unread message count and for orders whose
 * shows are about to start, keeps the dismissed announcement's id in shared preferences, and
 * routes the top bar's taps to their screens. Two constructors serve two view types and only the
 * matching field is set, so each call on a view checks that field for null.
 */
package com.weltavan.niumowang.home.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chenenyu.router.Router;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.module.api.api.CommonUserApi;
import com.weltavan.module.api.entity.MessageCenterHasNewEn;
import com.weltavan.module.manager.location.SitePureManager;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.adapter.HomeMainViewHolder;
import com.weltavan.niumowang.app.adapter.HomeMultiAdapter;
import com.weltavan.niumowang.app.adapter.HomeMultiHolderCreate;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.entity.api.KeywordEn;
import com.weltavan.niumowang.app.entity.api.SiteEn;
import com.weltavan.niumowang.app.helper.AdHelper;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseTypeData;
import com.weltavan.niumowang.home.common.data.api.HomeApi;
import com.weltavan.niumowang.home.common.data.entity.HomeBannerEn;
import com.weltavan.niumowang.home.i.HomeView;
import com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper.HomeBannerEntryEn;
import com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper.HomeBannerEntryHolder;
import com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper.HomeHorizontalScrollHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives both old home list screens: reads the current city's banners, hot keywords and static
 * floors through HomeApi, turns them into list rows (a header row, then each scroll-type floor)
 * and opens the screens the top bar links to.
 */
public class HomePresenter extends NMWPresenter<ICommonView, NMWModel> {
    /**
     * Private preferences file that holds the id of the announcement last stored by
     * saveAnnouncementBannerId.
     */
    private static final String PREFS = "home_presenter";
    private static final String KEY_ANNOUNCEMENT_ID = "announcementBannerId";
    /**
     * Row view types. createViewHolder gives TYPE_BANNER_ENTRY the header holder and any other
     * type the horizontal scroll holder.
     */
    private static final int TYPE_BANNER_ENTRY = 1101;
    private static final int TYPE_HORIZONTAL_SCROLL = 701;

    /**
     * One client serves all of this presenter's requests.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);
    /**
     * Set by the first constructor only, while mainView is set by the second only, so exactly one
     * of the two is non-null.
     */
    private HomeView homeView;
    private com.weltavan.niumowang.home.view.HomeView mainView;

    private HomeMultiAdapter multiAdapter;
    /**
     * Working row list rebuilt by buildRows. The adapter receives a separate copy of it.
     */
    private final List<BaseTypeData> dataList = new ArrayList<>();
    /**
     * These three fields are filled by the requests in loadMultiData and read by buildRows. Each
     * keeps its last value until it is replaced, or until clearHomeData sets it to null.
     */
    private List<BannerEn> topBanners;
    private List<KeywordEn> hotKeywords;
    private List<FloorBean> floors;
    /**
     * The first announcement of the last banner reply, kept so saveAnnouncementBannerId can store
     * its id.
     */
    private BannerEn announcementBanner;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Row index of the first floor row. Integer.MAX_VALUE means no floor row was built.
     */
    private int firstRecommendIndex = Integer.MAX_VALUE;

    public HomePresenter(HomeView uiView) {
        super(uiView, new NMWModel(uiView.getContext()));
        this.homeView = uiView;
    }

    public HomePresenter(com.weltavan.niumowang.home.view.HomeView uiView) {
        super(uiView, new NMWModel(uiView.getContext()));
        this.mainView = uiView;
    }

    private SiteEn currentSite() {
        // Read fresh on every call, so a city chosen on the site screen applies to the next load.
        return SitePureManager.Companion.getInstance().getCurrentSiteEn();
    }

    public void initSite() {
        homeView.setSiteName(currentSite().getSiteCityName());
    }

    public void toSiteActivity() {
        Router.build("city_chose").go(uiView.getContext());
    }

    public void onSiteClick() {
        toSiteActivity();
    }

    public void toSearchActivity(String keyword, String keywordHint) {
        Router.build("show_search").with("keyword", keyword).with("keywordHint", keywordHint).go(uiView.getContext());
    }

    public void onSearchClick() {
        toSearchActivity("", "");
    }

    public void toMsgActivity() {
        Router.build("message_activity").go(uiView.getContext());
    }

    public void onMsgClick() {
        toMsgActivity();
    }

    public void onCalendarClick() {
        Router.build("show_calendar_list").go(uiView.getContext());
    }

    public void onComingSoonClick() {
        Router.build("order_list").go(uiView.getContext());
    }

    public void initAdapter() {
        multiAdapter = new HomeMultiAdapter(LayoutInflater.from(uiView.getContext()), new HomeMultiHolderCreate() {
            @Override
            public HomeMainViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
                // Holders share the view's recycled pool when one exists. When the presenter was
                // built with mainView, the pool is null.
                RecyclerView.RecycledViewPool pool = homeView != null ? homeView.getRecyclerViewPool() : null;
                if (viewType == TYPE_BANNER_ENTRY) {
                    HomeBannerEntryHolder holder = new HomeBannerEntryHolder(inflater, parent, pool);
                    holder.setOnBannerClickListen(new BannerClickHandler());
                    // The header holder's scroll listener is registered on the view each time a
                    // header holder is created.
                    if (homeView != null) homeView.setOnScrollListener(holder.getOnScrollListener());
                    return holder;
                }
                return new HomeHorizontalScrollHolder(inflater, parent, pool);
            }
        });
        if (homeView != null) homeView.setAdapter(multiAdapter);
    }

    public void initRefreshView(SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLoadingData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(uiView.getContext()));
        // initAdapter must run before setAdapter, because it is what creates multiAdapter.
        initAdapter();
        recyclerView.setAdapter(multiAdapter);
    }

    public void initLoadingData() {
        if (mainView != null) mainView.setCityName(currentSite().getSiteCityName());
    }

    public void refreshLoadingData() {
        // Updates the city name first, then reloads all home data.
        initLoadingData();
        loadMultiData();
    }

    public void refreshTopData() {
        CommonUserApi.INSTANCE.messageCenterHasNew(httpNet, new MFRespListener<MessageCenterHasNewEn>() {
            @Override
            public void onSuccess(MessageCenterHasNewEn en) {
                // A null reply counts as zero unread messages, and in that case homeView gets null
                // text rather than "0".
                int count = en != null ? en.getUnReadMsgCount() : 0;
                if (mainView != null) mainView.setNewMsgNum(count);
                if (homeView != null) homeView.setMsgTips(count > 0 ? String.valueOf(count) : null);
            }
        });
        loadComingSoonData();
    }

    /**
     * Shows the coming-soon icon while the user has an order whose show is about to start.
     */
    public void loadComingSoonData() {
        String url = BaseApiHelper.getOrderUrl("/pub/v2/orders/self/show_approaching_venue_orders?length=20&offset=0");
        httpNet.get(url, new MFRespListener<String>() {
            @Override
            public void onSuccess(String data) {
                // Any body other than null, blank, "[]" or "null" after trimming counts as having
                // orders. For example, "  [] " gives false and a non-empty JSON array gives true.
                boolean show = data != null && !data.trim().isEmpty() && !"[]".equals(data.trim()) && !"null".equals(data.trim());
                if (homeView != null) homeView.setComingSoonShow(show);
                if (mainView != null) mainView.setComingSoonShow(show);
            }
        });
    }

    /**
     * Loads banners, hot keywords and floors of the current city, then rebuilds the rows.
     */
    public void loadMultiData() {
        final SiteEn siteEn = currentSite();
        // The three requests run in parallel and can answer in any order. Each one calls
        // buildRows, so a single load can rebuild the list up to three times with partly new data.
        HomeApi.INSTANCE.bannerApp(httpNet, siteEn, new MFRespListener<HomeBannerEn>() {
            @Override
            public void onSuccess(HomeBannerEn en) {
                // A null reply clears the banners. Otherwise null entries are dropped.
                topBanners = en != null ? nonNull(en.getData()) : null;
                if (homeView != null && en != null) {
                    List<BannerEn> announces = nonNull(en.getAnnounce());
                    announcementBanner = ArrayUtils.isNotEmpty(announces) ? announces.get(0) : null;
                    String savedId = prefs().getString(KEY_ANNOUNCEMENT_ID, null);
                    // The announcement is shown only when its id differs from the saved one. Once
                    // saveAnnouncementBannerId stores that id, the same announcement stays hidden
                    // on later loads.
                    boolean show = announcementBanner != null && !TextUtils.equals(savedId, announcementBanner.getBannerOID());
                    homeView.setAnnouncementShow(show, announcementBanner);
                    List<BannerEn> layers = nonNull(en.getLayers());
                    // Only the first layer banner is passed on. If there is none, the view gets
                    // null.
                    homeView.setLayerBannerShow(ArrayUtils.isNotEmpty(layers) ? layers.get(0) : null);
                }
                buildRows();
            }

            @Override
            public void onFailure(int statusCode, String reason, Throwable error) {
                // The rows are still rebuilt, using whatever banners were stored before.
                buildRows();
            }
        });
        HomeApi.INSTANCE.topKeywords(httpNet, siteEn.getSiteCityOID(), new MFRespListener<List<KeywordEn>>() {
            @Override
            public void onSuccess(List<KeywordEn> keywords) {
                hotKeywords = keywords;
                if (homeView != null && ArrayUtils.isNotEmpty(keywords)) {
                    // The first hot keyword becomes the search bar text.
                    homeView.setSearchBarShow(keywords.get(0).keyword);
                }
                buildRows();
            }
        });
        HomeApi.INSTANCE.siteStaticHomeFloor(httpNet, siteEn.getSiteCityOID(), new MFRespListener<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    floors = new Gson().fromJson(data, new TypeToken<List<FloorBean>>() {
                    }.getType());
                } catch (Exception e) {
                    // A body that Gson cannot parse keeps the previous floors, skips the rebuild
                    // and ends the refresh as failed.
                    finishRefresh(false);
                    return;
                }
                buildRows();
                // Only the floor request ends the refresh, so the spinner stops when the floors
                // answer, whatever state the other two requests are in.
                finishRefresh(true);
            }

            @Override
            public void onFailure(int statusCode, String reason, Throwable error) {
                finishRefresh(false);
            }
        });
    }

    /**
     * Always returns a new list, which is empty for null input and has null entries removed, so
     * callers can index it without null checks.
     */
    private static List<BannerEn> nonNull(List<BannerEn> banners) {
        List<BannerEn> list = new ArrayList<>();
        if (banners != null) {
            for (BannerEn banner : banners) {
                if (banner != null) list.add(banner);
            }
        }
        return list;
    }

    /**
     * Ends both refresh indicators the view may have, and either one may be absent.
     */
    private void finishRefresh(boolean success) {
        if (homeView != null) homeView.finishRefresh(success);
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Header row first, then one row per floor whose current room scrolls sideways. The first
     * floor row is where the recommended shows start.
     */
    private void buildRows() {
        dataList.clear();
        // The header row is always added, even with no banners or keywords, so the list always has
        // row 0.
        dataList.add(new BaseTypeData(TYPE_BANNER_ENTRY, new HomeBannerEntryEn(topBanners, null, null, hotKeywords, null)));
        firstRecommendIndex = Integer.MAX_VALUE;
        if (ArrayUtils.isNotEmpty(floors)) {
            for (FloorBean floor : floors) {
                if (floor == null || ArrayUtils.isEmpty(floor.getRooms())) continue;
                // The floor's current position is clamped to its last room. For example,
                // curPosition 5 with three rooms picks room 2.
                FloorBean.RoomBean room = floor.getRooms().get(Math.min(floor.getCurPosition(), floor.getRooms().size() - 1));
                if (room != null && room.isScrollType() && ArrayUtils.isNotEmpty(room.getItems())) {
                    // Example: floors [one with no rooms, a scroll room with items, a scroll room
                    // with items] give the rows header, floor, floor, with firstRecommendIndex 1.
                    if (firstRecommendIndex == Integer.MAX_VALUE) firstRecommendIndex = dataList.size();
                    dataList.add(new BaseTypeData(TYPE_HORIZONTAL_SCROLL, room.getItems()));
                }
            }
        }
        // A copy is passed, so clearing dataList on the next rebuild does not change the list the
        // adapter holds.
        if (multiAdapter != null) multiAdapter.setDataList(new ArrayList<>(dataList));
    }

    /**
     * This getter and the next return the same index. The value is Integer.MAX_VALUE when no floor
     * row exists.
     */
    public int getFirstRecommendShowItemIndex() {
        return firstRecommendIndex;
    }

    public int getFirstRecommendPosition() {
        return firstRecommendIndex;
    }

    public void clearHomeData() {
        dataList.clear();
        // With the stored results cleared, a buildRows triggered by a late reply shows only what
        // arrives after this call.
        floors = null;
        topBanners = null;
        hotKeywords = null;
        if (multiAdapter != null) multiAdapter.setDataList(new ArrayList<>(dataList));
    }

    public void resetPagerState() {
        // Marks the first floor row as unknown until the next buildRows sets it again.
        firstRecommendIndex = Integer.MAX_VALUE;
    }

    /**
     * The screen resets the list to its top before asking, and at the top the search bar is open.
     */
    public boolean shouldExpandSearch() {
        return true;
    }

    public void saveAnnouncementBannerId() {
        if (announcementBanner != null) {
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the id when the next banner reply is checked.
            prefs().edit().putString(KEY_ANNOUNCEMENT_ID, announcementBanner.getBannerOID()).apply();
        }
    }

    private SharedPreferences prefs() {
        return uiView.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private class BannerClickHandler implements HomeBannerEntryHolder.BannerClickListener {
        @Override
        public void clickBanner(BannerEn bannerEn, int position) {
            // Banner taps go through AdHelper, which receives the whole banner.
            AdHelper.toActivity(uiView.getContext(), bannerEn);
        }

        @Override
        public void setBackgroundColor(View view, int color) {
            // Only homeView takes the header's colour, which it uses for its refresh background.
            if (homeView != null) homeView.setRefreshBg(color);
        }

        @Override
        public void onHotKeywordClick(String keyword) {
            // The tapped keyword fills both the search text and its hint.
            toSearchActivity(keyword, keyword);
        }

        @Override
        public void onClickLicense() {
            // The app holds no address of a licence page, so the tap opens nothing.
        }
    }
}
