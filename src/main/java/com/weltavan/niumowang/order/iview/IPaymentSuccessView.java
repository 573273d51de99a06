package com.weltavan.niumowang.order.iview;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.app.entity.api.BannerEn;

/**
 * The payment success screen as its presenter sees it: the banner under the result is shown or
 * hidden.
 */
public interface IPaymentSuccessView extends ICommonView {

    void showBanner(BannerEn banner);

    void hideBanner();
}
