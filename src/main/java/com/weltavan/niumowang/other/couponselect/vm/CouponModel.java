/*
 * Loads the logged-in user's coupons page by page into one growing list, and adds a coupon by its
 * code. List loads go through the inherited netClient. addCoupon goes through this model's own
 * httpNet, so cancelHttpRequest stops only those add requests. getCouponEnList returns whatever
 * the last successful load left, which is null before the first one.
 */
package com.weltavan.niumowang.other.couponselect.vm;

import android.content.Context;

import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.CouponEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.other.common.data.api.OtherApi;

import org.json.JSONObject;

/**
 * The coupon select presenter sends its requests through its own MFHttpNet; the coupon list pages
 * load the user's coupons here, with the query their filter params build.
 */
public class CouponModel extends NMWModel implements ICouponModel {
    private final MFHttpNet httpNet = new MFHttpNet(null);
    /**
     * Pages loaded so far, with the pagination of the last page. This field is replaced, not
     * merged, whenever a load starts a new list.
     */
    private BaseListEn<CouponEn> couponEnList;

    public CouponModel(Context context) {
        super(context);
    }

    @Override
    public BaseListEn<CouponEn> getCouponEnList() {
        return couponEnList;
    }

    /**
     * The first page (offset 0) starts a new list; a later page is appended to it, so the list
     * adapter that holds it shows the new rows.
     */
    @Override
    public void loadingData(final BaseFilterParams filterParams, final ResponseListener listener) {
        // The filter params build the final URL from this base coupon path, which carries the
        // current login user id.
        String url = filterParams.getUrl(BaseApiHelper.getCouponUrl("/coupons?user=" + NMWAppManager.get().getLoginUserId()));
        netClient.get(url, new BaseEnResponseListener(listener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> en) {
                BaseListEn<CouponEn> page = BaseApiHelper.convertString2BaseListEnFromData(en, CouponEn.class);
                // A new list starts in three cases: no list is held yet, the offset is 0, or the
                // held list has null data and so has nothing to append to. For example, two pages
                // of 20 rows at offsets 0 and 20 leave 40 rows, with the pagination of the second
                // page.
                if (couponEnList == null || filterParams.offsetEqualsZero() || couponEnList.data == null) {
                    couponEnList = page;
                } else {
                    // A page with null data adds no rows but still moves the pagination forward.
                    if (page.data != null) couponEnList.data.addAll(page.data);
                    couponEnList.pagination = page.pagination;
                }
                // The listener receives the whole accumulated list, not just the new page.
                listener.onSuccess(couponEnList, en.comments);
            }
        });
    }

    @Override
    public void addCoupon(String couponCode, final ResponseListener listener) {
        OtherApi.INSTANCE.addCoupon(httpNet, couponCode, new MFRespListener<Object>() {
            @Override
            public void onSuccess(Object bean) {
                listener.onSuccess(bean, null);
            }

            @Override
            public void onFailure(int statusCode, String reason, Throwable t) {
                listener.onFailure(statusCode, reason, t);
            }
        });
    }

    @Override
    public void cancelHttpRequest() {
        httpNet.cancelAll();
    }
}
