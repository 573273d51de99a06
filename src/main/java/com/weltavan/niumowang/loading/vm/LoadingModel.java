/*
 * Supplies the startup banner for the current site's city, first from the local DataService cache
 * and then from the network through CommonShowApi. The public loadingData() wraps both sources in
 * one Maybe: a valid cached banner is emitted at once, and the network request runs either way.
 * Any fresh, available banner from the server is written to the cache and kept in adLoadingEn. A
 * 510 status from the server drops the cached banner for that city.
 */
package com.weltavan.niumowang.loading.vm;

import android.content.Context;

import androidx.annotation.Nullable;

import com.weltavan.module.api.api.CommonShowApi;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespBaseEnListener;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.network.convert.MFResponseEn;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.entity.api.SiteEn;
import com.weltavan.niumowang.home.db.service.DataService;
import com.weltavan.niumowang.home.db.service.impl.DataServiceImpl;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;

public class LoadingModel extends NMWModel implements ILoadingModel {

    public static final String TAG = "LoadingModel";
    private final MFHttpNet httpNet = new MFHttpNet(null);
    DataService dataService = null;
    /**
     * Last banner emitted or fetched; set on a cache hit and on each available network result.
     */
    BannerEn adLoadingEn;

    public LoadingModel(Context context) {
        super(context);
        dataService = new DataServiceImpl();
    }

    /**
     * Fetches the banner for the site's city. It reports success only for status 200 with an
     * available banner, which it caches first, and reports every other outcome as a failure. When
     * there is no site, it returns without calling the listener.
     */
    private void loadingData(final MFRespListener<BannerEn> listener) {
        SiteEn siteEn = getSiteEn();
        if (siteEn == null) {
            return;
        }
        CommonShowApi.INSTANCE.getLoading(httpNet, siteEn.getSiteOID(), siteEn.getSiteCityOID(), new MFRespBaseEnListener<BannerEn>() {
            @Override
            public void onSuccess(@Nullable MFResponseEn responseEn, @Nullable BannerEn adLoadingEn) throws Throwable {
                super.onSuccess(responseEn, adLoadingEn);
                // A missing response envelope counts as status -10, so it falls through to the
                // failure path below.
                int statusCode = responseEn != null ? responseEn.getStatusCode() : -10;
                String comments = responseEn != null ? responseEn.getComments() : "";
                // A 510 drops the city's cached banner before the failure is reported.
                if (statusCode == 510) {
                    dataService.deleteLoadingBannerEn(getSiteEn().getSiteCityOID());
                }
                if (statusCode != 200) {
                    listener.onFailure(statusCode, comments, new Exception());
                    return;
                }
                // A 200 whose banner is null or not available is still reported as a failure.
                if (adLoadingEn != null && adLoadingEn.isAvailable()) {
                    dataService.addLoadingBannerEn(getSiteEn().getSiteCityOID(), adLoadingEn);
                    LoadingModel.this.adLoadingEn = adLoadingEn;
                    LLogUtils.INSTANCE.v("通知前台加载启动图");
                    listener.onSuccess(adLoadingEn);
                    return;
                }
                listener.onFailure(statusCode, comments, new Exception());
            }

            @Override
            public void onFailure(int status, @Nullable String message, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(status, message, throwable);
                // Transport-level failures follow the same 510 rule as envelope statuses.
                if (status == 510) {
                    dataService.deleteLoadingBannerEn(getSiteEn().getSiteCityOID());
                }
                listener.onFailure(status, message, throwable);
            }

            @Override
            public void onSuccess(@Nullable BannerEn bannerEn) throws Throwable {
            }
        });
    }

    /**
     * On subscription, reads the cache, emits a valid cached banner and completes, then starts the
     * network fetch in every case. A Maybe terminates once, so after a cache hit the network
     * result only refreshes the cache. On a cache miss, the network banner becomes the single
     * emission, and a failed fetch completes empty.
     */
    @Override
    public Maybe<BannerEn> loadingData() {
        return Maybe.create(new MaybeOnSubscribe<BannerEn>() {
            @Override
            public void subscribe(MaybeEmitter<BannerEn> emitter) throws Exception {
                // The cache key is the site's city OID, the same key that the network path writes
                // and deletes under.
                BannerEn bannerEn = dataService.getLoadingBannerEn(getSiteEn().getSiteCityOID());
                LLogUtils.INSTANCE.v("从缓存获取启动图数据:");
                if (bannerEn != null && bannerEn.isAvailable()) {
                    adLoadingEn = bannerEn;
                    emitter.onSuccess(bannerEn);
                    emitter.onComplete();
                }
                loadingData(new MFRespListener<BannerEn>() {
                    @Override
                    public void onFailure(int status, @Nullable String message, @Nullable Throwable throwable) throws Throwable {
                        super.onFailure(status, message, throwable);
                        // Completing empty makes the presenter's onComplete end the loading
                        // screen.
                        emitter.onComplete();
                    }

                    @Override
                    public void onSuccess(@Nullable BannerEn bannerEn) throws Throwable {
                        emitter.onSuccess(bannerEn);
                    }
                });
            }
        });
    }
}
