/*
 * Drives the loading screen. It subscribes to the model's banner Maybe on an IO thread and reacts
 * on the main thread. A usable banner goes to the view and its media is prefetched; when no banner
 * arrives or an error occurs, the view is told to finish. It also fetches user agreements with its
 * own httpNet and falls back to a built-in default set when the request fails or returns nothing.
 */
package com.weltavan.niumowang.loading.vm;

import android.content.Context;

import androidx.annotation.Nullable;

import com.weltavan.module.api.api.CommonUserApi;
import com.weltavan.module.api.entity.AgreementsEn;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.third.glide.MFImageLoaderNew;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.cache.DiskCache;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.home.common.dialog.UserAgreementDialog;
import com.weltavan.niumowang.view.LoadingView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LoadingPresenter extends NMWPresenter<ILoadingView, ILoadingModel> {

    public static final String TAG = "LoadingPresenter";
    /**
     * Used by getAgreements; the model's banner request goes through the model's own MFHttpNet
     * instance.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);

    /**
     * The model gets the view's activity as its Context.
     */
    public LoadingPresenter(ILoadingView uiView) {
        super(uiView, new LoadingModel(uiView.getActivity()));
    }

    /**
     * For a LoadingView (the loading dialog): it is shown the loading banner's image.
     */
    public LoadingPresenter(LoadingView view, Context context) {
        super(new LoadingViewAdapter(view, context), new LoadingModel(context));
    }

    public void load() {
        loadingData();
    }

    /**
     * Cancels requests made through this presenter's httpNet, which include the agreements
     * request.
     */
    @Override
    public void onDestory() {
        super.onDestory();
        httpNet.cancelAll();
    }

    /**
     * Only one of onSuccess, onError or onComplete fires per subscription, and each path ends in
     * either setBannerInfo or setUIShowFinish on a non-null view.
     */
    public void loadingData() {
        model.loadingData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MaybeObserver<BannerEn>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BannerEn bannerEn) {
                // A banner counts only when it is available and has a non-empty poster URL;
                // anything else ends the loading screen instead.
                if (bannerEn != null && bannerEn.isAvailable() && StringUtils.isNotEmpty(bannerEn.getPosterUrl())) {
                    LLogUtils.INSTANCE.v("加载后设置启动图");
                    if (uiView != null) {
                        uiView.setBannerInfo(bannerEn.getPosterUrl(), bannerEn.getMediaType(), bannerEn);
                    }
                    // After the view gets the URL, the media is warmed: a VIDEO is written to
                    // DiskCache, and an IMAGE is loaded through the image loader with the result
                    // discarded. Other media types are shown but not prefetched.
                    if ("VIDEO".equals(bannerEn.getMediaType())) {
                        DiskCache.with(getContext()).cacheFile(bannerEn.getPosterUrl());
                    } else if ("IMAGE".equals(bannerEn.getMediaType())) {
                        MFImageLoaderNew.INSTANCE.loadDrawable(bannerEn.getPosterUrl(), false).subscribe();
                    }
                } else {
                    showFinish();
                }
            }

            @Override
            public void onError(Throwable e) {
                showFinish();
            }

            @Override
            public void onComplete() {
                // The model completes empty when the cache misses and the fetch then fails.
                showFinish();
            }
        });
    }

    private void showFinish() {
        if (uiView != null) {
            LLogUtils.INSTANCE.v("获取启动图错误");
            uiView.setUIShowFinish();
        }
    }

    /**
     * A non-null body shows the server's agreements. A null body or any failure shows the default
     * agreements, so each outcome opens the dialog.
     */
    public void getAgreements() {
        CommonUserApi.INSTANCE.userAgreements(httpNet, new MFRespListener<AgreementsEn>() {
            @Override
            public void onSuccess(@Nullable AgreementsEn agreements) throws Throwable {
                if (agreements != null) {
                    uiView.showAgreementDialog(agreements.getContent(), agreements.getAgreements());
                } else {
                    showDefaultDialog();
                }
            }

            @Override
            public void onFailure(int status, @Nullable String message, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(status, message, throwable);
                showDefaultDialog();
            }
        });
    }

    private void showDefaultDialog() {
        AgreementsEn agreement = UserAgreementDialog.Companion.buildDefaultAgreements();
        uiView.showAgreementDialog(agreement.getContent(), agreement.getAgreements());
    }


}
