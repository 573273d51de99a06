/*
 * A loadingShows call at offset zero first fires a banner request and then requests the show page.
 * The two responses arrive independently, so topBanner may be set before or after the list
 * callback runs. getShowBannerEn reads topBanner when it is called and returns null until the
 * banner response has arrived with at least one entry. Pages accumulate into showListEn in the
 * same way as the venue model. siteChanged drops both fields so that the next first page refills
 * them.
 */
package com.weltavan.niumowang.show.model.impl;

import android.content.Context;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.SiteEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.show.contract.ShowModel;
import com.weltavan.niumowang.show.entity.api.ShowBannerEn;
import com.weltavan.niumowang.show.entity.internal.ShowFilterParam;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the page the filter's request URL names for the current site; pages are appended to one
 * list, which the presenter's adapter shows. The list banner is the site's first top banner
 * (read with the first page), placed at the banner's own index.
 */
public class ShowModelImpl extends NMWModel implements ShowModel {
    private BaseListEn<ShowEn> showListEn = new BaseListEn<>();
    /**
     * Written only by the banner callback and cleared by siteChanged. Null means the banner has
     * not arrived yet or the site returned none.
     */
    private BannerEn topBanner;

    public ShowModelImpl(Context context) {
        super(context);
    }

    @Override
    public BaseListEn<ShowEn> getShowListEn() {
        return showListEn;
    }

    @Override
    public ShowBannerEn getShowBannerEn(int showType) {
        // showType is not consulted, so every show type gets the same banner.
        if (topBanner == null) return null;
        ShowBannerEn bannerEn = new ShowBannerEn();
        bannerEn.banner = topBanner;
        bannerEn.index = topBanner.getIndex();
        return bannerEn;
    }

    @Override
    public void loadingShows(final ShowFilterParam filterParam, final ResponseListener<BaseListEn<ShowEn>> listener) {
        final SiteEn site = getSiteEn();
        // The banner is read only with a first page, so loading further pages does not request it
        // again.
        if (filterParam.offsetEqualsZero()) {
            loadTopBanner(site);
        }
        netClient.get(filterParam.generateRequestUrl(site), new BaseEnResponseListener(listener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> baseEn) {
                BaseListEn<ShowEn> page = BaseApiHelper.convertString2BaseListEnFromData(baseEn, ShowEn.class);
                // Offset zero replaces the accumulated list. The null check covers a later page
                // arriving when no list has been built yet, for example after siteChanged.
                if (filterParam.offsetEqualsZero() || showListEn.data == null) {
                    showListEn = new BaseListEn<>();
                    showListEn.data = new ArrayList<>();
                }
                if (page.data != null) {
                    showListEn.data.addAll(page.data);
                }
                showListEn.pagination = page.pagination;
                // The listener receives the whole accumulated list, not just the new page.
                listener.onSuccess(showListEn, baseEn.comments);
            }
        });
    }

    private void loadTopBanner(SiteEn site) {
        String url = BaseApiHelper.getShowUrl(String.format("/pub/site/%s/banner/app?siteCityOID=%s&version=V2", site.getSiteOID(), site.getSiteCityOID()));
        // No caller listener is passed, so the banner result reaches only topBanner and nothing is
        // reported back to loadingShows' caller.
        netClient.get(url, new BaseEnResponseListener(null) {
            @Override
            public void onSuccess(BaseEn<JSONObject> baseEn) {
                List<BannerEn> banners = BaseApiHelper.convertJson2Array(BaseApiHelper.getResultDataArr(baseEn), BannerEn.class);
                // Only the first banner is kept; an empty result clears any earlier one.
                topBanner = ArrayUtils.isEmpty(banners) ? null : banners.get(0);
            }
        });
    }

    /**
     * The banner and the list belong to the old site; both are read again for the new one.
     */
    @Override
    public void siteChanged() {
        topBanner = null;
        showListEn = new BaseListEn<>();
    }
}
