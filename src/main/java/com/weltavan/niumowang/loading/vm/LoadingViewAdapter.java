package com.weltavan.niumowang.loading.vm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.weltavan.module.api.entity.AgreementsItemEn;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.view.LoadingView;

import java.util.List;

/**
 * Lets LoadingPresenter drive a LoadingView: an image banner is shown through showImage. The
 * view closes itself, so the finish, main page and agreement steps are left to the loading page.
 */
class LoadingViewAdapter implements ILoadingView {

    private final LoadingView view;
    private final Context context;

    LoadingViewAdapter(LoadingView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void setBannerInfo(String posterUrl, String mediaType, BannerEn bannerEn) {
        if ("IMAGE".equals(mediaType)) {
            view.showImage(posterUrl);
        }
    }

    @Override
    public void setUIShowFinish() {
    }

    @Override
    public void toMainActivity() {
    }

    @Override
    public void showAgreementDialog(String content, List<AgreementsItemEn> showEns) {
    }

    @Override
    public FragmentManager getActivityFragmentManager() {
        return view.getViewFragmentManager();
    }

    @Override
    public Activity getActivity() {
        return view.getViewActivity();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Bundle getBundle() {
        return null;
    }
}
