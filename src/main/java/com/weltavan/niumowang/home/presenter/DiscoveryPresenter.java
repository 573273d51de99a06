/*
 * Loads the discovery content for the current site in one request and turns it into typed rows for
 * the shared multi-type list. The rows are a title row with the city name, a banner row when
 * banners exist, and one row per column that has articles. The base list presenter reads the
 * filter parameters, the adapter and the finished BaseListEn through the overridden getters, and
 * loadingData hands the rows to the listener it creates. The row holders call back into the banner
 * and column listener methods for tracking, banner navigation, opening a column screen or opening
 * an article page.
 */
package com.weltavan.niumowang.home.presenter;

import android.content.Intent;
import android.view.LayoutInflater;

import com.chenenyu.router.Router;
import com.weltavan.android.libnet.volley.VolleyNetClient;
import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.base.MTLMultiTypeListPresenter;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.DiscoveryArticleEn;
import com.weltavan.niumowang.app.entity.api.DiscoveryColumnEn;
import com.weltavan.niumowang.app.entity.api.DiscoveryContentEn;
import com.weltavan.niumowang.app.entity.api.SiteEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.app.route.NavigateRouterUtil;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseTypeData;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseViewHolder;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.MultiTypeBaseAdapter;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.entity.internal.DiscoveryFilterParam;
import com.weltavan.niumowang.home.helper.HomeTrackHelper;
import com.weltavan.niumowang.home.presenter.viewholder.DiscoveryBannerViewHolder;
import com.weltavan.niumowang.home.presenter.viewholder.DiscoveryColumnViewHolder;
import com.weltavan.niumowang.home.presenter.viewholder.DiscoveryTopTitleViewHolder;
import com.weltavan.niumowang.home.view.DiscoveryView;
import com.weltavan.niumowang.home.view.ui.DiscoveryColumnActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The discovery page of the current site: its title, its banners, then one row per article
 * column. A column's "more" opens the column's article list.
 */
public class DiscoveryPresenter extends MTLMultiTypeListPresenter<DiscoveryView, NMWModel>
        implements DiscoveryBannerViewHolder.BannerListener, DiscoveryColumnViewHolder.ColumnListener {
    /**
     * These are the row view types. The adapter factory maps each one to its holder, and any type
     * other than banner or column gets the title holder.
     */
    private static final int TYPE_TOP_TITLE = 1;
    private static final int TYPE_BANNER = 2;
    private static final int TYPE_COLUMN = 3;
    /**
     * The extra DiscoveryColumnPresenter reads the column from.
     */
    public static final String EXTRA_COLUMN = "discoveryColumn";

    /**
     * Builds the request URL from the site in loadingData, and it is also what getBaseFilterParams
     * returns.
     */
    private final DiscoveryFilterParam filterParams = new DiscoveryFilterParam();
    /**
     * Replaced by each successful load. It is null until the first one, so getBaseListEn returns
     * null before then.
     */
    private BaseListEn<BaseTypeData> listEn;
    private final VolleyNetClient netClient = new VolleyNetClient(uiView.getContext());

    public DiscoveryPresenter(DiscoveryView uiView) {
        super(uiView, new NMWModel(uiView.getContext()));
    }

    public void ensureSiteName() {
        uiView.setSiteName(model.getSiteEn().getSiteCityName());
    }

    @Override
    public BaseFilterParams getBaseFilterParams() {
        return filterParams;
    }

    @Override
    public BaseListEn<BaseTypeData> getBaseListEn() {
        return listEn;
    }

    @Override
    protected NoResultViewHolder createNoResultViewHolder() {
        return new NoResultViewHolder(LayoutInflater.from(uiView.getContext()).inflate(R.layout.layout_result_no_data, null));
    }

    @Override
    public MultiTypeBaseAdapter createMultiTypeBaseAdapter() {
        MultiTypeBaseAdapter adapter = new MultiTypeBaseAdapter(LayoutInflater.from(uiView.getContext()), (inflater, parent, viewType) -> {
            BaseViewHolder holder;
            if (viewType == TYPE_BANNER) {
                holder = new DiscoveryBannerViewHolder(inflater, parent, DiscoveryPresenter.this);
            } else if (viewType == TYPE_COLUMN) {
                holder = new DiscoveryColumnViewHolder(inflater, parent, DiscoveryPresenter.this);
            } else {
                holder = new DiscoveryTopTitleViewHolder(inflater, parent);
            }
            return holder;
        });
        // The discovery page has no paging, so the list shows no footer row.
        adapter.setFootViewVisible(false);
        return adapter;
    }

    @Override
    public void loadingData() {
        SiteEn siteEn = model.getSiteEn();
        final ResponseListener<BaseListEn<BaseTypeData>> listener = createResponseListener();
        // On success the JSON data is converted to a DiscoveryContentEn and rebuilt into rows. The
        // anonymous listener overrides only onSuccess.
        netClient.get(filterParams.generateRequestUrl(siteEn), new BaseEnResponseListener(listener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> en) {
                DiscoveryContentEn content = BaseApiHelper.convertString2Object(BaseApiHelper.getData(en), DiscoveryContentEn.class);
                List<BaseTypeData> rows = new ArrayList<>();
                // If the content cannot be parsed, the rows stay empty, but a BaseListEn is still
                // handed on.
                if (content != null) {
                    rows.add(new BaseTypeData<>(TYPE_TOP_TITLE, siteEn.getSiteCityName()));
                    // Example: content with no banners, column A holding two articles and column B
                    // holding none yields a title row and one column row for A.
                    if (ArrayUtils.isNotEmpty(content.banners)) {
                        rows.add(new BaseTypeData<>(TYPE_BANNER, content.banners));
                    }
                    if (content.discoveryColumnVOs != null) {
                        for (DiscoveryColumnEn column : content.discoveryColumnVOs) {
                            if (ArrayUtils.isNotEmpty(column.discoveryArticles)) {
                                rows.add(new BaseTypeData<>(TYPE_COLUMN, column));
                            }
                        }
                    }
                }
                listEn = new BaseListEn<>();
                listEn.data = rows;
                // The rows go to the listener from createResponseListener, and the title
                // background is set up only after they are handed on.
                listener.onSuccess(listEn, en.comments);
                uiView.initTopTitleBackground();
            }
        });
    }

    @Override
    public void onBannerClick(int position, BannerEn banner) {
        // The banner is tracked first, then the app navigates by the banner's URL through the
        // shared router helper.
        HomeTrackHelper.trackClickBanner(banner, position);
        NavigateRouterUtil.toActivity(uiView.getContext(), banner.getBannerUrl());
    }

    @Override
    public void onShowBannerChanged(int position, BannerEn banner) {
        HomeTrackHelper.trackDisplayBanner(banner);
    }

    @Override
    public void onViewMore(DiscoveryColumnEn columnEn) {
        Intent intent = new Intent(uiView.getContext(), DiscoveryColumnActivity.class);
        // DiscoveryColumnPresenter reads the column back from this extra with
        // getSerializableExtra.
        intent.putExtra(EXTRA_COLUMN, columnEn);
        uiView.getContext().startActivity(intent);
    }

    @Override
    public void onArticleClick(DiscoveryArticleEn articleEn) {
        // This uses the same route and extra name as a row tap in DiscoveryColumnPresenter, so
        // both open the same web page.
        Router.build("home_web").with("data:url", articleEn.articleUrl).go(uiView.getContext());
    }
}
