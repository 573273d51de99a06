/*
 * Static entry points for e-commerce tracking that send events to two analytics backends. Order
 * creation goes to UmengHelper. Login goes to SensorsDataHelper and is also sent as an Umeng
 * custom event. Payment success becomes an Umeng custom event built from the order's fields. A
 * null order is logged and dropped, and the class keeps no state between calls.
 */
package com.weltavan.android.trackdata;

import android.content.Context;

import com.weltavan.android.common.annotation.DoNotStrip;
import com.weltavan.android.trackdata.entity.TDOrder;
import com.weltavan.android.trackdata.producer.sensorsdata.SensorsDataHelper;
import com.weltavan.android.trackdata.producer.umeng.UmengHelper;
import com.weltavan.android.trackdata.util.NMWTrackLog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 电商接口
 */
@DoNotStrip
public class NMWTrackDataEcommerceApi {
    public static final String TAG = "NMWTrackDataEcommerceApi";

    /**
     * 创建订单
     *
     * @param order 订单信息
     */
    public static void createOrder(Context context, TDOrder order) {
        // A null order is logged through NMWTrackLog and the call returns without reaching any
        // backend.
        if (order == null) {
            NMWTrackLog.e(TAG, "order must not null");
            return;
        }
        UmengHelper.createOrder(context, order);
    }

    /**
     * 登陆
     *
     * @param context 上下文
     * @param userid  用户id
     */
    public static void onLogin(Context context, String userid, String cellphone) {
        // Sensors Data is called first with both the user id and the phone number. The Umeng
        // "__login" event that follows carries only the user id.
        SensorsDataHelper.onLogin(context, userid, cellphone);
        Map<String, String> map = new HashMap<>();
        map.put("userid", userid);
        MobclickAgent.onEvent(context, "__login", map);
    }

    /**
     * @param userid 注册用户id
     */
    public static void onRegister(String userid) {
    }

    /**
     * 支付成功
     *
     * @param context 上下文
     * @param order   订单信息
     */
    public static void orderPaySuccess(Context context, TDOrder order) {
        if (order == null) {
            NMWTrackLog.e(TAG, "order must not null");
            return;
        }
        // The map is raw-typed, so order.total and the other order fields go in as whatever types
        // they have, with no conversion to String as in the login map.
        Map map = new HashMap<>();
        map.put("userid", order.userOID);
        map.put("orderid", order.orderOID);
        map.put("item", order.getFristShowName());
        map.put("amount", order.total);
        MobclickAgent.onEvent(context, "__finish_payment", map);
    }
}
