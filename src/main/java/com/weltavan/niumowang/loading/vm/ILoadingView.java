/*
 * Screen callbacks for the loading flow. LoadingPresenter calls setBannerInfo when a usable banner
 * arrives, setUIShowFinish when none does, and showAgreementDialog with agreement text and items.
 */
package com.weltavan.niumowang.loading.vm;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.module.api.entity.AgreementsItemEn;
import com.weltavan.niumowang.app.entity.api.BannerEn;

import java.util.List;

public interface ILoadingView extends ICommonView {

    void setBannerInfo(String posterUrl, String mediaType, BannerEn bannerEn);

    void setUIShowFinish();

    void toMainActivity();

    void showAgreementDialog(String content, List<AgreementsItemEn> showEns);

}
