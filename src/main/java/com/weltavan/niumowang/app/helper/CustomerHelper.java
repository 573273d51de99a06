/*
 * Builds CustomerEn payloads for the online customer-service card. Each one starts from the
 * current user's cellphone and login id, then is filled from an order number, a show, free text or
 * an order. Every overload goes through the no-argument builder first, so the identity fields are
 * set even when the rest stays empty because the input was null or failed.
 */
package com.weltavan.niumowang.app.helper;

import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.entity.CustomerEn;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.OrderItemEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.widgets.ShowPosterShareDialog;

/**
 * <p>
 * CustomerHelper
 * </p>
 */

public class CustomerHelper {
    public static final String TAG = "CustomerHelper";

    /**
     * 在线客服产品模版
     */
    public static CustomerEn generateCusomerEn(String orderNumber, String showName, String showPicUrl, String showUrl) {
        // Identity fields come first; the four arguments then overwrite title, subtitle, thumbnail
        // and link with no null checks.
        CustomerEn customerEn = generateCustomerEn();
        customerEn.setSubTitle("抢票订单编号：" + orderNumber);
        customerEn.setTitle(showName);
        customerEn.setThumbHttpUrl(showPicUrl);
        customerEn.setCommodityUrl(showUrl);

        return customerEn;
    }

    /**
     * 在线客服产品模版
     */
    public static CustomerEn generateCustomerEn() {
        CustomerEn customerEn = new CustomerEn();
        customerEn.setCellphone(NMWAppManager.get().getCellphone());
        customerEn.setUserToken(NMWAppManager.get().getLoginUserId());

        return customerEn;
    }

    public static CustomerEn generateCustomerEn(ShowEn showEn) {
        CustomerEn resultCustomerEn = generateCustomerEn();

        // A null show returns a card holding only the user's cellphone and id.
        if (showEn != null) {
            resultCustomerEn.setTitle(showEn.showName);
            resultCustomerEn.setSubTitle(showEn.getShowStatusWrap().displayName);
            resultCustomerEn.setThumbHttpUrl(showEn.getPosterNormalUrl());
            resultCustomerEn.setCommodityUrl(ShowPosterShareDialog.getShowShareUrl(showEn));
        }
        return resultCustomerEn;
    }

    public static CustomerEn generateCustomerEn(String title, String subtitle, String commodityUrl) {
        CustomerEn resultCustomerEn = generateCustomerEn();
        resultCustomerEn.setTitle(title);
        resultCustomerEn.setSubTitle(subtitle);
        // Only the link is guarded; a null title or subtitle is passed through as is.
        if (commodityUrl != null) {
            resultCustomerEn.setCommodityUrl(commodityUrl);
        }

        return resultCustomerEn;
    }

    public static CustomerEn generateCustomerEn(OrderEn orderEn) {
        CustomerEn resultCustomerEn = generateCustomerEn();

        if (orderEn != null) {
            // Any exception here, such as a null order item, is logged and the card is returned
            // with whatever was set before the failure.
            try {
                OrderItemEn orderItemEn = orderEn.getOrderItemEn();
                resultCustomerEn.setSubTitle("订单编号：" + orderEn.orderNumber);
                // The title reads as name, unit price and quantity, e.g. price 280 and qty 2 give
                // "Name 280*2".
                resultCustomerEn.setTitle(orderItemEn.showName + " " + orderItemEn.originalPrice + "*" + orderItemEn.qty);
                resultCustomerEn.setThumbHttpUrl(orderItemEn.posterURL);
                // The app's share URL is a format pattern filled in with the show OID.
                resultCustomerEn.setCommodityUrl(String.format(NMWAppManager.get().getShareShowUrl(), orderItemEn.showOID));
            } catch (Exception e) {
                LogUtils.e(TAG, "open onlineserivce fail in order detail");
            }
        }

        return resultCustomerEn;
    }
}
