package com.weltavan.niumowang.order.contract.view;

import android.content.Intent;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.app.entity.api.ETicketFulfillmentEn;

import java.util.List;

/**
 * The ticket screenshot screen (TicketScreenshotActivity) as ETicketFulfillmentPresenter2 drives it.
 */
public interface ETicketFulfillmentView2 extends ICommonView {
    void showTicketScreenShot(ETicketFulfillmentEn eTicketFulfillmentEn);

    /** The ticket images full size, from the page shown. */
    void goToBigImageActivity(List<String> urlList);

    /** Opens the ticket issuer's app (or its page). */
    void startIssuesTicketApp(Intent intent);
}
