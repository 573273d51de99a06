/*
 * Fetches one banner for the payment success screen and tells the view to show or hide it. The
 * caller sets the show id, then calls loadData, which reads the current site from the app manager
 * and sends the site, its city and the show to the banner request. The reply comes back on the
 * listener, which updates the view only while the presenter still holds one.
 */
package com.weltavan.niumowang.order.presenter;

import androidx.annotation.Nullable;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.api.api.CommonShowApi;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.entity.api.SiteEn;
import com.weltavan.niumowang.order.iview.IPaymentSuccessView;

/**
 * Loads the banner of the payment success screen for the current site and the show just paid for.
 */
public class PaymentSuccessPresenter extends NMWPresenter<IPaymentSuccessView, IBaseModel> {
    /**
     * This presenter's own network client, used only for the banner request.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);
    /**
     * Stays null until setShowId is called; loadData sends whatever value is set at that moment,
     * so set it first.
     */
    private String showId;

    public PaymentSuccessPresenter(IPaymentSuccessView view) {
        super(view, new NMWModel(view.getActivity()));
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    /**
     * Shows the banner when the site has one; no banner, or a failed request, hides it.
     */
    public void loadData() {
        SiteEn siteEn = NMWAppManager.get().getCurrentSite();
        // With no current site both ids go out as null; the request is still made rather than
        // skipped.
        String siteOID = siteEn != null ? siteEn.getSiteOID() : null;
        String siteCityOID = siteEn != null ? siteEn.getSiteCityOID() : null;
        CommonShowApi.INSTANCE.getPaySuccessBanner(httpNet, siteOID, siteCityOID, showId, new MFRespListener<BannerEn>() {
            @Override
            public void onSuccess(@Nullable BannerEn banner) {
                // A null view skips the update, so a late reply does nothing.
                if (uiView == null) return;
                // A banner without a poster URL counts as no banner, since there would be nothing
                // to display.
                if (banner != null && banner.getPosterUrl() != null) {
                    uiView.showBanner(banner);
                } else {
                    uiView.hideBanner();
                }
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) {
                if (uiView != null) uiView.hideBanner();
            }
        });
    }
}
