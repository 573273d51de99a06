/*
 * Launches screens through the single app_react route. Each method packs its arguments into a
 * Bundle sent as properties, and takes the module URL from MTLScreenTrackEnum. The screens covered
 * are order success, bank card editing and after-sale refund. The two public refund entry points
 * both funnel into toOrderRefundInner, which fixes the bundle layout for that screen.
 */
package com.weltavan.niumowang.app.route;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenenyu.router.Router;
import com.weltavan.module.api.entity.OrderTrackDisplayEn;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.entity.api.BankEn;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;

public class ReactRouterUtils {

    public static void gotoOrderSuccess(String orderId, boolean isMemberShip, String showId, @NonNull Context context){
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        // userId is read from the current login at call time.
        bundle.putString("userId", NMWAppManager.get().getLoginUserId());
        // showId is left out entirely when null or empty, instead of being sent as an empty value.
        if (!TextUtils.isEmpty(showId))
            bundle.putString("showId", showId);
        // from is always present: membership for membership orders, and an empty string otherwise.
        if(isMemberShip) {
            bundle.putString("from", "membership");
        }
        else {
            bundle.putString("from", "");
        }
        Router.build("app_react")
                .with("module", MTLScreenTrackEnum.ORDER_SUCCESS.getScreenUrl())
                .with("properties", bundle)
                .go(context);
    }
    public static void toBankEdit(@Nullable BankEn bankEn, @NonNull Context context){
        Bundle bundle = new Bundle();
        // screenName is always sent; when bankEn is null it is the only property, and all bank
        // fields are left out.
        bundle.putString("screenName", MTLScreenTrackEnum.BANK_CARD_EDIT.getScreenName());
        if(bankEn!=null) {
            bundle.putString("bankName", bankEn.getBankName());
            bundle.putString("subBankName", bankEn.getSubBankName());
            bundle.putString("bankProvince", bankEn.getBankProvince());
            bundle.putString("bankCity", bankEn.getBankCity());
            bundle.putString("bankDistrict", bankEn.getBankDistrict());
            bundle.putString("bankCardNo", bankEn.getBankCardNo());
            bundle.putString("payeeName", bankEn.getPayeeName());
            bundle.putString("bankId", bankEn.getBankId());
            bundle.putBoolean("isDefault", bankEn.getDefault());
        }
        Router.build("app_react")
                .with("module", MTLScreenTrackEnum.BANK_CARD_EDIT.getScreenUrl())
                .with("properties", bundle)
                .go(context);
    }

    public static void toOrderRefund(@NonNull Context context, OrderEn orderEn, boolean isInit, boolean excludeRefundOnly){
        boolean isSellerDefault = false;
        boolean isCoolingPeriod = false;
        // A null order launches nothing. An order without track display info is sent with
        // isCoolingPeriod and isSellerDefault both false.
        if(orderEn!=null){
            OrderTrackDisplayEn trackDisplayEn = orderEn.getTrackDisplayInfo();
            if(trackDisplayEn!=null){
                isCoolingPeriod = trackDisplayEn.isCoolingPeriod();
                isSellerDefault = trackDisplayEn.isSellerDefault();
            }
            // The order is identified by its orderOID field, which is sent under the orderId key.
            toOrderRefundInner(context, orderEn.orderOID, isInit, excludeRefundOnly, isCoolingPeriod, isSellerDefault);
        }
    }

    /**
     * Shared builder for the refund screen: every property is always set, and screenName comes
     * from the same enum entry as the module.
     */
    private static void toOrderRefundInner(@NonNull Context context, String orderId, boolean isInit, boolean excludeRefundOnly, boolean isCoolingPeriod, boolean isSellerDefault){
        Bundle b = new Bundle();
        b.putString("screenName", MTLScreenTrackEnum.ORDER_REFUND_AFTER_SALE.getScreenName());
        b.putString("orderId", orderId);
        b.putBoolean("isInit", isInit);
        b.putBoolean("excludeRefundOnly", excludeRefundOnly);
        b.putBoolean("isCoolingPeriod", isCoolingPeriod);
        b.putBoolean("isSellerDefault", isSellerDefault);
        Router.build("app_react")
                .with("module", MTLScreenTrackEnum.ORDER_REFUND_AFTER_SALE.getScreenUrl())
                .with("properties", b)
                .go(context);
    }

    /**
     * For callers that hold only an id; isCoolingPeriod and isSellerDefault are both sent as
     * false.
     */
    public static void toOrderRefundWithId(@NonNull Context context, String orderId, boolean isInit, boolean excludeRefundOnly){
        toOrderRefundInner(context, orderId, isInit, excludeRefundOnly, false, false);
    }
}
