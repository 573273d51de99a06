/*
 * Loads an order's e-ticket fulfilment for one operation and turns taps on the screen's bottom
 * operations into the next step. getETicketFulfillment sends orderId and operationCode, keeps the
 * returned fulfilment in a field and gives it to the view. handleClickOperation then reads that
 * field to choose between customer service, the issuer's app and the full-size images, so a click
 * made before a load succeeds skips the app step. One MFHttpNet carries every request started
 * here, including the customer-service one, and onDestory cancels them all.
 */
package com.weltavan.niumowang.order.checkin.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.api.api.CommonOrderApi;
import com.weltavan.module.api.entity.OrderFulfillmentV3En;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.strata.operate.OperateV2Enum;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.ETicketFulfillmentEn;
import com.weltavan.niumowang.app.entity.api.TicketImgInfo;
import com.weltavan.niumowang.order.contract.view.ETicketFulfillmentView2;

import java.util.ArrayList;
import java.util.List;

/**
 * The ticket screenshot screen (TicketScreenshotActivity): loads the fulfilment of the operation
 * (the v1 fulfilment detail's fulfillmentVO2) and handles its bottom operations.
 */
public class ETicketFulfillmentPresenter2 extends NMWPresenter<ETicketFulfillmentView2, IBaseModel> {
    /**
     * Both must be set before getETicketFulfillment, which sends them as the request keys; orderId
     * is also the order that customer service is opened for.
     */
    public String orderId;
    public String operationCode;

    private final MFHttpNet httpNet = new MFHttpNet(null);
    /**
     * Last loaded fulfilment; it is null until a load returns a body with fulfillmentVO2.
     */
    private ETicketFulfillmentEn fulfillmentEn;

    public ETicketFulfillmentPresenter2(ETicketFulfillmentView2 uiView) {
        super(uiView, null);
    }

    public void getETicketFulfillment() {
        // The listener is an anonymous inner class, so its callbacks write to this presenter's
        // fulfillmentEn and use its uiView.
        CommonOrderApi.INSTANCE.getFulfillmentDetailById(httpNet, orderId, operationCode, new MFRespListener<OrderFulfillmentV3En>() {
            @Override
            public void onSuccess(@Nullable OrderFulfillmentV3En bean) {
                // A null body, or a body without fulfillmentVO2, sets the field back to null,
                // which clears any fulfilment an earlier load left.
                fulfillmentEn = bean == null ? null : bean.getFulfillmentVO2();
                // Nothing reaches the view when there is no fulfilment, so the screen keeps
                // whatever it showed before.
                if (fulfillmentEn != null) {
                    uiView.showTicketScreenShot(fulfillmentEn);
                }
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) throws Throwable {
                super.onFailure(statusCode, reason, t);
                // The server's reason is shown as it is, and the field keeps its previous value.
                LuxToast.INSTANCE.showToast(reason);
            }
        });
    }

    /**
     * Contacting the seller or customer service opens customer service. Any other operation opens
     * the ticket issuer's app when the fulfilment names one, else the ticket images full size.
     */
    public void handleClickOperation(String orderOperationCode, List<TicketImgInfo> ticketImgInfoList) {
        // The contact codes are checked first, so CONTACT_SELLER opens customer service even when
        // the fulfilment has an androidUrl.
        if (OperateV2Enum.CONTACT_SELLER.getNameKey().equals(orderOperationCode)
                || OperateV2Enum.CONTACT_CUSTOMER_SERVICE.getNameKey().equals(orderOperationCode)) {
            ETicketCustomerService.INSTANCE.open(httpNet, uiView.getActivity(), orderId);
            return;
        }
        // Example: with androidUrl set and a code that is not a contact code, an ACTION_VIEW
        // intent for that URL goes to the view and the images are not opened.
        if (fulfillmentEn != null && !TextUtils.isEmpty(fulfillmentEn.getAndroidUrl())) {
            uiView.startIssuesTicketApp(new Intent(Intent.ACTION_VIEW, Uri.parse(fulfillmentEn.getAndroidUrl())));
            return;
        }
        // Null entries and entries with an empty URL are dropped, so entries with URLs a, null and
        // "" give [a].
        List<String> urlList = new ArrayList<>();
        if (ticketImgInfoList != null) {
            for (TicketImgInfo info : ticketImgInfoList) {
                if (info != null && !TextUtils.isEmpty(info.getTicketImgUrl())) {
                    urlList.add(info.getTicketImgUrl());
                }
            }
        }
        // If no image has a URL, the click does nothing.
        if (!urlList.isEmpty()) {
            uiView.goToBigImageActivity(urlList);
        }
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // Cancels every request still pending on this presenter's client, including one started by
        // ETicketCustomerService.open.
        httpNet.cancelAll();
    }
}
