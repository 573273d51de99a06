/*
 * Builds the city screen by hand. initViews takes the binding root as the container, loadData
 * fetches the city lists, and refreshCityList fills the container with plain TextViews. A tapped
 * hot city is written to SitePureManager, which currentSite-style lookups read as the current
 * site, and then the activity finishes. Pending requests are cancelled when the presenter is
 * destroyed.
 */
package com.weltavan.niumowang.home.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavan.module.api.entity.SiteCityEn;
import com.weltavan.module.api.entity.SiteSelectResultDataEn;
import com.weltavan.module.manager.location.SitePureManager;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.home.common.data.api.HomeApi;
import com.weltavan.niumowang.home.view.ui.SiteActivity;

import java.util.List;

/**
 * The old city screen: lists the hot cities under the current one; a tap makes that city the
 * current site and closes the screen.
 */
public class SitePresenter extends NMWPresenter<SiteActivity, NMWModel> {
    private final MFHttpNet httpNet = new MFHttpNet(null);
    /**
     * The binding root cast to ViewGroup. It is null until initViews runs, and refreshCityList
     * does nothing before then.
     */
    private ViewGroup cityList;
    private SiteSelectResultDataEn cities;

    public SitePresenter(SiteActivity uiView) {
        super(uiView, new NMWModel(uiView));
    }

    public void initViews() {
        cityList = (ViewGroup) uiView.getDataBinding().getRoot();
    }

    public void loadData() {
        HomeApi.INSTANCE.loadCities(httpNet, new MFRespListener<SiteSelectResultDataEn>() {
            @Override
            public void onSuccess(SiteSelectResultDataEn dataEn) {
                cities = dataEn;
                // The whole list is rebuilt on each reply.
                refreshCityList();
            }
        });
    }

    /**
     * Rebuilds the rows: the current city first, then the hot cities.
     */
    public void refreshCityList() {
        if (cityList == null) return;
        // Removing all views first stops repeated calls from stacking duplicate rows.
        cityList.removeAllViews();
        TextView current = new TextView(uiView);
        current.setText(SitePureManager.Companion.getInstance().getCurrentSiteEn().getSiteCityName());
        cityList.addView(current);
        List<SiteCityEn> hotCities = cities != null ? cities.getHotCities() : null;
        // Until data arrives, only the current city row is shown.
        if (hotCities == null) return;
        for (final SiteCityEn city : hotCities) {
            TextView row = new TextView(uiView);
            row.setText(city.getCityName());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores both the city's id and its name as the current site.
                    SitePureManager.Companion.getInstance().updateCurrentCityInfo(city.getCityOID(), city.getCityName());
                    uiView.finish();
                }
            });
            cityList.addView(row);
        }
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // Cancelling keeps late replies from rebuilding the list after the screen is gone.
        httpNet.cancelAll();
    }
}
